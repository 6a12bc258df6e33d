/*
 * Replays a transcription card's question audio on tap: when the card's speak listener is set, the
 * activity plays the resolved audio path if it is non-empty and an activity exists, and otherwise
 * an error toast is shown if a context is available.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.view.View;
import android.widget.Toast;
import com.belmevex.mytest.R;

public final class AudioClickListener implements View.OnClickListener {
    public final TranscribleCardView owner;

    public AudioClickListener(TranscribleCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.listener != null) {
            if (!owner.questionAudio.isEmpty() && owner.activity != null)
                owner.activity.playAudio(owner.questionAudio, null, null);
            else if (owner.getContext() != null)
                Toast.makeText(owner.getContext(), owner.getContext().getText(R.string.something_wrong_2), Toast.LENGTH_SHORT).show();
        }
    }
}
