package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Opens one of the app's databases. Each database ships as SQL text in assets (the database name
 * without ".db", plus ".sql") and is created from it on first open. The one-argument constructor
 * opens the word database that the dictionary, history, bookmarks and word book share.
 */
public class DictionaryDbHelper extends SQLiteOpenHelper {
    public static final String WORD_DATABASE = "worddb.db";

    public final Context context;
    public final String databaseName;
    public SQLiteDatabase database;
    /** The table a subject-dictionary screen reads; set by the caller before it builds its query. */
    public String tableName;
    // Columns of the word tables. The word book's tables share names where they hold the same
    // thing: a phrase is a word, a translation a meaning, a phrase's dictionary name its category.
    public String idColumn = "_id";
    public String wordColumn = "word";
    public String meaningColumn = "meaning";
    public String phraseColumn = "word";
    public String translationColumn = "meaning";
    public String categoryColumn = "category";
    public String dictNameColumn = "category";
    public String pronunciationColumn = "pronunciation";
    public String imageColumn = "image";
    public String descriptionColumn = "description";
    public String tableNameColumn = "tablename";
    // The dictionary's tables and columns. The lookup screens call several of them by two names.
    public String wordsTable = "words";
    public String dictionaryTable = "words";
    public String historyTable = "history";
    public String bookmarksTable = "bookmarks";
    public String bookmarkTable = "bookmarks";
    public String sentencesTable = "sentences";
    public String psoColumn = "pso";
    public String noteColumn = "pso";
    public String extraColumn = "extra";
    public String commentColumn = "extra";
    public String columnId = "_id";
    public String columnWord = "word";
    public String columnMeaning = "meaning";
    public String columnDetails = "pso";

    public DictionaryDbHelper(Context context) {
        this(context, WORD_DATABASE);
        this.database = getWritableDatabase();
    }

    public DictionaryDbHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String asset = databaseName.replaceFirst("\\.db$", "") + ".sql";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read database script " + asset, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Example sentences whose English text holds the English word and whose translation holds the
     * other-language word.
     */
    public ArrayList<WordEntry> findSentences(String englishWord, String otherWord) {
        return querySentences("en LIKE ? AND ar LIKE ?", new String[]{"%" + englishWord + "%", "%" + otherWord + "%"});
    }

    /** Example sentences whose English text holds the word: the fallback when findSentences finds none. */
    public ArrayList<WordEntry> findAllSentences(String englishWord) {
        return querySentences("en LIKE ?", new String[]{"%" + englishWord + "%"});
    }

    private ArrayList<WordEntry> querySentences(String selection, String[] args) {
        ArrayList<WordEntry> list = new ArrayList<>();
        Cursor cursor = database.query(sentencesTable, new String[]{"_id", "en", "ar"}, selection, args, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }

    /** Orders the suggestion words alphabetically, ignoring case. */
    public class WordComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            int order = first.compareToIgnoreCase(second);
            return order != 0 ? order : first.compareTo(second);
        }
    }
}
