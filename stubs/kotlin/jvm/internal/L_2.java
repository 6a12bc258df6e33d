// Stand-in (R8 name of Kotlin's Intrinsics), with only the member CallbackDispatcher uses:
// m = stringPlus (the string, then the other value as text).
package kotlin.jvm.internal;

public final class L_2 {
    private L_2() {
    }

    public static String m(String self, Object other) {
        return self + other;
    }
}
