/*
 * Tests the History and Favorites screens, opened through MainActivity, over rows seeded into
 * HistoryDatabaseHelper before each test. Five rows get creation times 1000 to 5000, three of type
 * 1 and two of type 2, so the newest-first lists are mango, banana, apple and kiwi, cherry. The
 * tests cover listing, search with a live item counter, sorting by name, a confirmed clear-all
 * that leaves the other type untouched, and the back button. The static helpers are shared with
 * the other screen tests.
 */
package com.tornetix.oriyavietnamesetranslator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The History (type 1) and Favorites (type 2) screens over one seeded table. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private HistoryDatabaseHelper database;

    @Before
    public void seed() {
        database = new HistoryDatabaseHelper(RuntimeEnvironment.getApplication());
        // The arguments after the two languages are the creation time and the type; a larger time
        // lists first in the newest-first order the screens show.
        database.insertHistory("apple", "tao", "or", "vi", 1000, 1);
        database.insertHistory("banana", "chuoi", "or", "vi", 2000, 1);
        database.insertHistory("mango", "xoai", "or", "vi", 3000, 1);
        database.insertHistory("cherry", "anh dao", "or", "vi", 4000, 2);
        database.insertHistory("kiwi", "kiwi", "or", "vi", 5000, 2);
    }

    /**
     * Reads the adapter rather than the database, so the result reflects any search filter.
     */
    static List<String> inputs(ListView list) {
        List<String> inputs = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            inputs.add(((HistoryItem) list.getAdapter().getItem(i)).getInputText());
        }
        return inputs;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void answerClearAll(android.app.Activity activity, int button) {
        activity.findViewById(R.id.img_delete).performClick();
        // The dialog is taken as the latest one shown, so the click must have opened it. Idling
        // the looper then runs any work the answer posted, before the caller asserts.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsSearchesAndSortsTextHistory() {
        HistoryActivity activity = MainActivityTest.openFromStart(R.id.btn_history, HistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_history);
        assertEquals(List.of("mango", "banana", "apple"), inputs(list));
        assertEquals("3 items", text(activity, R.id.txt_history_counter));

        SearchView search = activity.findViewById(R.id.sv_search);
        // AN matches mango and banana but not apple, and the counter follows the filtered count.
        search.setQuery("AN", false);
        assertEquals(List.of("mango", "banana"), inputs(list));
        assertEquals("2 items", text(activity, R.id.txt_history_counter));

        Spinner sort = activity.findViewById(R.id.spinner_sort_by);
        // Position 2 is the Name option, and compound drawable 0 is the left icon set by
        // SortBySpinnerAdapter.
        TextView nameRow = (TextView) sort.getAdapter().getView(2, null, sort);
        assertEquals("Name", nameRow.getText().toString());
        assertNotNull(nameRow.getCompoundDrawables()[0]);
        sort.setSelection(2);
        shadowOf(getMainLooper()).idle();
        // Sorting keeps the search and orders by name, so banana now comes before mango.
        assertEquals(List.of("banana", "mango"), inputs(list));
    }

    @Test
    public void clearAllAsksFirstAndKeepsFavorites() {
        HistoryActivity activity = MainActivityTest.openFromStart(R.id.btn_history, HistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_history);
        answerClearAll(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, list.getAdapter().getCount());

        answerClearAll(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0 items", text(activity, R.id.txt_history_counter));
        // The two type-2 rows still come back after history is cleared.
        assertEquals(2, database.queryOtherHistory("", "created_date", "DESC").size());
    }

    @Test
    public void favoritesListsOnlyFavoritesAndClearAllKeepsHistory() {
        FavoriteActivity activity = MainActivityTest.openFromStart(R.id.btn_favorite, FavoriteActivity.class);
        ListView list = activity.findViewById(R.id.list_favorite);
        assertEquals(List.of("kiwi", "cherry"), inputs(list));
        assertEquals("2 items", text(activity, R.id.txt_favorite_counter));

        answerClearAll(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0 items", text(activity, R.id.txt_favorite_counter));
        // Clearing favorites leaves all three type-1 rows.
        assertEquals(3, database.queryHistory("", "created_date", "DESC").size());
    }

    @Test
    public void backClosesTheScreen() {
        HistoryActivity activity = MainActivityTest.openFromStart(R.id.btn_history, HistoryActivity.class);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
