// Stand-in (R8 name of the SDK's FeatureManager; the served facebook-core holds it only under its real
// name): a_2 is its Callback (d = completed, enabled or not), b_2 its Feature, a(callback, feature) is
// checkFeature and b(feature) isEnabled. Both hand on to the served FeatureManager.
package com.facebook.internal;

public final class v_2 {
    private v_2() {
    }

    public interface a_2 {
        void d(boolean enabled);
    }

    public enum b_2 {
        CrashReport, ErrorReport, AnrReport, ModelRequest
    }

    public static void a(a_2 callback, b_2 feature) {
        FeatureManager.checkFeature(FeatureManager.Feature.valueOf(feature.name()), callback::d);
    }

    public static boolean b(b_2 feature) {
        return FeatureManager.isEnabled(FeatureManager.Feature.valueOf(feature.name()));
    }
}
