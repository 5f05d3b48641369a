// Stand-in for the Mobile Ads start-up status (InitializationStatus, short name r.b).
package com.google.android.gms.ads.r;

public class b {
}
