/*
 * Serves as a MediaPlayer error callback for three kinds of owner; kind decides how owner is cast
 * and how the error is handled. The returned boolean follows the platform contract: true means the
 * error was handled, and false lets MediaPlayer go on to call its completion listener.
 */
package app.tasks;

import android.media.MediaPlayer;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.chartboost.sdk.impl.g0_2;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;
import com.belmevex.mytest.utils.helper.AudioPlayerHelper;
import com.inmobi.media.v8_2;

import app.bridge2.Logs;
import app.bridge2.LogTagHolder;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object owner;

    public MediaErrorListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mp, final int what, final int extra) {
        String details;
        switch (kind) {
            case 0:
                return v8_2.a((v8_2) owner, mp, what, extra);
            case 1:
                // Shows a fixed message only if the helper still has an activity. It returns false
                // either way, so the player's completion listener also fires.
                DocumentContentActivity documentContentActivity = ((AudioPlayerHelper) owner).activity;
                if (documentContentActivity != null) {
                    documentContentActivity.showError("Error playing audio");
                    return false;
                }
                return false;
            // Logs the what and extra codes, then returns true whether or not i is set, so no
            // completion callback follows. e() runs only when i is true.
            default:
                g0_2 playerWrapper = (g0_2) owner;
                details = TextNumberHelpers.prefixedJoin(what, extra, "error: ", " extra: ");
                Logs.log(LogTagHolder.TAG, "MediaPlayer error: " + details);
                if (playerWrapper.i) {
                    playerWrapper.e();
                    return true;
                }
                return true;
        }
    }
}
