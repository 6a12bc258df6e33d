// Stand-in for Firebase Performance (firebase-perf, not on the class path), under the names the app
// uses (R8 names where it uses them), with only the members ProductUiTask uses. Nothing is measured
// or sent here.
package com.google.firebase.perf.v1;

/** A metric to send (PerfMetric). */
public class s_2 {
    /** A new builder (newBuilder). */
    public static b_2 n() {
        return new b_2();
    }

    /** Builder of a metric: h = gauge, k = trace, j = network request. */
    public static final class b_2 {
        public m_2 gaugeMetric;
        public x_2 traceMetric;
        public q_2 networkRequestMetric;

        public void h(m_2 metric) {
            this.gaugeMetric = metric;
        }

        public void k(x_2 metric) {
            this.traceMetric = metric;
        }

        public void j(q_2 metric) {
            this.networkRequestMetric = metric;
        }
    }
}
