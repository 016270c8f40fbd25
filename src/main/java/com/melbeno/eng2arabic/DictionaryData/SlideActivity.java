/*
 * Runs a three-page onboarding pager with a dot indicator, a NEXT/DONE button and a SKIP button.
 * NEXT moves one page forward, and a tap on the last page (shown as DONE) leaves. SKIP leaves
 * at once from any page. Both exits use the same routing: below API 23, or when external-storage
 * write permission is already granted, they open MainActivity; otherwise they open FirstActivity.
 * Every exit plays the enter/exit animation and finishes this activity, so the user cannot go back
 * to the slides.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.DictionaryData.view.ClickableViewPager;
import com.melbeno.eng2arabic.R;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.SlideAdapter;
import unnamed.SlidePageTransformer;

public class SlideActivity extends BaseActivity {
    public LinearLayout nextLayout,skipLayout;
    public ClickableViewPager slidePager;
    public ViewPagerIndicator pageIndicator;
    public TextView nextDoneText;
    /**
     * The values 1, 2 and 3 are passed to SlideAdapter, and the list's size is the page count that
     * the last-page checks below compare against.
     */
    public List<Integer> slidePages = new ArrayList<Integer>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);

        slidePages.add(1);
        slidePages.add(2);
        slidePages.add(3);


        nextDoneText=findViewById(R.id.text_view_next_done);
        nextLayout = findViewById(R.id.linear_layout_next);
        skipLayout = findViewById(R.id.linear_layout_skip);
        pageIndicator = findViewById(R.id.view_pager_indicator);
        slidePager = findViewById(R.id.view_pager_slide);
        RelativeLayout relativeLayout = findViewById(R.id.relative_layout_slide);
        SlideAdapter slideAdapter=new SlideAdapter(getApplicationContext(),slidePages);
        slidePager.setAdapter(slideAdapter);
        // Keeps one page on each side of the current one alive, which is enough for three slides.
        slidePager.setOffscreenPageLimit(1);
        slidePager.setPageTransformer(false, new SlidePageTransformer(this));

        slidePager.setOnItemClickListener(new PageClickListener(this) {
            @Override
            public void onItemClick() {

            }
        });
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves forward while a page follows the current one; only a tap on the last page
                // leaves. For example, tapping NEXT on index 1 selects index 2 and shows it, and
                // the next tap, on index 2, runs the exit.
                if(slidePager.getCurrentItem() + 1 < slidePages.size()){

                    slidePager.setCurrentItem(slidePager.getCurrentItem() + 1);

                }
                else if(slidePager.getCurrentItem() + 1 == slidePages.size()){
                    // Runtime permissions start at API 23, so older devices go straight to
                    // MainActivity.
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
                    {
                        startActivity(new Intent(SlideActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        SlideActivity.this.finish();

                    }
                    else {
                        // The check is on WRITE_EXTERNAL_STORAGE. When it is granted, the user
                        // skips FirstActivity entirely.
                        int storagePermission= ContextCompat.checkSelfPermission(SlideActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (storagePermission==PackageManager.PERMISSION_GRANTED)
                        {

                            startActivity(new Intent(SlideActivity.this, MainActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            SlideActivity.this.finish();
                        }
                        else{

                            // Both branches start FirstActivity, so the user lands there whatever
                            // shouldShowRationale returns.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(SlideActivity.this, Manifest.permission.READ_CONTACTS)) {

                                startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                SlideActivity.this.finish();

                            }
                            else {
                                startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                SlideActivity.this.finish();
                            }
                        }
                    }

                }
            }
        });
        slidePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int pos){}
            public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {}
            // Changes the button label to match the page. With three pages, index 2 shows DONE and
            // indexes 0 and 1 show NEXT.
            public void onPageSelected(int pos) {
                if(pos + 1 == slidePages.size()){
                    nextDoneText.setText("DONE");
                }else{
                    nextDoneText.setText("NEXT");
                }
            }
        });
        // SKIP repeats the exit routing of the last NEXT tap exactly, so any change to where
        // onboarding leads must be made in both places.
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
                {
                    startActivity(new Intent(SlideActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    SlideActivity.this.finish();

                }
                else {
                    int storagePermission= ContextCompat.checkSelfPermission(SlideActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission==PackageManager.PERMISSION_GRANTED)
                    {

                        startActivity(new Intent(SlideActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        SlideActivity.this.finish();
                    }
                    else{

                        if (ActivityCompat.shouldShowRequestPermissionRationale(SlideActivity.this, Manifest.permission.READ_CONTACTS)) {

                            startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            SlideActivity.this.finish();

                        }
                        else {
                            startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            SlideActivity.this.finish();
                        }
                    }
                }
            }
        });
        // With padding not clipped and a zero page margin, neighbouring pages can draw into the
        // padding with no gap, which the page transformer's animation can use.
        slidePager.setClipToPadding(false);
        slidePager.setPageMargin(0);
        // The indicator is attached last, after the adapter and listeners are in place, so it is
        // bound to a pager that already has its pages.
        pageIndicator.setupWithViewPager(slidePager);


    }

    /** The pager's tap listener; ClickableViewPager moves the pages of its activity. */
    public static class PageClickListener implements ClickableViewPager.OnItemClickListener {
        public final SlideActivity activity;

        public PageClickListener(SlideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick() {
        }
    }
}
