/*
 * Feeds a word book list from filteredList, the very list the screen passed in, with originalList
 * as the copy to rebuild from. Each row hides its pronunciation line when the entry has none, and
 * it shows a picture only when both showImages is on and the picture exists.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;

/**
 * Rows of the word book's words: word, pronunciation, meaning and, when asked for, the picture
 * named by the entry's image (a drawable of that name). The screens filter by rebuilding
 * filteredList, the list given, from originalList, a copy of it.
 */
public class WordListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<WordEntry> filteredList;
    public final ArrayList<WordEntry> originalList;
    public final boolean showImages;

    public WordListAdapter(Context context, ArrayList<WordEntry> list) {
        // This form leaves showImages false, so its rows never show a picture.
        this(context, list, false);
    }

    public WordListAdapter(Context context, ArrayList<WordEntry> list, boolean showImages) {
        this.context = context;
        this.filteredList = list;
        // The copy is taken once, here; entries the screen adds to its list later are missing from
        // originalList, so a rebuild from it drops them.
        this.originalList = new ArrayList<>(list);
        this.showImages = showImages;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public WordEntry getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's database id rather than its position, so an entry keeps its id
        // when filtering moves it.
        return filteredList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_wb_word, parent, false);
        }
        WordEntry entry = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtRowWord)).setText(entry.word);
        ((TextView) convertView.findViewById(R.id.txtRowMeaning)).setText(entry.meaning);
        TextView pronunciation = convertView.findViewById(R.id.txtRowPronunciation);
        pronunciation.setText(entry.pronunciation);
        // Visibility is set on every bind because rows are recycled: a view that last showed a
        // pronunciation must be hidden again for an entry without one.
        pronunciation.setVisibility(entry.pronunciation == null ? View.GONE : View.VISIBLE);
        ImageView image = convertView.findViewById(R.id.imgRowWord);
        // getIdentifier gives 0 when no drawable has that name, so the picture stays gone.
        // setImageResource(0) then also clears the old picture of a recycled row.
        int imageId = entry.image == null ? 0
                : context.getResources().getIdentifier(entry.image, "drawable", context.getPackageName());
        image.setImageResource(imageId);
        image.setVisibility(showImages && imageId != 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
