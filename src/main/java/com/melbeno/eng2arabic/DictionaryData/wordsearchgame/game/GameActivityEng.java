package com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game;

/** The word-search game of GameActivity with the English words of the quiz data. */
public class GameActivityEng extends GameActivity {

    /** Column 3 of WordDbHelper.getWords: the English word. */
    @Override
    public int wordColumn() {
        return 3;
    }
}
