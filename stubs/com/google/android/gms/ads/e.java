// Stand-in for the Mobile Ads banner size (AdSize, short name e).
package com.google.android.gms.ads;

import android.content.Context;

public class e {
    /** The adaptive banner size for a width in dp. */
    public static e a(Context context, int widthDp) {
        return new e();
    }
}
