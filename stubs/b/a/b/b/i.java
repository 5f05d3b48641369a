// Stand-in for Material's R.styleable (short name b.a.b.b.i): hands on the ids aapt made in the app's R.
package b.a.b.b;

import com.tornetix.oriyavietnamesetranslator.R;

public final class i {
    public static final int[] ScrimInsetsFrameLayout = R.styleable.ScrimInsetsFrameLayout;
    public static final int ScrimInsetsFrameLayout_insetForeground = R.styleable.ScrimInsetsFrameLayout_insetForeground;
}
