/*
 * First-launch consent screen: a spinner shows until onStart reads the "ABC" flag from
 * PolicyPrefs. If the flag is false, the checkbox, start button, policy link and bottom bar appear
 * and get their click handlers; if it is true, the screen goes straight to FirstActivity and
 * finishes.
 */
package com.melbeno.eng2arabic.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;

import unnamed.DisclaimerClick;
import unnamed.PrivacyLinkClick;
import unnamed.StartClick;
import unnamed.BaseActivity;
import unnamed.PolicyPrefs;

public class Privacypolicy_Action extends BaseActivity {
    public CheckBox privacyCheck;
    public Button startButton;
    public TextView privacyLinkText;
    public LinearLayout bottomLayout;
    public ProgressBar progressBar;
    public PolicyPrefs preferences;
    public TextView disclaimerText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacypolicy__action);
        ProgressBar progress = findViewById(R.id.progress);
        progressBar = progress;
        // Visible only until onStart either reveals the consent views or leaves for FirstActivity.
        progress.setVisibility(View.VISIBLE);
        preferences = new PolicyPrefs(getApplicationContext());
        privacyCheck = findViewById(R.id.mPrivacyCheck);
        bottomLayout = findViewById(R.id.bottom_ll);
        startButton = findViewById(R.id.img_start);
        TextView privacyLink = findViewById(R.id.mPrivacy_text);
        privacyLinkText = privacyLink;
        // The policy link is underlined; the existing paint flags are kept.
        privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        disclaimerText = findViewById(R.id.disclaimer_text);


    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so once the flag is true, even returning to this screen
        // jumps straight to FirstActivity.
        if (!this.preferences.sharedPreferences.getBoolean("ABC", false)) {

            privacyCheck.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyLinkText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            disclaimerText.setOnClickListener(new DisclaimerClick(this));
            startButton.setOnClickListener(new StartClick(this));
            privacyLinkText.setOnClickListener(new PrivacyLinkClick(this));
            return;
        }
        startActivity(new Intent(this , FirstActivity.class));
        // Finishing removes this screen from the back stack, so back from FirstActivity does not
        // return to it.
        finish();

    }


}
