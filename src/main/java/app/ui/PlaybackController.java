package app.ui;

import app.dispatch.IoError;
import app.player.PlayerListener;

/**
 * Receives a player's events on the main thread: prepared and released, play, pause, complete
 * (each with the position in ms) and errors. adPlayback is the ad whose reports the position
 * events feed.
 */
public abstract class PlaybackController implements PlayerListener {
    public com.five_corp.ad.a_2 adPlayback;

    public abstract void onPlay(int position);

    public abstract void onPause(int position);

    public abstract void onComplete(int position);

    public abstract void onError(IoError error);
}
