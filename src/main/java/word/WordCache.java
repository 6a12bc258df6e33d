package word;

/** cache.WordCache under the name the JLPT question fragments import. */
public final class WordCache extends cache.WordCache {

    private WordCache() {
    }
}
