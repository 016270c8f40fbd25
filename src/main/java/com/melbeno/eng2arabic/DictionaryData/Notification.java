/*
 * Builds a settings-style screen with a back button, a switch and four cards that open the Play
 * Store rating page, a share sheet, the developer's store page and the privacy policy. All
 * listeners are attached once in onCreate and each acts on its own, with no state shared between
 * them. The switch is set up only visually, and its change listener does nothing. Leaving the
 * screen, whether from the back button or the system back key, always goes through onBackPressed,
 * so an interstitial ad is shown first.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;
import com.suke.widget.SwitchButton;

import unnamed.BaseActivity;
import com.github.evtevia.Notification.Push.FCMActivity;

public class Notification extends BaseActivity {
    public SwitchButton notificationSwitch;
    /**
     * rateCard, shareCard, developerCard and privacyCard are bound to the layout ids card2 to
     * card5 in that order, so reordering the layout changes which action each card runs.
     */
    public CardView rateCard,shareCard,developerCard,privacyCard;
    public FrameLayout backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        notificationSwitch=findViewById(R.id.switch_button);

        CardView cardView1=findViewById(R.id.card1);
        rateCard=findViewById(R.id.card2);
        shareCard=findViewById(R.id.card3);
        developerCard=findViewById(R.id.card4);
        privacyCard=findViewById(R.id.card5);

        backButton=findViewById(R.id.ivback);
        // The on-screen back button calls onBackPressed instead of finish, so it takes the same
        // ad-then-finish path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from the runtime package name, so it always points at
                // the installed app's own listing.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        });

        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares plain text through a chooser: the share_text string, a newline, then the
                // same store link used by the rate card.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own entry in
                // recents rather than inside this task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_text)+ " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "Share link!"));

            }
        });

        developerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent( Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
                }catch (ActivityNotFoundException e){
                    try {
                        startActivity(new Intent( Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
                    } catch (ActivityNotFoundException again) {
                    }
                }
            }
        });

        privacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The privacy policy opens only when FCMActivity.isNetworkAvailable reports a connection; otherwise
                // a short toast is shown and nothing is started.
                if (FCMActivity.isNetworkAvailable(Notification.this))
                {
                    Intent privacyIntent = new Intent(Notification.this, PrivacyPolicyActivity.class);
                    startActivity(privacyIntent);
                }
                else {
                    Toast.makeText(Notification.this,"Please Connect Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });

        notificationSwitch.isChecked();
        notificationSwitch.toggle();
        notificationSwitch.toggle(false);
        notificationSwitch.setShadowEffect(true);
        notificationSwitch.setEnableEffect(false);  //不需要开关按钮点击效果

        notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });

    }

    /**
     * super.onBackPressed is never called, so the activity closes only when the ad manager calls
     * onAdClosed and the callback runs finish.
     */
    @Override
    public void onBackPressed() {

        Admob_Full_AD_New.getInstance().showBackPressedAd(Notification.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
