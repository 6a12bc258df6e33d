package androidx.work.impl.background.greedy;

import androidx.work.impl.x_2;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class d_2 {
    public Launcher b;

    public interface Launcher {
        void c(x_2 workId, int reason);
    }
}
