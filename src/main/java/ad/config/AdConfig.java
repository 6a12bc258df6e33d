package ad.config;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The load instruction the ad payload holds for one slot.
 */
public final class AdConfig {

    public final String slotId;

    public AdConfig(String slotId) {
        this.slotId = slotId;
    }
}
