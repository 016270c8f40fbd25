package unnamed;

import java.util.ArrayList;

/**
 * The quiz now being played, shared between MainActivity (which sets the level and loads the
 * words) and Question (which reads them).
 */
public class QuizData {
    /** Question counts at or past this end the quiz with the score card. */
    public static int questionCount;
    public static int levelNumber;
    /** "1" easy, "2" normal, "3" hard: the level column of the quiz words. */
    public static String levelId;
    public static String levelName;
    public static ArrayList<WordItem> wordList = new ArrayList<>();
    /** Read by Question; no timer runs on it. */
    public static int timeLimitMinutes;
}
