package androidx.work.impl.utils.futures;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// SettableFuture.

public class c_2 extends a_2 {
}
