/*
 * Builds an English dictionary screen. When the view is created it loads every word from the
 * database into a sorted, de-duplicated autocomplete list. Picking a suggestion queries all
 * meanings for that word, shows them with an optional raw image and example sentences, and logs
 * the lookup to the history table. A text-to-speech engine made for each view reads the word
 * aloud. The microphone button starts speech recognition with request code 60, and the first
 * recognised phrase is written back into the search field. Bookmarks copy the shown word, meaning
 * and part-of-speech text into a bookmark table.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public class EnglishDictionaryFragment extends Fragment implements
        TextToSpeech.OnInitListener {

    public Context context;
    public LinearLayout bodyLayout;
    public AutoCompleteTextView searchInput;
    public TextView meaningText, psoText;
    /**
     * Resource id found for the last selected word; the selection handler sets it and the image
     * dialog reads it later.
     */
    public int imageResId;
    public ImageView meaningImage, speakButton, bookmarkButton, pronunciationButton;
    public String[] words;
    public Drawable clearIcon;
    public ListView sentenceList;
    /**
     * Example sentences for the current word; the clear-icon handler empties this same list before
     * rebuilding the adapter.
     */
    public ArrayList<WordEntry> results = new ArrayList<>();
    public SentenceAdapter sentenceAdapter;
    /**
     * Last text sent to the speech engine; onInit speaks it once the engine is ready, so on first
     * creation that is the empty string.
     */
    public CharSequence spokenText = "";


    public DictionaryDbHelper dictionaryDb;
    //---------------------------------------------
    // Text-to-speech engine
    public TextToSpeech tts;


    public EnglishDictionaryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60 is handled, which must match the code used when starting
        // recognition; the first entry of EXTRA_RESULTS is taken as the best match.
        if (requestCode == 60 && resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchInput.setText(result.get(0));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.dic_fragment_en, container, false);
        context = getActivity();
        ArrayAdapter<String> adapter;
        searchInput = view.findViewById(R.id.searchAutoComplete);
        meaningText = view.findViewById(R.id.textViewMeaning);
        meaningImage = view.findViewById(R.id.imageViewMeaningPic);
        psoText = view.findViewById(R.id.textViewPso);
        speakButton = view.findViewById(R.id.imageViewSpeak);
        bookmarkButton = view.findViewById(R.id.imageViewBookmark);
        pronunciationButton = view.findViewById(R.id.imageViewPronuntion);
        TextView definitionText = view.findViewById(R.id.textViewDefinition);
        TextView synonymText = view.findViewById(R.id.textViewSynonym);
        TextView antonymText = view.findViewById(R.id.textViewAntonym);
        bodyLayout = view.findViewById(R.id.linearLayoutBody);
        sentenceList = view.findViewById(R.id.listViewSentence);

        // Dictionary database
        dictionaryDb = new DictionaryDbHelper(context);

        // Load all words, drop duplicates and sort them
        Cursor wordCursor = dictionaryDb.database.query(dictionaryDb.wordsTable,
                new String[]{dictionaryDb.wordColumn}, null, null, null, null, null);
        String[] loadedWords;
        // With no rows the adapter gets an empty array and the field offers no suggestions.
        if (wordCursor.getCount() <= 0) {
            loadedWords = new String[0];
        } else {
            String[] allWords = new String[wordCursor.getCount()];
            int index = 0;
            while (wordCursor.moveToNext()) {
                allWords[index] = wordCursor.getString(wordCursor.getColumnIndex(dictionaryDb.wordColumn));
                index++;
            }
            // The HashSet collapses repeated words, e.g. two "bank" rows become one; set order is
            // unspecified, so the sort that follows is what fixes the list order.
            loadedWords = new HashSet<>(Arrays.asList(allWords)).toArray(new String[0]);
            // WordComparator is an inner class of DictionaryDbHelper, so it is created through the
            // helper instance.
            Arrays.sort(loadedWords, dictionaryDb.new WordComparator());
        }
        wordCursor.close();
        words = loadedWords;

        context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
                .edit().commit();

        // Text to speech; an engine from an earlier view of this fragment is released first
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(getActivity(), this);

        // Initialize
        bodyLayout.setVisibility(View.INVISIBLE);

        // Adapter for auto complete
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, words);
        searchInput.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        searchInput.setThreshold(1);
        searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The autocomplete has already replaced the field text with the chosen suggestion
                // before this listener runs, so the field holds the selected word.
                String searchText = searchInput.getText().toString();

                // Show body
                bodyLayout.setVisibility(View.VISIBLE);

                // Collect all meanings of the word, one per line
                DictionaryDbHelper db = dictionaryDb;
                // The argument holds no wildcards, so LIKE matches the whole word, ignoring ASCII
                // case in SQLite; every matching row's meaning is appended with a newline, e.g.
                // two rows give "shore\nfinancial institution\n".
                Cursor cursor = db.database.query(db.wordsTable,
                        new String[]{db.wordColumn, db.meaningColumn}, db.wordColumn + " LIKE? ",
                        new String[]{searchText}, null, null, null);
                WordResult meaning;
                if (cursor.moveToFirst()) {
                    String meaningStr = "";
                    do {
                        meaningStr = meaningStr + cursor.getString(cursor.getColumnIndexOrThrow(db.meaningColumn))
                                + "\n";
                    } while (cursor.moveToNext());
                    meaning = new WordResult();
                    meaning.text = meaningStr;
                } else {
                    meaning = null;
                }
                cursor.close();
                meaningText.setText(meaning.text);


                // Meaning image
                imageResId = context.getResources().getIdentifier(searchText.toLowerCase().trim(),
                        "raw", context.getPackageName());

                // 0 means the resource was not found
                if (imageResId > 1) {
                    meaningImage.setVisibility(View.VISIBLE);
                    meaningImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    meaningImage.setImageResource(imageResId);
                } else meaningImage.setVisibility(View.GONE);


                // The sentence key is the first comma-separated part of the meaning, trimmed and
                // lower-cased, e.g. "shore, edge\n" gives "shore"; if no sentence matches word and
                // key, all sentences for the word are used instead.
                results = dictionaryDb.findSentences(searchText, meaning.text.split(",")[0].trim().toLowerCase());
                if (results.size() < 1) results = dictionaryDb.findAllSentences(searchText);
                // The adapter receives the same word and key that were used for the search.
                sentenceAdapter = new SentenceAdapter(context, results, searchText,
                        meaning.text.split(",")[0].trim().toLowerCase());
                sentenceList.setAdapter(sentenceAdapter);


                // Get item at position
                parent.getItemAtPosition(position);

                // Toggle soft keyboard
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // Automatically add search history
                addSearchHistory(searchText, meaning.text);

            }

            // Adds one history row for each selection with a single-space part-of-speech value;
            // this method does not check whether the word is already in the history.
            private void addSearchHistory(String word, String meaning) {
                DictionaryDbHelper db = dictionaryDb;
                ContentValues values = new ContentValues();
                values.put(db.wordColumn, word);
                values.put(db.meaningColumn, meaning);
                values.put(db.psoColumn, " ");
                db.database.insert(db.historyTable, null, values);
            }
        });

        // Reset
        searchInput.setText("");

        // clear icon for search field
        clearIcon = context.getDrawable(R.drawable.clear);
        // The field starts without an icon; setCompoundDrawables uses the drawable's bounds as
        // given, which is why explicit 35 by 35 bounds are set.
        searchInput.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, so taps are only
                // examined while the clear icon is shown.
                if (searchInput.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A tap counts as hitting the icon only to the right of width minus right
                        // padding minus icon width, e.g. width 600, padding 10 and icon 35 means x
                        // beyond 555 clears the field.
                        if (event.getX() <= (searchInput.getWidth() - searchInput.getPaddingRight() - clearIcon
                                .getBounds().width())) {
                        } else {
                            searchInput.setText("");
                            searchInput.setCompoundDrawables(null, null, null, null);
                            // Hide body layout
                            bodyLayout.setVisibility(View.INVISIBLE);
                            psoText.setText("");
                            results.clear();
                            // The sentence list is emptied by rebuilding the adapter over the
                            // cleared results, with blank strings in place of a word and key.
                            sentenceAdapter = new SentenceAdapter(context, results, "    ", "    ");
                            sentenceList.setAdapter(sentenceAdapter);
                        }
                    }
                }
                // Returning false lets the field's normal touch handling, such as cursor placement
                // and the keyboard, continue.
                return false;
            }
        });

        // Text watcher
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is shown only while the field has text; setText("") from the
                // clear handler also lands here, so the icon disappears again.
                searchInput.setCompoundDrawables(null, null, searchInput.getText().toString().equals("") ?
                                null : clearIcon,
                        null);
                clearIcon.setBounds(0, 0, 35, 35);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Image click listener
        meaningImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the image for the last selected word, using imageResId from the selection
                // handler, in a dialog titled with the current field text.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.listview_item_dialog_wb);
                dialog.setTitle(searchInput.getText().toString());


                ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageResource(imageResId);

                Button dialogButton = dialog.findViewById(R.id.buttonClose);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });

        // Pronunciation text
        pronunciationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spokenText = searchInput.getText().toString();
                // QUEUE_FLUSH drops any utterance still playing so that only the current word is
                // spoken.
                tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "id1");
            }
        });

        // Bookmark
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String meaning = meaningText.getText().toString();

                // meaningText is filled only by the selection handler, so empty text means no word
                // has been looked up in this view yet.
                if (meaning.length() < 1) {
                    Toast.makeText(context, context.getString(R.string.string_dic_no_word_for_bookmark),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Insert the data into the database
                    DictionaryDbHelper db = dictionaryDb;
                    ContentValues values = new ContentValues();
                    values.put(db.wordColumn, searchInput.getText().toString());
                    values.put(db.meaningColumn, meaning);
                    values.put(db.psoColumn, psoText.getText().toString());
                    values.put(db.extraColumn, " ");
                    // insert returns -1 when the row cannot be written, and that outcome is
                    // reported to the user as an existing bookmark.
                    if (db.database.insert(db.bookmarkTable, null, values) != -1L)
                        Toast.makeText(context, context.getString(R.string.string_dic_bookmark_successfully),
                                Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, context.getString(R.string.string_dic_already_exists_bookmark),
                                Toast.LENGTH_SHORT).show();
                }
            }


        });

        // Speak
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before recognition starts, which also hides the clear icon
                // through the text watcher.
                searchInput.getText().clear();
                speak();
            }

            private void speak() {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Recognition uses the device's default locale, while speech output is set to US
                // English in onInit.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                try {
                    // Request code 60 links this launch to the check in onActivityResult.
                    startActivityForResult(intent, 60);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Action bar title
        getActivity().setTitle("");

        return view;
    }


    /**
     * Stops any speech and shuts the engine down so its service connection is released with the
     * fragment.
     */
    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The engine calls this once it has finished initialising, after construction in onCreateView;
     * only on success with US English available is the pronunciation button enabled and spokenText
     * spoken.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                Log.e("TTS", "This Language is not supported");
            else {
                pronunciationButton.setEnabled(true);
                tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "id1");
            }
        } else Log.e("TTS", "Initilization Failed!");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Speech stops when the fragment leaves the foreground, but the engine stays alive for
        // reuse after resume.
        tts.stop();
        // stops the TTS
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
