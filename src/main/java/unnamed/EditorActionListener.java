package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/**
 * The keyboard's action key (done, go, send, search or enter) on the translator's text field
 * translates the text, as the translate button does.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    public final Trasltor_MainActivity activity;

    public EditorActionListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware enter key sends its down and up events: only the down event translates.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        activity.translateInput();
        return true;
    }
}
