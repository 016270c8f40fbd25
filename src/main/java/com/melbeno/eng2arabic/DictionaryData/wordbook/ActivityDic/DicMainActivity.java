/*
 * Hosts the two dictionary directions in R.id.frame, choosing between them from the direction
 * stored in DictionaryPrefs. Tapping the toolbar title swaps direction, stores a "dictionary" flag
 * and bumps a stored "dictCounter", under a gate built from that counter and the "af" and "tf"
 * flags. The "tf" flag also decides whether the navigation button re-shows the current dictionary
 * or closes the activity. A banner is loaded on create and resume, and the menu offers share and
 * rate links to the app's store page.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import unnamed.BaseActivity;
import unnamed.DictionaryPrefs;
import unnamed.EnglishDictionaryFragment;
import unnamed.DictionaryFragment;
import unnamed.PreferenceHelper;

public class DicMainActivity extends BaseActivity {

    /**
     * Copy of the "dictCounter" preference, read on each title tap with a default of 1 and
     * increased by one on every swap.
     */
    public int dictCounter;

    public Context context;

    /**
     * Its preferences and editor fields are used directly here, and each write is followed by
     * commit(), so values are saved before the next step runs.
     */
    public DictionaryPrefs prefs;

    public TextView titleView;

    public Toolbar toolbar;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dic_activity_main);
        this.context = this;
        this.prefs = new DictionaryPrefs(this);
        PreferenceHelper.getString("Mediation", "0");
        this.toolbar = findViewById(R.id.toolbar);
        this.titleView = this.toolbar.findViewById(R.id.toolbar_title);
        // The toolbar is installed, and "adTf" set to true, only when no action bar exists yet.
        if (getSupportActionBar() == null) {
            setSupportActionBar(this.toolbar);
            this.prefs.editor.putBoolean("adTf", true);
            this.prefs.editor.commit();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The else-if condition is the exact negation, so exactly one branch runs: a set
                // "tf" is cleared and the current dictionary shown again, otherwise the activity
                // finishes.
                if (DicMainActivity.this.prefs.preferences.getBoolean("tf", false)) {
                    DicMainActivity.this.prefs.setTf(false);
                    DicMainActivity.this.showCurrentDictionary();
                } else if (!DicMainActivity.this.prefs.preferences.getBoolean("tf", false)) {
                    DicMainActivity.this.finish();
                }
            }
        });
        if (this.prefs.isEnglishToOthers()) {
            showEnglishToOthers();
            this.titleView.setText(this.context.getString(R.string.title_name_ento_others));
        } else if (!this.prefs.isEnglishToOthers()) {
            showOthersToEnglish();
            this.titleView.setText(this.context.getString(R.string.title_name_others_to_eng));
        }
        // Tapping the title switches the dictionary direction
        this.toolbar.findViewById(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DicMainActivity.this.dictCounter = DicMainActivity.this.prefs.preferences.getInt("dictCounter", 1);
                // Example: counter 3, tf true and af false pass both tests, so a swap runs and the
                // counter becomes 4; counter 7 with tf true fails the first test, and counter 3
                // with af and tf both true fails the second.
                if (DicMainActivity.this.dictCounter < 6 || !DicMainActivity.this.prefs.getTf()) {
                    Log.e("getAFTF", DicMainActivity.this.prefs.getAf() + "     " + DicMainActivity.this.prefs.getTf());
                    if (!DicMainActivity.this.prefs.getAf() || !DicMainActivity.this.prefs.getTf()) {
                        // The counter is saved before the swap and nothing in this activity lowers
                        // it, so once it reaches 6 a swap needs "tf" to be false.
                        DicMainActivity.this.dictCounter++;
                        DictionaryPrefs counterPrefs = DicMainActivity.this.prefs;
                        counterPrefs.editor.putInt("dictCounter", DicMainActivity.this.dictCounter);
                        counterPrefs.editor.commit();
                        DictionaryPrefs openPrefs = DicMainActivity.this.prefs;
                        openPrefs.editor.putBoolean("openTf", false);
                        openPrefs.editor.commit();
                        // The new fragment is the opposite of the stored direction, and
                        // "dictionary" is written false when moving to others-to-English and true
                        // when moving to English-to-others.
                        if (DicMainActivity.this.prefs.isEnglishToOthers()) {
                            DicMainActivity.this.showOthersToEnglish();
                            DicMainActivity.this.titleView.setText(DicMainActivity.this.context.getString(R.string.title_name_others_to_eng));
                            DictionaryPrefs dictionaryPrefs = DicMainActivity.this.prefs;
                            dictionaryPrefs.editor.putBoolean("dictionary", false);
                            dictionaryPrefs.editor.commit();
                            DicMainActivity.this.prefs.setTf(false);
                        } else if (!DicMainActivity.this.prefs.isEnglishToOthers()) {
                            DicMainActivity.this.showEnglishToOthers();
                            DicMainActivity.this.titleView.setText(DicMainActivity.this.context.getString(R.string.title_name_ento_others));
                            DictionaryPrefs dictionaryPrefs = DicMainActivity.this.prefs;
                            dictionaryPrefs.editor.putBoolean("dictionary", true);
                            dictionaryPrefs.editor.commit();
                            DicMainActivity.this.prefs.setTf(false);
                        }
                    }
                }
            }
        });
        loadBannerAd();

    }

    /**
     * Each call replaces R.id.frame with a new fragment without adding to the back stack, so back
     * does not restore an earlier fragment.
     */
    public void showEnglishToOthers() {
        EnglishDictionaryFragment fragment = new EnglishDictionaryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Each call builds a fresh DictionaryFragment (others to English) for R.id.frame.
     */
    public void showOthersToEnglish() {
        DictionaryFragment fragment = new DictionaryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Same banner choice as on the history screen: "ad_banner_type" "0" is standard, any other
     * value adaptive, cached ad first, else a new request.
     */
    public final void loadBannerAd() {
        LinearLayout linearLayout = findViewById(R.id.hscrollContainer);
        PreferenceHelper.getString("Mediation", "0");
        String type_admob = PreferenceHelper.getString("ad_banner_type", "0");
        if (type_admob.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(this, linearLayout);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(this, linearLayout);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(this, linearLayout);
            }
        }
    }

    /**
     * Re-shows the fragment and title that match the stored direction; used by the navigation
     * button and back.
     */
    public void showCurrentDictionary() {
        if (this.prefs.isEnglishToOthers()) {
            showEnglishToOthers();
            this.titleView.setText(this.context.getString(R.string.title_name_ento_others));
        } else if (!this.prefs.isEnglishToOthers()) {
            showOthersToEnglish();
            this.titleView.setText(this.context.getString(R.string.title_name_others_to_eng));
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendIntent.putExtra("android.intent.extra.SUBJECT", "Title Of The Post");
            // The share text ends with a Play Store link built from the running package name, so
            // it follows the installed application id.
            sendIntent.putExtra("android.intent.extra.TEXT", getString(R.string.share_text) + " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share link!"));
            return true;
        } else if (id == R.id.action_rate) {
            // If no app can handle the VIEW intent, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Clearing "tf" keeps the flag from carrying into the next launch, where it would make the
        // navigation button re-show rather than close.
        this.prefs.setTf(false);
    }

    @Override
    public void onBackPressed() {
        // The current dictionary is shown again before the ad; finish() waits for the ad's close
        // callback.
        showCurrentDictionary();
        Admob_Full_AD_New.getInstance().showBackPressedAd(this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // With onResume this marks whether this activity is between onResume and onPause.
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
        PreferenceHelper.putString("ad_check_resume", "1");
    }
}
