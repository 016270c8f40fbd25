package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndAnimationListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.b delegate;

    public EndAnimationListener(com.google.android.material.textfield.b delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * Once the animation ends, c_3 takes its checked state from j, and only then is p started.
     */
    @Override
    public void onAnimationEnd(final Animator animation) {
        delegate.c_3.setChecked(delegate.j);
        delegate.p.start();
    }
}
