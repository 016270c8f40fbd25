/*
 * Forwards a tap to the translator screen's input-language dialog. The dialog must already exist,
 * since onClick only calls show on it.
 */
package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** Tapping the input language's name opens its search dialog. */
public class InputLanguageClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public InputLanguageClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputLanguageDialog.show();
    }
}
