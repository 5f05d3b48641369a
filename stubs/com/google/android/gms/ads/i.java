// Stand-in for the Mobile Ads entry point (MobileAds, short name i): starts nothing, reports done.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    /** Starts the SDK and reports its completion to the listener. */
    public static void a(Context context, com.google.android.gms.ads.r.c listener) {
        listener.a(new com.google.android.gms.ads.r.b());
    }
}
