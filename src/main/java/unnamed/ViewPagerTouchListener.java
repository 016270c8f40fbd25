package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows a pager's touches to a gesture detector (to tell taps apart) and leaves them to the pager
 * too, so swiping still works.
 */
public class ViewPagerTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public ViewPagerTouchListener(ViewPager pager, GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
