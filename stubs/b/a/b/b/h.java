// Stand-in for Material's R.style (short name b.a.b.b.h): hands on the id aapt made in the app's R.
package b.a.b.b;

import com.tornetix.oriyavietnamesetranslator.R;

public final class h {
    public static final int Widget_Design_ScrimInsetsFrameLayout = R.style.Widget_Design_ScrimInsetsFrameLayout;
}
