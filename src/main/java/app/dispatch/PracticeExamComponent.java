package app.dispatch;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The second playback listener a ListenerHolder keeps (trackerRef).
 */
public interface PracticeExamComponent {
    void onImpression();

    void onVisible();

    void onPlayback();

    void onPause();

    void onComplete();
}
