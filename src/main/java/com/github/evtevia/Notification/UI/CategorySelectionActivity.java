/*
 * Shows the category selection layout; its only logic sets the "ad_check_resume" preference to "0"
 * after the superclass pause and to "1" after the superclass resume.
 */
package com.github.evtevia.Notification.UI;

import android.os.Bundle;

import com.melbeno.eng2arabic.R;

import unnamed.BaseActivity;
import unnamed.PreferenceHelper;

public class CategorySelectionActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_notification_activity_category_selection);
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceHelper.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceHelper.putString("ad_check_resume", "1");
    }

}
