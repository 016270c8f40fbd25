/*
 * Builds an edit form from the fragment's arguments and returns the result through a listener that
 * the caller sets before showing it. Save changes the passed item in place and calls editListener,
 * which in this program also dismisses the dialog. Cancel only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.melbeno.eng2arabic.R;

/**
 * Lets the user correct a translation row: the "item" argument's text and translation in two
 * fields. Save hands the changed item and its "position" argument to editListener; Cancel closes.
 */
public class EditDialogFragment extends DialogFragment {
    /**
     * This must be set before Save is tapped, because the click handler calls it without a null
     * check.
     */
    public EditListener editListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_translation, container, false);
        final TranslationItem item = (TranslationItem) getArguments().getSerializable("item");
        // The caller must supply both "item" and "position"; if the position is missing, unboxing
        // null to int throws.
        final int position = (Integer) getArguments().getSerializable("position");
        final EditText inputField = view.findViewById(R.id.et_edit_input);
        final EditText translationField = view.findViewById(R.id.et_edit_translation);
        inputField.setText(item.inputText);
        translationField.setText(item.translatedText);
        Button save = view.findViewById(R.id.btn_edit_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes back into the same item object that came from the arguments, and
                // the listener stores that object at position.
                item.inputText = inputField.getText().toString();
                item.translatedText = translationField.getText().toString();
                editListener.onEdited(item, position);
            }
        });
        Button cancel = view.findViewById(R.id.btn_edit_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
