/*
 * Routes taps in the voice search sheet by action code. Code 0 closes the sheet through an
 * animated click whose command is a VoiceSearchResultHandler, and code 1 toggles listening. Code 2
 * and every other code call setJapanese with true or false when idle, or stop listening when
 * active. Every code except 0 first needs DialogHelper.isActivityReady to pass and a network to be
 * available. Otherwise the tap either returns silently or shows a long no-network toast.
 */
package com.belmevex.mytest.view.dialog;

import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final int action;
    public final BsVoiceSearchFragment fragment;
    public VoiceSearchClickListener(BsVoiceSearchFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AnimationHelper.animateClick(view, new VoiceSearchResultHandler(fragment), 0.96f);
                return;
            case 1:
                // requireActivity throws if the fragment is detached, so the readiness check is
                // reached only while the fragment is attached.
                if (!DialogHelper.isActivityReady(fragment.requireActivity())) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                    // fragment.listening picks the branch: false starts a session, true ends the
                    // current one.
                    if (!fragment.listening) {
                        fragment.startListening();
                    } else {
                        SpeechRecognizer speechRecognizer = fragment.speechRecognizer;
                        // resetListeningState runs even when there is no recognizer to stop.
                        if (speechRecognizer != null) {
                            speechRecognizer.stopListening();
                        }
                        fragment.resetListeningState();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.notify_no_network), Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                if (!DialogHelper.isActivityReady(fragment.requireActivity())) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                    if (!fragment.listening) {
                        // Unlike code 1, this branch does not call startListening; it only invokes
                        // setJapanese(true).
                        fragment.setJapanese(true);
                    } else {
                        if (fragment.speechRecognizer != null)
                            fragment.speechRecognizer.stopListening();
                        fragment.resetListeningState();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.notify_no_network), Toast.LENGTH_LONG).show();
                }
                return;
            // Any code other than 0, 1 and 2 acts like code 2, but with setJapanese(false).
            default:
                if (!DialogHelper.isActivityReady(fragment.requireActivity())) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                    if (!fragment.listening) {
                        fragment.setJapanese(false);
                    } else {
                        if (fragment.speechRecognizer != null)
                            fragment.speechRecognizer.stopListening();
                        fragment.resetListeningState();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.notify_no_network), Toast.LENGTH_LONG).show();
                }
        }
    }
}
