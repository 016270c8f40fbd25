/*
 * Drives a dictionary lookup screen: it fills an autocomplete box with every word from the
 * dictionary table, and picking a suggestion looks up that word's meanings, shows them with an
 * optional picture and a list of sentences, and records the lookup in the history table. Several
 * listeners share the fragment's fields: the item-click handler sets imageResId and sentences,
 * which the picture dialog and the clear icon later read or reset. The pronunciation button speaks
 * the meaning through a TextToSpeech engine built in onCreateView and released in onDestroy, and
 * the bookmark button inserts a row into the bookmarks table.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import java.util.Set;

/**
 * Implements OnInitListener so the TextToSpeech engine created in onCreateView can report back
 * through onInit once it is ready.
 */
public class DictionaryFragment extends Fragment implements
		TextToSpeech.OnInitListener {

    /**
     * Taken from getLifecycleActivity in onCreateView; every database helper, resource lookup,
     * dialog and toast below uses it.
     */
    public Context context;

	public AutoCompleteTextView searchView;
    public TextView meaningText;
    /**
     * Text that speakOut passes to the engine; it starts empty, so the speakOut call made from
     * onInit before any tap speaks nothing.
     */
    public  CharSequence spokenText = "";
    
    public  ImageView pronunciationImage, bookmarkImage, meaningImage;
    /**
     * The de-duplicated, sorted word list that also backs the autocomplete adapter.
     */
    public String[] words;
    
    public LinearLayout bodyLayout;
    public DictionaryDbHelper dbHelper;
    /**
     * Set by each suggestion pick and read by the picture dialog; it stays null until the first
     * pick.
     */
    public  Integer imageResId;
    public TextToSpeech tts;

    public ListView sentenceList;
    public SentenceAdapter sentenceAdapter;
    /**
     * Replaced on every pick and emptied by the clear icon, which then hands it to a fresh
     * adapter.
     */
    public ArrayList<WordEntry> sentences = new ArrayList<WordEntry>();
    /**
     * setCompoundDrawables draws a drawable with the bounds it already has, so the 35 by 35 bounds
     * must be set before the icon is shown.
     */
    public Drawable clearIcon;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.dic_fragment_lang_2nd, container, false);
		
		context = getActivity();
        searchView = rootView.findViewById(R.id.searchAutoComplete);

        meaningText  = rootView.findViewById(R.id.textViewMeaning);
		
		TextView pos = rootView.findViewById(R.id.textViewPso);
		TextView sentence = rootView.findViewById(R.id.textViewSentence);
		pronunciationImage = rootView.findViewById(R.id.imageViewPronuntion);
		bookmarkImage = rootView.findViewById(R.id.imageViewBookmark);
        meaningImage = rootView.findViewById(R.id.imageViewMeaningPic);
        sentenceList = rootView.findViewById(R.id.listViewSentence);
        bodyLayout = rootView.findViewById(R.id.linearLayoutBody);

        dbHelper  = new DictionaryDbHelper(context);
		// Stays empty when the table has no rows, so the adapter then offers no suggestions.
		String[] suggestions  = new String[0];
		
		Cursor cr = dbHelper.database.query(dbHelper.dictionaryTable,
				new String[]{dbHelper.wordColumn}, null, null, null, null, null);
		// The array is sized from getCount, so the index i never runs past the number of rows the
		// loop reads.
		if (cr.getCount() > 0) 
		{
			suggestions = new String[cr.getCount()];
			int i = 0;
			while (cr.moveToNext()) {
                suggestions[i] = cr.getString(cr.getColumnIndex(dbHelper.wordColumn));
			 i = i +1;
			}
			// drop duplicates before sorting
			Set<String> uniqueWords = new HashSet<String>(Arrays.asList(suggestions));
			// A HashSet keeps no order, so the words are sorted only after duplicates are removed;
			// for example ["cat","apple","cat"] shrinks to two entries before Arrays.sort runs.
			suggestions = uniqueWords.toArray(new String[uniqueWords.size()]);
			
			
			// WordComparator is an inner class of the helper, which is why it is created through
			// the dbHelper instance.
			Arrays.sort(suggestions, dbHelper.new WordComparator());
		}
		cr.close();
		
		this.words =  suggestions;
		SharedPreferences sf = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sf.edit();
		edit.commit();
		// The engine starts up asynchronously and reports to onInit later; until then tts exists
		// but may not be able to speak. An engine from an earlier view of this fragment is released.
		if (tts != null) {
			tts.shutdown();
		}
		tts = new TextToSpeech(getActivity(), this);

        // The result area stays hidden until a suggestion is picked.
        bodyLayout.setVisibility(View.INVISIBLE);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, suggestions);
		searchView.setAdapter(adapter);
		// A threshold of 1 shows suggestions as soon as one character has been typed.
		searchView.setThreshold(1);

		searchView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		    @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                // The box's text is read instead of the clicked item, because the
                // AutoCompleteTextView has already replaced its text with the chosen suggestion
                // when this listener runs.
                String newWord = searchView.getText().toString();
                bodyLayout.setVisibility(View.VISIBLE);

                // The word is passed as the LIKE argument with no wildcards, so only rows whose
                // word equals it match, ignoring ASCII case.
                Cursor cursor = dbHelper.database.query(dbHelper.dictionaryTable,
                        new String[]{dbHelper.meaningColumn, dbHelper.wordColumn}, dbHelper.wordColumn + " LIKE? ",
                        new String[]{newWord}, null, null, null, null);
                WordResult meaning;
                if (cursor.moveToFirst()) {
                    // one line per matching row
                    String text = "";
                    // Every matching row adds its meaning followed by a newline; for two rows
                    // "apple, fruit" and "pome" the text becomes "apple, fruit\npome\n".
                    do {
                        text = text + cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn)) + "\n";
                    } while (cursor.moveToNext());
                    meaning = new WordResult();
                    meaning.text = text;
                } else {
                    meaning = null;
                }
                cursor.close();

                String[] meaning_array;
                String imgName;

                // The first comma-separated piece, trimmed, names both the picture and the
                // sentence search; for "apple, fruit\n" it is "apple".
                meaning_array = meaning.text.split(",");
                meaningText.setText(meaning.text);
                imgName = meaning_array[0].trim();


                // getIdentifier returns 0 when no raw resource has that lowercased name, and in
                // that case the picture is hidden.
                imageResId =  context.getResources().getIdentifier(imgName.toLowerCase().trim(), "raw" ,  context.getPackageName());
                if (imageResId>1){
                    meaningImage.setVisibility(View.VISIBLE);
                    meaningImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    meaningImage.setImageResource(imageResId);
                }else {
                    meaningImage.setVisibility(View.GONE);
                }


                // The sentence lookup uses both the picture name and the searched word; only when
                // it finds nothing does it fall back to findAllSentences with the picture name
                // alone.
                sentences = dbHelper.findSentences(imgName,newWord);

                if ( sentences.size() <1 )
                    sentences = dbHelper.findAllSentences(imgName);

                sentenceAdapter = new SentenceAdapter(context,sentences, imgName,newWord);
                sentenceList.setAdapter(sentenceAdapter);

                Object item = parent.getItemAtPosition(position);
                // toggleSoftInput flips the keyboard, so whether it ends up shown or hidden
                // depends on its state before the pick.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // The lookup goes into history only after the meaning, picture and sentences are
                // on screen.
                saveHistoryWord(newWord, meaning.text);

            }
			});
		// This runs before the text watcher is attached, so clearing the text here does not touch
		// the icon.
		searchView.setText("");
		
		clearIcon  = context.getDrawable(R.drawable.clear);

		// The box starts with no clear icon; the watcher adds one once text is typed.
		searchView.setCompoundDrawables(null, null, null, null);
		
		clearIcon .setBounds(0,0,35,35);
		searchView.setOnTouchListener(new View.OnTouchListener() {
		      public boolean onTouch(View v, MotionEvent event) {
		    	  // Index 2 is the right-hand drawable, so taps only clear the box while the icon
		    	  // is showing.
		    	  if (searchView.getCompoundDrawables()[2] != null) {
		    	        if (event.getAction() == MotionEvent.ACTION_UP) {
		    	            // A tap counts as hitting the icon when its x lies inside the last
		    	            // icon-width of the box; with width 600, right padding 20 and
		    	            // the 35 px icon, any x above 545 clears.
		    	            if(event.getX() > searchView.getWidth() 
		    	            		- searchView.getPaddingRight() - clearIcon.getBounds().width()){
                                // Clearing the text also fires the watcher, which removes the
                                // icon; the explicit call below removes it as well.
                                searchView.setText("");
                                searchView.setCompoundDrawables(null, null, null, null);
                                bodyLayout.setVisibility(View.INVISIBLE);


                                // The shared list is emptied and a new adapter is set so no
                                // sentences from the last pick stay on screen; the blank strings
                                // take the place of the picture name and the word.
                                sentences.clear();
                                sentenceAdapter = new SentenceAdapter(context,sentences, "    ","    ");
                                sentenceList.setAdapter(sentenceAdapter);
		    	            }
		    	        }
		    	    }
		    		// Returning false lets the box go on with its normal touch handling, such as
		    		// placing the cursor.
		    		return false;
		      }
		    });
		
		searchView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
				String txt = searchView.getText().toString();
				
				// The right-hand icon is shown only while the box has text.
				searchView.setCompoundDrawables(null, null, txt.equals("") ? null:clearIcon, null);
				clearIcon .setBounds(0,0,35,35);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {				
			}
		});

        meaningImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog reuses imageResId from the last pick; the picture is tappable
                        // only while visible, and it is visible only after a pick that found a
                        // resource.
                        final Dialog dialog = new  Dialog(context);
                        dialog.setContentView(R.layout.listview_item_dialog_wb);
                        dialog.setTitle(searchView.getText().toString());
                        ImageView img = dialog.findViewById(R.id.imageView);
                        img.setImageResource(imageResId);
                        Button dialogButton = dialog.findViewById(R.id.buttonClose);
                        // if button is clicked, close the custom dialog
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

            });


        pronunciationImage.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				// The meaning text is spoken, not the searched word.
				spokenText = meaningText.getText().toString();
				speakOut();
			}

        });


        bookmarkImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            String word = meaningText.getText().toString();
               // The meaning text is empty until a word has been picked, so a bookmark then only
               // shows a toast.
               if ((word.length())<1){
                   Toast t = Toast.makeText(context, context.getString(R.string.string_dic_no_word_for_bookmark), Toast.LENGTH_LONG);
                   t.show();
               }else {
                   long id ;
                   ContentValues values = new ContentValues();
                   // The searched word goes in meaningColumn and the meaning text in wordColumn,
                   // the same layout saveHistoryWord uses.
                   values.put(dbHelper.meaningColumn, searchView.getText().toString());
                   values.put(dbHelper.wordColumn, word);
                   values.put(dbHelper.noteColumn, " ");
                   values.put(dbHelper.commentColumn, " ");
                   // insert returns -1 on any failure, and every failure is reported with the
                   // already-exists message.
                   id = dbHelper.database.insert(dbHelper.bookmarksTable, null, values);
                   if (id != -1) {
                       Toast t = Toast.makeText(context, context.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG);
                       t.show();
                   } else {
                       Toast t = Toast.makeText(context, context.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT);
                       t.show();
                   }
               }
            }

        });
		
		getActivity().setTitle("");



		return rootView;
	}


    /**
     * Writes one history row with the searched word in meaningColumn, the meaning text in
     * wordColumn and a single space as the note; the insert result is not checked.
     */
    void saveHistoryWord( String word , String meaning){
        ContentValues values = new ContentValues();
        values.put(dbHelper.meaningColumn, word);
        values.put(dbHelper.wordColumn, meaning);
        values.put(dbHelper.noteColumn, " ");
        dbHelper.database.insert(dbHelper.historyTable, null, values);
    }
	@Override
	public void onDestroy() {
        // tts is created in onCreateView, so it is null here only if the view was never created.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
	}

    @Override
    public void onInit(int status) {

        // On success the engine is set to US English; if that language is missing or unsupported,
        // the pronunciation button is not enabled here.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                 pronunciationImage.setEnabled(true);
                speakOut();
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * QUEUE_FLUSH drops any utterance still playing or queued, so each tap restarts speech with
     * the current text under the fixed utterance id "id1".
     */
    private void speakOut() {
        CharSequence text = spokenText;
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "id1");
    }

	@Override
	public void onPause() {
		super.onPause();
		// Speech stops on pause, but the engine is shut down only in onDestroy, so it can speak
		// again after resume.
		tts.stop();
	}
	
	
	@Override
	public void onResume() {
        super.onResume();
     }

}
