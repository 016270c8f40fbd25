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
 * Rows of phrases: the phrase, its translation and, when the entry has one, its dictionary name.
 * filter narrows the list given in place, from a copy of the full list.
 */
public class PhraseListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<WordEntry> filteredList;
    public final ArrayList<WordEntry> originalList;

    public PhraseListAdapter(Context context, ArrayList<WordEntry> list) {
        this.context = context;
        this.filteredList = list;
        this.originalList = new ArrayList<>(list);
    }

    /**
     * Keeps the phrases whose text or translation contains the query (the callers lower-case it);
     * an empty query brings back every phrase.
     */
    public void filter(String query) {
        filteredList.clear();
        for (WordEntry entry : originalList) {
            if (query.length() == 0 || TextUtils.contains(entry.word, query)
                    || TextUtils.contains(entry.meaning, query)) {
                filteredList.add(entry);
            }
        }
        notifyDataSetChanged();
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
        return filteredList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_phrase, parent, false);
        }
        WordEntry entry = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtRowWord)).setText(entry.word);
        ((TextView) convertView.findViewById(R.id.txtRowMeaning)).setText(entry.meaning);
        TextView dictName = convertView.findViewById(R.id.txtRowDictName);
        dictName.setText(entry.dictName);
        dictName.setVisibility(entry.dictName == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
