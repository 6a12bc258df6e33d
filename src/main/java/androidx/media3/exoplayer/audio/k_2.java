package androidx.media3.exoplayer.audio;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public final class k_2 {
    private k_2() {
    }

    /** An event dispatcher: b receives the event. */
    public abstract static class a_2 {
        public b_2 b;
    }

    public interface b_2 {
        void b(String value);
    }
}
