/*
 * Lists the entries of one subject database, chosen by the "pos" intent extra, in a ListView with
 * a search box that filters by word. Data flows from loadWords, which reads the whole "categories"
 * table into the static wordList and a new WordAdapter, to the text watcher, which
 * rebuilds the adapter's filteredList from fullList. Tapping an entry goes through an item-click
 * ad before DicIdiomDetailsActvity opens with that entry's id and word. A static counter cycles
 * through the values 1 to 3 across taps, and back navigation and banner handling work as in the
 * other ad-bearing screens.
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

public class DicIdiomActvity extends BaseActivity implements NativeAdsManager.Listener
{
    public String category;
    public AutoCompleteTextView searchEdit;
    public ProgressBar progressBar;
    public TextView titleText;
    public FrameLayout backButton;
    public Drawable clearIcon;
    public WordAdapter adapter;
    public Context appContext;
    /**
     * Being static, the counter carries over between taps and between instances of this screen,
     * cycling 1, 2, 3, then back to 1.
     */
    public static int clickCount = 1;
    /**
     * Being static, the list is shared across instances. Each loadWords call replaces it, and the
     * click handlers read ids and words from it by list position.
     */
    public static ArrayList<WordItem> wordList = new ArrayList<WordItem>();
    public ListView listView;

    /**
     * Opens the named database through DictionaryDbHelper, reads every row of "categories" with column
     * 0 as id, 1 as word and 2 as meaning, and then installs a new adapter. If the table is empty,
     * the cursor is already past the end, the loop is skipped and an empty list is shown. The work
     * runs on the calling thread, so a large table delays the UI.
     */
    public final void loadWords(String dbName)
    {
        DictionaryDbHelper dbHelper = new DictionaryDbHelper(this,dbName);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // tableName is set before the query string is built from it.
        dbHelper.tableName = "categories";
        Cursor cursor = db.rawQuery("SELECT * FROM "+ dbHelper.tableName, null);
        cursor.moveToFirst();
        String [] columns = new String [cursor.getCount()];

        ArrayList<WordItem> tempList = new ArrayList<WordItem>();
        while (!cursor.isAfterLast())
        {
            WordItem wordItem = new WordItem();
            wordItem.word = cursor.getString(1);
            wordItem.meaning = cursor.getString(2);
            wordItem.id = cursor.getString(0);

            tempList.add(wordItem);
            cursor.moveToNext();
        }
        cursor.close();
        // Replaces the shared list instead of appending, so only the current category's rows
        // remain.
        wordList = tempList;
        adapter = new WordAdapter(this, wordList);

        listView.setAdapter(adapter);
        // The progress bar hides only after a database has been loaded, which happens when the
        // category matches a branch in onCreate.
        progressBar.setVisibility(View.GONE);
        dbHelper.close();
    }

    public final void loadBannerAd() // Banner ad
    {
        LinearLayout layout = findViewById(R.id.hscrollContainer);
        if (PreferenceHelper.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(DicIdiomActvity.this, layout);
            } else {

                Splash_Screen.bannerAd.reload_admob_banner_Ad(DicIdiomActvity.this, layout);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(DicIdiomActvity.this, layout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(DicIdiomActvity.this, layout);
            }
        }
    }

    /**
     * This and onAdsLoaded satisfy NativeAdsManager.Listener; nothing on this screen reacts to
     * native-ad events.
     */
    @Override
    public void onAdError(AdError error) {

    }

    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_dicmanin);
        appContext = this.getApplicationContext();


        listView = findViewById(R.id.recyview_popluer);
        backButton = findViewById(R.id.ivback);
        loadBannerAd();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        searchEdit = findViewById(R.id.editText);

        titleText = findViewById(R.id.txttitle);
        // Only values 1 to 10 are mapped to a category, and the default 1 selects Chemistry. The
        // chosen name sets the title and, further down, the database.
        int pos = getIntent().getIntExtra("pos",1);
        switch (pos)
        {
            case 1:
                category = "Chemistry";
                break;
            case 2:
                category  = "Financial";
                break;
            case 3:
                category  = "Business Terms";
                break;

            case 4:
                category  = "Internet";
                break;
            case 5:
                category  = "Human Anatomy";
                break;
            case 6:
                category  = "Accounting";
                break;
            case 7:
                category  = "Medical";
                break;
            case 8:
                category  = "English Idioms";
                break;
            case 9:
                category  = "Bio Chemistry";
                break;
            case 10:
                category  = "Mathematics";

                break;
        }
        Log.e("jjjj", category);
        titleText.setText(category);




        progressBar = findViewById(R.id.progressbar);
        // Clearing the text before the watcher is attached means no filtering runs while the
        // adapter is still null; the adapter only exists after loadWords.
        searchEdit.setText("");
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable e) {
                // Filter the word list by the typed text
                String query = searchEdit.getText().toString().toLowerCase().toLowerCase();
                adapter.filteredList.clear();
                if (query.length() == 0) {
                    adapter.filteredList.addAll(adapter.fullList);
                } else {
                    for (WordItem item : adapter.fullList) {
                        if (item.word.toLowerCase().contains(query)) {
                            adapter.filteredList.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // setCompoundDrawables needs bounds, so the icon is sized, first to its intrinsic size and
        // then to 35x35. It starts hidden and the second text watcher shows it.
        clearIcon =  appContext.getDrawable(R.drawable.clear);
        clearIcon.setBounds(0,0,clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        searchEdit.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0,0,35,35);
        searchEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the text only on ACTION_UP, while the clear icon is shown, and when the
                // touch is right of width - paddingRight - the icon's drawn width. For example, with
                // width 600, padding 20 and the 35 px icon, only x > 545 clears. Returning false
                // lets the field still handle the touch normally.
                if (searchEdit.getCompoundDrawables()[2] == null)
                {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP)
                {
                    return false;
                }
                if (event.getX() <= ( searchEdit.getWidth()-searchEdit.getPaddingRight()-clearIcon.getBounds().width()))
                {
                    return false;
                }
                searchEdit.setText("");
                // Hides the icon at once. The second watcher would also hide it, since the text is
                // now empty.
                searchEdit.setCompoundDrawables(null, null, null, null);


                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Shows the clear icon only while the field holds text, and resets its bounds each
                // time.
                searchEdit.setCompoundDrawables(null,null, searchEdit.getText().toString().equals("")?null : clearIcon, null);
                clearIcon.setBounds(0,0,35,35);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Log.e("getPosname", category);
        // Each category name picks the database passed to loadWords. A name with no branch loads
        // nothing, which leaves the progress bar showing and the adapter null.
        if(category.equals("Chemistry"))
        {
            loadWords("dictionary_cha");
        }
        else if(category.equals("Financial"))
        {
            loadWords("dictionary_finance");
        }
        else if(category.equals("Business Terms"))
        {
            loadWords("dictionary_busi");
        }
        else if(category.equals("Internet"))
        {
            loadWords("dictionary_busi");
        }
        else if(category.equals("Human Anatomy"))
        {
            loadWords("dictionary_anato");
        }
        else if(category.equals("Accounting"))
        {
            loadWords("dictionary_acc");
        }
        else if(category.equals("Medical"))
        {
            loadWords("dictionary_medi");
        }
        else if(category.equals("English Idioms"))
        {
            loadWords("idiom.db");
        }
        else if(category.equals("Bio Chemistry"))
        {
            loadWords("dictionary_busi");
        }
        else if(category.equals("Mathematics"))
        {
            loadWords("dictionary_methe");
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {

                // Both branches show an item-click ad and open the details screen only after it
                // closes. On the third tap the counter is reset to 1 immediately, before the ad
                // closes.
                if ( clickCount ==3)
                {
                    Admob_Full_AD_New.getInstance().showAd(DicIdiomActvity.this, new Admob_Full_AD_New.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            Intent intent = new Intent(DicIdiomActvity.this,DicIdiomDetailsActvity.class);
                            intent.putExtra("id",wordList.get(position).id);
                            intent.putExtra("engmeaning",wordList.get(position).word);
                            startActivity(intent);
                        }
                    });
                    clickCount = 1;
                }else {

                    // The current count is captured here and incremented only in the close
                    // callback, so taps 1 and 2 advance the cycle only after their ad is
                    // dismissed.
                    final int count = clickCount;
                    Admob_Full_AD_New.getInstance().showAd(DicIdiomActvity.this, new Admob_Full_AD_New.AdCloseListener()
                    {
                        @Override
                        public void onAdClosed()

                        {
                            Intent intent = new Intent(DicIdiomActvity.this,DicIdiomDetailsActvity.class);
                            intent.putExtra("id",wordList.get(position).id);
                            intent.putExtra("engmeaning",wordList.get(position).word);
                            startActivity(intent);
                        clickCount = count+1;

                        }
                    });
                }

            }

        });


    }

    /**
     * finish runs only inside onAdClosed, replacing the default back behaviour.
     */
    @Override
    public void onBackPressed() {


        Admob_Full_AD_New.getInstance().showBackPressedAd(DicIdiomActvity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

        });


    }

    /**
     * Requests the banner again on every resume, and sets "ad_check_resume" to "1" until onPause
     * writes "0".
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceHelper.putString("ad_check_resume", "0");
    }
}
