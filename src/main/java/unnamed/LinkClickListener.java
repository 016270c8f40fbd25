package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link at the given position of the adapter's list.
 */
public class LinkClickListener implements View.OnClickListener {
    public final LinkListAdapter owner;
    public final int position;

    public LinkClickListener(LinkListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is created. Whitespace around the link is
        // trimmed before parsing.
        String url = owner.items.get(position).link.trim();
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Retry once with a fresh intent if no activity was found
        try {
            owner.context.startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            // If this second start also finds no activity, the tap does nothing.
            webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                owner.context.startActivity(webIntent);
            } catch (ActivityNotFoundException again) {
            }
        }
    }
}
