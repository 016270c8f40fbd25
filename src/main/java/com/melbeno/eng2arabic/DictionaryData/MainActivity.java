/*
 * Runs a menu screen that fills two native ad slots, sends taps on its tiles to dictionary, word
 * book, translator, game and settings-icon screens, and starts a level quiz. Nearly every
 * navigation tap first asks the Admob_Full_AD_New singleton for a full-screen ad and starts the
 * target only from its close callback; the back press works the same way before finishing. Both ad
 * slots share static loaders on Splash_Screen, each with a single listener field that every setup
 * call overwrites, and the "Mediation" preference picks which loader is used. A level tap writes
 * the level into static QuizData fields, then LoadWordsTask reads that level's words from
 * WordDbHelper off the main thread and hands the list to QuizData before the quiz launches behind
 * another full-screen ad.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicIdiomActvity;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicMainActvity;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicFragmentHistory;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicMainActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentListVocabulary;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentPhraseList;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentWBIndex;
import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivity;
import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivityEng;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BannerAdLoader;
import unnamed.BottomBannerAdListener;
import unnamed.BottomNativeAdListener;
import unnamed.NativeAdLoader;
import unnamed.PrefsUtil;
import unnamed.PreferenceHelper;
import unnamed.QuizData;
import unnamed.TopBannerAdListener;
import unnamed.TopNativeAdListener;
import unnamed.WordDbHelper;
import unnamed.WordItem;

public class MainActivity extends BaseActivity {

    /**
     * Level frames only set QuizData and start a word load; the other frames and cards open a
     * screen, most after a full-screen ad. All are bound in onCreate after setContentView, so they
     * are null before that.
     */
    public FrameLayout hardLevelFrame;
    public FrameLayout easyLevelFrame;
    public FrameLayout normalLevelFrame;
    public FrameLayout checkFrame;
    public FrameLayout dictFrame2;
    public FrameLayout dictFrame3;
    public FrameLayout dictFrame4;
    public FrameLayout dictFrame5;
    public FrameLayout dictFrame6;
    public FrameLayout dictFrame7;
    public FrameLayout dictFrame8;
    public FrameLayout dictFrame9;
    public FrameLayout dictFrame10;
    /**
     * Each of these opens a store page directly, with no full-screen ad in between.
     */
    public FrameLayout appFrame1;
    public FrameLayout appFrame2;
    public FrameLayout appFrame3;
    /**
     * Bound by setupBottomAd and read later by reloadBottomAd, so a reload always targets the
     * container found by the most recent setup.
     */
    public LinearLayout bottomAdContainer;
    /**
     * Bound by setupTopAd and read by reloadTopAd; it has to be set before any reload runs.
     */
    public LinearLayout topAdContainer;
    public FrameLayout wordSearchFrame;
    public FrameLayout wordSearchEngFrame;
    public CardView wordBookCard;
    public CardView voiceButton;
    public CardView searchWordCard;
    public FrameLayout favoriteFrame;
    public FrameLayout historyFrame;
    public FrameLayout vocabularyFrame;
    public FrameLayout phraseFrame;

    /**
     * Quiz words for the chosen level. onPreExecute swaps in a new list, loadWordList appends to
     * it on the worker thread, and onPostExecute passes the same object to QuizData.wordList.
     */
    public ArrayList<WordItem> itemlist = new ArrayList<>();
    /**
     * Last value read from the "Mediation" preference. The reload methods branch on this field
     * instead of reading the preference again, so a change made since the last setup is not seen
     * until a setup method runs again.
     */
    public String mediation;

    /**
     * Called only after a level tap has written QuizData.levelId, since the parse below needs a
     * numeric id. Example: the Hard tap stores "3", which gives levelNumber 3 and a load of the
     * level "3" words.
     */
    public void startLoading() {

        // Reset to the same count on every load, whichever level was chosen.
        QuizData.questionCount = 21;
        QuizData.levelNumber = Integer.parseInt(QuizData.levelId);
        // A new task is built on each call because an AsyncTask instance can run only once. Its
        // onPreExecute runs here on the main thread before the query moves to a worker thread.
        new LoadWordsTask().execute();
    }

    /**
     * Runs on the AsyncTask worker thread and appends one WordItem for each row that getWords
     * returns for QuizData.levelId. An empty result leaves itemlist empty. Any exception is
     * printed and swallowed here, so callers cannot tell a failed read from a level with no words.
     */
    public void loadWordList() {

        try {

            WordDbHelper db = new WordDbHelper(this);

            Cursor cr = db.getWords(QuizData.levelId);

            // The moveToFirst guard keeps the do-while from reading a row of an empty cursor.
            if (cr.moveToFirst()) {
                do {
                    WordItem wd = new WordItem();
                    cr.getString(1);
                    cr.getString(2);
                    // Columns are read by index: 3 is the word and 4 to 7 fill optionA to optionD,
                    // so the getWords query must keep this column order.
                    wd.word = cr.getString(3);
                    wd.optionA = cr.getString(4);
                    wd.optionB = cr.getString(5);
                    wd.optionC = cr.getString(6);
                    wd.optionD = cr.getString(7);

                    itemlist.add(wd);
                } while (cr.moveToNext());
            }
            // Closes the cursor before the helper that opened it.
            cr.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the top ad in R.id.hscrollContainer. Mediation "0" uses admobNativeLoader with tag
     * "11", and any other value uses facebookNativeLoader with tag "21". A cached ad (nativeAd not null)
     * is shown; otherwise a new one is loaded.
     */
    public final void setupTopAd() {
        // The preference is re-read on each call, so a changed Mediation value takes effect the
        // next time this runs, for example on the next onResume.
        mediation = PreferenceHelper.getString("Mediation", "0");
        topAdContainer = findViewById(R.id.hscrollContainer);
        if (mediation.equals("0")) {
            // The loader and its nativeAd are static on Splash_Screen and shared with
            // setupBottomAd, so both slots check the same cached ad.
            if (Splash_Screen.admobNativeLoader.nativeAd == null) {
                Splash_Screen.admobNativeLoader.loadAd(MainActivity.this, topAdContainer, "11");
                // The listener is one field on the shared loader. setupBottomAd runs right after
                // this in onCreate and onResume and replaces it, so the bottom listener is the one
                // left on the loader.
                Splash_Screen.admobNativeLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    // Opening the ad requests a replacement into the same container through
                    // reloadTopAd, which also installs TopNativeAdListener in place of this inline
                    // listener.
                    @Override
                    public void onAdOpened() {
                        reloadTopAd(MainActivity.this);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                };
            } else {
                // A cached nativeAd is displayed rather than loaded. The listener is still
                // replaced so that a later open triggers reloadTopAd.
                Splash_Screen.admobNativeLoader.showAd(MainActivity.this, topAdContainer, "11");
                Splash_Screen.admobNativeLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadTopAd(MainActivity.this);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                };
            }
        } else {
            // This branch uses a BannerAdLoader.BannerAdListener, which has no onAdClosed, so only
            // a load, a failure or an open can be reported.
            if (Splash_Screen.facebookNativeLoader.nativeAd == null) {
                Splash_Screen.facebookNativeLoader.loadAd(MainActivity.this, topAdContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadTopAd(MainActivity.this);
                    }
                };
            } else {
                // This loader's showAd takes the cached ad as its first argument, unlike the admob
                // loader's showAd.
                Splash_Screen.facebookNativeLoader.showAd(Splash_Screen.facebookNativeLoader.nativeAd, MainActivity.this, topAdContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadTopAd(MainActivity.this);
                    }

                };
            }
        }

    }

    /**
     * Reads activity.mediation and activity.topAdContainer, so setupTopAd must have set them,
     * or mediation.equals throws NullPointerException.
     */
    public static void reloadTopAd(MainActivity activity) {
        // Unlike setupTopAd, this always loads a new ad without checking nativeAd, and it installs
        // the named listener classes instead of inline ones.
        if (activity.mediation.equals("0")) {
            Splash_Screen.admobNativeLoader.loadAd(activity, activity.topAdContainer, "11");
            Splash_Screen.admobNativeLoader.listener = new TopNativeAdListener(activity);
        } else {
            Splash_Screen.facebookNativeLoader.loadAd(activity, activity.topAdContainer, "21");
            Splash_Screen.facebookNativeLoader.listener = new TopBannerAdListener(activity);
        }
    }

    /**
     * Mirrors setupTopAd for the bottom slot in R.id.hscrollContainer1, with the same tags "11"
     * and "21". It ends with the bottom listener installed on whichever shared loader the
     * Mediation value selects.
     */
    public final void setupBottomAd() {

        mediation = PreferenceHelper.getString("Mediation", "0");
        bottomAdContainer = findViewById(R.id.hscrollContainer1);
        if (mediation.equals("0")) {
            if (Splash_Screen.admobNativeLoader.nativeAd == null) {
                Splash_Screen.admobNativeLoader.loadAd(MainActivity.this, bottomAdContainer, "11");
                // In each branch, opening the ad calls reloadBottomAd, which loads a new ad into
                // bottomAdContainer.
                Splash_Screen.admobNativeLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdOpened() {
                        reloadBottomAd(MainActivity.this);
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdClosed() {

                    }


                };
            } else {
                Splash_Screen.admobNativeLoader.showAd(MainActivity.this, bottomAdContainer, "11");
                Splash_Screen.admobNativeLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdOpened() {
                        reloadBottomAd(MainActivity.this);
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdClosed() {

                    }


                };
            }
        } else {
            // Any Mediation value other than "0", including an unexpected one, lands in this
            // facebookNativeLoader branch.
            if (Splash_Screen.facebookNativeLoader.nativeAd == null) {
                Splash_Screen.facebookNativeLoader.loadAd(MainActivity.this, bottomAdContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadBottomAd(MainActivity.this);
                    }

                };
            } else {
                Splash_Screen.facebookNativeLoader.showAd(Splash_Screen.facebookNativeLoader.nativeAd, MainActivity.this, bottomAdContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadBottomAd(MainActivity.this);
                    }
                };
            }
        }

    }

    /**
     * Needs setupBottomAd to have run first so that mediation and bottomAdContainer are set.
     */
    public static void reloadBottomAd(MainActivity activity) {
        // Always loads a fresh ad, skipping the nativeAd check, and leaves BottomNativeAdListener
        // or BottomBannerAdListener as the shared loader's listener.
        if (activity.mediation.equals("0")) {
            Splash_Screen.admobNativeLoader.loadAd(activity, activity.bottomAdContainer, "11");
            Splash_Screen.admobNativeLoader.listener = new BottomNativeAdListener(activity);
        } else {
            Splash_Screen.facebookNativeLoader.loadAd(activity, activity.bottomAdContainer, "21");
            Splash_Screen.facebookNativeLoader.listener = new BottomBannerAdListener(activity);
        }
    }

    /**
     * super.onBackPressed is never called, so the activity finishes only when the ad helper calls
     * onAdClosed. If it never does, back does nothing.
     */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showBackPressedAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first launch, default the dictionary language to the device language if supported
        String lanCode = PrefsUtil.getString(this, getResources().getString(R.string.pref_key_language), null);
        // Any stored value skips this block, so the device default is applied only while the key
        // is absent.
        if (lanCode == null) {
            // Configuration.locale gives the primary locale, and getLanguage returns its lowercase
            // language code.
            Locale locale = getResources().getConfiguration().locale;
            lanCode = locale.getLanguage();
            String[] languages = this.getResources().getStringArray(R.array.language_codes);
            boolean isSupported = false;
            // Exact string match against R.array.language_codes. For example, a device language of
            // "fr" with no "fr" entry in the array leaves isSupported false.
            for (String language : languages) {
                if (language.equals(lanCode)) {
                    isSupported = true;
                    break;
                }
            }
            if (!isSupported) {
                // A device language that is not in the array is stored as the "worddb" code
                // instead.
                lanCode = "worddb";
            }
            // apply writes asynchronously, which is enough here because nothing later in onCreate
            // reads this value back.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(getResources().getString(R.string.pref_key_language), lanCode);
            editor.apply();
        }

        // The layout must be set before setupTopAd and setupBottomAd, since both look up their
        // containers with findViewById.
        setContentView(R.layout.activity_main);
        setupTopAd();
        setupBottomAd();
        searchWordCard = findViewById(R.id.ivsearchword);
        favoriteFrame = findViewById(R.id.frmfav);
        historyFrame = findViewById(R.id.frmhistory);
        phraseFrame = findViewById(R.id.frmphrs);
        vocabularyFrame = findViewById(R.id.frmvocu);
        voiceButton = findViewById(R.id.btnvoice);
        wordBookCard = findViewById(R.id.frmwordbook);
        wordSearchFrame = findViewById(R.id.frmmwordsearch);
        wordSearchEngFrame = findViewById(R.id.frmmwordsearchEng);

        ImageView setting = findViewById(R.id.ivsetting);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every navigation tap goes through the shared full-screen ad. The target starts
                // only in onAdClosed, so nothing opens until the ad step reports done.
                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Notification resolves to a class in this package, since
                        // android.app.Notification is not imported.
                        Intent intent = new Intent(MainActivity.this, Notification.class);
                        startActivity(intent);
                    }
                });

            }
        });

        hardLevelFrame = findViewById(R.id.hard);
        easyLevelFrame = findViewById(R.id.easy);
        normalLevelFrame = findViewById(R.id.midum);

        checkFrame = findViewById(R.id.frmche);

        dictFrame2 = findViewById(R.id.frm2);
        dictFrame3 = findViewById(R.id.frm3);
        dictFrame4 = findViewById(R.id.frm4);
        dictFrame5 = findViewById(R.id.frm5);
        dictFrame6 = findViewById(R.id.frm6);
        dictFrame7 = findViewById(R.id.frm7);
        dictFrame8 = findViewById(R.id.frm8);
        dictFrame9 = findViewById(R.id.frm9);
        dictFrame10 = findViewById(R.id.frm10);

        appFrame1 = findViewById(R.id.ffApp1);
        appFrame2 = findViewById(R.id.ffApp2);
        appFrame3 = findViewById(R.id.ffApp3);


        // Tiles 1 to 10 start DicMainActvity with their number as the "pos" extra, except
        // dictFrame8, which starts DicIdiomActvity with pos 8. The receiver has to read "pos" as
        // an int.
        checkFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 1);
                        startActivity(i);
                    }
                });

            }
        });
        dictFrame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 2);
                        startActivity(i);
                    }
                });

            }
        });
        dictFrame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 3);
                        startActivity(i);
                    }
                });

            }
        });
        dictFrame4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 4);
                        startActivity(i);
                    }
                });


            }
        });
        dictFrame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 5);
                        startActivity(i);
                    }
                });

            }
        });
        dictFrame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 6);
                        startActivity(i);
                    }
                });


            }
        });
        dictFrame7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 7);
                        startActivity(i);
                    }
                });

            }
        });
        dictFrame8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The one dictionary tile routed to DicIdiomActvity instead of
                        // DicMainActvity.
                        Intent i = new Intent(MainActivity.this, DicIdiomActvity.class);
                        i.putExtra("pos", 8);
                        startActivity(i);
                    }
                });


            }
        });
        dictFrame9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 9);
                        startActivity(i);
                    }
                });


            }
        });
        dictFrame10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        Intent i = new Intent(MainActivity.this, DicMainActvity.class);
                        i.putExtra("pos", 10);
                        startActivity(i);
                    }
                });


            }
        });


        // Level taps show no ad here. The full-screen ad is shown later by
        // LoadWordsTask.onPostExecute, once the words are loaded.
        hardLevelFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levelName and levelId must be set before startLoading, which parses levelId and
                // queries by it.
                QuizData.levelName = "Hard";
                QuizData.levelId = "3";
                startLoading();

            }
        });


        easyLevelFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QuizData.levelName = "Easy";
                QuizData.levelId = "1";
                startLoading();

            }
        });

        normalLevelFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizData.levelName = "Normal";
                QuizData.levelId = "2";
                startLoading();

            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, Trasltor_MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        wordBookCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // getApplicationContext works here because the Intent constructor uses the
                        // context only for its package name. The start itself still goes through
                        // this activity.
                        Intent intent = new Intent(getApplicationContext(), ContentFragmentWBIndex.class);
                        startActivity(intent);
                    }
                });

            }
        });

        searchWordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, DicMainActivity.class);
                        startActivity(intent);
                    }
                });


            }
        });

        vocabularyFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ContentFragmentListVocabulary.class);
                        startActivity(intent);
                    }
                });

            }
        });

        phraseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ContentFragmentPhraseList.class);
                        startActivity(intent);
                    }
                });


            }
        });

        wordSearchFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, GameActivity.class);
                        startActivity(intent);
                    }
                });


            }
        });

        wordSearchEngFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, GameActivityEng.class);
                        startActivity(intent);
                    }
                });


            }
        });


        historyFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), DicFragmentHistory.class);
                        startActivity(intent);
                    }
                });


            }
        });

        favoriteFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new Admob_Full_AD_New.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), FavActiity.class);
                        startActivity(intent);
                    }
                });


            }
        });

        appFrame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action string equals Intent.ACTION_VIEW. If no installed app can handle the
                // URI, startActivity throws ActivityNotFoundException, and this listener does not
                // catch it.
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp")));
            }
        });
        appFrame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp")));
            }
        });
        appFrame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.thirdapp")));
            }
        });

    }

    /**
     * Stores "0" while the activity is paused and onResume stores "1" again, so the
     * "ad_check_resume" value follows whether this screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        PreferenceHelper.putString("ad_check_resume", "0");

    }

    /**
     * Also runs right after onCreate on first start, so both ad slots are set up twice then.
     * Afterwards, each return to the foreground re-reads Mediation and rebinds both slots.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupTopAd();
        setupBottomAd();

        PreferenceHelper.putString("ad_check_resume", "1");

    }


    /**
     * An inner, non-static task, so it keeps a reference to the MainActivity that started it and
     * writes that activity's itemlist directly.
     */
    public class LoadWordsTask extends AsyncTask<String, Void, String> {

        /** The activity that QuestionLaunchListener starts Question from. */
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A fresh list per load, so a level's quiz holds only that level's words.
            itemlist = new ArrayList<>();

        }

        /**
         * Runs on a worker thread. The urls parameter is ignored, and the return value only tells
         * onPostExecute that the work is done.
         */
        @Override
        public String doInBackground(String... urls) {
            try {
                loadWordList();
                // Logged whenever loadWordList returns, including after it swallowed a read error.
                Log.i("Thread", "Load complete");
            } catch (Exception e) {
                Log.i("Thread Error", "Load data not completed");
            }
            return "Executed";
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread after doInBackground, so the QuizData write and the ad call both
         * happen on the UI thread.
         */
        @Override
        public void onPostExecute(String result) {

            try {

                Log.i("Thread", "Load complete in FINALLY");
                // QuizData gets this same list object. The next load assigns a new itemlist in
                // onPreExecute rather than clearing this one, so the list handed over here stays
                // intact.
                QuizData.wordList = itemlist;
                // Same ad-then-navigate pattern as the tiles, but the close callback is a
                // QuestionLaunchListener built from this task. Any exception here is caught and
                // dropped, so a failure leaves the user on this screen with no message.
                Admob_Full_AD_New.getInstance().showAd(MainActivity.this, new QuestionLaunchListener(this));

            } catch (Exception e) {
            }
        }
    }
}
