// Stand-in (R8 name of an SDK app-events manager enabled by a feature check): b = enabled, a = its
// instance, a() = start; it has no server here, so starting loads nothing.
package e4;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;

    private a_2() {
    }

    public void a() {
    }
}
