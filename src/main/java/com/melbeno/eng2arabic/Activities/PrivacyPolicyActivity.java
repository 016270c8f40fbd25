/*
 * Shows the privacy policy page in a WebView with a progress bar that follows page loading. It
 * also records the lifecycle state in the check_ad entry of PolicyPrefs: "1" after creation and on
 * resume, "0" on pause and "2" on destroy. Each value is written with commit, so it is stored
 * synchronously before the callback returns.
 */
package com.melbeno.eng2arabic.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melbeno.eng2arabic.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.PolicyPrefs;

public class PrivacyPolicyActivity extends BaseActivity {
    public FirebaseAnalytics analytics;
    public ProgressBar progressBar;
    /**
     * Set in onCreate and used by every lifecycle callback to write check_ad; requireNonNull in
     * those callbacks fails fast if it was never set.
     */
    public PolicyPrefs preferences;
    public WebView webView;
    public String policyUrl;

    @Override
    public void onBackPressed() {
        // The bundle is sent on every back press, including presses that only step back through
        // page history.
        Bundle bundle = new Bundle();
        bundle.putString("onBackPressed", "onBackPressed");
        analytics.logEvent("PrivacypolicyActivity", bundle);

        // Back walks the WebView history first; the activity closes only when there is no earlier
        // page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_policy_activity);
        analytics = FirebaseAnalytics.getInstance(this);

        PolicyPrefs prefs=new PolicyPrefs(this);

        preferences = prefs;
        prefs.editor.putString("check_ad", "1");
        prefs.editor.commit();
        PreferenceHelper.getString("Mediation", "0");
        this.policyUrl = "https://policy.example/privacy";
        webView = findViewById(R.id.webView_privacy);
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and automatic image loading are on so the page renders fully. A wide viewport
        // with an initial scale of 1 percent makes the page start at its smallest allowed zoom,
        // fitted to the screen, and the built-in controls let the user zoom in.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        progressBar = findViewById(R.id.prgBar_privacy);
        // Shown before loadUrl, so the bar is visible even before onPageStarted fires.
        progressBar.setVisibility(View.VISIBLE);

         webView.loadUrl(policyUrl);
    }

    @Override
    public void onDestroy() {
        PolicyPrefs prefs = this.preferences;

        Objects.requireNonNull(prefs);
        prefs.editor.putString("check_ad", "2");
        prefs.editor.commit();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up button closes the screen directly, skipping the history walk and the bundle of
        // onBackPressed.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        PolicyPrefs prefs = this.preferences;
        Objects.requireNonNull(prefs);
        prefs.editor.putString("check_ad", "0");
        prefs.editor.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        PolicyPrefs prefs = this.preferences;
        Objects.requireNonNull(prefs);
        prefs.editor.putString("check_ad", "1");
        prefs.editor.commit();

    }



    // Shows the progress bar while pages load and keeps navigation inside the WebView.
    public class PolicyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }


    }

    // Mirrors the page load progress on the progress bar.
    public class ProgressWebChromeClient extends WebChromeClient {




        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // newProgress runs from 0 to 100, which matches the bar's default maximum.
            progressBar.setProgress(newProgress);
        }
    }
}
