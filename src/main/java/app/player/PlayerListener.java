package app.player;

/**
 * Told when a player is prepared and when it is released.
 */
public interface PlayerListener {
    void onPrepared();

    void onReleased();
}
