// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (P_2.show), blank when none.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.m0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ImageAnalysis under its R8 name: w = setAnalyzer; c_2 = its Builder (a = options, c = build).
 * Keeps only the latest frame: a camera frame reaches the analyzer only once it closed the last.
 */
public final class P_2 extends UseCase {
    private final m0_2 options;
    private volatile Executor executor;
    private volatile a_2 analyzer;
    private final AtomicBoolean idle = new AtomicBoolean(true);
    private static volatile Bitmap scene;

    /** Puts a picture before the lens (null for none): each later frame shows it. */
    public static void show(Bitmap picture) {
        scene = picture;
    }

    /** Analyzer under its R8 name: a = analyze; the frame must be closed once used. */
    public interface a_2 {
        void a(p0_2 image);
    }

    public static final class c_2 {
        public final m0_2 a = new m0_2();

        public P_2 c() {
            return new P_2(a);
        }
    }

    P_2(m0_2 options) {
        this.options = options;
    }

    public void w(Executor executor, a_2 analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * One camera frame (the picture before the lens, else blank of the target resolution), handed
     * to the analyzer on its executor.
     */
    public void frame() {
        final a_2 target = analyzer;
        Executor on = executor;
        if (target == null || on == null || !idle.compareAndSet(true, false)) {
            return;
        }
        final Size size = options.get(b0_2.i, new Size(640, 480));
        final Bitmap seen = scene;
        on.execute(() -> target.a(new p0_2() {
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
