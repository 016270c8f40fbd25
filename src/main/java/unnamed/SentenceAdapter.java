/*
 * The constructor trims both highlight words once. getView reuses recycled two-line rows and runs
 * each row's texts through bold, which marks only the first case-insensitive match; a text that
 * does not contain its word is shown plain.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists example sentences: the English sentence (entry word) over its translation (entry meaning),
 * with the looked-up English word and its translation shown in bold where they occur.
 */
public class SentenceAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<WordEntry> sentences;
    public String englishWord;
    public String otherWord;

    public SentenceAdapter(Context context, ArrayList<WordEntry> sentences, String englishWord, String otherWord) {
        this.context = context;
        this.sentences = sentences;
        // Trimmed so spaces around the looked-up word do not stop a match; a null word throws
        // here.
        this.englishWord = englishWord.trim();
        this.otherWord = otherWord.trim();
    }

    @Override
    public int getCount() {
        return sentences.size();
    }

    @Override
    public WordEntry getItem(int position) {
        return sentences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sentences.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        WordEntry entry = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bold(entry.word, englishWord));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bold(entry.meaning, otherWord));
        return convertView;
    }

    public static CharSequence bold(String text, String part) {
        // An empty part gives -1, so nothing is bolded. Matching uses ROOT-lower-cased copies:
        // part "Cat" in "The cat sat" gives start 4.
        int start = part.isEmpty() ? -1 : text.toLowerCase(Locale.ROOT).indexOf(part.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // The end is clamped to the text length because lower-casing can change a string's length
        // for a few characters, so an index found in the lowered copy may not fit the original; in
        // the example, end is 4 + 3 = 7.
        span.setSpan(new StyleSpan(Typeface.BOLD), start, Math.min(text.length(), start + part.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
