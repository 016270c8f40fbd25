package com.melbeno.eng2arabic.Ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import unnamed.PreferenceHelper;

/**
 * The app's full-screen ads. Splash_Screen loads them once the ad configuration is stored, each
 * with the unit id saveAdConfig wrote. showAd is a step of the user forward into a screen or
 * item, showBackPressedAd a step back out of one: when the stored counts say this step gets an
 * ad and one is loaded, the ad is shown and the listener runs once it is closed; otherwise the
 * listener runs at once. A shown ad is loaded again for a later step.
 */
public class Admob_Full_AD_New {

    /** Preference keys of the AdMob interstitial slots, in the order they are offered. */
    static final String[] GOOGLE_FULL_KEYS = {"google_app_full", "google_app_full2", "google_app_full3", "google_app_full_splash"};

    private static Admob_Full_AD_New instance;

    public InterstitialAd[] googleFullAds = new InterstitialAd[GOOGLE_FULL_KEYS.length];
    public RewardedAd rewardedAd;
    public com.facebook.ads.InterstitialAd facebookFullAd;
    /** The listener of the Audience Network ad being shown; its load listener hands the close on. */
    public AdCloseListener facebookCloseListener;
    /** Steps taken since the last ad of each kind; see isAdStep. */
    public int forwardSteps, backSteps;

    public static Admob_Full_AD_New getInstance() {
        if (instance == null) {
            instance = new Admob_Full_AD_New();
        }
        return instance;
    }

    /** Loaded ads live as long as the application: MyApplication starts each run with none. */
    static void clear() {
        instance = null;
    }

    /** The one callback of a full-screen ad step: the ad was closed, or none was shown. */
    public interface AdCloseListener {
        void onAdClosed();
    }

    public void loadFullAd(Context context) {
        loadGoogleFullAd(context, 0);
    }

    public void loadFullAd2(Context context) {
        loadGoogleFullAd(context, 1);
    }

    public void loadFullAd3(Context context) {
        loadGoogleFullAd(context, 2);
    }

    public void loadSplashFullAd(Context context) {
        loadGoogleFullAd(context, 3);
    }

    public void loadGoogleFullAd(Context context, final int slot) {
        if (googleFullAds[slot] != null) {
            return;
        }
        InterstitialAd.load(context, PreferenceHelper.getString(GOOGLE_FULL_KEYS[slot], ""), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                googleFullAds[slot] = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                googleFullAds[slot] = null;
            }
        });
    }

    public void loadRewardAd(Context context) {
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(context, PreferenceHelper.getString("google_rewareded", ""), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    public void loadFacebookFullAd(Context context) {
        if (facebookFullAd != null && facebookFullAd.isAdLoaded()) {
            return;
        }
        facebookFullAd = new com.facebook.ads.InterstitialAd(context, PreferenceHelper.getString("facebook_Full", ""));
        facebookFullAd.loadAd(facebookFullAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdCloseListener listener = facebookCloseListener;
                facebookCloseListener = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        }).build());
    }

    public void showAd(Activity activity, AdCloseListener listener) {
        showStep(activity, listener, true);
    }

    public void showBackPressedAd(Activity activity, AdCloseListener listener) {
        showStep(activity, listener, false);
    }

    public void showStep(Activity activity, AdCloseListener listener, boolean forward) {
        if (isAdStep(forward) && showLoadedAd(activity, listener)) {
            if (forward) {
                forwardSteps = 0;
            } else {
                backSteps = 0;
            }
            return;
        }
        listener.onAdClosed();
    }

    /**
     * The stored type (ad_forward_type / ad_back_type) 0 turns the ads of that kind off; otherwise
     * every count-th step (ad_count / ad_total_back_count; a count below 2 means every step) gets
     * an ad. A step whose ad is due but not loaded keeps it due for the next step.
     */
    public boolean isAdStep(boolean forward) {
        int type = PreferenceHelper.getInt(forward ? "ad_forward_type" : "ad_back_type", 1);
        int count = PreferenceHelper.getInt(forward ? "ad_count" : "ad_total_back_count", 1);
        if (type == 0) {
            return false;
        }
        int steps = forward ? ++forwardSteps : ++backSteps;
        return steps >= count;
    }

    /**
     * Shows a loaded ad, the mediation's network first ("0" AdMob, anything else Audience Network),
     * and runs the listener when it is closed. Returns false when none is loaded.
     */
    public boolean showLoadedAd(final Activity activity, final AdCloseListener listener) {
        boolean google = PreferenceHelper.getString("Mediation", "0").equals("0");
        if (!google && showFacebookFullAd(activity, listener)) {
            return true;
        }
        for (int slot = 0; slot < googleFullAds.length; slot++) {
            final InterstitialAd ad = googleFullAds[slot];
            if (ad != null) {
                googleFullAds[slot] = null;
                final int shownSlot = slot;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadGoogleFullAd(activity.getApplicationContext(), shownSlot);
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        listener.onAdClosed();
                    }
                });
                ad.show(activity);
                return true;
            }
        }
        final RewardedAd reward = rewardedAd;
        if (reward != null) {
            rewardedAd = null;
            reward.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadRewardAd(activity.getApplicationContext());
                    listener.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    listener.onAdClosed();
                }
            });
            reward.show(activity, rewardItem -> {
            });
            return true;
        }
        return google && showFacebookFullAd(activity, listener);
    }

    public boolean showFacebookFullAd(Activity activity, AdCloseListener listener) {
        if (facebookFullAd == null || !facebookFullAd.isAdLoaded()) {
            return false;
        }
        facebookCloseListener = () -> {
            loadFacebookFullAd(activity.getApplicationContext());
            listener.onAdClosed();
        };
        return facebookFullAd.show();
    }
}
