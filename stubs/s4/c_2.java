// Stand-in for the SDK's crash shield (R8-renamed, no served library holds it): nothing is ever
// disabled and errors are dropped.
package s4;

public final class c_2 {
    public static boolean b(Object owner) {
        return false;
    }

    public static void a(Object owner, Throwable error) {
    }
}
