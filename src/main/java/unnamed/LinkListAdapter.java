package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;

/**
 * Shows recommended apps as rows of icon and name; a tap on a row opens its link. Each row fades
 * in and, through DelayedAnimationListener, bounces once 550 ms later.
 */
public class LinkListAdapter extends RecyclerView.Adapter<LinkListAdapter.RowHolder> {
    public final Context context;
    public final ArrayList<RecommendedApp> items;
    /** "2" shows icon2, "3" icon3, any other value icon. */
    public final String iconType;
    /** The row bound last. */
    public RowHolder holder;

    /**
     * rowStyle is 8 for the new-update list and 9 for the trading list; both use the one row layout.
     */
    public LinkListAdapter(Context context, ArrayList<RecommendedApp> items, int rowStyle, String iconType) {
        this.context = context;
        this.items = items;
        this.iconType = iconType;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_recommended_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder rowHolder, int position) {
        RecommendedApp app = items.get(position);
        String icon = iconType.equals("2") ? app.icon2 : iconType.equals("3") ? app.icon3 : app.icon;
        Glide.with(context).load(icon.trim()).into(rowHolder.icon);
        rowHolder.name.setText(app.name.trim());
        rowHolder.itemView.setOnClickListener(new LinkClickListener(this, position));
        rowHolder.icon.setOnClickListener(new LinkClickListener2(this, position));
        holder = rowHolder;
        Animation fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeIn.setAnimationListener(new DelayedAnimationListener(this, rowHolder, AnimationUtils.loadAnimation(context, R.anim.home_row_bounce)));
        rowHolder.itemView.startAnimation(fadeIn);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public RowHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_recommended_icon);
            name = view.findViewById(R.id.text_recommended_name);
        }

        /** Once the row animation has played, a long name starts scrolling (marquee). */
        public void onAnimationDelayElapsed() {
            name.setSelected(true);
        }
    }
}
