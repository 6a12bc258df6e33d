/*
 * Runs one playback operation when a control button is clicked, chosen by the action code fixed at
 * construction: 0 replays, 1 pauses, and any other value closes. Each operation is wrapped so that
 * a thrown error goes to the owner's logger instead of escaping the click callback.
 */
package app.layout;

import android.view.View;

import app.player.AdPlayer;
import app.signal.ImmediateAction;

import com.five_corp.ad.AdPlayback;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ActionHandler owner;

    public ButtonClickListener(ActionHandler owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActionHandler owner = this.owner;
        switch (action) {
            case 0:
                try {
                    owner.player.playback.replay();
                } catch (Throwable throwable) {
                    owner.logger.logException(throwable);
                }
                break;

            case 1:
                try {
                    AdPlayer player = owner.player;
                    // Read before pausing. When set, an ImmediateAction for the same playback is
                    // posted to that playback's handler after the pause, so it runs on a later
                    // turn of the handler's queue.
                    boolean wasPlaying = owner.flags.enabled;
                    // Nothing happens once the player is released or while the playback has no
                    // view.
                    if (!player.released.get()) {
                        AdPlayback playback = player.playback;
                        if (playback.view != null) {
                            playback.pause();
                            if (wasPlaying) {
                                playback.handler.post(new ImmediateAction(playback));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    owner.logger.logException(throwable);
                }
                break;

            default:
                try {
                    owner.player.playback.close();
                } catch (Throwable throwable) {
                    owner.logger.logException(throwable);
                }
                break;
        }
    }
}
