package app.core;

import java.util.HashMap;
import java.util.List;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Prepares the assets of an ad: gives each asset key its coordinator (a MediaCoordinator for a
 * movie).
 */
public interface ComponentRegistry {
    HashMap prepare(List assets);
}
