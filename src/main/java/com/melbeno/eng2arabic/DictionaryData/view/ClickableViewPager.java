/*
 * Turns a confirmed single tap on the pager into page navigation for a SlideActivity. The
 * constructor attaches a GestureDetector whose GestureListener moves to the next page on each tap.
 * Past the last page, the tap leaves the slides for MainActivity or FirstActivity, depending on
 * the SDK level and the storage permission. Taps do nothing until setOnItemClickListener stores a
 * listener, and the activity is reached through that listener, so it must be a
 * SlideActivity.PageClickListener.
 */
package com.melbeno.eng2arabic.DictionaryData.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.DictionaryData.SlideActivity;
import com.melbeno.eng2arabic.R;

import unnamed.ViewPagerTouchListener;

public class ClickableViewPager extends ViewPager {
    public OnItemClickListener onItemClickListener;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GestureDetector tapGestureDetector = new GestureDetector(getContext(), new GestureListener());
        // The touch listener is set in the constructor, so every pager inflated from XML gets tap
        // handling without further setup.
        setOnTouchListener(new ViewPagerTouchListener(this, tapGestureDetector));
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onItemClickListener == null) {
                return true;
            }
            int currentItem = getCurrentItem();
            // the listener belongs to SlideActivity, which handles the page navigation
            SlideActivity activity = ((SlideActivity.PageClickListener) onItemClickListener).activity;
            // Pages 0 to 6 move one step. A tap on page 6 shows page 7, and a tap on page 7 or
            // later leaves the slides.
            if (currentItem < 7) {
                activity.slidePager.setCurrentItem(currentItem + 1);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.finish();
            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.finish();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
                activity.startActivity(new Intent(activity.getApplicationContext(), FirstActivity.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), FirstActivity.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.finish();
            }
            return true;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
