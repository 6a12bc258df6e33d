package ad.impl;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The placement a config update is asked for; placementId may be null.
 */
public final class PlacementRequest {

    public final String placementId;

    public PlacementRequest(String placementId) {
        this.placementId = placementId;
    }
}
