package lambdas;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * A function that holds a context; kind picks what it does with its input. 10: the camera has
 * been set up (the input is the CameraX instance), so the process-wide camera provider, now bound
 * to that instance, is the result.
 */
public final class ContextLambda implements Function<Object, Object> {
    public final Context context;
    public final int kind;

    public ContextLambda(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 10) {
            ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
            synchronized (provider.mLock) {
                provider.mCameraX = (CameraX) input;
            }
            return provider;
        }
        return input;
    }
}
