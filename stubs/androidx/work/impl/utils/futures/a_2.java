package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// AbstractFuture.

public class a_2 extends CompletableFuture<Object> {
}
