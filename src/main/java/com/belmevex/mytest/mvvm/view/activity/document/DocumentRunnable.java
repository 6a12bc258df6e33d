/*
 * UI-thread task whose kind picks both the work and the type the target is cast to. Kind 0 hides
 * the loading view for a DocumentLoadCallback. Kind 1 shows the premium dialog for a
 * DocumentProgressListener and sends the embedded viewer back to page 5. Any other kind resets the
 * audio controls of a DocumentContentActivity and records the current audio as played.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.content.SharedPreferences;
import android.view.View;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import java.util.Set;

public final class DocumentRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DocumentRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DocumentLoadCallback) this.target).activity.binding.loadingView.setVisibility(View.GONE);
                break;

            case 1:
                DocumentProgressListener host = (DocumentProgressListener) this.target;
                // Set first so the page listener posts no further prompt until one of the dialog's
                // actions clears the flag again.
                host.activity.isProcessSaved = true;
                DocumentContentActivity host2 = host.activity;
                int view = host2.appHelper.getLevel();
                host = (DocumentProgressListener) this.target;
                // Both actions wrap the same listener. Kind 0 shows the dialog again and kind 1
                // closes the screen; each clears isProcessSaved.
                Command openAction = new DocumentAction(host, 0);
                host = (DocumentProgressListener) this.target;
                Command exitAction = new DocumentAction(host, 1);
                DialogHelper.showPremiumDialog(host2, host2.premiumLimitEvent, view, openAction, exitAction, null,
                        EnumDialogPremium.OTHER);
                // Runs script in the web view that sets PDFViewerApplication.page, moving the
                // viewer back to page 5.
                host.activity.binding.webView.loadUrl("javascript:PDFViewerApplication.page = " + 5 + ";");
                break;

            default:
                DocumentContentActivity activity = (DocumentContentActivity) this.target;
                // A null binding ends the task before any flag, preference or view is touched.
                if (activity.binding == null) {
                    return;
                }

                activity.isAudioActive = false;
                if (activity.currentAudio != null) {
                    PreferenceHelper helper = activity.appHelper;
                    String id = activity.currentAudio.getId();
                    // The id is added to the set returned by getPlayedAudios, and the whole set is
                    // written back under played_audios. A null id is stored as the text "null".
                    // Without SharedPreferences the addition is not saved.
                    Set<String> set = helper.getPlayedAudios();
                    set.add(String.valueOf(id));
                    SharedPreferences pref = helper.sharedPreferences;
                    if (pref != null) {
                        pref.edit().putStringSet("played_audios", set).apply();
                    }
                }

                activity = (DocumentContentActivity) this.target;
                // Resets the controls to their stopped look: play icon, empty bar and a 00:00
                // label.
                activity.binding.playButton.setImageResource(R.drawable.play);
                activity.binding.progressBar.setProgress(0);
                activity.binding.timeText.setText("00:00");
        }
    }
}
