/*
 * Shows one word and its meaning, which arrive as the "engword" and "engmeaning" intent extras,
 * with a banner ad placed in the hscrollContainer layout. The banner is requested in onCreate and
 * again on every resume. Back navigation shows an interstitial and finishes only when it closes.
 * The "ad_check_resume" preference is set to "1" while the screen is in the foreground and to "0"
 * when it is paused.
 */
package com.melbeno.eng2arabic.DictionaryData.extraDictnory;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import unnamed.BaseActivity;
import unnamed.PreferenceHelper;

public class DetialsActivity extends BaseActivity

{
    public String word;
    public String meaning;
    public TextView wordText,meaningText;
    public FrameLayout backButton;

    /**
     * Chooses by the "ad_banner_type" preference: "0", which is also the default when unset, uses
     * the standard banner, and any other value uses the adaptive one. In each case a cached ad
     * from Splash_Screen.bannerAd is shown if present; otherwise a fresh load is requested into
     * the same container.
     */
    public final void loadBannerAd() // Banner ad
    {
        LinearLayout layout = findViewById(R.id.hscrollContainer);
        if (PreferenceHelper.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(DetialsActivity.this, layout);
            } else {

                Splash_Screen.bannerAd.reload_admob_banner_Ad(DetialsActivity.this, layout);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(DetialsActivity.this, layout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(DetialsActivity.this, layout);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detials);

        PreferenceHelper.getString("Mediation", "0");
        loadBannerAd();
        wordText=findViewById(R.id.txtengword);
        meaningText = findViewById(R.id.txtengwordmeaning);
        backButton=findViewById(R.id.ivback);
        LinearLayout imageAdView = findViewById(R.id.hscrollContainer);

        // A missing extra gives null, and TextView shows null as empty text.
        word=getIntent().getStringExtra("engword");
        meaning=getIntent().getStringExtra("engmeaning");
        wordText.setText(word);
        meaningText.setText(meaning);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
    }

    /**
     * Replaces the default back behaviour. finish runs only from the ad manager's onAdClosed
     * callback.
     */
    @Override
    public void onBackPressed() {


        Admob_Full_AD_New.getInstance().showBackPressedAd(DetialsActivity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

        });


    }



    /**
     * On first launch this runs after onCreate, so the banner is requested twice. On later resumes
     * it refreshes the banner. The "1" written here is cleared to "0" in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceHelper.putString("ad_check_resume", "0");
    }
}
