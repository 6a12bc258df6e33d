package app.camera.factory;

import android.content.Context;

import androidx.camera.camera2.internal.N_2;
import androidx.camera.core.impl.K0_2;

/**
 * Implements K0_2.c_2 by building a new N_2 from the given Context on each call.
 */
public final class Camera2ContextFactory implements K0_2.c_2 {
    @Override
    public final N_2 a(Context context) {
        return new N_2(context);
    }
}
