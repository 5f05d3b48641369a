// Stand-in for AndroidX core's ViewCompat (short name a.g.l.s): hands on to the platform View.
package a.g.l;

import android.view.View;
import android.view.WindowInsets;

public class s {
    /** Sets the view's window-insets listener. */
    public static void g0(View view, final p listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return listener.a(v, new a0(insets)).insets;
            }
        });
    }

    /** Invalidates the view on the next animation frame. */
    public static void R(View view) {
        view.postInvalidateOnAnimation();
    }
}
