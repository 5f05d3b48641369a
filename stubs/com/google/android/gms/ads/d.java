// Stand-in for the Mobile Ads request (AdRequest, short name d) and its builder d.a.
package com.google.android.gms.ads;

public class d {
    public static class a {
        /** Builds the request. */
        public d d() {
            return new d();
        }
    }
}
