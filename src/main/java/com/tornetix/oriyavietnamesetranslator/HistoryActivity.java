/*
 * Shows the saved text-translation history in a searchable, sortable list, with a banner ad and an
 * option to clear all text history. Every change to the list takes the same path:
 * HistoryDatabaseHelper.queryHistory runs a query, a new HistoryAdapter is built over the result
 * and set on the ListView, and the counter text is rewritten from the new row count. Search text,
 * the chosen SortOption and the clear dialog each start that path. The sort listener keeps the
 * current search text, but searching always sorts by created_date descending whatever the spinner
 * shows. The toolbar back button calls onBackPressed, so it takes the same route as the system
 * back key.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.i;

import customclass.CustomSearchView;

import java.util.ArrayList;

public class HistoryActivity extends androidx.appcompat.app.e {
    private AdView adView;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.h interstitialAd;
    private HistoryDatabaseHelper database;
    /**
     * Replaced with a new adapter on every reload rather than updated in place; the anonymous
     * listeners below assign it directly.
     */
    private static HistoryAdapter historyAdapter;
    private View backButton;
    private ImageView historyImage;
    private TextView historyText, counterText;
    private CustomSearchView searchView;
    private ImageView deleteButton;
    /**
     * Rows of the last query: the search listeners refill this same list, while the close, clear
     * and sort handlers point the field at a new list from the database.
     */
    private ArrayList<HistoryItem> historyList;
    /**
     * Filled once by populateSortOptions; the spinner position indexes it, so its order must match
     * the spinner adapter's items.
     */
    public ArrayList<SortOption> sortOptions = new ArrayList<>();
    View.OnClickListener backClickListener = new BackClickListener();

    /**
     * Converts the display width from pixels to density-independent units, truncated; e.g. 1080 px
     * at density 2.75 gives 392 (from 392.7), which is passed with this context to the size
     * factory.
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
    /**
     * Needs adView to exist and have its unit id, so onCreate calls it only after creating and
     * configuring the view.
     */
    private void loadBannerAd(){
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a().d();

        com.google.android.gms.ads.e adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }

    /**
     * Appends four options in spinner order: date descending, date ascending, input text
     * ascending, input text descending. Each column must be a history table column and each order
     * ASC or DESC, because queryHistory puts both into the SQL text. A second call would append
     * four duplicates.
     */
    public void populateSortOptions(){
        SortOption sOpt1 = new SortOption();
        sOpt1.setLabel(getResources().getString(R.string.date));
        sOpt1.setColumn("created_date");
        sOpt1.setOrder("DESC");
        sOpt1.setIcon("down");
        this.sortOptions.add(sOpt1);

        SortOption sOpt2 = new SortOption();
        sOpt2.setLabel(getResources().getString(R.string.date));
        sOpt2.setColumn("created_date");
        sOpt2.setOrder("ASC");
        sOpt2.setIcon("up");
        this.sortOptions.add(sOpt2);

        SortOption sOpt3 = new SortOption();
        sOpt3.setLabel(getResources().getString(R.string.name));
        sOpt3.setColumn("input_text");
        sOpt3.setOrder("ASC");
        sOpt3.setIcon("up");
        this.sortOptions.add(sOpt3);

        SortOption sOpt4 = new SortOption();
        sOpt4.setLabel(getResources().getString(R.string.name));
        sOpt4.setColumn("input_text");
        sOpt4.setOrder("DESC");
        sOpt4.setIcon("down");
        this.sortOptions.add(sOpt4);
    }

    /**
     * A loaded interstitial is shown first and the screen finishes when it closes; otherwise the
     * base call closes the screen at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.b()) {
            interstitialAd.i();
            interstitialAd.d(new com.google.android.gms.ads.b() {
                @Override
                public void j() {
                    super.f();
                    HistoryActivity.this.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history);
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

        this.backButton = this.findViewById(R.id.img_back);
        this.deleteButton = this.findViewById(R.id.img_delete);
        this.backButton.setOnClickListener(this.backClickListener);

        this.database = new HistoryDatabaseHelper(this);
        // An empty search becomes the pattern %% in queryHistory, which matches every row with
        // non-null input_text; newest first matches the spinner's first option.
        this.historyList = this.database.queryHistory("", "created_date", "DESC");
        this.historyAdapter = new HistoryAdapter(this.historyList, getApplicationContext());
        // Final so the anonymous listeners below can swap its adapter.
        final ListView historyListView = findViewById(R.id.list_history);
        historyListView.setAdapter(this.historyAdapter);
        this.searchView = this.findViewById(R.id.sv_search);
        this.historyImage = findViewById(R.id.img_history);
        this.historyText = findViewById(R.id.txt_history);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String searchQuery) {
                // Refills the existing list, then builds a fresh adapter over it; the adapter
                // copies the list on construction, so its count equals the new row count.
                HistoryActivity.this.historyList.clear();
                HistoryActivity.this.historyList.addAll(database.queryHistory(searchQuery, "created_date", "DESC"));
                historyAdapter = new HistoryAdapter(HistoryActivity.this.historyList, HistoryActivity.this.getApplicationContext());
                historyListView.setAdapter(historyAdapter);
                // counterText is assigned further down in onCreate; this still works because query
                // callbacks come from user input after onCreate has returned.
                HistoryActivity.this.counterText.setText(historyAdapter.getCount() + " " + HistoryActivity.this.getResources().getString(R.string.counter));
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                // Submitting runs the same reload as typing, so pressing search gives the same
                // rows the last keystroke already showed.
                HistoryActivity.this.historyList.clear();
                HistoryActivity.this.historyList.addAll(database.queryHistory(searchQuery, "created_date", "DESC"));
                historyAdapter = new HistoryAdapter(HistoryActivity.this.historyList, HistoryActivity.this.getApplicationContext());
                historyListView.setAdapter(historyAdapter);
                HistoryActivity.this.counterText.setText(historyAdapter.getCount() + " " + HistoryActivity.this.getResources().getString(R.string.counter));
                return false;
            }

        });

        // Opening the search hides the history image and label; the close listener below shows
        // them again.
        searchView.setOnSearchClickListener(new HistoryActivity.SearchClickListener());
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                HistoryActivity.this.historyImage.setVisibility(View.VISIBLE);
                HistoryActivity.this.historyText.setVisibility(View.VISIBLE);

                // Reloads every row into a new list and ignores the spinner's current order.
                historyList = database.queryHistory("", "created_date", "DESC");
                historyAdapter = new HistoryAdapter(historyList, HistoryActivity.this.getApplicationContext());
                historyListView.setAdapter(historyAdapter);
                HistoryActivity.this.counterText.setText(historyAdapter.getCount() + " " + HistoryActivity.this.getResources().getString(R.string.counter));
                return false;
            }

        });



        this.counterText = findViewById(R.id.txt_history_counter);
        // Counter text is the row count, a space, then the counter string; e.g. 5 rows gives "5 "
        // followed by that string.
        this.counterText.setText(this.historyList.size() + " " + this.getResources().getString(R.string.counter));
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                builder.setTitle("Alert");

                // Not cancelable, so the dialog closes only through its two buttons.
                builder.setMessage(HistoryActivity.this.getResources().getString(R.string.clear_all_data))
                        .setCancelable(false)
                        .setPositiveButton(HistoryActivity.this.getResources().getString(R.string.ok_button),
                                new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Deletes only rows with history_type 1; the reload then queries
                                // that same type, so it finds no rows and the counter reads 0.
                                HistoryActivity.this.database.clearTextHistory();
                                HistoryActivity.this.historyList = database.queryHistory("", "created_date", "DESC");
                                historyAdapter = new HistoryAdapter(HistoryActivity.this.historyList, HistoryActivity.this.getApplicationContext());
                                historyListView.setAdapter(historyAdapter);
                                counterText.setText(HistoryActivity.this.historyList.size() + " " + HistoryActivity.this.getResources().getString(R.string.counter));
                                dialog.dismiss();
                            }
                        }).setNegativeButton(HistoryActivity.this.getResources().getString(R.string.cancel_button),
                                new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        Spinner sortBySpinner = this.findViewById(R.id.spinner_sort_by);
        this.populateSortOptions();
        SortBySpinnerAdapter sortBySpinnerAdapter = new SortBySpinnerAdapter(this, R.layout.sortby_spinner_item, this.sortOptions, this.getResources());
        sortBySpinner.setAdapter(sortBySpinnerAdapter);
        sortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes sortOptions directly; e.g. position 2 is input_text ASC.
                SortOption sortOption = HistoryActivity.this.sortOptions.get(position);
                // Keeps whatever is typed in the search field, so a filtered list stays filtered
                // when re-sorted.
                HistoryActivity.this.historyList = HistoryActivity.this.database.queryHistory(searchView.getQuery().toString(), sortOption.getColumn(), sortOption.getOrder());
                historyAdapter = new HistoryAdapter(HistoryActivity.this.historyList, HistoryActivity.this.getApplicationContext());
                historyListView.setAdapter(historyAdapter);
                counterText.setText(HistoryActivity.this.historyList.size() + " " + HistoryActivity.this.getResources().getString(R.string.counter));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides the history image and label once the search field is opened.
     */
    class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            HistoryActivity.this.historyImage.setVisibility(View.GONE);
            HistoryActivity.this.historyText.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the toolbar back button through onBackPressed so it gets the same interstitial
     * handling as the system back key.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            HistoryActivity.this.onBackPressed();
        }

    }
}
