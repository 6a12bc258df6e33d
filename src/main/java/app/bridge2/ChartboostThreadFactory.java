/*
 * Creates plain threads named with a fixed prefix and a counter that starts at 1, so the first
 * thread ends in "#1" and the next in "#2".
 */
package app.bridge2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ChartboostThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        final StringBuilder nameBuilder = new StringBuilder();
        // getAndIncrement is atomic, so threads created concurrently still get distinct numbers.
        nameBuilder.append("Chartboost Thread #").append(this.threadCounter.getAndIncrement());
        return new Thread(runnable, nameBuilder.toString());
    }
}
