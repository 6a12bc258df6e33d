// Stand-in (R8 name of an SDK app-events manager enabled by a feature check): b = enabled, a = its
// instance, b() = start; it has no server here, so starting loads nothing.
package i4;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;

    private a_2() {
    }

    public void b() {
    }
}
