package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.Future;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// WorkerWrapper: d = its work spec, q = the future of the worker's result.

public class c0_2 {
    public WorkSpec d;
    public Future<?> q;
}
