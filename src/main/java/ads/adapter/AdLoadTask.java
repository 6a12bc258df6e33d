/*
 * Declares a final Runnable task for the ad adapter package.
 */
package ads.adapter;

public final class AdLoadTask implements Runnable {
    @Override  // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
