package storage;

/** cache.WordCache under the name the practice split fragment and word search adapter import. */
public final class WordCache extends cache.WordCache {

    private WordCache() {
    }
}
