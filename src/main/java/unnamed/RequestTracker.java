package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds one of three kinds of state, picked by {@code type}: a request set with a pending list (0),
 * a lock guarding a listener queue (1), or a continuation that caches a payload (2).
 */
public class RequestTracker implements SuccessContinuation<Void, Payload> {
    /**
     * Set at construction and decides how pending and payload are cast. Calling a method meant for
     * another kind fails with ClassCastException.
     */
    public final int type;

    public final Object pending;

    public boolean paused;

    public Object payload;

    /**
     * Kind 2: pending is the holder to cache into, paused says whether to cache, and payload is
     * the result handed back.
     */
    public RequestTracker(final ResultHolder pending, final boolean paused, final Payload payload) {
        type = 2;
        this.pending = pending;
        this.paused = paused;
        this.payload = payload;
    }

    /**
     * Kind 0: a null request counts as removed. Both the set and the waiting list are always
     * searched, and the request is cleared only if it was in either.
     */
    public boolean clearAndRemove(Request request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean removedFromSet = ((Set) pending).remove(request);
        if (!((List) payload).remove(request) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public void restartRequests() {
        // Finished or cleared requests are left alone. While paused, restarted requests wait in
        // the list until resumeRequests.
        for (Request request : (List<Request>) Util.getSnapshot((Set) pending)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!paused) {
                    request.begin();
                    continue;
                }
                ((List) payload).add(request);
            }
        }
    }

    /**
     * Begins every unfinished request that is not running, then empties the waiting list because
     * its entries have now begun.
     */
    public void resumeRequests() {
        paused = false;
        for (Request request : (List<Request>) Util.getSnapshot((Set) pending)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List) payload).clear();
    }

    /**
     * Kind 1: the queue is created lazily under the lock.
     */
    public void addListener(CompletionListener listener) {
        synchronized (pending) {
            if (payload == null) {
                payload = new ArrayDeque<>();
            }
            ((Queue) payload).add(listener);
        }
    }

    /**
     * Kind 1: paused marks a drain in progress, so a nested or concurrent flush returns at once
     * and the running drain also delivers any listeners added meanwhile.
     */
    public void flush(ResultTask task) {
        synchronized (pending) {
            if (payload == null || paused) {
                return;
            }
            paused = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (pending) {
                listener = (CompletionListener) ((Queue) payload).poll();
                if (listener == null) {
                    paused = false;
                    return;
                }
            }
            // Called outside the lock, so a listener can add listeners or call flush without
            // deadlocking.
            listener.onComplete(task);
        }
    }

    @Override
    public Task<Payload> then(Void v) {
        ResultHolder holder = (ResultHolder) pending;
        Payload result = (Payload) payload;
        if (paused) {
            synchronized (holder) {
                holder.cachedTask = Tasks.forResult(result);
            }
        }
        return Tasks.forResult(result);
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // Only kind 0 holds a request set, so only it reports counts.
                return super.toString() + "{numRequests=" + ((Set) pending).size() + ", isPaused=" + paused + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kinds 0 and 2 get a weakly keyed request set and a waiting list, so requests referenced
     * nowhere else can drop out of the set. Kind 1 gets only a lock object, and its queue is made
     * on the first addListener.
     */
    public RequestTracker(int type) {
        this.type = type;
        if (type != 1) {
            pending = Collections.newSetFromMap(new WeakHashMap<>());
            payload = new ArrayList<>();
            return;
        }
        pending = new Object();
    }
}
