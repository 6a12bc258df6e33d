package callback;

import com.belmevex.mytest.model.word.WordJSONObject;

/**
 * Given the dictionary result of a word lookup.
 */
public interface WordResultListener {
    void onWordResult(WordJSONObject result);
}
