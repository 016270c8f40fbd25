/*
 * Lists the phrases of the category currently stored in AppPreferences. The rows are read once in
 * onCreate from "phrTbl", turned into WordEntry objects and handed to PhraseListAdapter. The
 * search box drives two text watchers: the first passes the lowercased text to adapter.filter, and
 * the second shows a clear icon at the right end only while there is text. A touch listener clears
 * the text when that icon area is tapped. The back frame simply finishes the activity, and the
 * lifecycle overrides only delegate to super.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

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
import android.widget.ListView;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DictionaryDbHelper;
import unnamed.PhraseListAdapter;
import unnamed.WordEntry;
import unnamed.BaseActivity;
import unnamed.AppPreferences;

public class CategoryActivityPhrases extends BaseActivity {

    /**
     * Read from preferences in onCreate; it is used both as the query argument and, uppercased, in
     * the action bar title.
     */
    public String categoryName;

    public DictionaryDbHelper dbHelper;
    public PhraseListAdapter adapter;
    /**
     * Replaced by the freshly loaded list in onCreate before the adapter is built, so the adapter
     * sees the database rows.
     */
    public ArrayList<WordEntry> phraseList = new ArrayList<>();


    public Drawable clearIcon;
    public EditText searchEditText;
    public Context context;
    public AppPreferences preferences;

    public FrameLayout backButtonLayout;


    public void onBackPressed()
    {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        context = CategoryActivityPhrases.this;
        searchEditText = findViewById(R.id.editText);
        preferences = new AppPreferences(context);
        dbHelper = new DictionaryDbHelper(context);
        categoryName = preferences.getCategory().toString();

        // Load the phrases of the selected category
        ArrayList<WordEntry> list = new ArrayList<>();
        // The selection is built from dbHelper.categoryColumn and "= ?", and categoryName is bound
        // to the placeholder. A name with quotes therefore needs no escaping. For example,
        // category "Food" returns the rows whose category column equals "Food".
        Cursor cursor = dbHelper.database.query("phrTbl", null,
                dbHelper.categoryColumn + "= ?", new String[]{categoryName}, null, null, null);
        // An empty result skips the loop, leaving list empty so the empty view set below is shown.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Constructor argument order here is id, phrase, translation, category (the
                    // phrase list's word, meaning, dictionary name), which differs from the word
                    // table's five-argument form.
                    list.add(new WordEntry(cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.phraseColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.translationColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.categoryColumn))));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        dbHelper.close();
        phraseList = list;
        adapter = new PhraseListAdapter(this, phraseList);
        ListView listView = findViewById(R.id.listViewSentence);
        // The ListView swaps to R.id.empty automatically whenever the adapter has no items, for
        // instance after a search that matches nothing.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(adapter);



        backButtonLayout = findViewById(R.id.ivback);
        backButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });


        String cName = categoryName;
        // The title uses the default locale for uppercasing, for example "food" becomes "FOOD"
        // followed by the app_name_letter string.
        cName = cName.toUpperCase();
        String finalName = cName + " " + getString(R.string.app_name_letter);
        getSupportActionBar().setTitle(finalName);


        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The text is lowercased with the default locale before filtering, so the adapter
                // always receives lowercase queries. For example, "HeLLo" is passed as "hello".
                adapter.filter(searchEditText.getText().toString().toLowerCase(Locale.getDefault()));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });



        // Only the filter watcher is registered at this point, so this call runs
        // adapter.filter("") once before the icon watcher exists.
        searchEditText.setText("");
        clearIcon = context.getDrawable(R.mipmap.clear_ioc);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
        // own bounds, so bounds must be set before use; the 50x50 below overrides this first
        // setting.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        searchEditText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 50, 50);

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. With no clear icon
                // showing, the touch is left entirely to the EditText.
                if (searchEditText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The tap counts as hitting the icon when it falls within the icon's drawn width
                // from the inner right edge. For example, width 600, right padding 20 and the
                // 40 px icon make any x above 540 clear the field.
                if (motionEvent.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - clearIcon.getBounds().width()) {
                    searchEditText.setText("");
                    searchEditText.setCompoundDrawables(null, null, null, null);
                }
                // Returning false in every case lets the EditText still handle the touch, for
                // cursor placement and showing the keyboard.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is shown only for non-empty text, so clearing the field, by typing or
                // by tapping the icon, hides it again.
                searchEditText.setCompoundDrawables(null, null, (searchEditText.getText().toString().equals("")) ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 40, 40);
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
