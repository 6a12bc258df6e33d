package listeners;

import com.belmevex.mytest.model.word.WordJSONObject;

/**
 * Given the dictionary result of a word search.
 */
public interface WordSearchListener {
    void onSearchResult(WordJSONObject object);
}
