/*
 * Shows every row of the wbTbl table as a searchable word list, with a banner ad and a full-screen
 * ad on back. onCreate reads all rows into WordEntry objects, closes the database and hands the
 * list to WordListAdapter. Two TextWatchers on the search box then share that adapter and
 * clearIcon: one rebuilds the adapter's filteredList from originalList, and the other shows the
 * clear icon while there is text. The touch listener empties the box when the icon is tapped,
 * which also resets the filter. Pause and resume toggle the ad_check_resume preference, and resume
 * reloads the banner.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import unnamed.BaseActivity;
import unnamed.DictionaryDbHelper;
import unnamed.PreferenceHelper;
import unnamed.TextUtils;
import unnamed.WordEntry;
import unnamed.WordListAdapter;

public class ContentFragmentListVocabulary extends BaseActivity {

    public FrameLayout backButton;
    public EditText searchEditText;
    public Drawable clearIcon;

    public Context context;
    public WordListAdapter wordAdapter;
    public ArrayList<WordEntry> wordList = new ArrayList<>();

    /**
     * The ad_banner_type preference picks the banner style: "0", which is also the default when it
     * is unset, uses the standard banner, and any other value uses the adaptive one. In both
     * branches, a cached ad in Splash_Screen.bannerAd is shown if its check returns non-null;
     * otherwise a new one is requested into hscrollContainer. Because of that lookup, this must
     * run after setContentView.
     */
    public final void loadBannerAd() {
        LinearLayout bannerAdView = findViewById(R.id.hscrollContainer);

        String ad_banner_type = PreferenceHelper.getString("ad_banner_type", "0");
        if (ad_banner_type.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(ContentFragmentListVocabulary.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(ContentFragmentListVocabulary.this, bannerAdView);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(ContentFragmentListVocabulary.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(ContentFragmentListVocabulary.this, bannerAdView);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The activity finishes only from onAdClosed, so back closes the screen once the
        // full-screen ad flow reports completion, not immediately.
        Admob_Full_AD_New.getInstance().showBackPressedAd(ContentFragmentListVocabulary.this, new Admob_Full_AD_New.AdCloseListener() {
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

        // The application context, not the activity, is kept and used for the database helper, the
        // adapter and the clear icon.
        context = getApplicationContext();

        searchEditText = findViewById(R.id.editText);

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView titleView = findViewById(R.id.txttitle);
        titleView.setText("Vocabulary");


        //-------- Load Content Code Start -------//
        DictionaryDbHelper dbHelper = new DictionaryDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String query = "SELECT * FROM wbTbl";




        ArrayList<WordEntry> wordList = new ArrayList<>();
        // getColumnIndexOrThrow throws if wbTbl lacks _id, word or meaning, so the table must use
        // those column names.
        Cursor cursor = db.rawQuery(query, null);

        int count = cursor.getCount();
        // The count check and moveToFirst both guard an empty table, leaving the list empty so the
        // empty view shows.
        if (count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
                    WordEntry wordEntry = new WordEntry(id, word, meaning);
                    wordList.add(wordEntry);
                } while (cursor.moveToNext());
            }
        }
        // All rows are copied into memory before the cursor and helper are closed, so the list
        // does not depend on an open database.
        cursor.close();
        dbHelper.close();

        // The local list shadows the field, and this assignment is what exposes the loaded rows
        // through the field.
        this.wordList = wordList;

        wordAdapter = new WordListAdapter(context, wordList);

        ListView listView = findViewById(R.id.listViewSentence);
        // While the adapter reports no items, the list shows the view with id empty instead.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(wordAdapter);

        // Search text
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased in the default locale, while entry text is passed to
                // TextUtils.contains as stored.
                String query = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                String lowerQuery = query.toLowerCase(Locale.getDefault());
                // filteredList is rebuilt from scratch on every edit, and an empty box restores
                // all of originalList.
                wordAdapter.filteredList.clear();
                if (lowerQuery.length() == 0) {
                    wordAdapter.filteredList.addAll(wordAdapter.originalList);
                } else {
                    // Keep entries whose first or second text matches the query
                    for (WordEntry entry : wordAdapter.originalList) {
                        if (TextUtils.contains(entry.word, lowerQuery)) {
                            wordAdapter.filteredList.add(entry);
                            // The continue stops an entry that matches both texts from being added
                            // twice. For query "bo", an entry with "book" in both word and meaning
                            // is added once, at the word check.
                            continue;
                        }
                        if (TextUtils.contains(entry.meaning, lowerQuery)) {
                            wordAdapter.filteredList.add(entry);
                        }
                    }
                }
                // Without this call, the ListView would keep showing the previous rows.
                wordAdapter.notifyDataSetChanged();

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

        searchEditText.setCompoundDrawables(null,null,null,null);
        // These 35 px bounds replace the intrinsic size set just before, and they fix both how the
        // icon draws and the width of its tap zone.
        clearIcon.setBounds(0, 0,  35, 35);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 is the right-hand drawable; while no icon is shown, the listener does
                // nothing with the touch.
                if (searchEditText.getCompoundDrawables()[2] == null){
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // The tap zone is the icon's drawn 35 px width. With width 600 and right
                    // padding 20, only releases at x above 545 clear the text.
                    if (event.getX() <= searchEditText.getWidth() - searchEditText.getPaddingRight()
                            - clearIcon.getBounds().width()){
                        return false;
                    }
                    // Clearing the text fires the search watcher, so the full list comes back as
                    // well as the icon being removed.
                    searchEditText.setText("");
                    searchEditText.setCompoundDrawables(null,null,null,null);
                }
                // Returning false in every path lets the EditText handle the touch as usual, such
                // as placing the cursor, even after a clear.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The icon is shown only while the box has text: the first typed character adds
                // it, and deleting the last removes it.
                searchEditText.setCompoundDrawables(null, null, searchEditText.getText().toString().equals("") ? null : clearIcon, null);
                // Resetting the bounds on each change keeps the icon at 35 px.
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
        // ad_check_resume reads "0" while this screen is paused and "1" while it is resumed.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the banner is loaded twice.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
