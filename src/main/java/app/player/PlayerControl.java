package app.player;

/**
 * Commands a video player takes from its view.
 */
public interface PlayerControl {
    int getPosition();

    void prepare();

    void stop();

    void pause();

    void release();

    void start();

    void setPlayWhenReady(boolean z);
}
