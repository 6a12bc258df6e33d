package app.ads2;

/**
 * Called with the built load context once the ad can be shown.
 */
public interface LoadListener {

    void onReady(LoadContext result);

}
