/*
 * Opens the stored link of one adapter row in whatever app handles it, using a view intent built
 * from the row's trimmed link text.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LinkClickListener2 implements View.OnClickListener {
    public final int position;
    public final LinkListAdapter adapter;

    /**
     * The row index is fixed when the listener is built, so the adapter's item list must still
     * hold that index when the click arrives.
     */
    public LinkClickListener2(LinkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // ActivityNotFoundException is caught, so a link that no installed app can open does
        // nothing instead of crashing the click.
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link.trim())));
        } catch (ActivityNotFoundException anf) {
            try {
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link.trim())));
            } catch (ActivityNotFoundException again) {
            }
        }
    }
}
