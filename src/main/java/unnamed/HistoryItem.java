package unnamed;

/**
 * One row of the history table: the looked-up word, its meaning and the details (part of speech).
 */
public class HistoryItem {
    public int id;
    public String word;
    public String meaning;
    public String details;

    public HistoryItem(int id, String word, String meaning, String details) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.details = details;
    }
}
