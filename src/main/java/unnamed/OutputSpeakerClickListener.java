package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/**
 * The output side's speaker: listens in the output language and sets the direction output to
 * input for the recognised text.
 */
public class OutputSpeakerClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public OutputSpeakerClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reverseDirection = false;
        InputSpeakerClickListener.listen(activity, Trasltor_MainActivity.outputLanguageCode);
    }
}
