package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The app's one Volley queue, started on first use. The backend's replies are never cached, so the
 * queue needs no cache folder and no Context.
 */
public class VolleySingleton {
    private static RequestQueue queue;

    public static synchronized RequestQueue getInstance() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
