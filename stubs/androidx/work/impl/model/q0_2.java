package androidx.work.impl.model;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// WorkSpecKt: a = generationalId(spec).

public final class q0_2 {
    public static v_2 a(WorkSpec spec) {
        return new v_2(spec.id);
    }
}
