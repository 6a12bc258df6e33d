// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package androidx.camera.core.impl;

public final class L_2 {
    public interface b_2 {
    }
}
