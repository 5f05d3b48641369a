/*
 * Shows the translation its launching intent carries and starts the other screens. onCreate fills
 * four text views from string extras and wires three buttons. onResume, which Android runs after
 * onCreate and on every return, re-reads the saved text size, so a size picked in Settings applies
 * without recreating the screen.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The start screen: shows the translation it was opened with (FROM_LANGUAGE, TO_LANGUAGE,
 * INPUT_TEXT, TRANSLATE_TEXT) and opens the History, Favorites and Settings screens.
 */
public class MainActivity extends androidx.appcompat.app.e {
    /**
     * Kept as fields because onResume resizes them on every return, after onCreate has assigned
     * them.
     */
    private TextView inputText, translateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        Intent intent = this.getIntent();
        ((TextView) findViewById(R.id.txt_from_language)).setText(intent.getStringExtra("FROM_LANGUAGE"));
        ((TextView) findViewById(R.id.txt_to_language)).setText(intent.getStringExtra("TO_LANGUAGE"));
        this.inputText = findViewById(R.id.txt_input_text);
        this.inputText.setText(intent.getStringExtra("INPUT_TEXT"));
        this.translateText = findViewById(R.id.txt_translate_text);
        this.translateText.setText(intent.getStringExtra("TRANSLATE_TEXT"));
        this.openOnClick(R.id.btn_history, HistoryActivity.class);
        this.openOnClick(R.id.btn_favorite, FavoriteActivity.class);
        this.openOnClick(R.id.btn_setting, SettingActivity.class);
    }

    /**
     * Shows both texts at the size saved by SettingActivity, with the same default, each time the
     * screen is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Turns the dimension's pixels back into sp: 32 px at a scaledDensity of 2 gives 16, and
        // the cast drops any fraction.
        int defaultTextSize = (int) (this.getResources().getDimension(R.dimen.first_language_textsize) / this.getResources().getDisplayMetrics().scaledDensity);
        int appTextSize = this.getSharedPreferences(this.getString(R.string.preference_translator_key), MODE_PRIVATE)
                .getInt(getString(R.string.preference_textsize_key), defaultTextSize);
        // The int widens to the float overload, which reads the value as sp.
        this.inputText.setTextSize(appTextSize);
        this.translateText.setTextSize(appTextSize);
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
