/*
 * Robolectric tests of the ad code as the screens use it. They cover the Admob_Full_AD_New
 * singleton holding back and forward steps until its ad closes, the native and banner loaders
 * filling containers and reporting to listeners, the splash screen's ads, and the timed full ad on
 * the home screen. The ad settings are written with PreferenceHelper before the code that reads
 * them runs. Each listener appends a fixed word to heard, so a test checks both which callbacks
 * fired and in what order. Callbacks are delivered only when the main looper is idled, which lets
 * a test look at the state before an ad closes.
 */
package com.melbeno.eng2arabic;

import static com.melbeno.eng2arabic.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.github.evtevia.Notification.Ads.Custom_Banner_Ad;
import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Activities.Privacypolicy_Action;
import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.Ads.MyApplication;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DetialsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.BannerAdLoader;
import unnamed.NativeAdLoader;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // The splash's banner cache is a static of the screen; each test starts with none.
        Splash_Screen.bannerAd = new Custom_Banner_Ad();
    }

    /**
     * Runs only the tasks due now; the looper clock does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static DetialsActivity details() {
        return Robolectric.buildActivity(DetialsActivity.class).setup().get();
    }

    /**
     * The unit id is stored before the load because the load reads it from preferences; idle()
     * then delivers the load result.
     */
    private void loadFullAd(Activity activity) {
        PreferenceHelper.putString("google_app_full", "ca-app-pub-test/full");
        Admob_Full_AD_New.getInstance().loadFullAd(activity);
        idle();
    }

    /**
     * Without a loaded ad, back finishes at once. With one loaded, back shows the ad and the
     * screen finishes only once idle() delivers the close. The third screen loads nothing new, yet
     * it still waits, which shows that a new ad was loaded after the last one was shown.
     */
    @Test
    public void backLeavesAtOnceWithoutAdAndAfterTheAdClosesWithOne() {
        DetialsActivity first = details();
        first.onBackPressed();
        assertTrue(first.isFinishing());

        DetialsActivity second = details();
        loadFullAd(second);
        second.onBackPressed();
        assertFalse(second.isFinishing());
        idle();
        assertTrue(second.isFinishing());

        // The shown ad was loaded again for the next step.
        DetialsActivity third = details();
        third.onBackPressed();
        assertFalse(third.isFinishing());
        idle();
        assertTrue(third.isFinishing());
    }

    @Test
    public void storedCountsDecideWhichStepsShowTheAd() {
        // With forward type 1 and a count of 3, the first two showAd calls go straight to their
        // listeners and the third shows the ad.
        PreferenceHelper.putInt("ad_forward_type", 1);
        PreferenceHelper.putInt("ad_count", 3);
        PreferenceHelper.putInt("ad_back_type", 0);
        DetialsActivity activity = details();
        loadFullAd(activity);
        Admob_Full_AD_New ads = Admob_Full_AD_New.getInstance();

        ads.showAd(activity, () -> heard.add("1"));
        ads.showAd(activity, () -> heard.add("2"));
        assertEquals(List.of("1", "2"), heard);
        ads.showAd(activity, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                heard.add("3");
            }
        });
        // "3" is still missing here because the ad is on screen; its close, and with it the
        // listener, runs only on the next idle().
        assertEquals(2, heard.size());
        idle();
        assertEquals(List.of("1", "2", "3"), heard);

        // Back ads are off (type 0): the step goes on at once though an ad is loaded.
        ads.showBackPressedAd(activity, () -> heard.add("back"));
        // Index 3, because "1", "2" and "3" were heard before this call.
        assertEquals("back", heard.get(3));
    }

    @Test
    public void nativeAdFillsTheContainerAndAnOpenedAdIsHeard() {
        PreferenceHelper.putString("Google_native", "ca-app-pub-test/native");
        DetialsActivity activity = details();
        LinearLayout container = new LinearLayout(activity);
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadAd(activity, container, "11");
        // The listener is set after loadAd but before idle(), which still works because the load
        // result arrives only when the looper runs.
        loader.listener = recorder();
        idle();

        assertEquals(1, container.getChildCount());
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Stand-in native ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertNotNull(loader.nativeAd);
        // A click on the call-to-action is reported as "opened", after "loaded".
        adView.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals(List.of("loaded", "opened"), heard);

        // A later screen draws the kept ad without a new load.
        LinearLayout other = new LinearLayout(activity);
        // showAd draws from loader.nativeAd and needs no idle(), since nothing is loaded.
        loader.showAd(activity, other, "7");
        assertEquals(View.VISIBLE, other.getChildAt(0).findViewById(R.id.ad_body).getVisibility());
    }

    @Test
    public void failedNativeLoadLeavesTheScreenWorking() {
        DetialsActivity activity = details();
        LinearLayout container = new LinearLayout(activity);
        NativeAdLoader loader = new NativeAdLoader();
        // Without a stored native ad id the load reports only "failed" and the container stays
        // empty. Back still finishes at once, because no full ad was loaded.
        loader.loadAd(activity, container, "13");
        loader.listener = recorder();
        idle();

        assertEquals(List.of("failed"), heard);
        assertEquals(0, container.getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsLoadedOnceAndMovedIntoTheNextScreen() {
        PreferenceHelper.putString("google_app_banner", "ca-app-pub-test/banner");
        DetialsActivity first = details();
        idle();
        LinearLayout firstContainer = first.findViewById(R.id.hscrollContainer);
        AdView banner = Splash_Screen.bannerAd.CheckAdCache();
        assertSame(banner, firstContainer.getChildAt(0));

        DetialsActivity second = details();
        LinearLayout secondContainer = second.findViewById(R.id.hscrollContainer);
        assertSame(banner, secondContainer.getChildAt(0));
        assertEquals(0, firstContainer.getChildCount());
    }

    @Test
    public void audienceNetworkNativeAdFillsTheContainer() {
        PreferenceHelper.putString("facebook_native", "placement");
        DetialsActivity activity = details();
        LinearLayout container = new LinearLayout(activity);
        BannerAdLoader loader = new BannerAdLoader();
        // Uses the placement stored under facebook_native; the filled layout is found through its
        // title and call-to-action ids.
        loader.loadAd(activity, container, "21");
        loader.listener = new BannerAdLoader.BannerAdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailedToLoad() {
                heard.add("failed");
            }

            @Override
            public void onAdOpened() {
                heard.add("opened");
            }
        };
        idle();

        assertNotNull(loader.nativeAd);
        assertEquals("Stand-in advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        container.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals(List.of("loaded", "opened"), heard);
    }

    @Test
    public void splashShowsItsAdsAndMovesOnWhenTheAppOpenAdCloses() throws Exception {
        ApiUrls.base = StubServer.base();
        StubServer.reset();
        Splash_Screen.admobNativeLoader = new NativeAdLoader();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        waitFor(splash::isFinishing);

        assertTrue(splash.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, splash.headerImage.getVisibility());
        assertTrue(((LinearLayout) splash.findViewById(R.id.bannerAdlayout)).getChildAt(0) instanceof AdView);
        assertNotNull(Admob_Full_AD_New.getInstance().googleFullAds[0]);
        // The app-open ad was shown (and so used up) before the splash moved on.
        assertFalse(MyApplication.appOpenManager.isAdAvailable());
        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timedAdShowsEveryIntervalUpToTheStoredCount() throws Exception {
        ApiUrls.base = StubServer.base();
        PreferenceHelper.putInt("minute", 1);
        PreferenceHelper.putInt("ad_total_show_time", 3);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        loadFullAd(home);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            // idle() after each clock step runs whatever the fired tasks posted for now, such as
            // an ad's close.
            idle();
        }
        assertEquals(3, MyApplication.fullAdTimer.shownCount);
    }

    /**
     * Each of the four callbacks adds its own word to heard.
     */
    private NativeAdLoader.NativeAdListener recorder() {
        return new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }

            @Override
            public void onAdFailedToLoad() {
                heard.add("failed");
            }

            @Override
            public void onAdOpened() {
                heard.add("opened");
            }
        };
    }
}
