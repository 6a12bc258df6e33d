package androidx.compose.ui.semantics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// A Jetpack Compose class (Compose is not in this build), here because the app's merged lambda group
// app.dispatch2.TaskRunner reads it. No composition runs here, so nothing creates it; only the
// members the lambda group reads, under the R8 names it uses.
public final class SemanticsConfiguration implements Iterable<Map.Entry<H_2, Object>> {
    /** The properties by key. */
    public final Map<H_2, Object> a = new LinkedHashMap<>();

    @Override
    public Iterator<Map.Entry<H_2, Object>> iterator() {
        return a.entrySet().iterator();
    }
}
