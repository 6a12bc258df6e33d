package cache;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.database.WordJSONDB;

/**
 * The dictionary screens' cache of looked-up words: WordJSONDB's table of word JSON, one set per
 * dictionary language, under the names the screens call.
 */
public class WordCache {

    protected WordCache() {
    }

    public static boolean contains(String word, String langCode) {
        return WordJSONDB.checkExistDataWord(word, langCode);
    }

    public static boolean exists(String word, String langCode) {
        return WordJSONDB.checkExistDataWord(word, langCode);
    }

    /** The stored JSON of the word, or what WordJSONDB gives for a word it does not hold. */
    public static String get(String word, String langCode) {
        return WordJSONDB.loadDataWord(word, langCode);
    }

    public static String load(String word, String langCode) {
        return WordJSONDB.loadDataWord(word, langCode);
    }

    public static void save(WordJSONItem item, String langCode) {
        WordJSONDB.saveDataWord(item, langCode);
    }
}
