package androidx.work.impl;

import androidx.work.impl.model.v_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// Processor: the running work by id, and the listeners told when a work has executed.

public class s_2 {
    public static final String l = "WM-Processor";

    public final Object k = new Object();
    public final List<f_2> j = new ArrayList<>();
    public final HashMap<String, c0_2> running = new HashMap<>();

    /** The running work of the id, or null. */
    public c0_2 d(String workSpecId) {
        return running.get(workSpecId);
    }

    /** Forgets the running work of the id. */
    public c0_2 b(String workSpecId) {
        return running.remove(workSpecId);
    }
}
