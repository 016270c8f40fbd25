/*
 * Shows two dictionary fragments as tabs over a ViewPager. When the speaker area is tapped, it
 * reads aloud the "word" string carried by the launching intent. The TextToSpeech engine is
 * created in onCreate with this activity as its init listener, gets the device's default locale in
 * onInit, and is shut down in onDestroy.
 */
package com.melbeno.eng2arabic.DictionaryData.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melbeno.eng2arabic.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.DictionaryFragment;
import unnamed.EnglishDictionaryFragment;
import unnamed.PagerAdapterBase;

public  class SimpleTabsActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout backLayout;
    public LinearLayout speakerLayout;
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_second_result);
        backLayout = findViewById(R.id.llBack);
        speakerLayout = findViewById(R.id.llSpeaker);
        setupToolbar(null);
        // Initialisation is asynchronous and reports back through onInit.
        tts = new TextToSpeech(this, this);
        viewPager = findViewById(R.id.viewPager);
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // One tab per dictionary direction, each fragment added with its title.
        adapter.fragments.add(new EnglishDictionaryFragment());
        adapter.titles.add(getString(R.string.title_name_ento_others));
        adapter.fragments.add(new DictionaryFragment());
        adapter.titles.add(getString(R.string.title_name_others_to_eng));
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);
        speakerLayout.setOnClickListener(new SpeakClickListener());
        backLayout.setOnClickListener(new BackClickListener());
        // Linking the tabs after the adapter is set lets them take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onInit(int status) {
        // Missing language data or an unsupported default locale only produces a toast and a log
        // entry; the engine is kept.
        if (status == TextToSpeech.SUCCESS) {


            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(), "Language not supported", Toast.LENGTH_LONG).show();
                Log.e("TTS", "Language is not supported");
            }


        } else {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("TTS", "Initilization Failed");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine before the activity is destroyed.
        tts.shutdown();
        super.onDestroy();
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    public class SpeakClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Speaks the "word" extra of the intent that started this activity.
            Intent intent = getIntent();
            if (intent != null) {
                String value = intent.getStringExtra("word");
                speakOut(value);
            }

        }
    }

    private void speakOut(String texttospeech) {


        if (texttospeech.length() == 0) {
            // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the word instead
            // of stacking it.
            tts.speak(texttospeech, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.speak(texttospeech, TextToSpeech.QUEUE_FLUSH, null);

        }
    }


    /**
     * fragments and titles are parallel lists indexed by page position, so each fragment must be
     * added together with its title. getCount follows the fragment list.
     */
    public class TabsPagerAdapter extends PagerAdapterBase {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }



}
