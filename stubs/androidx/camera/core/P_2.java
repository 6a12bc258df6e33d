// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). There is no camera on this host: the camera repository is empty, so selecting a
// camera fails with IllegalArgumentException, as on a device without one.
package androidx.camera.core;

import androidx.camera.core.impl.m0_2;

import java.util.concurrent.Executor;

/** ImageAnalysis under its R8 name: w = setAnalyzer; c_2 = its Builder (a = options, c = build). */
public final class P_2 extends UseCase {
    private final m0_2 options;
    private Executor executor;
    private a_2 analyzer;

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
}
