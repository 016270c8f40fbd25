/*
 * Shows the idioms of one category in a searchable list and opens a details screen for a tapped
 * idiom. onCreate reads the category id and title from the launching intent and sets up the search
 * box. It then queries idiom.db for rows with that CATEGORYID and hands them to a WordAdapter.
 * Typing filters the adapter and toggles a clear icon on the right of the box. Each tap on an item
 * first goes through a full-screen ad, and DetialsActivity is started only when that ad is closed,
 * which is also when the static click counter is updated.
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

public class DicIdiomDetailsActvity extends BaseActivity implements NativeAdsManager.Listener {



    /**
     * Value of the "id" extra, used as the only bound parameter of the CATEGORYID query.
     */
    public String categoryId;
    /**
     * Value of the "engmeaning" extra, shown as the screen title.
     */
    public String categoryTitle;

    public Context appContext;
    /**
     * Static, so the count outlives any single instance of this activity. It runs 1, 2, 3 and back
     * to 1, and only the ad-close callbacks in the item click handler advance it.
     */
    public static int adClickCount = 1;
    public WordAdapter adapter;
    public ListView listView;
    public AutoCompleteTextView searchEditText;
    public ProgressBar progressBar;
    public FrameLayout backButton;
    /**
     * Replaced by each onCreate; the click handler reads the tapped row's word and meaning from it
     * by list position.
     */
    public static ArrayList<WordItem> idiomList = new ArrayList<>();
    public Drawable clearIcon ;
    /**
     * Fills the hscrollContainer layout with a banner. The ad_banner_type preference picks the
     * kind: "0" (also the default) gives the plain banner and any other value the adaptive one. In
     * each case a non-null result from the cache check places the cached ad, and otherwise a
     * reload is requested for that container. Called from onCreate and again from every onResume.
     */
    public final void loadBannerAd(){
        LinearLayout linearLayout=findViewById(R.id.hscrollContainer);
        if (PreferenceHelper.getString("ad_banner_type","0").equals("0")){
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(DicIdiomDetailsActvity.this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(DicIdiomDetailsActvity.this, linearLayout);
            }
        }else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(DicIdiomDetailsActvity.this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(DicIdiomDetailsActvity.this, linearLayout);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar back button, ends the activity only through the callback
        // passed to showBackPressedAd, so finish runs after the ad step rather than immediately.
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

        categoryId = getIntent().getStringExtra("id");
        categoryTitle= getIntent().getStringExtra("engmeaning");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final AutoCompleteTextView editText = findViewById(R.id.editText);
        searchEditText = findViewById(R.id.editText);
        final TextView titleView = findViewById(R.id.txttitle);
        titleView.setText(categoryTitle);
        progressBar = findViewById(R.id.progressbar);
        // Cleared before any TextWatcher is attached, so this setText cannot reach adapter.filter
        // while adapter is still null; the adapter is only created after the query below.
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
                // Filters on the lowercased text; clearing the box passes an empty string, which
                // goes to the adapter like any other query.
                adapter.filter(searchEditText.getText().toString().toLowerCase());
            }
        });

        clearIcon = appContext.getDrawable(R.drawable.clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        searchEditText.setCompoundDrawables(null, null, null, null);
        // Final drawing size is 35 by 35. The compound drawable was cleared just above, so the
        // icon stays hidden until the second watcher sees text.
        clearIcon.setBounds(0, 0, 35, 35);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isClearButtonClicked = false;
                if (searchEditText.getCompoundDrawables()[2] != null) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // A release counts as a clear tap when its x lies in the rightmost strip
                        // of the box, measured with the icon's drawn width. For a box 600 wide
                        // with right padding 20 and the 35 px icon, any x above 545
                        // counts.
                        isClearButtonClicked = (event.getX() > searchEditText.getWidth()
                                - searchEditText.getPaddingRight()
                                - clearIcon.getBounds().width());

                        if (isClearButtonClicked) {
                            searchEditText.setText("");
                            searchEditText.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
                // Returning false leaves the event to the normal text-field handling, so focus and
                // cursor placement still happen.
                return false;
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the text is non-empty; resetting the bounds
                // keeps it at 35 by 35.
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
        DictionaryDbHelper dictionaryDbHelper = new DictionaryDbHelper(DicIdiomDetailsActvity.this, "idiom.db");


        SQLiteDatabase db = dictionaryDbHelper.getReadableDatabase();

        dictionaryDbHelper.tableName = "idiom";
        // CATEGORYID is bound as a parameter; only the table name is built into the SQL string.
        Cursor cursor = db.rawQuery("SELECT * FROM " + dictionaryDbHelper.tableName+" WHERE CATEGORYID = ?", new String[]{categoryId});

        // With no matching rows, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        cursor.moveToFirst();
        String[] wordArray = new String[cursor.getCount()];

        ArrayList wordsArrayList = new ArrayList<WordItem>();
        while (!cursor.isAfterLast()) {
            WordItem wordItem = new WordItem();
            // By position in SELECT *, column 1 is the idiom, column 3 its meaning and column 0
            // the row id.
            wordItem.word = cursor.getString(1);
            wordItem.meaning = cursor.getString(3);
            wordItem.id = cursor.getString(0);
            wordsArrayList.add(wordItem);
            cursor.moveToNext();
        }

        cursor.close();
        idiomList = wordsArrayList;
        adapter = new WordAdapter(this, idiomList);
        listView.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);
        // The rows are already copied into WordItem objects, so the helper is closed here without
        // affecting the list.
        dictionaryDbHelper.close();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Counter value taken at click time; applied once the ad is closed
                final int clickCount = adClickCount;
                // Both branches show the same ad and open the same screen; they differ only in the
                // counter update. Starting from 1, taps move it from 1 to 2, from 2 to 3, and from
                // 3 back to 1.
                if (clickCount == 3) {

                    Admob_Full_AD_New.getInstance().showAd(DicIdiomDetailsActvity.this, new Admob_Full_AD_New.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent in = new Intent(DicIdiomDetailsActvity.this, DetialsActivity.class);
                            in.putExtra("engword", idiomList.get(position).word);
                            in.putExtra("engmeaning", idiomList.get(position).meaning);
                            startActivity(in);
                            adClickCount = 1;
                        }
                    });

                } else {

                    Admob_Full_AD_New.getInstance().showAd(DicIdiomDetailsActvity.this, new Admob_Full_AD_New.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent in = new Intent(DicIdiomDetailsActvity.this, DetialsActivity.class);
                            in.putExtra("engword", idiomList.get(position).word);
                            in.putExtra("engmeaning", idiomList.get(position).meaning);
                            startActivity(in);
                            adClickCount = clickCount + 1;
                        }
                    });

                }

            }
        });

    }

    /**
     * Empty bodies satisfying NativeAdsManager.Listener.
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
        // ad_check_resume holds "1" while this screen is resumed and "0" once it pauses.
        PreferenceHelper.putString("ad_check_resume","0");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads the banner again each time the screen returns to the foreground, in addition to
        // the call in onCreate.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume","1");
    }


}
