/*
 * Runs one multiple-choice vocabulary quiz round. Each question takes a random WordItem from
 * QuizData.wordList, shows its word and four options in a shuffled order, and counts the item's
 * optionA as the correct answer. Choosing an option locks all four, marks the choice, shows the
 * right one after a miss, updates the counters and unlocks Next. Next unlocks the options and
 * loads another item until the count reaches QuizData.questionCount, when a score card offers Home
 * or a fresh round. Each correct answer adds 2 to a stored score, and a vibration on/off choice is
 * read from shared preferences when the screen opens.
 */
package com.melbeno.eng2arabic.DictionaryData.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.DismissDialogListener;
import unnamed.ExitQuizListener;
import unnamed.PreferenceHelper;
import unnamed.QuizData;
import unnamed.WordItem;

/**
 * This activity is the where most of the game logic takes place.
 * It presents questions to the user and checks answers against the
 * user input. It also displays relevant information such as the number
 * of questions the user has answered.
 */

public class Question extends BaseActivity implements OnClickListener
{
	public String questionText;
	public TextView optionAView;
	public TextView optionBView;
	public TextView optionCView;
	public TextView optionDView;
	public TextView questionView;
	public ImageButton vibrateButton;
	public Button quitButton;
	
	public TextView questionCountView;
	public TextView rightCountView;
	public TextView wrongCountView;
	
	public Button nextButton;
	
	/**
	 * 1-based number of the question on screen; Next raises it before comparing it with
	 * QuizData.questionCount.
	 */
	public int questionNumber = 1;
	public int rightCount = 0;
	/**
	 * onCreate replaces this with QuizData.wordList itself, so the empty list here is only the
	 * initial value.
	 */
	public ArrayList<WordItem> questions = new ArrayList<>();

	
	/**
	 * loadQuestion always sets this to the current item's optionA; an answer is judged by
	 * comparing it with the tapped option's text.
	 */
	public String correctAnswer;
	public String optionAText;
	public String optionBText;
	public String optionCText;
	public String optionDText;
	
	/**
	 * Read in onCreate from "mysettings" under "mystring", with "vibon" as the default.
	 * VibrationToggleListener flips it, and markAnswer only checks it against "viboff".
	 */
	public String vibrationSetting;
	
	public int wrongCount = 0;

	
	public Drawable correctIcon;
	public Drawable wrongIcon;
	
	/**
	 * Loaded once in onCreate and replayed for each new question in onClick.
	 */
	public Animation questionAnim;
	public Animation optionAAnim;
	public Animation optionBAnim;
	public Animation optionCAnim;
	public Animation optionDAnim;

	/**
	 * A preference "ad_banner_type" of "0" selects the standard banner and any other value selects
	 * the adaptive one. In each case a cached ad is shown when the cache check returns non-null;
	 * otherwise a new one is requested. Runs on create and again on every resume.
	 */
	public final void loadAd() {


		LinearLayout AdLayout = findViewById(R.id.hscrollContainer);


		String ad_banner_type = PreferenceHelper.getString("ad_banner_type", "0");

		if (ad_banner_type.equals("0")) {
			if (Splash_Screen.bannerAd.CheckAdCache() != null) {
				Splash_Screen.bannerAd.loadBannerFromCache(this, AdLayout);
			} else {
				Splash_Screen.bannerAd.reload_admob_banner_Ad(this, AdLayout);
			}
		} else {
			if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
				Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(this, AdLayout);
			} else {
				Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(this, AdLayout);
			}
		}


	}

	/**
	 * Returns 1 to 4 inclusive: nextInt(4) gives 0..3 and the +1 shifts it. loadQuestion uses it
	 * to choose one of four orderings.
	 */
	public final int pickRandomOption()
	{
		Random rand = new Random();
		int  n = rand.nextInt(4) + 1;
		Log.e("Random ",""+n);

		return n;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		String mediation_type = PreferenceHelper.getString("Mediation", "0");

		loadAd();
		TextView titleView = findViewById(R.id.title);
		titleView.setText("Level: "+QuizData.levelName);

		nextButton = findViewById(R.id.next);
		quitButton = findViewById(R.id.quit);
		vibrateButton = findViewById(R.id.vib);
		
		optionAView = findViewById(R.id.quizAnsA);
		optionBView = findViewById(R.id.quizAnsB);
		optionCView = findViewById(R.id.quizAnsC);
		optionDView = findViewById(R.id.quizAnsD);
		questionView  = findViewById(R.id.quizQuestion);
		
		questionCountView  = findViewById(R.id.questionCount);
		rightCountView  = findViewById(R.id.rightAnsCount);
		wrongCountView  = findViewById(R.id.wrongAnsCount);

		LinearLayout AdLayout = findViewById(R.id.hscrollContainer);


		// Uses the same list object as QuizData, not a copy. This must come before loadQuestion,
		// which reads from it.
		questions = QuizData.wordList;
		loadQuestion();

		questionAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
		optionAAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);		
		optionBAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
		optionCAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
		optionDAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
		
		questionView.startAnimation(questionAnim);
		optionAView.startAnimation(optionAAnim);
		optionBView.startAnimation(optionBAnim);
		optionCView.startAnimation(optionCAnim);
		optionDView.startAnimation(optionDAnim);
		
		// setOnClickListener makes a view clickable, so Next has to be switched off after its
		// listener is set. It stays off until an answer is chosen.
		nextButton.setOnClickListener(this);
		nextButton.setClickable(false);
		quitButton.setOnClickListener(this);
		rightCountView.setText("" + rightCount);
		wrongCountView.setText("" + wrongCount);
		// Set as onClick listener for each button
		optionAView.setOnClickListener(this);
		optionBView.setOnClickListener(this);
		optionCView.setOnClickListener(this);
		optionDView.setOnClickListener(this);
		
		SharedPreferences currentSettings;
		currentSettings = getSharedPreferences("mysettings", MODE_PRIVATE);
		vibrationSetting = currentSettings.getString("mystring", "vibon");
		
		// Only the exact string "vibon" shows the on icon; any other value shows the off icon.
		if(vibrationSetting.equals("vibon"))
			vibrateButton.setBackgroundResource(R.drawable.von);
		else
			vibrateButton.setBackgroundResource(R.drawable.voff);
		
		vibrateButton.setOnClickListener(new VibrationToggleListener());
		
		long millis = TimeUnit.MINUTES.toMillis(QuizData.timeLimitMinutes);

		// These icons are drawn at the right edge of an option to mark it correct or wrong.
		correctIcon = getApplicationContext().getResources().getDrawable(R.drawable.right);
		wrongIcon = getApplicationContext().getResources().getDrawable(R.drawable.wrong);
	}
	
	/**
	 * When the back button is pressed, this method shows an interstitial ad
	 * and closes the quiz once the ad is closed.
	 */
	@Override
	public void onBackPressed() 
	{
        // super.onBackPressed is not called, so the screen stays open until the ad's close
        // callback runs finish.
        Admob_Full_AD_New.getInstance().showBackPressedAd(Question.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
				finish();
            }

        });


		}
	
	/**
	 * Handles user clicks on each of the four buttons for answers
	 * as well as the forwards button for moving to the next question
	 * and the quit button
	 */
	@Override
	public void onClick(View v)
	{
		switch(v.getId()) 
		{
	    	case R.id.quizAnsA:
                onAnswerClicked(optionAView);
	    		break;
	    		
	    	case R.id.quizAnsB:
                onAnswerClicked(optionBView);
	    		break;
	    		
	    	case R.id.quizAnsC:
                onAnswerClicked(optionCView);
	    		break;
	    		
	    	case R.id.quizAnsD:
                onAnswerClicked(optionDView);
	    		break;
	    		  		
	    	case R.id.next:
			    // The count goes up before the limit check. MainActivity sets questionCount to 21,
			    // so pressing Next on question 20 raises the count to 21 and opens the score card
			    // instead of loading another question.
			    questionNumber++;
                if (questionNumber < QuizData.questionCount) {
                    loadQuestion();
                    setOptionsClickable(true);
                } else {

                    // setCancelable(false) stops back presses and outside taps from closing the
                    // score card, so the user has to pick Home or Play Again.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                    dialog.setContentView(R.layout.activity_mean11);
                    dialog.setTitle("SCORE CARD");
                    final TextView dialogText = dialog.findViewById(R.id.hi);

                    dialogText.setText("You Have " + rightCount + " Correct Answers");
                    final Button homeButton = dialog.findViewById(R.id.ok);
                    final Button playAgainButton = dialog.findViewById(R.id.playagain);
                    homeButton.setOnClickListener(new HomeListener());
                    playAgainButton.setOnClickListener(new RestartQuizListener());
                    dialog.show();
                    dialog.setCancelable(false);
                }
			    
	    		// Next is locked whichever branch ran, so the user must answer the new question
	    		// before moving on.
	    		nextButton.setClickable(false);

	    		// With questionCount at 21, questionNumber is at most 20 whenever a new question
	    		// was loaded, so its entrance animations replay. At 21 the score card is showing
	    		// instead.
	    		if (questionNumber<=20) {
                    questionView.startAnimation(questionAnim);
                    optionAView.startAnimation(optionAAnim);
                    optionBView.startAnimation(optionBAnim);
                    optionCView.startAnimation(optionCAnim);
                    optionDView.startAnimation(optionDAnim);
                }
	    		break;

			case R.id.quit:
				{
					// Quitting is refused until at least one answer has been counted. After that,
					// a confirmation dialog uses DismissDialogListener on Cancel and
					// ExitQuizListener on OK.
					if (rightCount + wrongCount == 0)
					{
						Toast.makeText(getApplicationContext(),"Attempted Atleast 1 Question..!",Toast.LENGTH_SHORT).show();
					}
					else
					{

						final Dialog dialog = new Dialog(this);
						dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
						dialog.setContentView(R.layout.activity_mean);
						dialog.setTitle("QUIT");
						final TextView dialogText = dialog.findViewById(R.id.hi);
						dialogText.setText("Are you sure to quit this quiz..?");
						final Button cancelButton = dialog.findViewById(R.id.cancel);
						cancelButton.setOnClickListener(new DismissDialogListener(this,dialog));
						final View okButton = dialog.findViewById(R.id.ok);
						okButton.setOnClickListener(new ExitQuizListener(this));
						dialog.show();
						dialog.setCancelable(false);
					}

				}
	    		

	    }
	}
	
	/**
	 * Opens MainActivity and finishes this screen so the quiz is removed from the back stack.
	 */
	public class HomeListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i); 
			finish();
		}
		
	}
	
	/**
	 * Starts a new Question activity, so the counters restart from their field defaults, and then
	 * closes this one. QuizData.wordList is reused as is.
	 */
	public class RestartQuizListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
				Intent i = new Intent(getApplicationContext(),Question.class);
				startActivity(i); 
				finish();
		}
	}
	
	/**
	 * Here, we check to see whether the user has selected the right answer
	 * and change the colors of the button depending on answer correctness. 
	 * Should the user select the wrong answer, we also display the correct
	 * answer.
	 * @param theOption The button on which an answer was chosen
	 */ 
	public final void onAnswerClicked(TextView theOption)
	{
		// Locking the options first stops a second tap from being scored for the same question.
		setOptionsClickable(false);
		
		// markAnswer returns true for a wrong choice.
		boolean wrongChoice = markAnswer(theOption);
		if(wrongChoice == true)
		{
			// The checks stop at the correct option, which gets highlighted
			if(isWrongChoice(optionAView) && isWrongChoice(optionBView) && isWrongChoice(optionCView) && !isWrongChoice(optionDView))
			{ 
				// Both branches add one miss, so the condition matters only for the highlighting
				// it causes. Example: with the answer in C, A and B return true, C is highlighted
				// and returns false, and D is never checked.
				wrongCount++;
			}
			else 
				wrongCount++;
		}
		else
		{
			rightCount++;
				// The stored score grows only on correct answers.
				saveScore();
		}
		
		rightCountView.setText("" + rightCount);
		wrongCountView.setText("" + wrongCount);
		
		// Next becomes usable only after an answer has been marked.
		nextButton.setClickable(true);
	}

	/**
	 * Colours the tapped option, adds the right or wrong icon, and returns true when its text
	 * differs from correctAnswer. Unless the setting is "viboff", the vibration lasts 15 ms for a
	 * right answer and 55 ms for a wrong one; with "viboff", vibrate is called with 0.
	 */
	public final boolean markAnswer(TextView theButton)
	{
		if (correctAnswer.equals(theButton.getText().toString()))
		{
			if(vibrationSetting.equals("viboff"))
			{
				Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
				vibrator.vibrate(0);
				theButton.setBackgroundResource(R.drawable.bg_button_rounded_correct);
				theButton.setCompoundDrawablesWithIntrinsicBounds(null, null, correctIcon, null);
				return false;
			}
			else 
			{
				Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
				vibrator.vibrate(15);
				theButton.setBackgroundResource(R.drawable.bg_button_rounded_correct);
				theButton.setCompoundDrawablesWithIntrinsicBounds(null, null, correctIcon, null);
				return false;
			}
		}
		else
		{
			if(vibrationSetting.equals("viboff"))
			{
				Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
				vibrator.vibrate(0);
				theButton.setBackgroundResource(R.drawable.bg_button_rounded_wrong);
				theButton.setCompoundDrawablesWithIntrinsicBounds(null, null, wrongIcon, null);
				return true;
			}
			else 
			{
				Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
				vibrator.vibrate(55);
				theButton.setBackgroundResource(R.drawable.bg_button_rounded_wrong);
				theButton.setCompoundDrawablesWithIntrinsicBounds(null, null, wrongIcon, null);
				return true;
			}
		} 
	}

	/**
	 * Passing false only locks the options, so the marks stay visible. Passing true also clears
	 * each background and icon, so the next question starts unmarked.
	 */
	public final void setOptionsClickable(boolean isClickable)
	{ 
		optionAView.setClickable(isClickable);
		optionBView.setClickable(isClickable);
		optionCView.setClickable(isClickable);
		optionDView.setClickable(isClickable);
		
		if(isClickable == true)
		{
			optionAView.setBackgroundResource(0);
			optionBView.setBackgroundResource(0);
			optionCView.setBackgroundResource(0);
			optionDView.setBackgroundResource(0);
			
			optionAView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			optionBView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			optionCView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			optionDView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}	 
	}
	
	/**
	 * Returns true when the option's text is not the correct answer. For the correct option it
	 * returns false and paints it as correct, which is how a missed question reveals its answer.
	 */
	public final boolean isWrongChoice(TextView theButton)
	{
		if(correctAnswer.equals(theButton.getText().toString()))
		{
			theButton.setBackgroundResource(R.drawable.bg_button_rounded_correct);
			theButton.setCompoundDrawablesWithIntrinsicBounds(null, null, correctIcon, null);
			return false;
		}  
		else 
			return true;
	}
	
	/**
	 * Reads "login_score" from the "QuizLogin" preferences (0 if absent) and writes it back plus
	 * 2. commit writes synchronously on the calling thread. Example: a stored 10 becomes 12.
	 */
	public final void saveScore()
	{
		int score;
		SharedPreferences preferences  = getApplicationContext().getSharedPreferences("QuizLogin", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		score = preferences.getInt("login_score", 0);
		editor.putInt("login_score", score+2);
		editor.commit();
	}

	/**
	 * Flips the vibration choice: "viboff" becomes "vibon", and any other value becomes "viboff".
	 * The preference is saved with apply, and the field changes at once so the next answer already
	 * uses the new value.
	 */
	public class VibrationToggleListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			SharedPreferences currentSettings = getSharedPreferences("mysettings", MODE_PRIVATE);
			if(vibrationSetting.equals("viboff"))
			{
				Toast.makeText(getApplicationContext(), "Vibration On", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = currentSettings.edit();
				editor.putString("mystring", "vibon");
				editor.apply();
				vibrateButton.setBackgroundResource(R.drawable.von);
				vibrationSetting = "vibon";
			}  
			else
			{ 
				Toast.makeText(getApplicationContext(), "Vibration Off", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = currentSettings.edit();
				editor.putString("mystring", "viboff");
				editor.apply();
				vibrateButton.setBackgroundResource(R.drawable.voff);
				vibrationSetting = "viboff";
			}
		}
	}

	/**
	 * Fills the question and the four options from a random entry in QuizData's list. Entries
	 * can repeat between questions.
	 */
	public final void loadQuestion()
	{
		Random rand = new Random();
		// n is drawn from 1 to size-1, so index 0 is never shown and the list needs at least two
		// entries; nextInt(0) throws for a one-entry list. Example: with 50 entries, nextInt(49)
		// gives 0..48, so n falls in 1..49.
		int  n = rand.nextInt(questions.size() - 1) + 1;
		Log.e("Random ",""+n);

		WordItem currentQuestion = questions.get(n);
		questionText = currentQuestion.word;
		correctAnswer = currentQuestion.optionA;
		pickRandomOption();
		// Each case puts optionA, the correct answer, in a different slot: 1 in A, 2 in B, 3 in C
		// and 4 in D. The other three options fill the remaining slots.
		int randomInt = pickRandomOption();

		if (randomInt == 1) {
			optionAText = currentQuestion.optionA;
			optionBText = currentQuestion.optionC;
			optionCText = currentQuestion.optionD;
			optionDText = currentQuestion.optionB;
		} else if (randomInt == 2) {
			optionAText = currentQuestion.optionC;
			optionBText = currentQuestion.optionA;
			optionCText = currentQuestion.optionD;
			optionDText = currentQuestion.optionB;
		} else if (randomInt == 3) {
			optionAText = currentQuestion.optionB;
			optionBText = currentQuestion.optionD;
			optionCText = currentQuestion.optionA;
			optionDText = currentQuestion.optionC;
		} else if (randomInt == 4) {
			optionAText = currentQuestion.optionD;
			optionBText = currentQuestion.optionB;
			optionCText = currentQuestion.optionC;
			optionDText = currentQuestion.optionA;
		} else {
			optionAText = currentQuestion.optionD;
			optionBText = currentQuestion.optionB;
			optionCText = currentQuestion.optionC;
			optionDText = currentQuestion.optionA;
		}
		questionView.setText(questionText);
		// The asset font is loaded again for every question and applied to all four options.
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		optionAView.setText(optionAText);
		optionBView.setText(optionBText);
		optionCView.setText(optionCText);
		optionDView.setText(optionDText);
		// Clearing the transformation method shows each option's text exactly as stored, without
		// any transformation the view's style would apply.
		optionAView.setTransformationMethod(null);
		optionBView.setTransformationMethod(null);
		optionCView.setTransformationMethod(null);
		optionDView.setTransformationMethod(null);
		optionAView.setTypeface(font);
		optionBView.setTypeface(font);
		optionCView.setTypeface(font);
		optionDView.setTypeface(font);
		// The total shown is fixed at 20 and does not follow QuizData.questionCount.
		questionCountView.setText(questionNumber + "/" + 20);
	
	}

	/**
	 * Marks the screen as paused in the "ad_check_resume" preference; onResume sets it back to
	 * "1".
	 */
	@Override
	public void onPause() {
		super.onPause();        // Always call the superclass method first
		PreferenceHelper.putString("ad_check_resume", "0");

	}

	/**
	 * Reloads the banner each time the screen returns to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadAd();

		PreferenceHelper.putString("ad_check_resume", "1");

	}
}
