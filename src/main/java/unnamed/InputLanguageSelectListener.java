package unnamed;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/** A language picked in the input dialog becomes the input side's language and is stored. */
public class InputLanguageSelectListener implements LanguageSearchDialog.SelectListener {
    public final Trasltor_MainActivity activity;

    public InputLanguageSelectListener(Trasltor_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String name, int position) {
        activity.inputLanguageView.setText(name);
        activity.inputLanguageName = name;
        Trasltor_MainActivity.inputLanguageCode = activity.languages.get(position).getCode();
        LanguageStorage.saveInputLanguage(activity.getApplicationContext(), position);
    }
}
