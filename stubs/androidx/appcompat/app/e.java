// Stand-in for AppCompat's activity base class (AppCompatActivity, short name e): a platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class e extends Activity {
    /** The screen's action bar. */
    public a x() {
        return new a(getActionBar());
    }
}
