/*
 * Shows the installed version name and wires four buttons that each act on their own: open the
 * app's store page, open the privacy policy link, start a feedback email, and show a licence text
 * in a dialog. The only shared state is the context field set in onCreate, which the licence
 * handler reads back through the outer instance. Each click handler builds its Intent or dialog on
 * demand, so nothing is loaded until the button is pressed.
 */
package com.melbeno.eng2arabic.DictionaryData.wordbook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.CloseDialogListener;
import unnamed.BaseActivity;

public class AboutActivity extends BaseActivity {
    public Button privacyPolicyButton;
    public Button updateButton;
    public Button contactUsButton;
    public TextView versionTextView;
    /**
     * Holds this activity as a Context, so the anonymous listeners can reach resources and the
     * package name.
     */
    public Context context;
    public Button copyrightButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = AboutActivity.this;
        privacyPolicyButton = findViewById(R.id.buttonP_Policy);
        updateButton = findViewById(R.id.buttonUpdate);
        contactUsButton = findViewById(R.id.buttonContactUs);
        versionTextView = findViewById(R.id.versionName);
        copyrightButton = findViewById(R.id.buttonCopyrightLicense);
        PackageInfo pInfo = null;
        try {
            // Flag 0 asks only for basic package data, which is enough to read versionName from
            // the manifest.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // The version is shown with a "Version: " prefix, for example "Version: 2.1".
        versionTextView.setText("Version: "+version);

        updateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                boolean marketFound = false;
                try {
                    startActivity(i);
                    marketFound = true;
                } catch (android.content.ActivityNotFoundException e) {
                }
                if (!marketFound) {
                    // The same intent is reused with only its data swapped to the web listing. If
                    // that also finds no handler, the exception is swallowed and the click does
                    // nothing.
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    try {
                        startActivity(i);
                    } catch (android.content.ActivityNotFoundException e) {
                    }
                }
            }
        });

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW on the link stored in resources lets the system pick whatever app
                // handles that URI, typically a browser.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policy_link)));
                startActivity(i);
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String[] to = {context.getString(R.string.string_email_address)};
                Intent emailintent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 MIME type steers the chooser toward email clients rather than
                // every app that accepts text.
                emailintent.setType("message/rfc822");
                emailintent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                emailintent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here......");
                // EXTRA_EMAIL must be a String array, which is why the single address is wrapped
                // in the to array.
                emailintent.putExtra(Intent.EXTRA_EMAIL, to);
                startActivity(emailintent);
            }
        });

        copyrightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AboutActivity activityAbout = AboutActivity.this;
                Context context = activityAbout.context;
                // The raw resource is looked up by name at runtime through getIdentifier. If no
                // "aa_credit_lice_file" exists, that returns 0 and openRawResource throws
                // Resources.NotFoundException.
                final BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(
                        Integer.valueOf(context.getResources().getIdentifier("aa_credit_lice_file", "raw", activityAbout.context.getPackageName())))));
                String rawText = null;
                StringBuilder sb = new StringBuilder();
                String line;
                try (reader) {
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line terminators, so '\n' is added back to keep the
                        // file's line breaks in the dialog text.
                        sb.append(line).append('\n');
                    }
                    // On an IOException this line is skipped, so rawText stays null and the dialog
                    // opens with no message.
                    rawText = sb.toString();
                } catch (IOException e) {
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.string_copyright_license));
                // setCancelable(false) means Back and outside taps do not close the dialog, so the
                // "Ok" button with its CloseDialogListener is the only exit.
                builder.setMessage(rawText)
                        .setCancelable(false)
                        .setNegativeButton("Ok", new CloseDialogListener(AboutActivity.this));
                builder.create().show();
            }
        });
    }
}
