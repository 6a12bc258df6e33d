package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide store of the JSON texts one screen hands to the fragments it opens (vocabulary,
 * grammar, exam entries), keyed by strings the writer builds. The screens call it data, entries
 * or map; all three are the same map, so a clear empties every entry.
 */
public final class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();

    public final Map<String, String> data = new ConcurrentHashMap<>();

    public final Map<String, String> entries = data;

    public final Map<String, String> map = data;

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }
}
