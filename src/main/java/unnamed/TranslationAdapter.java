/*
 * Binds the translator's history to rows, each filled from the TranslationItem at its position in
 * the shared data list. Taps on a row's speaker and edit icons go to the Listener with the row's
 * current position, so the screen decides what speaking and editing do. The adapter reads the list
 * and never changes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The translator's list: one row per translation (flags, language names, the text and its
 * translation) with a speaker and an edit button that call back to the screen.
 */
public class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.ViewHolder> {

    /**
     * The screen implements this; index is the row's adapter position, which is
     * RecyclerView.NO_POSITION (-1) if the row was removed before the tap was handled.
     */
    public interface Listener {
        void speakItem(View view, int index);

        void showEditDialog(int index);
    }

    public final Context context;
    public final ArrayList<TranslationItem> data;
    public final Listener listener;

    /**
     * The rows are the screen's own data list, so an item it adds or replaces shows once the
     * screen notifies the change. The last list is not read by the rows.
     */
    public TranslationAdapter(Context context, ArrayList<TranslationItem> data, Listener listener, List<TranslationItem> items) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView; the parent is given only so the
        // row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_translation, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TranslationItem item = data.get(position);
        holder.inputFlag.setImageDrawable(item.inputFlag);
        holder.outputFlag.setImageDrawable(item.outputFlag);
        holder.inputLanguage.setText(item.inputLanguageName);
        holder.outputLanguage.setText(item.outputLanguageName);
        holder.inputText.setText(item.inputText);
        holder.translatedText.setText(item.translatedText);
        // The position is read when the tap happens, not captured at bind time, so a row shifted
        // by later inserts or removals still reports its current index.
        holder.speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.speakItem(v, holder.getAdapterPosition());
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showEditDialog(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows data directly, so the screen must notify the adapter after changing
        // the list, or the rows and the list drift apart.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView inputFlag, outputFlag, speak, edit;
        public final TextView inputLanguage, outputLanguage, inputText, translatedText;

        public ViewHolder(View view) {
            super(view);
            inputFlag = view.findViewById(R.id.iv_input_flag);
            outputFlag = view.findViewById(R.id.iv_output_flag);
            inputLanguage = view.findViewById(R.id.tv_input_language);
            outputLanguage = view.findViewById(R.id.tv_output_language);
            inputText = view.findViewById(R.id.tv_input_text);
            translatedText = view.findViewById(R.id.tv_translated_text);
            speak = view.findViewById(R.id.iv_speak);
            edit = view.findViewById(R.id.iv_edit);
        }
    }
}
