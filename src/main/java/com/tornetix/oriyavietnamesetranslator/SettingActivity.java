/*
 * Lets the user choose the app's text size from a fixed list and saves it in shared preferences,
 * with the same banner and interstitial handling as the history screen. onCreate reads the saved
 * size, falling back to the first_language_textsize dimension converted to sp, and shows it in the
 * text size row. Tapping that row opens a single-choice dialog; a choice is saved with commit and
 * shown at once.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.i;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends androidx.appcompat.app.e {

    private AdView adView;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.h interstitialAd;

    private View backButton;
    private TextView textSizeText;
    private LinearLayout textSizeLayout;
    private SharedPreferences preferences;
    /**
     * In sp: the dimension in pixels divided by scaledDensity, truncated; e.g. 44 px at
     * scaledDensity 2.75 gives 16.
     */
    private int defaultTextSize;

    /**
     * Choices in sp, kept as strings so the dialog can list them; the chosen one is parsed to int
     * before saving.
     */
    String[] textSizes = new String[]{"12", "16", "20", "24", "28", "32"};

    View.OnClickListener backClickListener = new BackClickListener();

    /**
     * Banner width in density-independent units, worked out as on the history screen: pixel width
     * over density, truncated.
     */
    private com.google.android.gms.ads.e createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels/density);
        return com.google.android.gms.ads.e.a(this, adWidth);
    }
    private void loadBannerAd(){
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a().d();

        com.google.android.gms.ads.e adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }
    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown first and the screen finishes when it closes.
        if (interstitialAd.b()) {
            interstitialAd.i();
            interstitialAd.d(new com.google.android.gms.ads.b() {
                @Override
                public void j() {
                    super.f();
                    SettingActivity.this.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting);
        this.x().k();

        // Initialize AdMob SDK
        i.a(this, new com.google.android.gms.ads.r.c() {
            @Override
            public void a(com.google.android.gms.ads.r.b initializationStatus) {
            }
        });

        //Load small banner ad
        adContainer = findViewById(R.id.adView_container);

        // Create an AdView and put it into your FrameLayout container.
        adView = new AdView(this);
        adContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.banner_ad_unit));

        loadBannerAd();

        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new com.google.android.gms.ads.h(this);
        interstitialAd.f(getString(R.string.interstitial_full_screen));
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a().d();
        interstitialAd.c(adRequest);

        this.defaultTextSize = (int)(this.getResources().getDimension(R.dimen.first_language_textsize)/this.getResources().getDisplayMetrics().scaledDensity);
        this.preferences = this.getSharedPreferences(this.getString(R.string.preference_translator_key), MODE_PRIVATE);
        // The saved size, or defaultTextSize when nothing has been saved yet.
        int appTextSize = this.preferences.getInt(getString(R.string.preference_textsize_key), this.defaultTextSize);
        this.backButton = this.findViewById(R.id.img_back);
        this.textSizeText = this.findViewById(R.id.txt_textsize);
        this.textSizeLayout = this.findViewById(R.id.ll_textsize);
        this.textSizeText.setText(appTextSize + "");
        this.backButton.setOnClickListener(this.backClickListener);
        this.textSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingActivity.this);

                // Setting Dialog Title
                alertDialog.setTitle(SettingActivity.this.getString(R.string.text_size));

                List<String> textSizeList = Arrays.asList(SettingActivity.this.textSizes);

                // Read again on every tap so the dialog checks the most recently saved value, not
                // the one from onCreate.
                int currentTextSize = SettingActivity.this.preferences.getInt(SettingActivity.this.getString(R.string.preference_textsize_key), SettingActivity.this.defaultTextSize);

                // The checked row is found by matching the size as text; a size not in textSizes,
                // e.g. a default of 14, gives index -1 and no row is checked.
                alertDialog.setSingleChoiceItems(SettingActivity.this.textSizes, textSizeList.indexOf(currentTextSize + ""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        SharedPreferences.Editor editor = SettingActivity.this.preferences.edit();
                        // Stores the choice as an int; e.g. index 2 saves 20.
                        editor.putInt(SettingActivity.this.getString(R.string.preference_textsize_key), Integer.parseInt(SettingActivity.this.textSizes[index]));
                        // commit writes synchronously, so the value is stored before the label
                        // updates and the dialog closes.
                        editor.commit();
                        SettingActivity.this.textSizeText.setText(SettingActivity.this.textSizes[index]);
                        dialog.dismiss();
                    }
                });
                alertDialog.setNegativeButton(SettingActivity.this.getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Sends the toolbar back button through onBackPressed so it gets the same interstitial
     * handling as the system back key.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            SettingActivity.this.onBackPressed();
        }

    }
}
