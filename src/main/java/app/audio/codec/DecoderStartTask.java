/*
 * Runs a StateChangeListener against the session's renderer on the session handler;
 * AudioCodecAdapter posts it once, after the first non-empty decoded buffer.
 */
package app.audio.codec;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

public final class DecoderStartTask implements Runnable {
    public final DecoderSession session;
    public final StateChangeListener callback;
    
    public DecoderStartTask(DecoderSession session, StateChangeListener callback) {
        this.session = session;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        DecoderSession session = this.session;
        try {
            callback.accept(session.renderer);
        } catch (Throwable throwable) {
            // Catching Throwable keeps any failure off the handler's looper and reports it to the
            // audio sink instead.
            session.audioSink.notifyError(new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_AUDIO_PLAYER_UNCAUGHT_EXCEPTION, null, throwable, null));
        }
    }
}
