/*
 * Lists the words of the category stored in AppPreferences. The rows are read once from "wbTbl",
 * with images shown or not according to the "imageViewonoff" preference. The search box filters
 * the adapter inline, keeping entries whose word or meaning contains the lowercased query. A
 * banner is loaded into hscrollContainer on create and again on every resume through the shared
 * Splash_Screen.bannerAd. Leaving the screen, by Back, the toolbar home or the back frame, always
 * goes through onBackPressed, which may bump a counter and then shows an interstitial, finishing
 * only when it closes. onPause and onResume keep "ad_check_resume" at "0" or "1" to mark whether
 * this screen is in the foreground.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DictionaryDbHelper;
import unnamed.TextUtils;
import unnamed.WordEntry;
import unnamed.BaseActivity;
import unnamed.WordListAdapter;
import unnamed.AppPreferences;
import unnamed.PreferenceHelper;

public class CategoryWBDetailsActivity extends BaseActivity {


    public DictionaryDbHelper dbHelper;
    public WordListAdapter adapter;
    public ArrayList<WordEntry> wordList = new ArrayList<>();

    public Drawable clearIcon;
    public EditText searchEditText;
    public Context context;
    public AppPreferences preferences;

    public FrameLayout backButtonLayout;

    /**
     * "ad_banner_type" "0" selects the standard banner and any other value selects the adaptive
     * one. In each case, the cached ad is shown when its cache check returns non-null; otherwise a
     * new banner is requested into the same container.
     */
    public final void loadBannerAd() {

        LinearLayout bannerAdView = findViewById(R.id.hscrollContainer);

        String mediation_type = PreferenceHelper.getString("Mediation", "0");
        String ad_banner_type = PreferenceHelper.getString("ad_banner_type", "0");

        if (ad_banner_type.equals("0")) {
            // Splash_Screen.bannerAd is a static shared across screens, so a banner cached by
            // another activity can be shown here.
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(CategoryWBDetailsActivity.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(CategoryWBDetailsActivity.this, bannerAdView);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(CategoryWBDetailsActivity.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(CategoryWBDetailsActivity.this, bannerAdView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Premium users skip the counter, but they still reach the interstitial call below.
        if (!preferences.isPremium()) {
            int countSA = preferences.preferences.getInt("counter", 1);
            // The counter starts at an implicit 1 and grows by one per exit until it reaches 5,
            // then stays there. For example, a stored 4 becomes 5, and a stored 5 is left
            // unchanged.
            if (countSA < 5) {
                int counter = preferences.preferences.getInt("counter", 1) + 1;
                preferences.editor.putInt("counter", counter);
                preferences.editor.commit();
            }
        }

        // finish() runs only inside onAdClosed, so the activity stays open until the ad helper
        // invokes this callback.
        Admob_Full_AD_New.getInstance().showAd(CategoryWBDetailsActivity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed, so it gets the same counter
                // and interstitial handling as the system Back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        context = CategoryWBDetailsActivity.this;
        preferences = new AppPreferences(CategoryWBDetailsActivity.this);


        String mediation_type = PreferenceHelper.getString("Mediation", "0");

        // onResume calls this too, and it runs right after onCreate, so a new launch asks for a
        // banner on both calls.
        loadBannerAd();

        searchEditText = findViewById(R.id.editText);
        dbHelper = new DictionaryDbHelper(context);

        String categoryName = preferences.getCategory().toString();
        // Defaults to false, so images stay hidden unless that preference has been set to true.
        boolean showImages = preferences.preferences.getBoolean("imageViewonoff", false);

        // Load the words of the selected category
        ArrayList<WordEntry> list = new ArrayList<>();
        // The selection is built from dbHelper.categoryColumn and "= ?", with the category name
        // bound as the argument, just as on the phrases screen but against "wbTbl".
        Cursor cursor = dbHelper.database.query("wbTbl", null,
                dbHelper.categoryColumn + "= ?", new String[]{categoryName}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Argument order is id, word, translation, pronunciation, image. Unlike the
                    // phrase rows, the category itself is not stored in the entry.
                    list.add(new WordEntry(cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.translationColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.pronunciationColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.imageColumn))));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        dbHelper.close();
        wordList = list;

        TextView titleView = findViewById(R.id.txttitle);
        // The header shows the category name exactly as stored, without the uppercasing done on
        // the phrases screen.
        titleView.setText(categoryName);


        backButtonLayout = findViewById(R.id.ivback);
        backButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routed through onBackPressed rather than finish(), so the back frame also
                // triggers the counter and interstitial handling.
                onBackPressed();
            }

        });


        adapter = new WordListAdapter(this, wordList, showImages);
        ListView listView = findViewById(R.id.listViewSentence);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(adapter);

        String category = preferences.getCategory().toString();
        String categoryTwo = preferences.preferences.getString("catagoryTwo", "____").toString();

        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the default locale, for example "Cat" becomes
                // "cat". The entry text is passed to TextUtils.contains unchanged.
                String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                String query = text.toLowerCase(Locale.getDefault());
                // filteredList is rebuilt from originalList on every edit, so deleting characters
                // widens the results again, and an empty query restores the full list.
                adapter.filteredList.clear();
                if (query.length() == 0) {
                    adapter.filteredList.addAll(adapter.originalList);
                } else {
                    for (WordEntry entry : adapter.originalList) {
                        if (TextUtils.contains(entry.word, query)) {
                            adapter.filteredList.add(entry);
                            // continue stops an entry whose word and meaning both match from being
                            // added twice.
                            continue;
                        }
                        if (TextUtils.contains(entry.meaning, query)) {
                            adapter.filteredList.add(entry);
                        }
                    }
                }
                // Called after the rebuild so the ListView redraws from the updated filteredList.
                adapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Only the filtering watcher is registered at this point, so this call fills filteredList
        // with every entry from originalList.
        searchEditText.setText("");
        clearIcon = context.getDrawable(R.drawable.clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        searchEditText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            // The lint suppression covers an onTouch that never calls performClick.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (searchEditText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit zone is measured from the icon's drawn 35x35 bounds. For example, width
                // 500 and right padding 16 make any x above 449 clear the field.
                if (motionEvent.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - clearIcon.getBounds().width()) {
                    searchEditText.setText("");
                    searchEditText.setCompoundDrawables(null, null, null, null);
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears only while the field holds text, so emptying it, by
                // typing or by tapping the icon, removes it.
                searchEditText.setCompoundDrawables(null, null, (searchEditText.getText().toString().equals("")) ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Set to "0" whenever the screen leaves the foreground, and paired with the "1" written in
        // onResume.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is reloaded on every return to the screen, so a banner that was cached while
        // the screen was away gets shown.
        loadBannerAd();

        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
