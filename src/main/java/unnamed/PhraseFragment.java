package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The favourites tab of saved bookmarks: each bookmarked word with its meaning. Read again each
 * time the tab comes to the front, so words bookmarked in the other tab show up.
 */
public class PhraseFragment extends Fragment {
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DictionaryDbHelper dbHelper = new DictionaryDbHelper(getActivity());
        ArrayList<HistoryItem> bookmarks = new ArrayList<>();
        Cursor cursor = dbHelper.database.query(dbHelper.bookmarksTable, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            bookmarks.add(new HistoryItem(cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.columnId)),
                    cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.psoColumn))));
        }
        cursor.close();
        listView.setAdapter(new HistoryAdapter(getActivity(), bookmarks));
    }
}
