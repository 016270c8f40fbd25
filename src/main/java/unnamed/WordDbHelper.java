package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Opens the quiz words database (assets/quizwords.sql): per level, an English word, its Arabic
 * answer and three wrong options.
 */
public class WordDbHelper extends DictionaryDbHelper {
    public static final String QUIZ_DATABASE = "quizwords.db";

    public WordDbHelper(Context context) {
        super(context, QUIZ_DATABASE);
    }

    /** Columns: 0 id, 1 level, 2 part of speech, 3 word, 4 right answer, 5 to 7 wrong options. */
    public Cursor getWords(String levelId) {
        return getReadableDatabase().rawQuery("SELECT id, level, pos, word, answer, option1, option2, option3"
                + " FROM quiz WHERE level = ? ORDER BY id", new String[]{levelId});
    }
}
