package app.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A list of weak references; entries whose object was collected are dropped when copied.
 */
public final class WeakList {

    public final ArrayList<WeakReference> references = new ArrayList<>();

    /** Adds the objects still alive to out, and forgets the collected ones. */
    public void copyTo(List out) {
        Iterator<WeakReference> it = references.iterator();
        while (it.hasNext()) {
            Object value = it.next().get();
            if (value == null) {
                it.remove();
            } else {
                out.add(value);
            }
        }
    }
}
