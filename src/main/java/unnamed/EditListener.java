package unnamed;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;

/**
 * Puts an item edited in EditDialogFragment back in the translator's list at its position, shows
 * the change and closes the dialog.
 */
public class EditListener {
    public final Trasltor_MainActivity activity;
    public final EditDialogFragment dialog;

    public EditListener(Trasltor_MainActivity activity, EditDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onEdited(TranslationItem item, int position) {
        activity.data.set(position, item);
        activity.recyclerAdapter.notifyItemChanged(position);
        dialog.dismiss();
    }
}
