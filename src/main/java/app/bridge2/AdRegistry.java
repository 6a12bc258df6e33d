/*
 * Holds shared ad-tracking state as public collections that callers read and write directly: three
 * maps, three sets, a cache map, a weak-keyed view map and a dirty flag.
 */
package app.bridge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public class AdRegistry {
    public final HashMap ads = new HashMap();
    public final HashMap views = new HashMap();
    public final HashMap sessions = new HashMap();

    public final HashSet pending = new HashSet();
    public final HashSet active = new HashSet();
    public final HashSet expired = new HashSet();

    public final HashMap cache = new HashMap();
    /**
     * Keys here don't keep their objects alive, so an entry disappears once its key is
     * garbage-collected.
     */
    public final WeakHashMap weakViews = new WeakHashMap();

    /**
     * Pairs one ImageViewInfo with a growable list of names that starts with the constructor's
     * name.
     */
    public static class AdRegistryEntry {
        public final ImageViewInfo imageInfo;
        public final ArrayList names = new ArrayList();

        public AdRegistryEntry(ImageViewInfo imageInfo, String name) {
            this.imageInfo = imageInfo;
            this.names.add(name);
        }
    }

    public boolean dirty;
}
