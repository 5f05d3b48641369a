/*
 * Checks under Robolectric that ScrimInsetsFrameLayout paints nothing until window insets arrive,
 * then paints one rectangle per inset edge. draw renders the view into a fresh canvas and returns
 * its shadow, whose rect history assertRect reads entry by entry.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import com.tornetix.oriyavietnamesetranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class ScrimInsetsFrameLayoutTest {

    private static ShadowLegacyCanvas draw(ScrimInsetsFrameLayout view) {
        // A new canvas per call keeps the history to a single draw, and its 100 by 200 size
        // matches the layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    private static void assertRect(ShadowLegacyCanvas canvas, int i, float left, float top, float right, float bottom) {
        ShadowLegacyCanvas.RectPaintHistoryEvent rect = canvas.getDrawnRect(i);
        // Comparing one joined string shows all four edges at once when a check fails.
        assertEquals(left + "," + top + "," + right + "," + bottom,
                rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
    }

    @Test
    public void paintsTheForegroundOverTheInsetStrips() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#80FF0000").build();
        ScrimInsetsFrameLayout view = new ScrimInsetsFrameLayout(activity, attrs);
        view.layout(0, 0, 100, 200);
        // With no insets yet, nothing is painted.
        assertEquals(0, draw(view).getRectPaintHistoryCount());

        view.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(5, 10, 7, 20)).build());
        assertFalse(view.willNotDraw());
        ShadowLegacyCanvas canvas = draw(view);
        assertEquals(4, canvas.getRectPaintHistoryCount());
        // With insets left 5, top 10, right 7 and bottom 20 on 100 by 200, the top band ends at y
        // 10 and the bottom band starts at 200 - 20 = 180. The left strip spans x 0 to 5 and the
        // right strip starts at 100 - 7 = 93, both between y 10 and 180.
        assertRect(canvas, 0, 0, 0, 100, 10);
        assertRect(canvas, 1, 0, 180, 100, 200);
        assertRect(canvas, 2, 0, 10, 5, 180);
        assertRect(canvas, 3, 93, 10, 100, 180);
    }
}
