package app.core;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A prepared movie asset that loads its media and tells the listener.
 */
public interface MediaCoordinator {
    void load(MediaLoadListener listener);
}
