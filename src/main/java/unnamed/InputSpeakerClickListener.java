package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/**
 * The input side's speaker: listens in the input language (speech recognition, request 100) and
 * sets the direction input to output for the recognised text.
 */
public class InputSpeakerClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public InputSpeakerClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reverseDirection = true;
        listen(activity, Trasltor_MainActivity.inputLanguageCode);
    }

    /** Starts speech recognition in the given language; the result comes to onActivityResult. */
    public static void listen(Trasltor_MainActivity activity, String languageCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now");
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
