/*
 * Shows the rows of indexTbl as a grid, with the same banner and back-press ad handling as the
 * list screens. onCreate reads every row into a WordEntry that carries six columns, including
 * image, table name and category, then closes the database. It hands that list to WordGridAdapter,
 * together with a FragmentTransaction begun on the support fragment manager. The back arrow,
 * system back and the home menu item all lead to onBackPressed, which finishes only after the
 * full-screen ad flow reports that it closed.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;

import unnamed.DictionaryDbHelper;
import unnamed.WordEntry;
import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.WordGridAdapter;

public class ContentFragmentWBIndex extends BaseActivity {

    public DictionaryDbHelper dbHelper;
    public FrameLayout backButton;
    public ArrayList<WordEntry> wordList = new ArrayList<>();
    public GridView gridView;

    public Context context;
    public FragmentTransaction transaction;

    /**
     * ad_banner_type ("0" by default) selects the standard or the adaptive banner. A cached ad is
     * shown when one is found; otherwise one is requested into hscrollContainer.
     */
    public final void loadBannerAd() {
        LinearLayout bannerAdView = findViewById(R.id.hscrollContainer);

        String ad_banner_type = PreferenceHelper.getString("ad_banner_type", "0");
        if (ad_banner_type.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(ContentFragmentWBIndex.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(ContentFragmentWBIndex.this, bannerAdView);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(ContentFragmentWBIndex.this, bannerAdView);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(ContentFragmentWBIndex.this, bannerAdView);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // finish runs only from onAdClosed, so the screen stays until the ad flow calls back.
        Admob_Full_AD_New.getInstance().showBackPressedAd(ContentFragmentWBIndex.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wb_index);

        context = getApplicationContext();
        // The helper's database field is read directly below, so it must already be open when the
        // helper is built.
        this.dbHelper = new DictionaryDbHelper(context);

        SharedPreferences pref = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.commit();

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        DictionaryDbHelper dbHelper = this.dbHelper;


        ArrayList<WordEntry> indexList = new ArrayList<>();

        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM indexTbl", null);
        // For an empty table, moveToFirst fails and isAfterLast is true, so the loop is skipped
        // and the grid starts empty.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // Each column name comes from a helper field, and getColumnIndexOrThrow throws if
            // indexTbl lacks one.
            WordEntry wordEntry = new WordEntry(cursor.getInt(
                    cursor.getColumnIndexOrThrow(dbHelper.idColumn))
                    , cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn))
                    ,  cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.descriptionColumn))
                    , cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.imageColumn))
                    , cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.tableNameColumn))
                    , cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.categoryColumn)));
            indexList.add(wordEntry);

            cursor.moveToNext();
        }
        // Rows are copied into memory before the cursor and helper are closed.
        cursor.close();
        dbHelper.close();

        this.wordList = indexList;

        gridView = findViewById(R.id.grid_view);

        FragmentManager manager = getSupportFragmentManager();

        // A single transaction is begun here and shared with the adapter along with the entries.
        transaction = manager.beginTransaction();

        WordGridAdapter gridAdapter = new WordGridAdapter(ContentFragmentWBIndex.this, wordList, transaction);
        gridView.setAdapter(gridAdapter);

        // The banner loads last, after setContentView has placed the layout that holds
        // hscrollContainer.
        loadBannerAd();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item acts, routing to the same ad-then-finish back path. Every item,
        // handled or not, is reported as consumed by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // ad_check_resume is "0" while paused and "1" while resumed.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs right after onCreate, the banner loads a second time on first start.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
