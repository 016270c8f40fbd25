/*
 * Swaps the translator's two languages: the names held on the activity, the codes kept in static
 * fields, the two labels shown and the two stored choices.
 */
package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** The swap button exchanges the two sides' languages: names, codes and the stored choices. */
public class SwapLanguageClickListener implements View.OnClickListener {
    public final Trasltor_MainActivity activity;

    public SwapLanguageClickListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.inputLanguageName;
        activity.inputLanguageName = activity.outputLanguageName;
        activity.outputLanguageName = name;
        // The codes are static on Trasltor_MainActivity, so every reader of them sees the swap,
        // not only this activity instance.
        String code = Trasltor_MainActivity.inputLanguageCode;
        Trasltor_MainActivity.inputLanguageCode = Trasltor_MainActivity.outputLanguageCode;
        Trasltor_MainActivity.outputLanguageCode = code;
        activity.inputLanguageView.setText(activity.inputLanguageName);
        activity.outputLanguageView.setText(activity.outputLanguageName);
        // Each stored choice is the name's position in languageNames, looked up after the swap; a
        // name missing from the list would store -1.
        LanguageStorage.saveInputLanguage(activity.getApplicationContext(), activity.languageNames.indexOf(activity.inputLanguageName));
        LanguageStorage.saveOutputLanguage(activity.getApplicationContext(), activity.languageNames.indexOf(activity.outputLanguageName));
    }
}
