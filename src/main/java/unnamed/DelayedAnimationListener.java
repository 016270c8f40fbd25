/*
 * Staggers row animations: when the first animation starts, it waits 550 ms, then starts the
 * stored animation on the holder's item view and calls onAnimationDelayElapsed on the adapter's
 * holder.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;

public class DelayedAnimationListener implements Animation.AnimationListener {
        public final LinkListAdapter owner;

        public final LinkListAdapter.RowHolder holder;

        public final Animation animation;



        public DelayedAnimationListener(LinkListAdapter owner, LinkListAdapter.RowHolder holder, Animation animation) {

            this.owner = owner;
            this.holder = holder;
            this.animation = animation;
        }

        @Override
        public void onAnimationStart(Animation animation) {

            // new Handler() binds to the calling thread's looper, so the delayed runnable runs on
            // the thread that started the animation; it uses the stored field, not the animation
            // passed to this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    holder.itemView.startAnimation(DelayedAnimationListener.this.animation);
                    owner.holder.onAnimationDelayElapsed();

                }

            }, 550);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
