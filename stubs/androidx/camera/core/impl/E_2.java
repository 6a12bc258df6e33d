// Stand-in for CameraX (androidx.camera, not served here): an internal class under its R8 name,
// with only the member the app's lambda group calls. The camera stand-in queues no such action.
package androidx.camera.core.impl;

public final class E_2 {
    private E_2() {
    }

    /** A queued camera action; a() runs it. */
    public interface b_2 {
        void a();
    }
}
