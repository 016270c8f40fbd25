/*
 * Lists every entry of one specialist English dictionary and opens a details screen for a tapped
 * entry. The launching intent's "pos" extra picks a category name. That name sets the title and
 * then chooses the database file that loadWords reads from its words table into a WordAdapter. The
 * search box filters that adapter and shows a clear icon while it holds text. Item taps go through
 * a full-screen ad first; only when the ad is closed does DetialsActivity receive the entry's word
 * and meaning and the static click counter advance.
 */
package com.melbeno.eng2arabic.DictionaryData.extraDictnory;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DictionaryDbHelper;
import unnamed.PreferenceHelper;
import unnamed.WordAdapter;
import unnamed.WordItem;

public class DicMainActvity extends BaseActivity implements NativeAdsManager.Listener {

    /**
     * Static and separate from the counter in DicIdiomDetailsActvity; it cycles 1, 2, 3, 1 through
     * the ad-close callbacks below.
     */
    public static int adClickCount = 1;
    public Context appContext;
    public WordAdapter adapter;
    public ListView listView;
    public AutoCompleteTextView searchEditText;
    public ProgressBar progressBar;
    public TextView titleView;
    public FrameLayout backButton;
    /**
     * Replaced by each loadWords call and read by position in the item click handler.
     */
    public static ArrayList<WordItem> wordList = new ArrayList<>();
    /**
     * Set by the switch on the pos extra; both the title and the choice of database depend on it.
     */
    public String categoryName;
    public Drawable clearIcon ;
    /**
     * Opens the named database, reads every row of its words table into WordItem objects, installs
     * a new adapter on the list and hides the progress bar. listView and progressBar must be
     * assigned first, which onCreate does before calling it. Column 0 is the id, 1 the word and 2
     * the meaning.
     */
    public final void loadWords(String dbName) {

        DictionaryDbHelper dictionaryDbHelper = new DictionaryDbHelper(DicMainActvity.this, dbName);

        SQLiteDatabase db =dictionaryDbHelper.getReadableDatabase();

        // tableName is set on the helper before the query string is built from it.
        dictionaryDbHelper.tableName = "words";
        Cursor cursor = db.rawQuery("SELECT * FROM " + dictionaryDbHelper.tableName, null);

        // An empty table leaves the cursor after the last row here, so no items are added and the
        // list shows nothing.
        cursor.moveToFirst();
        String[] wordArray = new String[cursor.getCount()];

        ArrayList wordsArrayList = new ArrayList<WordItem>();
        while (!cursor.isAfterLast()) {
            WordItem wordItem = new WordItem();
            wordItem.word = cursor.getString(1);
            wordItem.meaning = cursor.getString(2);
            wordItem.id = cursor.getString(0);
            wordsArrayList.add(wordItem);
            cursor.moveToNext();
        }

        cursor.close();
        wordList = wordsArrayList;
        adapter = new WordAdapter(this, wordList);
        listView.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);
        // Closed only after all rows have been copied into WordItem objects.
        dictionaryDbHelper.close();
    }
    /**
     * Places a banner in hscrollContainer. ad_banner_type "0", the default, selects the plain
     * banner and any other value the adaptive one. Each path uses the cached ad when the cache
     * check is non-null and asks for a reload otherwise.
     */
    public final void loadBannerAd(){
        LinearLayout linearLayout=findViewById(R.id.hscrollContainer);
        if (PreferenceHelper.getString("ad_banner_type","0").equals("0")){
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(DicMainActvity.this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(DicMainActvity.this, linearLayout);
            }
        }else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(DicMainActvity.this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(DicMainActvity.this, linearLayout);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Finishing is left to the callback given to showBackPressedAd; the toolbar back button also
        // ends up here.
        Admob_Full_AD_New.getInstance().showBackPressedAd(this, () -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_dicmanin);
        appContext = getApplicationContext();
        listView = findViewById(R.id.recyview_popluer);
        backButton = findViewById(R.id.ivback);
        loadBannerAd();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final AutoCompleteTextView editText = findViewById(R.id.editText);
        searchEditText = findViewById(R.id.editText);
        titleView = findViewById(R.id.txttitle);
        Intent intent = getIntent();
        // A missing pos extra defaults to 1, which selects Chemistry.
        int positionOfSelectedItem = intent.getIntExtra("pos", 1);

        // Maps positions 1 to 10 to a category name; for example, pos 6 gives "Accounting".
        switch (positionOfSelectedItem) {

            case 1:
                categoryName = "Chemistry";
                break;
            case 2:
                categoryName = "Financial";
                break;
            case 3:
                categoryName = "Business Terms";
                break;
            case 4:
                categoryName = "Internet";
                break;
            case 5:
                categoryName = "Human Anatomy";
                break;
            case 6:
                categoryName = "Accounting";
                break;
            case 7:
                categoryName = "Medical";
                break;
            case 8:
                categoryName = "English Idioms";
                break;
            case 9:
                categoryName = "Bio Chemistry";
                break;
            case 10:
                categoryName = "Mathematics";
                break;

        }
        Log.e("jjjj", categoryName);
        titleView.setText(categoryName);
        // progressBar must be assigned before loadWords runs below, since loadWords hides it.
        progressBar = findViewById(R.id.progressbar);
        // Cleared before the watchers are attached, so adapter.filter is never called before
        // loadWords has created the adapter.
        searchEditText.setText("");
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query reaches the adapter in lower case, whatever the user typed.
                adapter.filter(searchEditText.getText().toString().toLowerCase());
            }
        });

        clearIcon = appContext.getDrawable(R.drawable.clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        searchEditText.setCompoundDrawables(null, null, null, null);
        // Drawn at 35 by 35. The icon starts hidden because the compound drawables were cleared
        // just above.
        clearIcon.setBounds(0, 0, 35, 35);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isClearButtonClicked = false;
                if (searchEditText.getCompoundDrawables()[2] != null) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // Hit test on the right edge, using the icon's drawn width. With width
                        // 600, right padding 20 and the 35 px icon, a release at any x above
                        // 545 clears the text and hides the icon.
                        isClearButtonClicked = (event.getX() > searchEditText.getWidth()
                                - searchEditText.getPaddingRight()
                                - clearIcon.getBounds().width());

                        if (isClearButtonClicked) {
                            searchEditText.setText("");
                            searchEditText.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
                // Returning false lets the field still handle the touch normally, for focus and
                // cursor placement.
                return false;
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear icon in step with the text: hidden when the text is empty and
                // shown otherwise.
                searchEditText.setCompoundDrawables(null, null, searchEditText.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Log.e("getPosname", categoryName);
        // Turns the category name into a database file name. For example, Accounting loads
        // "dictionary_acc" and English Idioms loads "idiom.db".
        if (categoryName.equals("Chemistry")) {
            loadWords("dictionary_cha");
        } else if (categoryName.equals("Financial")) {
            loadWords("dictionary_finance");
        } else if (categoryName.equals("Business Terms")) {
            loadWords("dictionary_busi");
        } else if (categoryName.equals("Internet")) {
            loadWords("dictionary_busi");
        } else if (categoryName.equals("Human Anatomy")) {
            loadWords("dictionary_anato");
        } else if (categoryName.equals("Accounting")) {
            loadWords("dictionary_acc");
        } else if (categoryName.equals("Medical")) {
            loadWords("dictionary_medi");
        } else if (categoryName.equals("English Idioms")) {
            loadWords("idiom.db");
        } else if (categoryName.equals("Bio Chemistry")) {
            loadWords("dictionary_busi");
        } else if (categoryName.equals("Mathematics")) {
            loadWords("dictionary_methe");
        }

        // Positions come from the list view and index wordList directly.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Counter value taken at click time; applied once the ad is closed
                final int clickCount = adClickCount;
                // Both branches show the ad and open details with the same extras; only the
                // counter update differs. Taps move it from 1 to 2, from 2 to 3, and from 3 back
                // to 1.
                if (clickCount == 3) {
                    Admob_Full_AD_New.getInstance().showAd(DicMainActvity.this, new Admob_Full_AD_New.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent in = new Intent(DicMainActvity.this, DetialsActivity.class);
                            in.putExtra("engword", wordList.get(position).word);
                            in.putExtra("engmeaning", wordList.get(position).meaning);
                            startActivity(in);
                            adClickCount = 1;
                        }
                    });
                } else {
                    Admob_Full_AD_New.getInstance().showAd(DicMainActvity.this, new Admob_Full_AD_New.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent in = new Intent(DicMainActvity.this, DetialsActivity.class);
                            in.putExtra("engword", wordList.get(position).word);
                            in.putExtra("engmeaning", wordList.get(position).meaning);
                            startActivity(in);
                            adClickCount = clickCount + 1;
                        }
                    });
                }
            }
        });

    }

    /**
     * Empty implementations required by NativeAdsManager.Listener.
     */
    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onAdError(AdError adError) {

    }
    @Override
    public void onPause() {
        super.onPause();
        // ad_check_resume is "0" while paused and set back to "1" on resume.
        PreferenceHelper.putString("ad_check_resume","0");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads the banner again on every resume, in addition to the call in onCreate.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume","1");
    }


}
