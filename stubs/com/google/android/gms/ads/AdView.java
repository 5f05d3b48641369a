// Stand-in for the Mobile Ads banner view: an empty view that loads nothing (no ad network here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the size, unlike the Mobile Ads AdView, which keeps it.
     */
    public void setAdSize(e adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a request: no ad can load here. */
    public void b(d adRequest) {
    }
}
