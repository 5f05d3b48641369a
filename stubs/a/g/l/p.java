// Stand-in for AndroidX core's OnApplyWindowInsetsListener (short name a.g.l.p).
package a.g.l;

import android.view.View;

public interface p {
    a0 a(View view, a0 insets);
}
