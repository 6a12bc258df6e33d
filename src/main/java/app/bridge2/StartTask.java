package app.bridge2;

/** Queues a CallbackTask on the owner's task queue and starts the queue if it is idle. */
public class StartTask implements Runnable {
    public final ViewWalker owner;

    public StartTask(ViewWalker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JsonStateHolder source = this.owner.stateHolder;
        // Dereferences the state holder so a null holder fails here.
        source.getClass();
        AsyncRequest request = new CallbackTask(source);
        TaskQueue queue = source.queue;
        request.queue = queue;
        queue.pending.add(request);
        // Starts the queue only when it is idle. Otherwise the running task's finish picks this
        // one up.
        if (queue.current == null) {
            queue.runNext();
        }
    }
}
