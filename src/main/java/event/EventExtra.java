package event;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Extra data a playback event carries (the impression carries the ad's id).
 */
public interface EventExtra {
}
