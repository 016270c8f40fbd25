package unnamed;

/**
 * One text pair read from the word database: a word (or sentence, or phrase) and its meaning,
 * with the extra columns some tables have.
 */
public class WordEntry {
    public int id;
    public String word;
    public String meaning;
    public String dictName;
    public String pronunciation;
    public String image;
    public String tableName;
    public String category;

    public WordEntry(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }

    public WordEntry(int id, String word, String meaning, String dictName) {
        this(id, word, meaning);
        this.dictName = dictName;
    }

    public WordEntry(int id, String word, String meaning, String pronunciation, String image) {
        this(id, word, meaning);
        this.pronunciation = pronunciation;
        this.image = image;
    }

    public WordEntry(int id, String word, String meaning, String image, String tableName, String category) {
        this(id, word, meaning);
        this.image = image;
        this.tableName = tableName;
        this.category = category;
    }
}
