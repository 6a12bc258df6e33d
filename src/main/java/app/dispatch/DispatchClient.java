package app.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Runs network jobs one after another on its own thread.
 */
public final class DispatchClient {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void send(Runnable job) {
        executor.execute(job);
    }
}
