/*
 * Ignores both AudioTrack position callbacks, so the periodic notifications requested for each new
 * track do nothing.
 */
package app.audio.codec;

import android.media.AudioTrack;

public final class NoOpPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    @Override
    public final void onMarkerReached(AudioTrack track) { }
    @Override
    public final void onPeriodicNotification(AudioTrack track) { }
}
