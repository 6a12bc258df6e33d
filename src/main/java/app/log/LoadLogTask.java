package app.log;

import app.ads2.LoadContext;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
public final class LoadLogTask implements Runnable {

    public final LoadLogger logger;
    public final LoadContext context;

    public LoadLogTask(LoadLogger logger, LoadContext context) {
        this.logger = logger;
        this.context = context;
    }

    @Override
    public void run() {
        logger.log(context);
    }
}
