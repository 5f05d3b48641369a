// Stand-in for the Mobile Ads listener (AdListener, short name b).
package com.google.android.gms.ads;

public class b {
    /** The ad was closed. */
    public void j() {
    }

    public void f() {
    }
}
