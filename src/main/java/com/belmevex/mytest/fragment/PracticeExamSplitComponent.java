/*
 * One callback class serving four fragments, chosen by the type code and the Fragment passed to
 * the constructor. As a Command it maps a clicked view's id to an action. Type 1 passes on a
 * choice from BsContactFragment, type 2 a choice from BsFeedbackFragment, and any other type
 * closes a DialogResultQuestionFragment. As a ResponseCallback it works with a
 * PracticeDownloadFragment and a PracticeDownloadObject and parses the downloaded practice JSON.
 * It then either starts the media download chain or saves the file, records it and moves the
 * download queue to its next entry.
 */
package com.belmevex.mytest.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api.callback.ResponseCallback;
import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.download.PracticeDownloadObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class PracticeExamSplitComponent implements ResponseCallback, Command {
    /**
     * Selects the branch in execute(); onResponse does not read it.
     */
    public final int question;
    public final Fragment download;
    /**
     * Holds the clicked View for execute() and the PracticeDownloadObject for onResponse.
     */
    public final Object targets;

    public PracticeExamSplitComponent(Fragment fragment, Object targets, int type) {
        this.question = type;
        this.download = fragment;
        this.targets = targets;
    }

    @Override
    public final void execute() {
        switch (this.question) {
            case 1:
                int i = 2;
                BsContactFragment bsContactFragment = (BsContactFragment) this.download;
                // message_page_home reports index 2 and phone_page_home index 1 to the sheet's
                // callback. Other ids do nothing, and the sheet is not dismissed here.
                switch (((View) this.targets).getId()) {
                    case R.id.message_page_home:
                        bsContactFragment.callback.onIndex(i);
                        return;
                    case R.id.phone_page_home:
                        bsContactFragment.callback.onIndex(i - 1);
                        return;
                    default:
                        return;
                }
            case 2:
                BsFeedbackFragment bsFeedbackFragment = (BsFeedbackFragment) this.download;
                // When no callback is set, clicks do nothing, not even a dismiss.
                if (bsFeedbackFragment.callback != null) {
                    int id = ((View) this.targets).getId();
                    // island_button_home reports 1 and island_feedback_home reports 0, each
                    // followed by dismiss; other ids are ignored.
                    if (id != R.id.island_button_home) {
                        if (id != R.id.island_feedback_home) {
                            return;
                        }
                        bsFeedbackFragment.callback.onIndex(0);
                        bsFeedbackFragment.dismiss();
                        return;
                    }
                    bsFeedbackFragment.callback.onIndex(1);
                    bsFeedbackFragment.dismiss();
                    return;
                }
                return;
            default:
                DialogResultQuestionFragment dialogResultQuestionFragment = (DialogResultQuestionFragment) this.download;
                int id2 = ((View) this.targets).getId();
                // Confirm dismisses the dialog and also finishes the host activity; close only
                // dismisses.
                if (id2 == R.id.button_confirm) {
                    dialogResultQuestionFragment.dismiss();
                    dialogResultQuestionFragment.getActivity().finish();
                    return;
                } else if (id2 != R.id.button_close) {
                    return;
                } else {
                    dialogResultQuestionFragment.dismiss();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Response response) {
        String result = "";
        PracticeDownloadFragment fragment = (PracticeDownloadFragment) this.download;
        // The body is cast to String, so the call must be set up to return a String. A null
        // response or body counts as an empty result.
        if (response != null && response.body() != null) {
            result = (String) response.body();
        }
        PracticeDownloadObject download = (PracticeDownloadObject) this.targets;
        if (!result.isEmpty()) {
            PracticeJSONObject jsonObject;
            try {
                jsonObject = new Gson().fromJson(result, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {
                jsonObject = null;
            }
            // A non-empty question list is required. Otherwise a failure toast is shown when a
            // context exists, and onDownloadFailed is called.
            if (jsonObject != null && jsonObject.getQuestions() != null && jsonObject.getQuestions().getQuestions() != null && !jsonObject.getQuestions().getQuestions().isEmpty()) {
                // If the fragment is detached or has no context, the method returns without
                // changing any status or advancing the queue.
                if (fragment.isAdded() && fragment.context != null) {
                    List<PracticeJSONObject.Question> questions = jsonObject.getQuestions().getQuestions();
                    ArrayList mediaItems = new ArrayList();
                    // Collect every image and audio file referenced by the questions
                    for (PracticeJSONObject.Question question : questions) {
                        // The general block contributes its image (trimmed) and its audio, while
                        // content entries contribute only images. Each item carries its question
                        // id.
                        if (question.getGeneral() != null) {
                            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                                mediaItems.add(new ItemDownloadObject("images_mytest", question.getGeneral().getImage().trim(), question.getId().intValue()));
                            }
                            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                                mediaItems.add(new ItemDownloadObject("audio_mytest", question.getGeneral().getAudio(), question.getId().intValue()));
                            }
                        }
                        if (question.getContent() != null && !question.getContent().isEmpty()) {
                            for (PracticeJSONObject.Content content : question.getContent()) {
                                if (content.getImage() != null && !content.getImage().isEmpty()) {
                                    mediaItems.add(new ItemDownloadObject("images_mytest", content.getImage(), question.getId().intValue()));
                                }
                            }
                        }
                    }
                    // When there is media, the row moves to status 3 and downloadNext starts at
                    // item 0 of mediaItems.size(). A DownloadCompleteCallback of type 1 is given
                    // the parsed object.
                    if (!mediaItems.isEmpty()) {
                        fragment.adapter.setItemStatus(3, download.getPos());
                        fragment.downloadNext(download, mediaItems, 0, mediaItems.size(), new DownloadCompleteCallback(fragment, download, jsonObject, 1));
                        return;
                    }
                    // With no media the JSON is saved directly; for level 2 and id 15 the file is
                    // Mytest_N2_15.json.
                    String fileName = "Mytest_N" + fragment.level + "_" + download.getId() + ".json";
                    if (DialogHelper.writeTextFile(fragment.context, fileName, new Gson().toJson(jsonObject))) {
                        // Appends a marker such as (N2-15) to the stored download list, copies
                        // that list to the adapter, and then marks the row with status 1.
                        fragment.preferences.saveDownloadExamV2(fragment.preferences.getDownloadExamV2() + "(N" + fragment.level + "-" + download.getId() + ")");
                        fragment.adapter.content = fragment.preferences.getDownloadExamV2();
                        fragment.adapter.setItemStatus(1, download.getPos());
                        // Removes the finished head of the queue and clears the downloading flag
                        // before starting the next queued entry.
                        fragment.downloadQueue.remove(0);
                        fragment.downloading = false;
                        if (!fragment.downloadQueue.isEmpty()) {
                            fragment.downloadPractice(fragment.downloadQueue.get(0));
                            return;
                        }
                        return;
                    }
                    // If the write fails, a toast is shown and onDownloadFailed is called; the
                    // queue is not advanced in this method.
                    Toast.makeText(fragment.getContext(), fragment.context.getString(R.string.download_complete_msg), Toast.LENGTH_SHORT).show();
                    fragment.onDownloadFailed(download);
                    return;
                }
                return;
            } else {
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), fragment.context.getString(R.string.download_complete_msg), Toast.LENGTH_SHORT).show();
                }
                fragment.onDownloadFailed(download);
            }
        } else {
            // For an empty body, the loading error toast is shown only when a context exists, and
            // then onDownloadFailed is called.
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), fragment.context.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
            }
            fragment.onDownloadFailed(download);
        }
    }
}
