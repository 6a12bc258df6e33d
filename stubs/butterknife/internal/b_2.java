// Stand-in for butterknife's DebouncingOnClickListener under its R8 name, as the app's lambda group
// calls it: c(value) sets the listener's flag that lets clicks through again (ENABLE_AGAIN). It lives in
// the served runtime's package so that it reaches that package-private flag.
package butterknife.internal;

public final class b_2 {
    private b_2() {
    }

    public static void c(boolean value) {
        DebouncingOnClickListener.enabled = value;
    }
}
