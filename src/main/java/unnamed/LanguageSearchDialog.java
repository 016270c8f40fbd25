/*
 * show builds a new dialog on each call from the fields as they stand then. The list adapter works
 * on its own copy of names, which the search watcher clears and refills, while names stays whole
 * so a tapped row can be mapped back to its index in the full list. searchEnabled and
 * closeButtonEnabled are read only while show runs, so set them before calling it.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A dialog listing names to pick one from: a title, a search box that narrows the list as typed
 * (when searchEnabled), and a close button (when closeButtonEnabled). A pick is reported to
 * selectListener with the name's index in the full list, and closes the dialog.
 */
public class LanguageSearchDialog {

    /**
     * position comes from names.indexOf, so with duplicate names it is the first match's index,
     * not always the row that was tapped.
     */
    public interface SelectListener {
        void onSelect(String name, int position);
    }

    public final Activity activity;
    public final ArrayList<String> names;
    public final String title;
    /** The style of the dialog window's enter and exit animations. */
    public final int animationStyle;
    public final String closeText;
    public boolean searchEnabled;
    public boolean closeButtonEnabled;
    /**
     * Optional: when null, a tap only closes the dialog. It is read at tap time, so it may be set
     * after show.
     */
    public SelectListener selectListener;

    public LanguageSearchDialog(Activity activity, ArrayList<String> names, String title, int animationStyle, String closeText) {
        this.activity = activity;
        this.names = names;
        this.title = title;
        this.animationStyle = animationStyle;
        this.closeText = closeText;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_language_search, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        // A copy, so adapter.clear during a search never empties names, and indexOf can still find
        // full-list positions.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, new ArrayList<>(names));
        ListView list = view.findViewById(R.id.lv_languages);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                String name = adapter.getItem(position);
                if (selectListener != null) {
                    // Maps the filtered row back to the full list: with names [English, French,
                    // German] and the list narrowed to [German], row 0 reports index 2.
                    selectListener.onSelect(name, names.indexOf(name));
                }
                dialog.dismiss();
            }
        });
        EditText search = view.findViewById(R.id.et_language_search);
        search.setVisibility(searchEnabled ? View.VISIBLE : View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed and lower-cased in the device locale before each rebuild;
                // the list is then refilled from names, keeping their order.
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                // An ArrayAdapter notifies its list on each clear and add by default, so the
                // visible rows follow these calls.
                adapter.clear();
                for (String name : names) {
                    if (TextUtils.contains(name, query)) {
                        adapter.add(name);
                    }
                }
            }
        });
        TextView close = view.findViewById(R.id.tv_dialog_close);
        close.setText(closeText);
        close.setVisibility(closeButtonEnabled ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Set before show so the window opens and closes with the given animation style.
        dialog.getWindow().getAttributes().windowAnimations = animationStyle;
        dialog.show();
    }
}
