package viewability;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Measures the ad's viewability (the type only).
 */
public final class Viewability {
}
