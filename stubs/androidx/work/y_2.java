package androidx.work;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// Logger: e() = get(), a(tag, message) = debug, passed to the served Logger.

public class y_2 {
    private static final y_2 INSTANCE = new y_2();

    public static y_2 e() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
