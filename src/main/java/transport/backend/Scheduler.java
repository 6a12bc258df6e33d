package transport.backend;

import com.google.android.datatransport.n_2;
import com.google.android.datatransport.runtime.j_2;
import com.google.android.datatransport.runtime.r_2;

/**
 * Implementations return void, so any outcome reaches the caller only through the callback.
 */
public interface Scheduler {
    void schedule(r_2 context, j_2 event, n_2 callback);
}
