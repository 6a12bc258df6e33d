/*
 * Callback that starts the load listener stored on the given CrashHandler.
 */
package sollanex;

public final class ReleaseStep implements RendererCallback {
    @Override
    public final void accept(Object obj) {
        ((CrashHandler) obj).loadListener.start();
    }
}
