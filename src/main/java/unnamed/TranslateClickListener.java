/*
 * Passes a tap on the translate button to the activity's translateInput, which does the
 * translating; the listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** The translator's translate button: translates the typed text. */
public class TranslateClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public TranslateClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.translateInput();
    }
}
