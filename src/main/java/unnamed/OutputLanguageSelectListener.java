package unnamed;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** A language picked in the output dialog becomes the output side's language and is stored. */
public class OutputLanguageSelectListener implements LanguageSearchDialog.SelectListener {
    public final Trasltor_MainActivity activity;

    public OutputLanguageSelectListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String name, int position) {
        activity.outputLanguageView.setText(name);
        activity.outputLanguageName = name;
        Trasltor_MainActivity.outputLanguageCode = activity.languages.get(position).getCode();
        LanguageStorage.saveOutputLanguage(activity.getApplicationContext(), position);
    }
}
