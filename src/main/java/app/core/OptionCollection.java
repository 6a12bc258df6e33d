package app.core;

import java.util.HashMap;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The prepared assets of one load, by asset key.
 */
public final class OptionCollection {

    public final HashMap assetLinks;

    public OptionCollection(HashMap assetLinks) {
        this.assetLinks = assetLinks;
    }
}
