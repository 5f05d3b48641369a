/*
 * Tests HistoryAdapter on three or-to-vi items. A recycled row is rebound to its new item and,
 * when clicked, starts MainActivity with that item's four extras. The filter matches input text
 * regardless of case, and an empty query restores every item. The filter runs asynchronously, so
 * filterAndWait polls until the count settles.
 */
package com.tornetix.oriyavietnamesetranslator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {
    /**
     * Activities started from the adapter's rows are recorded on this context's shadow, which the
     * click test reads.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    private static HistoryItem item(String input, String translate) {
        HistoryItem item = new HistoryItem();
        item.setInputText(input);
        item.setTranslateText(translate);
        item.setFromLanguage("or");
        item.setToLanguage("vi");
        return item;
    }

    /**
     * The capital A in Apple lets the filter test show that case is ignored.
     */
    private HistoryAdapter adapter() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        items.add(item("Apple", "tao"));
        items.add(item("banana", "chuoi"));
        items.add(item("pineapple", "dua"));
        return new HistoryAdapter(items, context);
    }

    @Test
    public void aReusedRowShowsAndOpensItsNewItem() {
        HistoryAdapter adapter = adapter();
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        // Passing the first row back as convertView must return that same row, so the checks below
        // prove it now shows banana rather than Apple.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("banana", ((TextView) row.findViewById(R.id.list_item_input_text)).getText().toString());
        assertEquals("chuoi", ((TextView) row.findViewById(R.id.list_item_translate_text)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("or", intent.getStringExtra("FROM_LANGUAGE"));
        assertEquals("vi", intent.getStringExtra("TO_LANGUAGE"));
        assertEquals("banana", intent.getStringExtra("INPUT_TEXT"));
        assertEquals("chuoi", intent.getStringExtra("TRANSLATE_TEXT"));
    }

    /**
     * Polls at most 200 times, 10 ms apart, for about 2 s in all, idling the main looper each pass
     * so that published results apply. The final assert reports the real count if the wait runs
     * out.
     */
    private static void filterAndWait(HistoryAdapter adapter, String constraint, int expected) throws InterruptedException {
        adapter.getFilter().filter(constraint);
        // The filter runs on its own thread and publishes on the main looper.
        for (int i = 0; i < 200 && adapter.getCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(expected, adapter.getCount());
    }

    @Test
    public void filterMatchesInputTextIgnoringCaseAndEmptyShowsAll() throws InterruptedException {
        HistoryAdapter adapter = adapter();
        // APPLE matches Apple and pineapple but not banana, leaving 2 items in their original
        // order.
        filterAndWait(adapter, "APPLE", 2);
        assertEquals("Apple", adapter.getItem(0).getInputText());
        assertEquals("pineapple", adapter.getItem(1).getInputText());
        filterAndWait(adapter, "", 3);
    }
}
