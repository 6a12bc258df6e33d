package listener;

import com.belmevex.mytest.model.word.WordJSONObject;

/**
 * Given the dictionary result of a word search.
 */
public interface WordSearchListener {
    void onResult(WordJSONObject word);
}
