/*
 * Each tap calls show on the activity's outputLanguageDialog; the field is read only when tapped,
 * so it must be set on the activity by then.
 */
package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** Tapping the output language's name opens its search dialog. */
public class OutputLanguageClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public OutputLanguageClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.outputLanguageDialog.show();
    }
}
