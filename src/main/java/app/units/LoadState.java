package app.units;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The load state of one unit of a load request; app.dispatch.TaskRunner kind 0 preloads the units
 * that are LOADED.
 */
public enum LoadState {
    LOADED
}
