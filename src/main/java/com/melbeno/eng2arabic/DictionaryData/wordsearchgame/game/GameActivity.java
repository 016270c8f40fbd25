package com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game;

import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.WordDbHelper;

/**
 * Word-search puzzle with Arabic words: the quiz words' Arabic answers are hidden along rows and
 * columns of a square grid, the other cells hold random letters of the same alphabet. The player
 * touches a listed word's first and then its last letter to mark it found. GameActivityEng is the
 * same game with the English words.
 */
public class GameActivity extends BaseActivity {

    public static final int GRID_SIZE = 10;
    public static final int WORD_COUNT = 6;
    public static final String ARABIC_LETTERS = "ابتثجحخدذرزسشصضطظعغفقكلمنهوي";
    public static final String ENGLISH_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** A word hidden in the grid: its cells from first letter to last, its entry in the list. */
    public static class PlacedWord {
        public String word;
        public int[] cells;
        public TextView label;
        public boolean found;
    }

    public GridLayout gridView;
    public LinearLayout wordListView;
    public TextView messageView;
    public Button newPuzzleButton;

    public final Random random = new Random();
    public ArrayList<String> words;
    public char[] letters;
    public TextView[] cells;
    public boolean[] foundCells;
    public ArrayList<PlacedWord> placedWords = new ArrayList<>();
    /** The first letter touched, or -1 while none is. */
    public int selectedCell = -1;
    public int foundCount;

    /** The column of WordDbHelper.getWords the puzzle takes its words from: 4, the Arabic answer. */
    public int wordColumn() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        gridView = findViewById(R.id.wordGrid);
        wordListView = findViewById(R.id.wordList);
        messageView = findViewById(R.id.gameMessage);
        newPuzzleButton = findViewById(R.id.newPuzzle);
        newPuzzleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPuzzle();
            }
        });
        words = loadWords();
        newPuzzle();
    }

    /** Back leaves through the full-screen ad, as the other screens do. */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showBackPressedAd(this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /** Single words of 3 to GRID_SIZE letters from every quiz level, without repeats. */
    public final ArrayList<String> loadWords() {
        ArrayList<String> list = new ArrayList<>();
        WordDbHelper db = new WordDbHelper(this);
        for (String level : new String[]{"1", "2", "3"}) {
            Cursor cr = db.getWords(level);
            while (cr.moveToNext()) {
                String word = cr.getString(wordColumn()).trim().toUpperCase(Locale.ROOT);
                if (word.length() >= 3 && word.length() <= GRID_SIZE && !word.contains(" ") && !list.contains(word)) {
                    list.add(word);
                }
            }
            cr.close();
        }
        db.close();
        return list;
    }

    public final void newPuzzle() {
        boolean arabic = !words.isEmpty()
                && Character.UnicodeBlock.of(words.get(0).charAt(0)) == Character.UnicodeBlock.ARABIC;
        String alphabet = arabic ? ARABIC_LETTERS : ENGLISH_LETTERS;
        letters = new char[GRID_SIZE * GRID_SIZE];
        foundCells = new boolean[letters.length];
        placedWords = new ArrayList<>();
        selectedCell = -1;
        foundCount = 0;
        Collections.shuffle(words, random);
        for (String word : words) {
            if (placedWords.size() == WORD_COUNT) {
                break;
            }
            placeWord(word);
        }
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] == 0) {
                letters[i] = alphabet.charAt(random.nextInt(alphabet.length()));
            }
        }

        gridView.removeAllViews();
        gridView.setColumnCount(GRID_SIZE);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        cells = new TextView[letters.length];
        for (int i = 0; i < letters.length; i++) {
            final int cell = i;
            TextView view = new TextView(this);
            view.setText(String.valueOf(letters[i]));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(18);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCellClicked(cell);
                }
            });
            // Arabic rows read from right to left, so their first column is shown on the right.
            int column = i % GRID_SIZE;
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / GRID_SIZE),
                    GridLayout.spec(arabic ? GRID_SIZE - 1 - column : column));
            params.width = size;
            params.height = size;
            gridView.addView(view, params);
            cells[i] = view;
        }

        wordListView.removeAllViews();
        for (PlacedWord placed : placedWords) {
            placed.label = new TextView(this);
            placed.label.setText(placed.word);
            placed.label.setTextSize(18);
            wordListView.addView(placed.label);
        }
        messageView.setVisibility(View.GONE);
        newPuzzleButton.setVisibility(View.GONE);
    }

    /** Puts the word along a random row or column where it crosses only equal letters. */
    public final void placeWord(String word) {
        int length = word.length();
        for (int attempt = 0; attempt < 50; attempt++) {
            boolean across = random.nextBoolean();
            int row = random.nextInt(across ? GRID_SIZE : GRID_SIZE - length + 1);
            int column = random.nextInt(across ? GRID_SIZE - length + 1 : GRID_SIZE);
            int step = across ? 1 : GRID_SIZE;
            int start = row * GRID_SIZE + column;
            boolean fits = true;
            for (int k = 0; k < length && fits; k++) {
                char letter = letters[start + k * step];
                fits = letter == 0 || letter == word.charAt(k);
            }
            if (fits) {
                PlacedWord placed = new PlacedWord();
                placed.word = word;
                placed.cells = new int[length];
                for (int k = 0; k < length; k++) {
                    placed.cells[k] = start + k * step;
                    letters[placed.cells[k]] = word.charAt(k);
                }
                placedWords.add(placed);
                return;
            }
        }
    }

    /**
     * The first touch selects a letter; the second one marks the listed word that starts at the
     * selected letter and ends at this one, and marks nothing when no word does.
     */
    public final void onCellClicked(int cell) {
        if (selectedCell == -1) {
            selectedCell = cell;
            paintCell(cell);
            return;
        }
        int first = selectedCell;
        selectedCell = -1;
        for (PlacedWord placed : placedWords) {
            if (!placed.found && placed.cells[0] == first && placed.cells[placed.cells.length - 1] == cell) {
                placed.found = true;
                foundCount++;
                for (int c : placed.cells) {
                    foundCells[c] = true;
                    paintCell(c);
                }
                placed.label.setPaintFlags(placed.label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            }
        }
        paintCell(first);
        if (foundCount == placedWords.size()) {
            messageView.setVisibility(View.VISIBLE);
            newPuzzleButton.setVisibility(View.VISIBLE);
        }
    }

    public final void paintCell(int cell) {
        if (cell == selectedCell) {
            cells[cell].setBackgroundResource(R.color.ws_selected);
        } else if (foundCells[cell]) {
            cells[cell].setBackgroundResource(R.color.ws_found);
        } else {
            cells[cell].setBackgroundResource(0);
        }
    }
}
