/*
 * Robolectric tests that drive the vocabulary quiz from the home screen's level tiles into the
 * Question activity, then check the word data loaded, how answers are marked and counted,
 * vibration lengths, the score card after the twentieth question, the quit dialog and the stored
 * vibration switch. The helpers click a tile on a MainActivity, idle the main looper until a
 * started activity is recorded, and build Question from that same intent. Other helpers pick the
 * option views that do or do not show q.correctAnswer. QuizData.wordList is static and is read
 * after each start, so it reflects the level opened last. The stored score lives in the
 * application's "QuizLogin" preferences, which Robolectric gives each test fresh, so it starts at
 * 0.
 */
package com.melbeno.eng2arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.DictionaryData.quiz.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.QuizData;
import unnamed.WordItem;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Clicks a level tile of MainActivity and waits for the task and the ad to start Question. */
    private static Intent openLevel(MainActivity main, int tile) throws InterruptedException {
        main.findViewById(tile).performClick();
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds,
        // before failing; the sleep gives work running off the main thread time to post its result
        // back before the next idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded intent, so each start is returned once;
            // null means nothing has started yet.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Question not started");
    }

    private static Question startQuestion(int tile) throws InterruptedException {
        // Builds a fresh home screen for a single pick; the two-argument form lets one home screen
        // be reused, as the first test does.
        return startQuestion(Robolectric.buildActivity(MainActivity.class).setup().get(), tile);
    }

    private static Question startQuestion(MainActivity main, int tile) throws InterruptedException {
        Intent intent = openLevel(main, tile);
        // Fails at once if the tile started some activity other than Question.
        assertEquals(Question.class.getName(), intent.getComponent().getClassName());
        // Passing the intent on gives Question whatever extras the home screen attached for the
        // chosen level.
        return Robolectric.buildActivity(Question.class, intent).setup().get();
    }

    private static int loginScore() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("QuizLogin", Context.MODE_PRIVATE).getInt("login_score", 0);
    }

    /**
     * Order is A, B, C, D, which decides which non-matching view wrongOption returns.
     */
    private static TextView[] options(Question q) {
        return new TextView[]{q.optionAView, q.optionBView, q.optionCView, q.optionDView};
    }

    /**
     * Requires exactly one option to show the correct answer: a second match trips the assertNull,
     * and no match trips the assertNotNull.
     */
    private static TextView rightOption(Question q) {
        TextView found = null;
        for (TextView option : options(q)) {
            if (option.getText().toString().equals(q.correctAnswer)) {
                assertNull("answer shown once", found);
                found = option;
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Returns the first option whose text differs from the correct answer and throws only if all
     * four equal it.
     */
    private static TextView wrongOption(Question q) {
        for (TextView option : options(q)) {
            if (!option.getText().toString().equals(q.correctAnswer)) {
                return option;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void eachLevelTileOpensQuestionWithThatLevelsWords() throws InterruptedException {
        // One home screen for all picks: a level picked again holds only its own 21 words.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the tile id, the title suffix and the expected first word of that level;
        // Easy comes again after Hard so the list is checked after a switch back.
        Object[][] levels = {{R.id.easy, "Easy", "book"}, {R.id.midum, "Normal", "window"}, {R.id.hard, "Hard", "knowledge"}, {R.id.easy, "Easy", "book"}};
        for (Object[] level : levels) {
            Question q = startQuestion(main, (Integer) level[0]);
            assertEquals("Level: " + level[1], ((TextView) q.findViewById(R.id.title)).getText().toString());
            assertEquals(21, QuizData.wordList.size());
            assertEquals(level[2], QuizData.wordList.get(0).word);
            // The OR collects over all 21 items: the shown question must be some word of the level
            // whose optionA equals the correct answer.
            boolean fromLevel = false;
            for (WordItem item : QuizData.wordList) {
                fromLevel |= item.word.equals(q.questionText) && item.optionA.equals(q.correctAnswer);
            }
            assertTrue(fromLevel);
            // Called only for its assertion that the answer is shown exactly once.
            rightOption(q);
        }
    }

    @Test
    public void rightAndWrongAnswersAreShownAndCounted_limitOpensScoreCard() throws InterruptedException {
        Question q = startQuestion(R.id.easy);
        TextView right = rightOption(q);
        right.performClick();
        // Once answered, the option no longer takes clicks.
        assertFalse(right.isClickable());
        // Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom),
        // so a mark icon was set on the picked option.
        assertNotNull(right.getCompoundDrawables()[2]);
        assertEquals("1", q.rightCountView.getText().toString());
        Vibrator vibrator = (Vibrator) q.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the length of the latest vibration: 15 ms for a right
        // answer.
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        // A right answer adds 2 to the stored score, once.
        assertEquals(2, loginScore());

        q.nextButton.performClick();
        // One Next moves the counter from question 1 to 2 of 20.
        assertEquals("2/20", q.questionCountView.getText().toString());
        TextView wrong = wrongOption(q);
        // Fetched before the click so the correct option can be checked after the wrong one is
        // marked.
        right = rightOption(q);
        wrong.performClick();
        assertEquals("1", q.wrongCountView.getText().toString());
        // A wrong answer vibrates for 55 ms.
        assertEquals(55, shadowOf(vibrator).getMilliseconds());
        assertNotNull(wrong.getCompoundDrawables()[2]);
        // After a wrong pick both the picked option and the correct one carry a mark.
        assertNotNull(right.getCompoundDrawables()[2]);
        // Still 2: a wrong answer adds nothing to the stored score.
        assertEquals(2, loginScore());

        // Questions 3 to 20 are all answered right, giving 1 + 18 = 19 right answers, and no
        // dialog may appear before the twentieth is passed.
        for (int i = 3; i <= 20; i++) {
            q.nextButton.performClick();
            assertNull(ShadowDialog.getLatestDialog());
            rightOption(q).performClick();
        }
        // Next after question 20 opens the score card instead of another question.
        q.nextButton.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("You Have 19 Correct Answers", ((TextView) card.findViewById(R.id.hi)).getText().toString());
        card.findViewById(R.id.playagain).performClick();
        // Play again starts a new Question and finishes this one.
        assertEquals(Question.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        assertTrue(q.isFinishing());
    }

    @Test
    public void scoreCardHome_quitDialog_vibrationSwitch() throws InterruptedException {
        Question q = startQuestion(R.id.hard);
        // Jumping the counter to 20 lets a single Next reach the score card.
        q.questionNumber = 20;
        q.nextButton.performClick();
        // OK on the score card returns to the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());

        // Built without an intent, since only the quit and vibration controls are exercised.
        q = Robolectric.buildActivity(Question.class).setup().get();
        q.rightCount = 1; // quit asks once a question has been answered
        q.quitButton.performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the activity keeps running.
        quit.findViewById(R.id.cancel).performClick();
        assertFalse(quit.isShowing());
        assertFalse(q.isFinishing());
        q.quitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(q.isFinishing());

        q = Robolectric.buildActivity(Question.class).setup().get();
        // On fresh preferences the setting starts as "vibon".
        assertEquals("vibon", q.vibrationSetting);
        q.vibrateButton.performClick();
        // The toggle is stored under "mystring" in "mysettings", and the next instance reads it
        // back.
        assertEquals("viboff", q.getSharedPreferences("mysettings", 0).getString("mystring", null));
        q = Robolectric.buildActivity(Question.class).setup().get();
        assertEquals("viboff", q.vibrationSetting);
        // Switched off, an answer does not vibrate.
        q.optionAView.performClick();
        assertEquals(0, shadowOf((Vibrator) q.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // A second toggle switches it back on.
        q.vibrateButton.performClick();
        assertEquals("vibon", q.vibrationSetting);
    }
}
