package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One row of the translator's list: the text and its translation with both languages' names and
 * flags, and the code the translation is spoken in. The flags are not serialized: they are only
 * drawn by the list.
 */
public class TranslationItem implements Serializable {
    public String inputText;
    public String translatedText;
    public String inputLanguageName;
    public String outputLanguageName;
    public transient Drawable inputFlag;
    public transient Drawable outputFlag;
    public String speechLanguageCode;
}
