package app.signal;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The app's listener for the playback events of an ad.
 */
public interface PlaybackEvents {
    void onStart();

    void onImpression();

    void onVisible();

    void onPause();

    void onResume();

    void onRewind();

    void onAdvance();

    void onSkip();

    void onEnded();

    void onClose();
}
