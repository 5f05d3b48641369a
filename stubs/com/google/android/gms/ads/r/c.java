// Stand-in for the Mobile Ads start-up listener (OnInitializationCompleteListener, short name r.c).
package com.google.android.gms.ads.r;

public interface c {
    void a(b initializationStatus);
}
