package androidx.media3.exoplayer.audio;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public interface k_2 {
    /** The decoder with this name was released. */
    void b(String decoderName);

    /** An event dispatcher: b receives the events. */
    abstract class a_2 {
        public k_2 b;
    }
}
