/*
 * Shows a screen of two tabs, a phrase list and a dictionary list, above a banner ad, and routes
 * every way out through a full-screen ad. onCreate builds the layout, loads the banner, wires the
 * back button and fills the tab pager. onResume reloads the banner and stores "ad_check_resume" as
 * "1", and onPause stores "0", so that preference is "1" only while this screen is in the
 * foreground.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.BaseActivity;
import unnamed.DictionaryFragment;
import unnamed.PhraseFragment;
import unnamed.PreferenceHelper;
import unnamed.TabPagerAdapter;

public class FavActiity extends BaseActivity {
    public FrameLayout backButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter adapter;

    public final void loadBannerAd(){
        LinearLayout adContainer = findViewById(R.id.hscrollContainer);
        // A stored "ad_banner_type" of "0", or no stored value, picks the standard banner; any
        // other value picks the adaptive one. Either way a cached ad is shown if one exists, else
        // a new one is requested into the same container.
        if (PreferenceHelper.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(this, adContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(this,adContainer);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(this, adContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(this,adContainer);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The activity finishes only inside onAdClosed, so leaving this screen waits for the
        // full-screen ad flow to report completion.
        Admob_Full_AD_New.getInstance().showBackPressedAd(FavActiity.this, new Admob_Full_AD_New.AdCloseListener() {

            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_actiity);
        PreferenceHelper.getString("Mediation", "0");
        loadBannerAd();
        backButton = findViewById(R.id.ivback);
        // The on-screen back button calls onBackPressed, so it goes through the same ad flow as
        // the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Initialize adapter with fragments
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each title is added right after its fragment, so both lists stay in step by index:
        // phrases at 0, dictionary at 1.
        adapter.fragments.add(new PhraseFragment()); // Add PhraseFragment with title
        adapter.titles.add("Pharse");
        adapter.fragments.add(new DictionaryFragment()); // Add DictionaryFragment with title
        adapter.titles.add("Dictninory");

        // Set adapter on ViewPager
        viewPager.setAdapter(adapter);

        // Setup TabLayout with ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so the banner is requested twice on first
        // launch and again on each return.
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceHelper.putString("ad_check_resume", "0");
    }
}
