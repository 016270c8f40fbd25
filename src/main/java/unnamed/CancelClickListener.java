/*
 * Dialog button handler that cancels the dialog it belongs to; the history fragment passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicFragmentHistory;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(DicFragmentHistory dicFragmentHistory) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
