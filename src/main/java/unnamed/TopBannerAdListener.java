package unnamed;

import com.melbeno.eng2arabic.DictionaryData.MainActivity;

/** The feature menu's listener on its top Audience Network native ad: an opened ad loads a fresh one there. */
public class TopBannerAdListener implements BannerAdLoader.NativeAdListener {
    public final MainActivity activity;

    public TopBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        MainActivity.reloadTopAd(activity);
    }
}
