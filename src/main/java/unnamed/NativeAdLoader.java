/*
 * Requests a Google native ad with an ad unit ID read from preferences, picks a layout from a
 * style string, fills that layout with the ad's assets and makes it the only child of a given
 * LinearLayout. The most recently shown ad is kept in nativeAd, so showAd can redraw it into
 * another container without a new request; that is why loadAd must succeed first. SDK lifecycle
 * events are passed on to an optional NativeAdListener. The style string also decides, in
 * populateAdView, which optional assets stay visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdLoader {
    /**
     * Null until the first ad is shown; set only after the ad is drawn, and read by showAd.
     */
    public NativeAd nativeAd;
    /**
     * Optional; every forward checks for null first, so it may be left unset or assigned at any
     * time before the events arrive.
     */
    public NativeAdListener listener;

    /**
     * Sends one request and returns at once; the result comes later through the callbacks below.
     * The ad unit ID comes from the "Google_native" preference. SettingStyle is first compared
     * only inside the load callback, so a null style fails there rather than here.
     */
    public void loadAd(final Activity activity, final LinearLayout linearLayout, final String SettingStyle) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, PreferenceHelper.getString("Google_native", ""));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                // The listener is told before the activity check, so it hears of a load even when
                // the ad is then thrown away.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Once the activity has been destroyed nothing is inflated and the ad is released;
                // nativeAd keeps whatever it held before.
                if (activity.isDestroyed()) {
                    ad.destroy();
                    return;
                }
                NativeAdView adView;
                // Styles "1" and "3" share the same layout, and "8" shares its layout with every
                // unrecognised value, so for example style "14" draws with the layout for style 8.
                if (SettingStyle.equals("1")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_3_with_border_180, linearLayout, false);
                }

                else if (SettingStyle.equals("2")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_2_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("3")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_3_with_border_180, linearLayout, false);
                }
                else if (SettingStyle.equals("4")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_4_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("5")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_5_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("6")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_6_without_border_180, linearLayout, false);
                }
                else if (SettingStyle.equals("7")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_7_without_border, linearLayout, false);
                }
                else if (SettingStyle.equals("8")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_8_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("9")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_9_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("10")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_10_without_border, linearLayout, false);
                }
                else if (SettingStyle.equals("11")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_11_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("12")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_12_with_border, linearLayout, false);
                }
                else if (SettingStyle.equals("16")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_16, linearLayout, false);
                }
                else if (SettingStyle.equals("13")) {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_13_with_border, linearLayout, false);
                } else {
                    adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_8_with_border, linearLayout, false);
                }


                // Assets are bound before the view joins the hierarchy; the layout must contain
                // every asset ID that populateAdView looks up.
                populateAdView(ad, adView, SettingStyle, activity);

                // Clearing first keeps the container at exactly one child, the new ad view.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                // Stored only after drawing succeeds, so a failed or discarded load leaves the
                // earlier ad available to showAd.
                nativeAd = ad;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // The LoadAdError is dropped; the listener learns only that loading failed, and
            // nativeAd and the container stay as they were.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Redraws the stored ad into a fresh layout. Needs a prior successful loadAd, because before
     * that nativeAd is null and populating it throws.
     */
    public void showAd(Activity activity, LinearLayout linearLayout, String SettingStyle) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        NativeAdView adView;
        // Same style-to-layout mapping as in loadAd, so both must change together when a style is
        // added.
        if (SettingStyle.equals("1")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_3_with_border_180, linearLayout, false);
        }

        else if (SettingStyle.equals("2")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_2_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("3")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_3_with_border_180, linearLayout, false);
        }
        else if (SettingStyle.equals("4")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_4_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("5")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_5_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("6")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_6_without_border_180, linearLayout, false);
        }
        else if (SettingStyle.equals("7")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_7_without_border, linearLayout, false);
        }
        else if (SettingStyle.equals("8")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_8_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("9")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_9_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("10")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_10_without_border, linearLayout, false);
        }
        else if (SettingStyle.equals("11")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_11_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("12")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_12_with_border, linearLayout, false);
        }
        else if (SettingStyle.equals("16")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_16, linearLayout, false);
        }
        else if (SettingStyle.equals("13")) {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_13_with_border, linearLayout, false);
        } else {
            adView = (NativeAdView) inflater.inflate(R.layout.z_admob_native_layout_8_with_border, linearLayout, false);
        }

        // Binds the same stored ad object to a newly inflated view, so no network request is made
        // here.
        populateAdView(nativeAd, adView, SettingStyle, activity);

        // Whatever the container held before is replaced by the new view.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
    }


    /**
     * Finds each asset view by ID in adView, registers it with adView, then fills or hides it from
     * the ad's fields, and finally hands the ad to the view. Every ID looked up must exist in the
     * chosen layout, because the results are cast and used without null checks. A missing asset is
     * usually set to GONE, which frees its space; INVISIBLE is used where the space should stay
     * reserved.
     */
    public final void populateAdView(NativeAd nativeAd, NativeAdView adView, String SettingStyle, Context context) {
        // Set the media view. Media content will be automatically populated in the media view once adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Only styles "13" (crop) and "11" (stretch to fill) override the media scale type; other
        // styles keep what their layout defines.
        if (SettingStyle.equals("13")) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (SettingStyle.equals("11")) {
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        }
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline)); // textview
        adView.setBodyView(adView.findViewById(R.id.ad_body));//textview
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));//button

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));//imageview
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The button pulse runs only when "ad_button_anim" is "1" and "time_between" equals 1. A
        // missing "time_between" counts as 1, so "ad_button_anim" = "1" alone is enough in that
        // case.
        String AdButtonAnim = PreferenceHelper.getString("ad_button_anim", "0");
        if (AdButtonAnim.equals("1") && PreferenceHelper.getInt("time_between", 1) == 1) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.z_btn_press);
            adView.getCallToActionView().startAnimation(animation);
        }

        // When present, the body is made visible for every style; the style check below selects
        // the same visibility on both branches.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            if (SettingStyle.equals("2") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getBodyView().setVisibility(View.VISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
        }

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift when an ad has no call to action.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon view collapses when the ad carries no icon image.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Styles "2", "3", "7", "8" and "9" hide the price even when the ad has one. For example,
        // a price on style "5" is shown, but the same price on style "3" is hidden.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            if (SettingStyle.equals("2") || SettingStyle.equals("3") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
            }
        }

        // Store text follows the same style rule as the price.
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            if (SettingStyle.equals("2") || SettingStyle.equals("3") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
            }
        }

        // The rating is written to the bar even for styles that then hide it. It stays hidden for
        // "0", "2", "3", "4", "7", "8" and "9"; for example, style "5" with a rating of 4.5 shows
        // four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            if (SettingStyle.equals("0") || SettingStyle.equals("4") || SettingStyle.equals("3") || SettingStyle.equals("2") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        // Without an advertiser, the listed styles collapse the view, while all other styles keep
        // its space as INVISIBLE. For example, style "3" collapses the view, but style "5" leaves
        // a blank gap.
        if (nativeAd.getAdvertiser() == null) {
            if (SettingStyle.equals("2") || SettingStyle.equals("3") || SettingStyle.equals("4") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            // With an advertiser, style "3" now shows it, unlike the missing case. Styles "2",
            // "4", "7", "8" and "9" hide it, and "4" is handled in a separate branch that has the
            // same effect.
            if (SettingStyle.equals("2") || SettingStyle.equals("7") || SettingStyle.equals("8") || SettingStyle.equals("9")) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else if (SettingStyle.equals("4")) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


    // Define callback interface
    public interface NativeAdListener {
        /**
         * Called from both the native-ad callback and the AdListener load callback, before the
         * loader checks whether the activity is still alive.
         */
        void onAdLoaded();

        void onAdClosed();

        /**
         * Carries no error details, because the loader drops the LoadAdError.
         */
        void onAdFailedToLoad();

        void onAdOpened();
    }


}
