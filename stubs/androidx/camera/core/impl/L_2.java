// Stand-in for CameraX (served by no registry here), under the R8 name the app uses. Only the nested
// observer interface b_2 is named by the app (as a supertype of app.theory.CallbackDispatcher),
// which calls none of its members.
package androidx.camera.core.impl;

public final class L_2 {
    private L_2() {
    }

    public interface b_2 {
    }
}
