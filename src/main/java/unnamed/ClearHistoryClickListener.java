/*
 * Wires the delete-all confirmation to the history screen's database helper and list adapter, so
 * one tap clears both the stored rows and the rows on screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicFragmentHistory;

/**
 * "Yes" of the delete-all dialog: empties the history table and the screen's list.
 */
public class ClearHistoryClickListener implements DialogInterface.OnClickListener {
    public final DicFragmentHistory activity;

    public ClearHistoryClickListener(DicFragmentHistory activity, Context context, View view) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dbHelper.database.delete(activity.dbHelper.historyTable, null, null);
        // Both lists are cleared because the adapter's filtered list is a separate copy; clearing
        // only fullList would leave the old rows showing.
        activity.adapter.fullList.clear();
        activity.adapter.filteredList.clear();
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
