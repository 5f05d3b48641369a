/*
 * Lists records from HistoryDatabaseHelper.queryOtherHistory with a search box, a sort spinner, a
 * counter, a clear-all button and two ad views. onCreate sets up the ads, loads the list with an
 * empty query sorted by created_date DESC, and wires the listeners. Each listener re-queries the
 * database, installs a fresh HistoryAdapter on the same ListView and rewrites the counter text.
 * The favorites list, favoriteAdapter and counterText are shared by all the listeners, so
 * counterText must be looked up before any of them can fire.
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

public class FavoriteActivity extends androidx.appcompat.app.e{
    private ImageView favoriteImage;
    private TextView favoriteText;
    private CustomSearchView searchView;
    private HistoryDatabaseHelper database;
    private ArrayList<HistoryItem> favorites;
    /**
     * Static, so the field is shared by every instance of this activity; each refresh below
     * replaces it.
     */
    private static HistoryAdapter favoriteAdapter;
    private ImageView deleteButton;
    private View backButton;
    private TextView counterText;
    /**
     * Spinner position i maps to sortOptions.get(i), because the spinner adapter is built from
     * this same list.
     */
    public ArrayList<SortOption> sortOptions = new ArrayList<SortOption>();
    private AdView adView;
    private  FrameLayout adContainer;
    private com.google.android.gms.ads.h interstitialAd;
    View.OnClickListener backClickListener = new BackClickListener();

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Routes the on-screen back button through onBackPressed, so it gets the same
            // interstitialAd handling as the system back key.
            onBackPressed();
        }
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a().d();
        com.google.android.gms.ads.e adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }

    // Banner width in dp, taken from the full screen width.
    private com.google.android.gms.ads.e computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero: 1080 px at density 2.75 gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        return com.google.android.gms.ads.e.a(this, adWidth);
    }

    /**
     * Appends four options in spinner order: date descending, date ascending, name ascending, name
     * descending. The column and order strings go unchanged to queryOtherHistory as the sort.
     * onCreate calls this once on the freshly created instance list.
     */
    public void initSortOptions(){
        SortOption option = new SortOption();
        option.setLabel(getResources().getString(R.string.date));
        option.setColumn("created_date");
        option.setOrder("DESC");
        option.setIcon("down");
        sortOptions.add(option);

        SortOption option2 = new SortOption();
        option2.setLabel(getResources().getString(R.string.date));
        option2.setColumn("created_date");
        option2.setOrder("ASC");
        option2.setIcon("up");
        sortOptions.add(option2);

        SortOption option3 = new SortOption();
        option3.setLabel(getResources().getString(R.string.name));
        option3.setColumn("input_text");
        option3.setOrder("ASC");
        option3.setIcon("up");
        sortOptions.add(option3);

        SortOption option4 = new SortOption();
        option4.setLabel(getResources().getString(R.string.name));
        option4.setColumn("input_text");
        option4.setOrder("DESC");
        option4.setIcon("down");
        sortOptions.add(option4);
    }

    class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Hides favoriteImage and favoriteText while the search box is open; onClose shows
            // them again.
            favoriteImage.setVisibility(View.GONE);
            favoriteText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When b() is true, i() is called and the activity finishes only from the listener's j().
        // Otherwise the back press is handled as usual.
        if(interstitialAd.b()){
            interstitialAd.i();
            interstitialAd.d(new com.google.android.gms.ads.b() {
                @Override
                public void j() {
                    super.f();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        x().k();
        i.a(this, new com.google.android.gms.ads.r.c() {
            @Override
            public void a(com.google.android.gms.ads.r.b initializationStatus) {}
        });
        adContainer = findViewById(R.id.adView_container);
        adView = new AdView(this);
        // The AdView is built in code and added to adContainer, and its unit id is set before
        // loadBannerAd runs.
        adContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.banner_ad_unit));
        loadBannerAd();

        interstitialAd = new com.google.android.gms.ads.h(this);
        interstitialAd.f(getString(R.string.interstitial_full_screen));
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a().d();
        // Created here because onBackPressed reads interstitialAd without a null check.
        interstitialAd.c(adRequest);

        backButton = findViewById(R.id.img_back);
        deleteButton = findViewById(R.id.img_delete);
        backButton.setOnClickListener(backClickListener);

        database = new HistoryDatabaseHelper(this);
        // Initial load: an empty query, newest first, which matches the first sort option.
        favorites = database.queryOtherHistory("", "created_date","DESC");
        favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
        final ListView favoriteList = findViewById(R.id.list_favorite);
        favoriteList.setAdapter(favoriteAdapter);
        searchView = findViewById(R.id.sv_search_favorite);
        favoriteImage = findViewById(R.id.img_favorite);
        favoriteText = findViewById(R.id.txt_favorite);

        searchView.setOnQueryTextListener(
            new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Refills the same list object in place, whereas onClose, delete and sort
                    // replace the favorites reference. Search always orders by created_date DESC,
                    // whatever the spinner shows.
                    favorites.clear();
                    favorites.addAll(database.queryOtherHistory(query,
                            "created_date", "DESC"));
                    favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
                    favoriteList.setAdapter(favoriteAdapter);
                    counterText.setText(favoriteAdapter.getCount() + " " + getResources().getString(R.string.counter));
                    // Returning false lets SearchView handle the change as well, such as showing
                    // suggestions.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    favorites.clear();
                    favorites.addAll(database.queryOtherHistory(query,
                            "created_date", "DESC"));
                    favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
                    favoriteList.setAdapter(favoriteAdapter);
                    counterText.setText(favoriteAdapter.getCount() + " " + getResources().getString(R.string.counter));
                    // Returning false leaves the default submit handling to SearchView.
                    return false;
                }
            });
        searchView.setOnSearchClickListener(new SearchClickListener());
        searchView.setOnCloseListener(
            new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    favoriteImage.setVisibility(View.VISIBLE);
                    favoriteText.setVisibility(View.VISIBLE);
                    // Reloads with the empty query used for the initial list, newest first, even
                    // if the spinner holds another sort.
                    favorites = database.queryOtherHistory("", "created_date", "DESC");
                    favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
                    favoriteList.setAdapter(favoriteAdapter);
                    counterText.setText(favoriteAdapter.getCount() + " " + getResources().getString(R.string.counter));
                    // Returning false lets SearchView close as usual, clearing and collapsing the
                    // field.
                    return false;
                }
            });

        // Looked up after the listeners are registered, which works because they read counterText
        // only when they fire, after this line.
        counterText = findViewById(R.id.txt_favorite_counter);
        counterText.setText(favorites.size() + " " + getResources().getString(R.string.counter));

        deleteButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
                    builder.setTitle("Alert");
                    // setCancelable(false) means only the two buttons close the dialog.
                    builder.setMessage(getResources().getString(R.string.clear_all_data)).setCancelable(false).setPositiveButton(
                            getResources().getString(R.string.ok_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears first, then re-queries with the empty query, so the
                                    // list and counter show whatever remains.
                                    database.clearOtherHistory();
                                    favorites = database.queryOtherHistory("", "created_date", "DESC");
                                    favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
                                    favoriteList.setAdapter(favoriteAdapter);
                                    counterText.setText(favorites.size() + " " + getResources().getString(R.string.counter));
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(
                            getResources().getString(R.string.cancel_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });

        Spinner sortBySpinner = findViewById(R.id.spinner_sort_by);
        // Must run before the spinner adapter is built, since that adapter shares the sortOptions
        // list.
        initSortOptions();
        sortBySpinner.setAdapter(new SortBySpinnerAdapter(this,
                R.layout.sortby_spinner_item, sortOptions, getResources()));
        sortBySpinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                    // Re-queries with the current search text, so the chosen sort applies to the
                    // filtered set; for example, position 2 sorts the matches by input_text ASC.
                    SortOption sortOption = sortOptions.get(position);
                    favorites = database.queryOtherHistory(searchView.getQuery().toString(),
                            sortOption.getColumn(), sortOption.getOrder());
                    favoriteAdapter = new HistoryAdapter(favorites, getApplicationContext());
                    favoriteList.setAdapter(favoriteAdapter);
                    counterText.setText(favorites.size() + " " + getResources().getString(R.string.counter));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
    }
}
