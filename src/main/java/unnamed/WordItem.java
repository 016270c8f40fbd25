package unnamed;

/**
 * One word row. The subject dictionaries fill id, word and meaning; the quiz fills word (the
 * question) and optionA to optionD from WordDbHelper.getWords, where optionA is the right answer
 * and optionB to optionD are the three wrong ones.
 */
public class WordItem {
    public String id;
    public String word;
    public String meaning;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
}
