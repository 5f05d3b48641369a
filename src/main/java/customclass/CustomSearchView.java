package customclass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

/**
 * The search box of the history and favourites screens: a plain SearchView, inflated from layouts.
 */
public class CustomSearchView extends SearchView {
    /**
     * Only the XML constructor exists, so code cannot build it from a Context alone.
     */
    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
