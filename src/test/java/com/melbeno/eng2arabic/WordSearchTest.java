/*
 * Plays the word search game through its public fields: cells holds the grid's letter views,
 * placedWords the hidden words with their cell indexes, found flags and labels, and foundCount the
 * number marked. A word is marked by clicking its first cell and then its last, and each found
 * word is struck through in the list. When all are found, a message and a new-puzzle button
 * appear.
 */
package com.melbeno.eng2arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivity;
import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivityEng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

    private static void mark(GameActivity game, int first, int last) {
        // Two clicks make one selection; after a pair that marks nothing, selectedCell is back to
        // -1.
        game.cells[first].performClick();
        game.cells[last].performClick();
    }

    private static boolean struck(GameActivity.PlacedWord word) {
        return (word.label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void englishGame_wordsHiddenInGrid_markingAllEndsPuzzle() {
        GameActivityEng game = Robolectric.buildActivity(GameActivityEng.class).setup().get();
        assertEquals(GameActivity.WORD_COUNT, game.placedWords.size());
        assertEquals(GameActivity.WORD_COUNT, game.wordListView.getChildCount());
        for (GameActivity.PlacedWord word : game.placedWords) {
            // Every word is 3 to 10 capital letters, and reading its cells in order spells it, so
            // a word runs from cells[0] to its last index.
            assertTrue(word.word, word.word.matches("[A-Z]{3,10}"));
            StringBuilder spelled = new StringBuilder();
            for (int cell : word.cells) {
                spelled.append(game.cells[cell].getText());
            }
            assertEquals(word.word, spelled.toString());
        }
        for (GameActivity.PlacedWord word : game.placedWords) {
            assertEquals(View.GONE, game.messageView.getVisibility());
            // The message must stay hidden until the last word, so it is checked before each mark.
            mark(game, word.cells[0], word.cells[word.cells.length - 1]);
            assertTrue(word.found);
            assertTrue(struck(word));
        }
        assertEquals(View.VISIBLE, game.messageView.getVisibility());
        assertEquals(View.VISIBLE, game.newPuzzleButton.getVisibility());

        // A new puzzle hides the message, sets foundCount to zero and clears the found flags.
        game.newPuzzleButton.performClick();
        assertEquals(View.GONE, game.messageView.getVisibility());
        assertEquals(0, game.foundCount);
        assertFalse(game.placedWords.get(0).found);
    }

    @Test
    public void arabicGame_wrongPairMarksNothing_rightPairMarksWord() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameActivity.PlacedWord word = game.placedWords.get(0);
        assertEquals(Character.UnicodeBlock.ARABIC, Character.UnicodeBlock.of(word.word.charAt(0)));
        int first = word.cells[0];
        int last = word.cells[word.cells.length - 1];

        // A reversed pair and a selection that stops one cell short both mark nothing; only first
        // cell to last cell counts.
        mark(game, last, first);
        mark(game, first, word.cells[word.cells.length - 2]);
        assertFalse(word.found);
        assertFalse(struck(word));
        assertEquals(0, game.foundCount);
        assertEquals(-1, game.selectedCell);

        mark(game, first, last);
        assertTrue(word.found);
        assertTrue(struck(word));
        assertEquals(1, game.foundCount);
        assertNotEquals(View.VISIBLE, game.messageView.getVisibility());

        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
