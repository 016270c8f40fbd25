package unnamed;

/**
 * The meanings found for a looked-up word, one per line. EnglishDictionaryFragment calls it Meaning.
 */
public class WordResult {
    public String text;
}
