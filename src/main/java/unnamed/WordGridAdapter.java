package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.melbeno.eng2arabic.DictionaryData.wordbook.CategoryActivityPhrases;
import com.melbeno.eng2arabic.DictionaryData.wordbook.CategoryWBDetailsActivity;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;

/**
 * The word book's index grid: each cell shows a category's picture, name and description. A tap
 * stores the category in AppPreferences and opens its list: the words screen for a row of the
 * "wbTbl" table, the phrases screen for a row of "phrTbl".
 */
public class WordGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<WordEntry> entries;

    /**
     * The transaction the index screen builds is accepted as given; the grid opens screens, not
     * fragments, so it stays unused.
     */
    public WordGridAdapter(Activity activity, ArrayList<WordEntry> entries, FragmentTransaction transaction) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public WordEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return entries.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_wb_grid, parent, false);
        }
        final WordEntry entry = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtRowWord)).setText(entry.word);
        ((TextView) convertView.findViewById(R.id.txtRowMeaning)).setText(entry.meaning);
        ((ImageView) convertView.findViewById(R.id.imgRowWord)).setImageResource(entry.image == null ? 0
                : activity.getResources().getIdentifier(entry.image, "drawable", activity.getPackageName()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppPreferences(activity).setCategory(entry.category);
                Class<?> screen = "phrTbl".equals(entry.tableName)
                        ? CategoryActivityPhrases.class : CategoryWBDetailsActivity.class;
                activity.startActivity(new Intent(activity, screen));
            }
        });
        return convertView;
    }
}
