/*
 * Runs a text and voice translation screen. onCreate reads the bundled language list from a raw
 * JSON resource, sets a default input and output language, wires the click listeners, loads a
 * banner ad and, the first time only, schedules a repeating notification alarm. Typed text
 * (translateInput) or recognized speech (onActivityResult) is sent by TranslateTask on a
 * background thread. The parsed reply reaches displayTranslation, which builds a row, appends it
 * to data on the UI thread and has speakItem read it aloud. The request state travels through
 * shared fields (inputString, translatedText, reverseDirection and the language codes), so each
 * row shows whatever those fields hold when it is built.
 */
package com.melbeno.eng2arabic.DictionaryData.voicetransltor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Pojo.Languages;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.utils.WeeklyNotificationReciever;
import com.melbeno.eng2arabic.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.EditDialogFragment;
import unnamed.EditListener;
import unnamed.EditorActionListener;
import unnamed.EmptyResultRunnable;
import unnamed.FlagIcons;
import unnamed.InputLanguageClickListener;
import unnamed.InputLanguageSelectListener;
import unnamed.InputSpeakerClickListener;
import unnamed.LanguageSearchDialog;
import unnamed.LanguageStorage;
import unnamed.NetworkErrorRunnable;
import unnamed.NotificationPreferences;
import unnamed.OutputLanguageClickListener;
import unnamed.OutputLanguageSelectListener;
import unnamed.OutputSpeakerClickListener;
import unnamed.PreferenceHelper;
import unnamed.StreamUtils;
import unnamed.SwapLanguageClickListener;
import unnamed.TranslateClickListener;
import unnamed.TranslationAdapter;
import unnamed.TranslationItem;
import unnamed.TranslationParser;
import unnamed.UrlErrorRunnable;

public class Trasltor_MainActivity extends BaseActivity implements TextToSpeech.OnInitListener, TranslationAdapter.Listener {
    /**
     * Static, so it is shared by every instance. displayTranslation sets it to the flag of the
     * input language.
     */
    public static Drawable languageDrawable = null;
    /**
     * Static language codes that TranslateTask uses for the source and target parameters, picked
     * by reverseDirection.
     */
    public static String outputLanguageCode, inputLanguageCode;
    public List<Languages> languages;
    /**
     * Runs parallel to languages: entry i is languages.get(i).getName(). FlagIcons.ids is indexed
     * by the same position in displayTranslation.
     */
    public ArrayList<String> languageNames = new ArrayList<>();
    public TextView inputLanguageView, outputLanguageView;
    public ImageView inputSpeakerButton, swapButton, translateButton, outputSpeakerButton;
    public FrameLayout backButton;
    public RecyclerView recyclerView;
    public EditText inputText;
    public String inputString;
    public TextToSpeech tts;
    public String translatedText;
    public String inputLanguageName, outputLanguageName;
    /**
     * True means translate from the input language to the output language. translateInput always
     * sets it to true, while onActivityResult leaves it as it is, and it starts out false.
     */
    public boolean reverseDirection;
    public List<TranslationItem> items;
    /**
     * Set to null at the start of each TranslateTask, then filled with the reply lines.
     */
    public StringBuffer responseBuffer;
    public TranslationParser translationParser;
    public TranslationAdapter recyclerAdapter;
    /**
     * The rows the adapter shows. Rows are only added in displayTranslation, on the UI thread.
     */
    public ArrayList<TranslationItem> data = new ArrayList<>();
    public LanguageSearchDialog inputLanguageDialog, outputLanguageDialog;
    public DotProgressBar progressBar;
    public NotificationPreferences notificationPreferences;
    /**
     * Static counter that each successful voice translation moves through 1, 2, 3, 4, 5 and back
     * to 1.
     */
    public static int clickCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_drawer);
        items = new ArrayList<TranslationItem>();
        progressBar = new DotProgressBar(this);
        progressBar.setStartColor(Color.BLACK);
        progressBar.setDotAmount(5);
        progressBar.setAnimationDirection(-1);
        progressBar.setVisibility(View.GONE);
        // The bar is a third of the screen width, taken from the system display metrics: a
        // 1080-pixel-wide screen gives 360 pixels. It is centred and hidden.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Resources.getSystem().getDisplayMetrics().widthPixels / 3,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;

        progressBar.setLayoutParams(params);

        ArrayList<String> codes = new ArrayList<>();
        inputLanguageView = findViewById(R.id.sp_input_language);
        outputLanguageView = findViewById(R.id.sp_output_language);
        swapButton = findViewById(R.id.languageswap);
        inputText = findViewById(R.id.ContentText);
        TextView textView = findViewById(R.id.tvspinner);
        notificationPreferences = new NotificationPreferences(Trasltor_MainActivity.this);
        getSharedPreferences("NOTIFICATION", MODE_PRIVATE);

        translationParser = new TranslationParser(Trasltor_MainActivity.this);

        inputSpeakerButton = findViewById(R.id.iv_input_speaker);
        translateButton = findViewById(R.id.translate);
        outputSpeakerButton = findViewById(R.id.iv_output_speaker);

        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(lm);
        // This activity is passed as the adapter's Listener. displayTranslation appends to data
        // and then notifies this adapter.
        recyclerAdapter = new TranslationAdapter(getApplicationContext(), data, this, items);
        recyclerView.setAdapter(recyclerAdapter);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("pret_input", 8);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("pref_output", 8);
        inputSpeakerButton.setOnClickListener(new InputSpeakerClickListener(this));

        outputSpeakerButton.setOnClickListener(new OutputSpeakerClickListener(this));

        inputText.setOnEditorActionListener(new EditorActionListener(this));

        translateButton.setOnClickListener(new TranslateClickListener(this));
        //ad
        String checkad = PreferenceHelper.getString("Mediation", "0");

        // Called here and again in onResume, so the banner is loaded twice on first start.
        loadBannerAd();

        backButton = findViewById(R.id.ivback);
        // Routing the back button through onBackPressed makes it show the same back-press ad
        // before the screen closes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        //notifications
        GregorianCalendar date = new GregorianCalendar();
        // The first trigger is 19:00:00 today. Opened at 21:30, that time is already past, and
        // AlarmManager fires a past trigger at once.
        date.setTimeInMillis(System.currentTimeMillis());
        date.set(Calendar.HOUR_OF_DAY, 19);  //7pm
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);

        if (!notificationPreferences.preferences.contains("weekly_notification_state")) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, WeeklyNotificationReciever.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent.
            // FLAG_IMMUTABLE is required on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Repeats every INTERVAL_DAY, that is every 24 hours, waking the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            notificationPreferences.editor.putBoolean("weekly_Notification_state_check", true);
            notificationPreferences.editor.putBoolean("weekly_notification_state", true);
            notificationPreferences.editor.apply();
        }


        InputStream in = getResources().openRawResource(R.raw.languages);

        // load the resource:
        String json = "";

        // The finally block closes the stream whether or not reading succeeded, and ignores an
        // error from close.
        try {
            json = StreamUtils.readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        // If the resource cannot be read or is empty, onCreate stops with an exception, because
        // every later step needs the language list.
        if (json.isEmpty()) {
            throw new RuntimeException("Failed to open resource!");
        }
        Gson gson;
        gson = new Gson();
        Object parsed = null;
        // Reads the text leniently as an array of Languages. The peek clears isEmpty only if a
        // first token exists, so an end of input on a blank document leaves parsed null, while an
        // end of input partway through becomes a JsonSyntaxException.
        JsonReader jsonReader = new JsonReader(new StringReader(json));
        jsonReader.setLenient(false);
        jsonReader.setLenient(true);
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            isEmpty = false;
            parsed = gson.getAdapter(TypeToken.get(Languages[].class)).read(jsonReader);
        } catch (EOFException e) {
            // an empty document gives no result
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
            error.initCause(e);
            throw error;
        } finally {
            // Leniency is turned off in finally, so the trailing-content check below runs in
            // strict mode.
            jsonReader.setLenient(false);
        }
        // After a value is read, anything left except the end of the document is rejected. For
        // example, "[...] x" throws JsonIOException.
        if (parsed != null) {
            try {
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        Languages[] ar = Languages[].class.cast(parsed);
        languages = Arrays.asList(ar);
        // Names are added in file order, which keeps an index valid in both lists.
        for (int i = 0; i < languages.size(); i++) {
            languageNames.add(languages.get(i).getName());
        }
        Log.e("hjhjhjhjj", languageNames.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, languageNames);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // The defaults use fixed positions 15 (input) and 2 (output), so the resource must hold at
        // least 16 entries or these calls throw IndexOutOfBoundsException. LanguageStorage stores
        // the positions, not the codes.
        inputLanguageView.setText(languageNames.get(15));
        LanguageStorage.saveInputLanguage(getApplicationContext(), 15);
        inputLanguageCode = languages.get(15).getCode();
        inputLanguageName = languages.get(15).getName();
        outputLanguageView.setText(languageNames.get(2));
        LanguageStorage.saveOutputLanguage(getApplicationContext(), 2);
        outputLanguageCode = languages.get(2).getCode();
        outputLanguageName = languages.get(2).getName();

        // Both dialogs list the same languageNames. Each has its own select listener, and each
        // language label opens its dialog through the matching click listener.
        inputLanguageDialog = new LanguageSearchDialog(
                Trasltor_MainActivity.this, languageNames,
                "Select or Search Language", R.style.LanguageDialogAnimation, "Close"
        );
        inputLanguageDialog.searchEnabled = true;
        inputLanguageDialog.closeButtonEnabled = false;
        inputLanguageDialog.selectListener = new InputLanguageSelectListener(this);
        inputLanguageView.setOnClickListener(new InputLanguageClickListener(this));

        outputLanguageDialog = new LanguageSearchDialog(
                Trasltor_MainActivity.this, languageNames,
                "Select or Search Language", R.style.LanguageDialogAnimation, "Close"
        );
        outputLanguageDialog.searchEnabled = true;
        outputLanguageDialog.closeButtonEnabled = false;
        outputLanguageDialog.selectListener = new OutputLanguageSelectListener(this);
        outputLanguageView.setOnClickListener(new OutputLanguageClickListener(this));

        swapButton.setOnClickListener(new SwapLanguageClickListener(this));

    }

    /**
     * Splash_Screen.bannerAd must already exist. ad_banner_type "0" selects the standard banner
     * and any other value the adaptive one. Either way, a cached ad is shown into the container
     * when the cache check returns one, and a fresh load starts otherwise.
     */
    public final void loadBannerAd() {
        LinearLayout linearLayout = findViewById(R.id.hscrollContainer);
        String bannerPlace = PreferenceHelper.getString("ad_banner_type", "0");
        if (bannerPlace.equals("0")) {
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

    public void showEditDialog(int index) {
        // index must be a valid position in data. The row and its position go into the fragment
        // arguments, and EditListener receives both this activity and the fragment.
        TranslationItem item = data.get(index);
        EditDialogFragment editDialogFragment = new EditDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        args.putSerializable("position", index);
        editDialogFragment.setArguments(args);
        editDialogFragment.editListener = new EditListener(this, editDialogFragment);
        editDialogFragment.show(getSupportFragmentManager(), "edit_dialog");
    }

    /**
     * Called from TranslateTask's worker thread. The row is built there; adding it to the list, the
     * adapter update, the scroll and the speech are posted to the UI thread.
     */
    public void displayTranslation(String string) {
        Log.d("Trasltor_MainActivity", "setupResponse: " + string);


        TranslationItem item = new TranslationItem();
        // With reverseDirection true, the row reads input language to output language, with flags
        // in that order, and is spoken in the output code. When false, the names and flags are
        // swapped and speech uses the input code. For example, with input at position 15 and
        // output at position 2, true gives inputFlag ids[15] and outputFlag ids[2].
        if (reverseDirection) {
            item.inputText = inputString;
            item.translatedText = translatedText;
            item.inputLanguageName = inputLanguageName;
            item.outputLanguageName = outputLanguageName;
            // indexOf returns -1 for a name not in languageNames, which would make the array
            // access throw. So both names must come from that list.
            languageDrawable = getResources().getDrawable(FlagIcons.ids[languageNames.indexOf(inputLanguageName)]);
            Drawable outLang = getResources().getDrawable(FlagIcons.ids[languageNames.indexOf(outputLanguageName)]);
            item.inputFlag = languageDrawable;
            item.outputFlag = outLang;
            item.speechLanguageCode = outputLanguageCode;
        } else {
            item.inputText = inputString;
            item.translatedText = translatedText;
            item.inputLanguageName = outputLanguageName;
            item.outputLanguageName = inputLanguageName;
            languageDrawable = getResources().getDrawable(FlagIcons.ids[languageNames.indexOf(inputLanguageName)]);
            Drawable outLang = getResources().getDrawable(FlagIcons.ids[languageNames.indexOf(outputLanguageName)]);
            item.inputFlag = outLang;
            item.outputFlag = languageDrawable;
            item.speechLanguageCode = inputLanguageCode;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list change, notify and scroll all run on the UI thread.
                // notifyItemRangeInserted(size - 1, 1) announces one row at the end: a fourth row
                // gives position 3.
                data.add(item);
                recyclerAdapter.notifyItemRangeInserted(data.size() - 1, 1);
                recyclerView.scrollToPosition(recyclerAdapter.getItemCount() - 1);
                speakItem(null, data.size() - 1);
            }
        });
    }

    public void speakItem(View view, int index) {
        // The engine is created on the first call, and its initialization finishes asynchronously.
        // onInit then speaks the latest translation once the engine is ready.
        if (tts == null)
            tts = new TextToSpeech(getApplicationContext(), this);
        // index must be valid in data. QUEUE_ADD plays after any speech already queued instead of
        // cutting it off.
        Locale locale = new Locale(data.get(index).speechLanguageCode);
        tts.setLanguage(locale);
        tts.speak(data.get(index).translatedText, TextToSpeech.QUEUE_ADD, null);
    }

    public void translateInput() {
        // Blank or whitespace-only input only shows a toast. The untrimmed text is stored, and
        // TranslateTask trims it when building the URL.
        if (inputText.getText().toString().trim().equals("")) {
            Toast.makeText(this, "First write the text here", Toast.LENGTH_SHORT).show();
        } else {
            reverseDirection = true;
            inputString = inputText.getText().toString();
            // The task receives its own copy of the string, so clearing the field at the end does
            // not affect the request. The keyboard is hidden only when some view has focus,
            // because the window token comes from that view.
            new TranslateTask().execute(new String[]{inputString});
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            inputText.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 when it returned RESULT_OK with data. The first
        // recognition result becomes the text to translate.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            inputString = results.get(0);
            if (!inputString.isEmpty()) {
                new TranslateTask().execute(new String[]{inputString});
                // With clickCount at 5, the next voice translation resets it to 1. Otherwise it
                // increases by one.
                if (clickCount == 5) {
                    clickCount = 1;
                } else {
                    clickCount++;
                }
            } else {
                Toast.makeText(this, "Input String not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish happens only in the ad's close callback, so the screen stays open until that
        // listener runs.
        Admob_Full_AD_New.getInstance().showBackPressedAd(this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    /**
     * Uses a raw AsyncTask: doInBackground runs on a worker thread, and every UI change from it
     * goes through runOnUiThread or displayTranslation.
     */
    public class TranslateTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] input) {
            // execute is always given a one-element String array, and element 0 is the text to
            // translate.
            String string = ((String[]) input)[0];
            responseBuffer = null;
            // The text is percent-encoded as UTF-8, so "&", "#", "+", "%" and the like reach the
            // service as typed. For example, "salt & pepper" becomes "salt%20%26%20pepper".
            String url = ApiUrls.translateUrl() + "?" +
                    "client=gtx" +
                    "&sl=" + (reverseDirection ? inputLanguageCode : outputLanguageCode) +
                    "&tl=" + (reverseDirection ? outputLanguageCode : inputLanguageCode) +
                    "&dt=t" +
                    "&q=" + Uri.encode(string.trim()) +
                    "&ie=UTF-8&oe=UTF-8";
            // Declared outside the try so the IOException handler can disconnect it.
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(url).openConnection();
                con.setRequestProperty("User-Agent", "Mozilla/5.0");
                BufferedReader in =
                        new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                responseBuffer = new StringBuffer();
                // readLine drops line breaks, so the reply lines are joined without separators
                // before parsing.
                while ((inputLine = in.readLine()) != null) {
                    responseBuffer.append(inputLine);
                }
                in.close();
                if (responseBuffer == null) {
                    runOnUiThread(new EmptyResultRunnable(Trasltor_MainActivity.this));
                } else {
                    // The parsed text is stored in the shared field that displayTranslation and
                    // onInit read. An empty result adds no row and shows nothing.
                    translatedText = translationParser.parse(responseBuffer.toString());
                    if (!translatedText.isEmpty()) {
                        displayTranslation(translatedText);
                    }
                }
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
                // Error feedback runs on the UI thread because this method runs on the worker
                // thread.
                runOnUiThread(new UrlErrorRunnable(Trasltor_MainActivity.this));
            } catch (IOException ioe) {
                ioe.printStackTrace();
                // Releases the connection and the stream the reader was reading.
                if (con != null) {
                    con.disconnect();
                }
                runOnUiThread(new NetworkErrorRunnable(Trasltor_MainActivity.this));
            }

            // The result is unused. doInBackground posts all of its output to the UI thread itself.
            return null;
        }
    }

    @Override
    public void onInit(int status) {
        // Anything except ERROR counts as ready. translatedText is the last item's, so its
        // speech language is used.
        if (status != TextToSpeech.ERROR) {
            // onInit follows a speakItem, which has already read data, so data has at least one
            // row here.
            Locale locale = Locale.forLanguageTag(data.get(data.size() - 1).speechLanguageCode);
            tts.setLanguage(locale);
            tts.speak(translatedText, TextToSpeech.QUEUE_ADD, null);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // ad_check_resume is "0" while the screen is paused and "1" while it is resumed.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is reloaded on every return to the foreground.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onDestroy() {
        // tts is created by the first speakItem, so it is null here if nothing was spoken.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
