package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The favourites screen's tabs: fragments and titles are added in pairs.
 */
public class TabPagerAdapter extends PagerAdapterBase {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
