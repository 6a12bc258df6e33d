package androidx.work.impl.model;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// WorkGenerationalId: a = the work spec id.

public class v_2 {
    public final String a;

    public v_2(String a) {
        this.a = a;
    }
}
