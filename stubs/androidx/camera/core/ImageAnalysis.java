// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ImageAnalysis: setAnalyzer; its Builder collects the options (mMutableConfig) and builds it.
 * Keeps only the latest frame: a camera frame reaches the analyzer only once it closed the last.
 */
public final class ImageAnalysis extends UseCase {
    private final MutableOptionsBundle options;
    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private final AtomicBoolean idle = new AtomicBoolean(true);
    private static volatile Bitmap scene;

    /** Puts a picture before the lens (null for none): each later frame shows it. */
    public static void show(Bitmap picture) {
        scene = picture;
    }

    /** Analyzer: the frame must be closed once used. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public final MutableOptionsBundle mMutableConfig = new MutableOptionsBundle();

        public ImageAnalysis build() {
            return new ImageAnalysis(mMutableConfig);
        }
    }

    ImageAnalysis(MutableOptionsBundle options) {
        this.options = options;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * One camera frame (the picture before the lens, else blank of the target resolution), handed
     * to the analyzer on its executor.
     */
    public void frame() {
        final Analyzer target = analyzer;
        Executor on = executor;
        if (target == null || on == null || !idle.compareAndSet(true, false)) {
            return;
        }
        final Size size = options.get(ImageOutputConfig.OPTION_TARGET_RESOLUTION, new Size(640, 480));
        final Bitmap seen = scene;
        on.execute(() -> target.analyze(new ImageProxy() {
            @Override
            public void close() {
                idle.set(true);
            }

            @Override
            public Bitmap toBitmap() {
                return seen != null ? seen.copy(Bitmap.Config.ARGB_8888, false)
                    : Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            }
        }));
    }
}
