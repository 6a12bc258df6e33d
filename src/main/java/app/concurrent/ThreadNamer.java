package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names each new thread with a prefix and a counter starting at 1, so the
 * first is ConcurrencyUtil#1.
 */
public final class ThreadNamer implements ThreadFactory {

    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ConcurrencyUtil#" + counter.getAndIncrement());
    }

}
