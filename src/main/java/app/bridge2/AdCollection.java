/*
 * Bundles an impression fetcher, failure listener, cache key string and memory manager with
 * preloaded ads, which are kept both as an ordered list and as a map under freshly generated keys.
 */
package app.bridge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public final class AdCollection {
    public final ImpressionFetcher environment;
    public final FailureListener callback;
    public final String location;
    public final MemoryManager settings;
    public final ArrayList adList;
    public final HashMap adMap;

    public AdCollection(ImpressionFetcher impressionFetcher, FailureListener failureListener, String cacheKey, ArrayList preloadedAds, MemoryManager memoryManager) {
        this.adList = new ArrayList<>();
        this.adMap = new HashMap<>();
        this.environment = impressionFetcher;
        this.callback = failureListener;
        this.location = cacheKey;
        this.settings = memoryManager;

        // A null list leaves both collections empty; otherwise the list keeps the given order and
        // any duplicates.
        if (preloadedAds != null) {
            this.adList.addAll(preloadedAds);
            Iterator it = preloadedAds.iterator();
            while (it.hasNext()) {
                VerificationResource asset = (VerificationResource) it.next();
                // Each element gets its own random UUID key, so duplicates become separate map
                // entries; a non-VerificationResource element throws ClassCastException.
                this.adMap.put(UUID.randomUUID().toString(), asset);
            }
        }
    }
}
