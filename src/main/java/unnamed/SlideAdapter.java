/*
 * The pager calls instantiateItem for each page it keeps. That call inflates the layout chosen by
 * the page's list value, adds it to the container and returns the view itself as the page key, so
 * isViewFromObject matches by identity and destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melbeno.eng2arabic.R;

import java.util.List;

/**
 * The onboarding pages: one per entry of the list, whose value (1, 2 or 3) says which slide
 * layout the page shows.
 */
public class SlideAdapter extends PagerAdapter {
    public final Context context;
    public final List<Integer> pages;

    public SlideAdapter(Context context, List<Integer> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int page = pages.get(position);
        // Any value other than 1 or 2, such as 7, falls through to slide_page_3.
        int layout = page == 1 ? R.layout.slide_page_1 : page == 2 ? R.layout.slide_page_2 : R.layout.slide_page_3;
        // Inflated without attaching, then added by hand, because the pager expects
        // instantiateItem to put the page into the container itself.
        View view = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
