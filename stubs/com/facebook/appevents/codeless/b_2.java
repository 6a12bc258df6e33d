// Stand-in (R8-renamed Facebook SDK class; the served facebook-core holds it only under its real
// name, with private members), with only the members TaggedCallback uses.
package com.facebook.appevents.codeless;

/**
 * The codeless event manager (CodelessManager): a is its instance, h whether a codeless session
 * check has been queued. Codeless events are never enabled here.
 */
public final class b_2 {
    public static final b_2 a = new b_2();
    public static boolean h;
    /** Whether codeless event binding is switched on (its feature callback sets it). */
    public static final java.util.concurrent.atomic.AtomicBoolean f = new java.util.concurrent.atomic.AtomicBoolean(false);

    private b_2() {
    }
}
