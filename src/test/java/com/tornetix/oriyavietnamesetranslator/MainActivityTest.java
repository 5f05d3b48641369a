/*
 * Checks that MainActivity shows the four extras it was started with and that each button starts
 * its own screen. openFromStart, used by the other screen tests, reaches a screen the same way the
 * app does.
 */
package com.tornetix.oriyavietnamesetranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens a screen as the app does: MainActivity, the launcher, then one of its buttons. */
    static <T extends Activity> T openFromStart(int button, Class<T> screen) {
        // Started with no extras, MainActivity's text views stay empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The screen is built from the exact intent MainActivity started, so it gets whatever
        // extras the app would pass.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheTranslationItWasOpenedWithAndOpensEachScreen() {
        Intent intent = new Intent().putExtra("FROM_LANGUAGE", "or").putExtra("TO_LANGUAGE", "vi")
                .putExtra("INPUT_TEXT", "hello").putExtra("TRANSLATE_TEXT", "xin chao");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("or", ListScreensTest.text(activity, R.id.txt_from_language));
        assertEquals("vi", ListScreensTest.text(activity, R.id.txt_to_language));
        assertEquals("hello", ListScreensTest.text(activity, R.id.txt_input_text));
        assertEquals("xin chao", ListScreensTest.text(activity, R.id.txt_translate_text));

        int[] buttons = {R.id.btn_history, R.id.btn_favorite, R.id.btn_setting};
        Class<?>[] screens = {HistoryActivity.class, FavoriteActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every pass reads the one
            // its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
