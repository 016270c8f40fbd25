package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding pages' swipe effect: a page fades and shrinks a little as it moves away from the
 * middle.
 */
public class SlidePageTransformer implements ViewPager.PageTransformer {

    public SlidePageTransformer(Activity activity) {
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setAlpha(1f - distance * 0.5f);
        page.setScaleX(1f - distance * 0.15f);
        page.setScaleY(1f - distance * 0.15f);
    }
}
