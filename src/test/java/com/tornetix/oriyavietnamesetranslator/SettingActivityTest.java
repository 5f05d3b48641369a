/*
 * Picks a text size in SettingActivity, reached through MainActivity. Checks that the default of
 * 16 is shown and preselected and that cancelling keeps it. Checks that choosing 24 saves it,
 * shows it and closes the dialog, and that MainActivity applies it on its next resume.
 */
package com.tornetix.oriyavietnamesetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static AlertDialog openSizes(SettingActivity activity) {
        activity.findViewById(R.id.ll_textsize).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aPickedTextSizeIsSavedShownAndUsedByMainActivity() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        start.get().findViewById(R.id.btn_setting).performClick();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(start.get()).getNextStartedActivity()).setup().get();
        assertEquals("16", ListScreensTest.text(activity, R.id.txt_textsize));

        AlertDialog sizes = openSizes(activity);
        // Position 1 of the size list is checked for the default of 16.
        assertEquals(1, sizes.getListView().getCheckedItemPosition());
        sizes.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("16", ListScreensTest.text(activity, R.id.txt_textsize));

        sizes = openSizes(activity);
        // Choosing an item closes the dialog by itself, with no confirm button.
        shadowOf(sizes).clickOnItem(3);
        assertFalse(sizes.isShowing());
        assertEquals("24", ListScreensTest.text(activity, R.id.txt_textsize));

        // Pausing and resuming reruns MainActivity.onResume, which re-reads the saved size.
        // getTextSize is in pixels, so dividing by scaledDensity gives back 24 sp.
        start.pause().resume();
        TextView input = start.get().findViewById(R.id.txt_input_text);
        assertEquals(24f, input.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
