package app.tasks;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Preloads one loaded unit into the repository (app.dispatch.TaskRunner kind 0). No creative is
 * fetched in this build, so there is nothing to preload and run() does nothing.
 */
public final class PreloadTask implements Runnable {
    public final String unitId;
    public final Object repository;

    public PreloadTask(String unitId, Object repository) {
        this.unitId = unitId;
        this.repository = repository;
    }

    @Override
    public void run() {
    }
}
