/*
 * Commands run for the listen game fragment, chosen by kind. Kind 1 needs some recognized text and
 * neither playback nor recording in progress. It then starts a ListenGameActionRunnable of kind 2
 * on a new thread, or releases the player if the fragment is detached. Kind 0 and every other kind
 * tell the game host to disable.
 */
package com.belmevex.mytest.fragment.theory.game;

import app.callback2.Command;

public final class ListenGameCallback implements Command {
    public final ListenGameFragment fragment;
    public final int kind;

    public ListenGameCallback(ListenGameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
            default:
                ListenGameFragment fmt3 = fragment;
                if (fmt3.gameHost != null)
                    fmt3.gameHost.onEnabled(false);
                break;
            case 1:
                ListenGameFragment fmt2 = fragment;
                // Nothing happens until recognition has produced some text.
                if (fmt2.recognizedText.isEmpty()) return;
                if (!fmt2.isPlaying && !fmt2.isRecording)
                    if (!fmt2.isAdded()) {
                        if (fmt2.player != null) {
                            fmt2.player.release();
                            fmt2.player = null;
                        }
                    } else {
                        // Runs on a fresh thread rather than on the caller's thread.
                        new Thread(new ListenGameActionRunnable(fmt2, 2)).start();
                    }
                break;
        }
    }
}
