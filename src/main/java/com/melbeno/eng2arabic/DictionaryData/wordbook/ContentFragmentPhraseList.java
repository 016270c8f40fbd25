/*
 * Shows every row of phrTbl as a searchable phrase list, with a banner ad and a full-screen ad on
 * back. onCreate reads the rows through the helper's database field and its column-name fields,
 * copies them into WordEntry objects that also carry a dictionary name, and hands them to
 * PhraseListAdapter. Matching is delegated to the adapter's filter method. A second watcher and a
 * touch listener share clearIcon to show the clear button and act on taps. Pause and resume toggle
 * ad_check_resume, and resume reloads the banner.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import unnamed.PhraseListAdapter;
import unnamed.WordEntry;
import unnamed.BaseActivity;
import unnamed.PreferenceHelper;

public class ContentFragmentPhraseList extends BaseActivity {
    public FrameLayout backButton;

    public Context context;

    public TextView titleView;

    public EditText searchEditText;

    public PhraseListAdapter phraseAdapter;

    public DictionaryDbHelper dbHelper;
    public ArrayList<WordEntry> phraseList = new ArrayList<>();

    public Drawable clearIcon;

    /**
     * ad_banner_type "0", the default, selects the standard banner, and any other value selects
     * the adaptive one. Each branch shows a cached ad from Splash_Screen.bannerAd when its check
     * is non-null; otherwise it requests a new one into hscrollContainer.
     */
    public final void loadBannerAd() {
        LinearLayout bannerAdView = findViewById(R.id.hscrollContainer);

        String ad_banner_type = PreferenceHelper.getString("ad_banner_type", "0");
        if (ad_banner_type.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(ContentFragmentPhraseList.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(ContentFragmentPhraseList.this, bannerAdView);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(ContentFragmentPhraseList.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(ContentFragmentPhraseList.this, bannerAdView);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Finishing waits for onAdClosed, so back closes the screen only after the full-screen
        // ad flow completes.
        Admob_Full_AD_New.getInstance().showBackPressedAd(ContentFragmentPhraseList.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);

        PreferenceHelper.getString("Mediation", "0");
        loadBannerAd();

        context = getApplicationContext();
        SharedPreferences pref = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.commit();

        searchEditText = findViewById(R.id.editText);

        // The helper is kept in a field, and its database and column-name fields determine how
        // phrTbl is read below.
        this.dbHelper = new DictionaryDbHelper(context);

        titleView = findViewById(R.id.txttitle);

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleView.setText("Phrase");

        DictionaryDbHelper dbHelper = this.dbHelper;

        ArrayList<WordEntry> phraseList = new ArrayList<>();

        // The query reads the helper's database field directly, with no getWritableDatabase call
        // here, so that field must already hold an open database once the helper is built.
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM phrTbl", null);

        int count = cursor.getCount();
        // The count check and moveToFirst leave the list empty for an empty table, so the empty
        // view shows.
        if (count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Column names come from the helper's fields, and getColumnIndexOrThrow throws
                    // if phrTbl lacks any of them.
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn));
                    String word = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn));
                    String dictName = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.dictNameColumn));
                    // The four-argument WordEntry also carries the dictionary-name column.
                    WordEntry wordEntry = new WordEntry(id, word, meaning, dictName);
                    phraseList.add(wordEntry);
                } while (cursor.moveToNext());
            }
        }
        // Rows are fully copied into memory before the cursor and helper are closed.
        cursor.close();
        dbHelper.close();

        // This assigns the loaded rows to the field that the local list shadows.
        this.phraseList = phraseList;

        // Unlike the database helper, which gets the context field, the adapter gets the activity
        // itself.
        phraseAdapter = new PhraseListAdapter(ContentFragmentPhraseList.this, phraseList);

        ListView listView = findViewById(R.id.listViewSentence);
        listView.setEmptyView(findViewById(R.id.empty));


        listView.setAdapter(phraseAdapter);

        // Search text
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // How matching works is up to PhraseListAdapter.filter. It receives the text
                // lowercased in the default locale, and an empty box passes an empty string.
                phraseAdapter.filter(searchEditText.getText().toString().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // ---------- Clear button code start ----------- //
        searchEditText.setText("");

        clearIcon = context.getDrawable(R.drawable.clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        searchEditText.setCompoundDrawables(null, null, null, null);
        // The 35 px bounds override the intrinsic size and fix both the drawn icon and the width
        // of its tap zone.
        clearIcon.setBounds(0, 0, 35, 35);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 is the right-hand drawable; when no icon is shown, the touch is left
                // alone.
                if (searchEditText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap zone uses the drawn width. With width 600, right padding 20 and
                    // the 35 px icon, releases at x above 545 clear.
                    if (event.getX() <= searchEditText.getWidth() - searchEditText.getPaddingRight()
                            - clearIcon.getBounds().width()) {
                        return false;
                    }
                    // Clearing the text also triggers the search watcher, so the adapter is
                    // filtered with an empty query.
                    searchEditText.setText("");
                    searchEditText.setCompoundDrawables(null, null, null, null);
                }
                // Always returning false leaves the touch to the EditText's normal handling.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The icon appears with the first character and goes away when the text becomes
                // empty.
                searchEditText.setCompoundDrawables(null, null, searchEditText.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // ad_check_resume reads "0" while paused and "1" while resumed.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreate, the first start loads the banner twice.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
