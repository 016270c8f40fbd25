package unnamed;

import com.melbeno.eng2arabic.DictionaryData.MainActivity;

/** The feature menu's listener on its bottom AdMob native ad: an opened ad loads a fresh one there. */
public class BottomNativeAdListener implements NativeAdLoader.NativeAdListener {
    public final MainActivity activity;

    public BottomNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        MainActivity.reloadBottomAd(activity);
    }
}
