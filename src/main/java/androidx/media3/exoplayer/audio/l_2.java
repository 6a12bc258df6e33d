package androidx.media3.exoplayer.audio;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public final class l_2 {
    private l_2() {
    }

    public interface a_2 {
    }

    public interface d_2 {
        void l(a_2 value);
    }
}
