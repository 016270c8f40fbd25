/*
 * Backs a two-line list of history rows. Count, item and id all come from filteredList, so a
 * filter only has to rebuild that list and notify the adapter. ClearHistoryClickListener empties
 * both lists before it notifies.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists saved lookups (word over meaning). fullList holds every item; the screen's filter rebuilds
 * filteredList, which is what the list shows.
 */
public class HistoryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HistoryItem> fullList;
    public ArrayList<HistoryItem> filteredList;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> list) {
        this.context = context;
        this.fullList = list;
        // This is a copy, so a filter can rebuild it from fullList without touching the full set;
        // removals must update both lists.
        this.filteredList = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public HistoryItem getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's database id serves as the list item id.
        return filteredList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused; only a null convertView inflates the platform's two-line
            // layout.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        HistoryItem item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.word.trim());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.meaning.trim());
        return convertView;
    }
}
