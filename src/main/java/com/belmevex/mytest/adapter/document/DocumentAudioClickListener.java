/*
 * Decides what happens when an audio row is tapped. If a host is set, it logs an analytics event
 * and then either selects the audio or shows the premium dialog. It reaches the host through the
 * holder's adapter; host.payload must be the DocumentContentActivity, and host.target the Dialog
 * passed on to selectAudio.
 */
package com.belmevex.mytest.adapter.document;

import android.app.Dialog;
import android.view.View;

import callbacks.CallbackDispatcher;

import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.mvvm.model.Audio;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentAction;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class DocumentAudioClickListener implements View.OnClickListener {
    public final AudioAdapter.AudioViewHolder holder;
    public final Audio audio;
    public final int position;

    public DocumentAudioClickListener(AudioAdapter.AudioViewHolder holder, Audio audio, int position) {
        this.holder = holder;
        this.audio = audio;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CallbackDispatcher dispatcher = holder.adapter.host;
        // With no host set, the tap is ignored entirely, including the analytics event.
        if (dispatcher != null) {
            Audio audio = this.audio;
            int request = DocumentContentActivity.DEFAULT_REQUEST;
            DocumentContentActivity activity = (DocumentContentActivity) dispatcher.payload;
            activity.logFirebaseEvent(null, "document_reading_audio_click");
            boolean isPremium = activity.appHelper.hasPremium();
            Dialog dialog = (Dialog) dispatcher.target;
            if (isPremium) {
                activity.selectAudio(audio, dialog);
            } else {
                // This is the position captured at bind time, so the free-item check matches the
                // lock icon AudioAdapter drew: positions 0 and 1 play, and position 2 opens the
                // dialog.
                int pos = this.position;
                // the first two audios are free
                if (pos == 0 || pos == 1) {
                    activity.selectAudio(audio, dialog);
                } else {
                    // The level read from appHelper is passed to the premium dialog together with
                    // a DocumentAction built for this activity.
                    int premiumValue = activity.appHelper.getLevel();
                    DocumentAction action = new DocumentAction(activity, 2);
                    EnumDialogPremium premium = EnumDialogPremium.OTHER;
                    DialogHelper.showPremiumDialog(activity, activity.premiumLimitEvent, premiumValue, action,
                            null, null, premium);
                }
            }
        }
    }
}
