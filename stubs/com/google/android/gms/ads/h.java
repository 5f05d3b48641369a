// Stand-in for the Mobile Ads full-screen (interstitial) ad, short name h: it never loads, so it
// never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void f(String adUnitId) {
    }

    /** Loads a request: no ad can load here. */
    public void c(d adRequest) {
    }

    /** Is an ad loaded: never here. */
    public boolean b() {
        return false;
    }

    /** Shows the ad. */
    public void i() {
    }

    /** Sets the ad listener. */
    public void d(b listener) {
    }
}
