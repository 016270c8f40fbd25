/*
 * Loads the preferences screen from XML and sets up the "cat" entry according to the use_cat
 * string resource. When that resource equals "true", ignoring case, tapping the entry opens
 * CategorySelectionActivity; otherwise the entry is disabled and shows a summary.
 */
package com.github.evtevia.Notification.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.melbeno.eng2arabic.R;

public class PreferenceActivity extends android.preference.PreferenceActivity {

    public Preference category;
    /**
     * Configured as non-cancelable so it cannot be dismissed with the back key.
     */
    public ProgressDialog mProgressDialog;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        getSharedPreferences("GCM", MODE_PRIVATE).edit();

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);


        // The preferences XML must define the "cat" key, or this is null and the calls below
        // throw.
        category = findPreference("cat");


        if (getResources().getString(R.string.use_cat).equalsIgnoreCase("true")) {
            category.setEnabled(true);


            category.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(PreferenceActivity.this, CategorySelectionActivity.class));
                    // Returning false lets the default click handling run after the launch.
                    return false;
                }
            });
        } else {
            category.setEnabled(false);

            category.setSummary("Categories selection is disabled by Admin!");
        }

    }
}
