/*
 * Bridges an ExoPlayer to a PlayerController. The constructor registers the listener on the
 * player. Two callbacks do work: one turns player error codes into ErrorCode values, the other
 * turns playback states into transition codes, and each result is posted as a runnable on the
 * controller's handler instead of being handled inside the callback. A separate stall check works
 * from a Deadline: scheduleStallCheck either posts a stall-timeout error once the deadline has
 * passed, or queues a TaskRunner about 500 ms later on this class's main-looper handler, using the
 * deadline as its token. cancelPendingCheck removes queued work tagged with pendingCheck.
 */
package app.player2;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.dispatch.TaskRunner;
import app.ui.OverlayHost;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Forwards two kinds of player events to eventSink: PlaybackException codes through onPlayerError and playback
 * state changes through onPlaybackStateChanged. Each is posted to eventSink.handler. Every other callback is empty.
 */
public final class PlayerErrorListener implements Player.Listener {

    /**
     * Bound to the main looper, so work queued by scheduleStallCheck runs on the main thread,
     * whichever thread built the listener.
     */
    public final Handler handler;
    public final OverlayHost callback;

    /**
     * Error and state runnables go to eventSink.handler, never to the handler above, so they run
     * on whatever thread that sink's handler belongs to.
     */
    public final PlayerController eventSink;
    public final Long timeoutMs;
    /**
     * Token that cancelPendingCheck removes by. Handler matches tokens by identity, so only work
     * queued with this same Deadline object is dropped. Null means nothing is pending.
     */
    public Deadline pendingCheck;

    public final androidx.media3.exoplayer.ExoPlayer player;

    /**
     * Registers itself with the player first, so callers need no separate addListener call.
     * pendingCheck starts out empty.
     */
    public PlayerErrorListener(androidx.media3.exoplayer.ExoPlayer player, OverlayHost callback, Long timeoutMs, PlayerController eventSink) {
        this.player = player;
        player.addListener(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.eventSink = eventSink;
        this.pendingCheck = null;
    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onIsLoadingChanged(boolean value) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters value) {

    }

    /**
     * The null check matters because removeCallbacksAndMessages(null) would clear everything
     * queued on handler. Clearing the field afterwards makes a repeated call do nothing.
     */
    public void cancelPendingCheck() {
        if (pendingCheck != null) {
            handler.removeCallbacksAndMessages(pendingCheck);
            pendingCheck = null;
        }
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata value) {

    }

    /**
     * deadline.timeMillis must be on the uptimeMillis clock, since that is the clock it is
     * compared against. Uptime does not advance during deep sleep.
     */
    public void scheduleStallCheck(Deadline deadline) {
        long now = SystemClock.uptimeMillis();
        // The comparison is strict, so a now equal to the deadline still re-checks. Example: with
        // deadline 10000 and now 9800, a TaskRunner is queued for about uptime 10300 with the
        // deadline as its token; a call at now 10001 posts the stall error instead.
        if (now > deadline.timeMillis) {
            // đã quá thời hạn: báo lỗi stall
            IoError error = new IoError(ErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT, null, null, null);
            // The stall error carries no cause exception, unlike the errors built in onPlayerError.
            eventSink.handler.post(new CommandRunnable(eventSink, error));
        } else {
            // kiểm tra lại sau 500ms
            handler.postAtTime(
                    new TaskRunner(23, this, deadline),
                    deadline,
                    SystemClock.uptimeMillis() + 500
            );
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem value, int code) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Each listed ExoPlayer code maps to the ErrorCode of the same name. Any other value, such
        // as 3000 or 7000, takes the default branch, so every error still reaches the sink with
        // some code.
        ErrorCode code;
        // chuyển mã lỗi của ExoPlayer sang ErrorCode
        switch (error.errorCode) {
            case 1000:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_UNSPECIFIED;
                break;
            case 1001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_REMOTE_ERROR;
                break;
            case 1002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_BEHIND_LIVE_WINDOW;
                break;
            case 1003:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_TIMEOUT;
                break;
            case 1004:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_FAILED_RUNTIME_CHECK;
                break;
            case 2000:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_UNSPECIFIED;
                break;
            case 2001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
                break;
            case 2002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                break;
            case 2003:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
                break;
            case 2004:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_BAD_HTTP_STATUS;
                break;
            case 2005:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND;
                break;
            case 2006:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NO_PERMISSION;
                break;
            case 2007:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
                break;
            case 2008:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
                break;
            case 3001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                break;
            case 3002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_MALFORMED;
                break;
            case 3003:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
                break;
            case 3004:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
                break;
            case 4001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_INIT_FAILED;
                break;
            case 4002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_QUERY_FAILED;
                break;
            case 4003:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FAILED;
                break;
            case 4004:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                break;
            case 4005:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                break;
            case 5001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
                break;
            case 5002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
                break;
            case 6000:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_UNSPECIFIED;
                break;
            case 6001:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
                break;
            case 6002:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_PROVISIONING_FAILED;
                break;
            case 6003:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_CONTENT_ERROR;
                break;
            case 6004:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
                break;
            case 6005:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DISALLOWED_OPERATION;
                break;
            case 6006:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SYSTEM_ERROR;
                break;
            case 6007:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DEVICE_REVOKED;
                break;
            case 6008:
                code = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED;
                break;
            default:
                code = ErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE;
        }

        // The PlaybackException goes in as the third argument, so the original message and cause
        // travel with the mapped code.
        IoError err_object = new IoError(code, null, error, null);
        // Posting lets the player callback return at once; the sink handles the error later on its
        // handler's thread.
        eventSink.handler.post(new CommandRunnable(eventSink, err_object));
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {

    }

    @Override
    public void onTracksChanged(Tracks value) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onIsPlayingChanged(boolean value) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize value) {

    }

    @Override
    public void onRepeatModeChanged(int value) {

    }

    /**
     * The Media3 states buffering (2), ready (3) and ended (4) become transition codes 2, 7 and 1.
     * The sink's codes are therefore not the player's: ready arrives as 7. Idle (1) and any other
     * value post nothing.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case 2:
                // Đang đệm
                this.eventSink.handler.post(new StateTransitionTask(this.eventSink, 2));
                break;
            case 3:
                // Sẵn sàng

                this.eventSink.handler.post(new StateTransitionTask(this.eventSink, 7));
                break;
            case 4:
                // Kết thúc
                this.eventSink.handler.post(new StateTransitionTask(this.eventSink, 1));
                break;
            default:
                String.format("onPlaybackStateChanged: %d", playbackState);
                break;
        }
    }

    @Override
    public void onCues(List cues) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    public void onPositionDiscontinuity() {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {

    }

    public void s() {

    }

    public void t() {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }
}
