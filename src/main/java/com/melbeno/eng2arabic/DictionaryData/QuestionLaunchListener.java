/*
 * Acts as an ad-close callback that opens the Question activity from the MainActivity held by the
 * given LoadWordsTask, so the quiz starts only after the interstitial is dismissed.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.content.Intent;

import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.DictionaryData.quiz.Question;

public class QuestionLaunchListener implements Admob_Full_AD_New.AdCloseListener {

    public final MainActivity.LoadWordsTask host;

    public QuestionLaunchListener(MainActivity.LoadWordsTask host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {

        host.mainActivity.startActivity(new Intent(host.mainActivity,Question.class));
    }

}
