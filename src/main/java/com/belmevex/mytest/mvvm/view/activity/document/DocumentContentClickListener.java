/*
 * Handles clicks on four controls of the document content screen, chosen by mode. Mode 0 opens a
 * searchable dialog listing the document's audios. Mode 1 toggles between pause and play. Mode 2
 * seeks back five seconds, and any other mode seeks forward five seconds. Every branch reads and
 * changes state held on the activity: its media player helper, binding, current audio, audio
 * adapter and isAudioActive flag. The activity must therefore have set these up before a click
 * arrives.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityDocumentContentBinding;
import callbacks.CallbackDispatcher;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.AudioAdapter;
import com.belmevex.mytest.mvvm.model.Audio;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.utils.helper.AudioPlayerHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashSet;
import com.belmevex.mytest.utils.AppHelpers;

public final class DocumentContentClickListener implements View.OnClickListener {

    public final int mode;
    public final DocumentContentActivity activity;

    public DocumentContentClickListener(DocumentContentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DocumentContentActivity host = this.activity;
                Document document = host.document;
                // Without a document or an audio list, the click does nothing and falls through to
                // the break.
                if (document != null && document.getAudios() != null) {
                    Dialog dialog = new Dialog(host);
                    // Inflated with a null parent, so the dialog's size comes from the window
                    // attributes set below rather than from the layout's own parameters.
                    View root = host.getLayoutInflater().inflate(R.layout.dialog_document_content_click, null, false);
                    // Each required view of the dialog layout is looked up; the first missing one is reported
                    int missingId = R.id.search_input;
                    TextView searchInput = (EditText) ViewFinder.findChildViewById(R.id.search_input, root);
                    if (searchInput != null) {
                        missingId = R.id.close_button;
                        View closeButton = (ImageView) ViewFinder.findChildViewById(R.id.close_button, root);
                        if (closeButton != null) {
                            missingId = R.id.recycler_view_6;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_6, root);
                            if (recyclerView != null) {
                                missingId = R.id.document_content_click_view;
                                // This view and document_content_click_view_2 are only checked for
                                // presence and are not kept.
                                if ((TextView) ViewFinder.findChildViewById(R.id.document_content_click_view, root) != null) {
                                    missingId = R.id.count_text;
                                    TextView countText = (TextView) ViewFinder.findChildViewById(R.id.count_text, root);
                                    if (countText != null) {
                                        missingId = R.id.document_content_click_view_2;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.document_content_click_view_2, root) != null) {
                                            // The layout's root must be a CardView; any other root
                                            // type makes this cast throw ClassCastException.
                                            dialog.setContentView((CardView) root);
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // Dialog width is 90 percent of the screen width,
                                                // truncated to int. On a 1080-pixel-wide screen this
                                                // gives 972 pixels.
                                                int width = (int) (host.getResources().getDisplayMetrics().widthPixels
                                                        * 0.9);
                                                WindowManager.LayoutParams attributes = window.getAttributes();
                                                attributes.width = width;
                                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                window.setAttributes(attributes);
                                                // Only the inflated card is drawn and not the default
                                                // dialog background.
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            }

                                            PreferenceHelper preferenceHelper = host.appHelper;
                                            // A fresh adapter is built on every open and replaces
                                            // the activity's previous one. DocumentSearchWatcher
                                            // therefore filters whichever dialog list was opened
                                            // last.
                                            AudioAdapter adapter = new AudioAdapter();
                                            adapter.items = new ArrayList<>();
                                            adapter.selectedIds = new HashSet<>();
                                            adapter.premiumChecker = preferenceHelper;
                                            host.audioAdapter = adapter;
                                            // A RecyclerView shows no rows without a layout
                                            // manager, so one is set before the adapter is
                                            // attached.
                                            AppHelpers.setLinearLayoutManager(1, recyclerView);
                                            recyclerView.setAdapter(host.audioAdapter);
                                            // selectedIds is filled from the stored played-audio
                                            // set before the document's audios are assigned as
                                            // items.
                                            host.audioAdapter.selectedIds = host.appHelper.getPlayedAudios();
                                            host.audioAdapter.notifyDataSetChanged();
                                            host.audioAdapter.items = host.document.getAudios();
                                            host.audioAdapter.notifyDataSetChanged();
                                            // The adapter learns the current audio only when one
                                            // is already loaded; otherwise its currentAudio keeps
                                            // its default.
                                            Audio audio = host.currentAudio;
                                            if (audio != null) {
                                                host.audioAdapter.currentAudio = audio;
                                                host.audioAdapter.notifyDataSetChanged();
                                            }

                                            // The count is the full document list size at open
                                            // time, so typing in the search box does not change
                                            // it.
                                            countText.setText(String.format("%d audios",
                                                    Integer.valueOf(host.document.getAudios().size())));
                                            closeButton.setOnClickListener(new DismissClickListener(dialog));
                                            // Each edit of the query refilters host.audioAdapter
                                            // against the full document audio list.
                                            searchInput.addTextChangedListener(new DocumentSearchWatcher(host));
                                            // A row's click reads the dialog as target and this screen as payload.
                                            host.audioAdapter.host = new CallbackDispatcher(29, dialog, host);
                                            // The return skips the exception below, which is
                                            // reached only when a looked-up view is missing.
                                            dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Thrown inside the click handler, so a layout without a required view fails
                    // when the control is clicked, not when the screen is created.
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
                break;
            }

            case 1:
                if (this.activity.isAudioActive) {
                    AudioPlayerHelper helper = this.activity.mediaPlayerHelper;
                    // Only a player that exists and is playing is paused. active = true records
                    // the pause so the resume branch knows it may restart this player. All pending
                    // callbacks and messages on the helper's handler are then removed.
                    if (helper.mediaPlayer != null && helper.mediaPlayer.isPlaying()) {
                        helper.mediaPlayer.pause();
                        helper.active = true;
                        helper.handler.removeCallbacksAndMessages(null);
                    }

                    DocumentContentActivity host = this.activity;
                    // The icon and flag change even when no player exists, so the button always
                    // flips to its play state.
                    host.binding.buttonPlay.setImageResource(R.drawable.play);
                    host.isAudioActive = false;
                } else {
                    DocumentContentActivity host = this.activity;
                    // A bar at 0 or at its max starts the current audio afresh through playAudio.
                    // Any value in between resumes the existing player instead.
                    if (host.binding.progressBar.getProgress() == 0
                            || host.binding.progressBar.getProgress()
                            == host.binding.progressBar.getMax()) {
                        host.playAudio(host.currentAudio);
                    } else {
                        AudioPlayerHelper helper = host.mediaPlayerHelper;
                        // Resuming works only on a player the pause branch marked active. Clearing
                        // the flag and calling scheduleProgressUpdate reverses what the pause did.
                        if (helper.mediaPlayer != null && helper.active) {
                            helper.mediaPlayer.start();
                            helper.active = false;
                            helper.scheduleProgressUpdate();
                        }
                    }

                    // The pause icon and flag are set even when nothing was resumed, for example
                    // when the player is null.
                    this.activity.binding.buttonPlay.setImageResource(R.drawable.pause);
                    this.activity.isAudioActive = true;
                }
                break;

            case 2:
                AudioPlayerHelper helper = this.activity.mediaPlayerHelper;
                ActivityDocumentContentBinding binding = this.activity.binding;
                ProgressBar progressBar = binding.progressBar;
                if (helper.mediaPlayer != null) {
                    int position;
                    // Steps back 5000 ms, clamped at the start. At 3200 ms the target is 0; at
                    // 12000 ms it is 7000 ms.
                    if (helper.mediaPlayer.getCurrentPosition() >= 5000) {
                        position = helper.mediaPlayer.getCurrentPosition() - 5000;
                    } else {
                        position = 0;
                    }

                    helper.mediaPlayer.seekTo(position);
                    // The bar is given the same millisecond value that was passed to seekTo.
                    progressBar.setProgress(position);
                    // The label reads the position back from the player rather than reusing the
                    // computed target.
                    binding.timeText.setText(AudioPlayerHelper.formatTime(helper.mediaPlayer.getCurrentPosition()));
                }
                break;
            default:
                helper = this.activity.mediaPlayerHelper;
                binding = this.activity.binding;
                progressBar = binding.progressBar;
                if (helper.mediaPlayer != null) {
                    int position;
                    // Steps forward 5000 ms, clamped at the end. With a 60000 ms track, 30000 ms
                    // becomes 35000 ms and 57000 ms becomes 60000 ms.
                    if (helper.mediaPlayer.getCurrentPosition() <= helper.mediaPlayer.getDuration() - 5000) {
                        position = helper.mediaPlayer.getCurrentPosition() + 5000;
                    } else {
                        position = helper.mediaPlayer.getDuration();
                    }

                    helper.mediaPlayer.seekTo(position);
                    progressBar.setProgress(position);
                    binding.timeText.setText(AudioPlayerHelper.formatTime(helper.mediaPlayer.getCurrentPosition()));
                }
        }
    }
}
