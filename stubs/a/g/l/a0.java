// Stand-in for AndroidX core's WindowInsetsCompat (short name a.g.l.a0): wraps the platform insets.
package a.g.l;

import android.view.WindowInsets;

public class a0 {
    final WindowInsets insets;

    a0(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets with the system-window insets consumed. */
    public a0 a() {
        return new a0(insets.consumeSystemWindowInsets());
    }

    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    public boolean f() {
        return insets.hasSystemWindowInsets();
    }
}
