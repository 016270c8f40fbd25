package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;

/**
 * Rows of word and meaning for the subject dictionaries and the idioms of a category. filter
 * narrows the list it was given in place (from a copy of the full list), so the screen's list and
 * the rows shown stay in step, and a tapped position reads the entry shown.
 */
public class WordAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<WordItem> filteredList;
    public final ArrayList<WordItem> fullList;

    public WordAdapter(Context context, ArrayList<WordItem> list) {
        this.context = context;
        this.filteredList = list;
        this.fullList = new ArrayList<>(list);
    }

    /**
     * Keeps the entries whose word contains the query (the callers lower-case it); an empty query
     * brings back every entry.
     */
    public void filter(String query) {
        filteredList.clear();
        for (WordItem item : fullList) {
            if (query.length() == 0 || TextUtils.contains(item.word, query)) {
                filteredList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public WordItem getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_word_item, parent, false);
        }
        WordItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtRowWord)).setText(item.word);
        ((TextView) convertView.findViewById(R.id.txtRowMeaning)).setText(item.meaning);
        return convertView;
    }
}
