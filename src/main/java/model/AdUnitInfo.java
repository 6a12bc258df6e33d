package model;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * An ad unit whose result is posted to the app (the type only).
 */
public final class AdUnitInfo {
}
