/*
 * Shows the saved word-lookup history as a searchable list, with a banner ad, a clear-all prompt
 * and a back action that goes through a full-screen ad. onCreate reads every row of the history
 * table into HistoryItem objects and hands them to a HistoryAdapter. Two text watchers then share
 * the search field: one rebuilds the adapter's filtered list from its full list on each edit, the
 * other shows or hides a clear icon that a touch listener acts on. onPause and onResume write "0"
 * and "1" to the "ad_check_resume" preference.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.ClearHistoryClickListener;
import unnamed.DictionaryDbHelper;
import unnamed.HistoryAdapter;
import unnamed.HistoryItem;
import unnamed.PreferenceHelper;
import unnamed.TextUtils;

public class DicFragmentHistory extends BaseActivity {

    public HistoryAdapter adapter;
    public DictionaryDbHelper dbHelper;
    public EditText editText;
    public ImageView deleteAllButton;
    public FrameLayout backButton;
    public ListView listView;
    public Context context;
    public Drawable clearDrawable;
    /**
     * Replaced in onCreate by the list read from the database, which is the list the adapter is
     * built with.
     */
    public ArrayList<HistoryItem> historyList = new ArrayList<>();

    /**
     * Picks the standard banner when "ad_banner_type" is "0" and the adaptive banner for any other
     * value; either way it reuses an ad the shared Splash_Screen.bannerAd holds in cache, else
     * requests a new one into hscrollContainer.
     */
    public final void loadBannerAd() {
        LinearLayout linearLayout = findViewById(R.id.hscrollContainer);
        String type_admob = PreferenceHelper.getString("ad_banner_type", "0");
        if (type_admob.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(this, linearLayout);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(this, linearLayout);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs only inside onAdClosed, so whether back closes the screen depends on
        // showBackPressedAd calling that callback.
        Admob_Full_AD_New.getInstance().showBackPressedAd(this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dic_lv_fragment_history);
        PreferenceHelper.getString("Mediation", "0");
        loadBannerAd();

        this.context = getApplicationContext();
        this.context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().commit();
        this.listView = findViewById(R.id.listViewSentence);
        this.editText = findViewById(R.id.editText);
        this.deleteAllButton = findViewById(R.id.imageViewDeleteAll);
        this.dbHelper = new DictionaryDbHelper(this.context);
        ArrayList<HistoryItem> list = new ArrayList<>();
        // No WHERE or ORDER BY, so every row is loaded in whatever order the database returns; on
        // an empty table moveToFirst fails, isAfterLast is true, the loop runs zero times and the
        // empty view shows.
        Cursor cursor = this.dbHelper.database.rawQuery("SELECT * FROM " + this.dbHelper.historyTable, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing,
            // which would abort onCreate.
            list.add(new HistoryItem(cursor.getInt(cursor.getColumnIndexOrThrow(this.dbHelper.columnId)), cursor.getString(cursor.getColumnIndexOrThrow(this.dbHelper.columnWord)), cursor.getString(cursor.getColumnIndexOrThrow(this.dbHelper.columnMeaning)), cursor.getString(cursor.getColumnIndexOrThrow(this.dbHelper.columnDetails))));
            cursor.moveToNext();
        }
        cursor.close();
        historyList = list;
        this.adapter = new HistoryAdapter(this.context, historyList);
        this.listView.setEmptyView(findViewById(R.id.empty));
        this.listView.setAdapter(this.adapter);
        this.editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                // Rebuild the visible list from all items matching the typed text
                HistoryAdapter historyAdapter = DicFragmentHistory.this.adapter;
                // The query is lower-cased with the default locale. Item text is passed to
                // TextUtils.contains unchanged.
                String text = DicFragmentHistory.this.editText.getText().toString().toLowerCase(Locale.getDefault());
                String query = text.toLowerCase(Locale.getDefault());
                // Clearing first means each edit filters the full list again rather than narrowing
                // the previous result, so deleting characters widens the match.
                historyAdapter.filteredList.clear();
                if (query.length() == 0) {
                    historyAdapter.filteredList.addAll(historyAdapter.fullList);
                } else {
                    for (HistoryItem item : historyAdapter.fullList) {
                        // The meaning is tested before the word, and continue keeps an item that
                        // matches in both fields from being added twice.
                        if (TextUtils.contains(item.meaning, query)) {
                            historyAdapter.filteredList.add(item);
                            continue;
                        }
                        if (TextUtils.contains(item.word, query)) {
                            historyAdapter.filteredList.add(item);
                        }
                    }
                }
                historyAdapter.notifyDataSetChanged();
            }
        });
        this.backButton = findViewById(R.id.ivback);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only the filter watcher is registered at this point, so this fills the filtered list
        // with all items and does not touch the clear icon.
        this.editText.setText("");
        this.clearDrawable = this.context.getDrawable(R.drawable.clear);
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        this.editText.setCompoundDrawables(null, null, null, null);
        // This overrides the intrinsic bounds set just above; the icon is 40 by 40 pixels, and the
        // touch test below uses that width.
        this.clearDrawable.setBounds(0, 0, 40, 40);
        this.editText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap released on the clear icon at the right end empties the field
                if (DicFragmentHistory.this.editText.getCompoundDrawables()[2] != null && motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > ((float) (DicFragmentHistory.this.editText.getWidth() - DicFragmentHistory.this.editText.getPaddingRight())) - DicFragmentHistory.this.clearDrawable.getBounds().width()) {
                    DicFragmentHistory.this.editText.setText("");
                    DicFragmentHistory.this.editText.setCompoundDrawables(null, null, null, null);
                }
                return false;
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText searchField = DicFragmentHistory.this.editText;
                // The icon appears only while the field has text; clearing the field from anywhere
                // hides it again.
                searchField.setCompoundDrawables(null, null, searchField.getText().toString().equals("") ? null : DicFragmentHistory.this.clearDrawable, null);
                DicFragmentHistory.this.clearDrawable.setBounds(0, 0, 40, 40);
            }
        });
        this.deleteAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DicFragmentHistory.this);
                builder.setTitle(DicFragmentHistory.this.getString(R.string.string_history_dialog_message));
                // The dialog only asks; the Yes and No actions are left to the two listener
                // objects, which get this activity and the tapped view.
                builder.setCancelable(true).setPositiveButton(DicFragmentHistory.this.getString(R.string.string_yes), new ClearHistoryClickListener(DicFragmentHistory.this, DicFragmentHistory.this, view)).setNegativeButton(DicFragmentHistory.this.getString(R.string.string_no), new CancelClickListener(DicFragmentHistory.this));
                builder.create().show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume this marks whether the activity is between onResume and onPause.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();

        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
