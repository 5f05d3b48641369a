// Stand-in for AppCompat's ActionBar (short name a): wraps the platform action bar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the action bar. */
    public void k() {
        actionBar.hide();
    }
}
