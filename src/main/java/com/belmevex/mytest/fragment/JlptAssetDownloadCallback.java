/*
 * One step of the per-question download chain started by ExamFileResponseCallback. It receives the
 * test JSON for the question at index, collects the media files it references, and either saves
 * the JSON and asks the fragment for question index + 1, or passes the media list to downloadItems
 * together with the state needed to resume. A missing response, question list or activity ends the
 * whole item with completion.onEnabled(false), so one bad question fails the exam download.
 * Progress is reported as a whole percentage of total.
 */
package com.belmevex.mytest.fragment;

import api.callback.ResponseCallback;

import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject.General;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Handles the test JSON for the question at index out of total. Without media the JSON is saved
 * and the next index starts; with media the downloads are handed to downloadItems along with an
 * BaseActivity callback that carries the same position, list and completion.
 */
public final class JlptAssetDownloadCallback implements ResponseCallback {
    public final ExamDownloadFragment fragment;
    public final JSONExamObject.Question question;
    public final ExamDownloadObject examObject;
    public final int index;
    public final int total;
    /**
     * The full question list, passed unchanged to each following step.
     */
    public final List questionList;
    /**
     * Shared by every step of one item; this class calls it with false on any failure.
     */
    public final DownloadCompleteCallback completion;

    public JlptAssetDownloadCallback(ExamDownloadFragment examDownloadFragment, JSONExamObject.Question question, ExamDownloadObject examDownloadObject, int index, int total, List questionList, DownloadCompleteCallback downloadCompleteCallback) {
        this.fragment = examDownloadFragment;
        this.question = question;
        this.examObject = examDownloadObject;
        this.index = index;
        this.total = total;
        this.questionList = questionList;
        this.completion = downloadCompleteCallback;
    }

    @Override
    public final void onResponse(Response response) {
        ObjectJLPT objectJLPT = response != null ? (ObjectJLPT) response.body() : null;
        // getActivity() is checked so a response arriving after the fragment is gone stops the
        // chain.
        if (objectJLPT != null && objectJLPT.getQuestions() != null && this.fragment.getActivity() != null) {
            ArrayList mediaItems = new ArrayList();
            // Collect every audio and image file referenced by the test
            for (PartNew partNew : objectJLPT.getQuestions().getPartNews()) {
                for (PartContent partContent : partNew.getContent()) {
                    for (Question question : partContent.getQuestions()) {
                        General general = question.getGeneral();
                        if (general.getAudio() != null && !general.getAudio().isEmpty()) {
                            // Audio names are kept as given, while the general image is trimmed
                            // and content images are not.
                            String audio = general.getAudio();
                            // Each item records its target folder, the file name and the owning
                            // question ID.
                            mediaItems.add(new ItemDownloadObject("audio_mytest", audio, question.getID()));
                        }
                        if (general.getImage() != null && !general.getImage().isEmpty()) {
                            mediaItems.add(new ItemDownloadObject("images_mytest", general.getImage().trim(), question.getID()));
                        }
                        for (QuestionContent questionContent : question.getContent()) {
                            if (questionContent.getImage() != null && !questionContent.getImage().isEmpty()) {
                                mediaItems.add(new ItemDownloadObject("images_mytest", questionContent.getImage(), question.getID()));
                            }
                        }
                    }
                }
            }
            // A question without media is saved right here; otherwise the JSON is not written here
            // but passed on with the media list.
            if (mediaItems.isEmpty()) {
                // Named after the listed question's id, e.g. id 57 gives "test_57.json", inside
                // the folder for the exam's type and level.
                String fileName = "test_" + this.question.getId() + ".json";
                // Types outside 0 to 3 give false and fail the item.
                boolean saved = this.examObject.getTypeExam() == 0 ? DialogHelper.writeTextFile(this.fragment.context, "KEY_FOLDER_FULL_TEST_N" + this.examObject.getLevel() + "/" + fileName, new Gson().toJson(objectJLPT)) : this.examObject.getTypeExam() == 1 ? DialogHelper.writeTextFile(this.fragment.context, "KEY_FOLDER_MINI_TEST_N" + this.examObject.getLevel() + "/" + fileName, new Gson().toJson(objectJLPT)) : this.examObject.getTypeExam() == 2 ? DialogHelper.writeTextFile(this.fragment.context, "KEY_FOLDER_NAT_TEST_N" + this.examObject.getLevel() + "/" + fileName, new Gson().toJson(objectJLPT)) : this.examObject.getTypeExam() == 3 ? DialogHelper.writeTextFile(this.fragment.context, "KEY_FOLDER_SKILL_TEST_N" + this.examObject.getLevel() + "/" + fileName, new Gson().toJson(objectJLPT)) : false;
                if (saved) {
                    // Progress after this question, e.g. index 4 of total 10 gives (5 * 100) / 10
                    // = 50.
                    this.fragment.adapter.updateProgress(((this.index + 1) * 100) / this.total, this.examObject.getPos());
                    // The chain advances through callbacks: the next question is fetched with
                    // index + 1 and the same completion.
                    this.fragment.downloadQuestions(this.examObject, this.questionList, this.index + 1, this.total, this.completion);
                    return;
                } else {
                    this.completion.onEnabled(false);
                    return;
                }
            } else {
                // The media step starts at the percentage done before this question, e.g. index 4
                // of 10 gives 40, and walks the items from 0 to mediaItems.size().
                this.fragment.downloadItems(this.examObject, mediaItems, 0, mediaItems.size(), (this.index * 100) / this.total, this.total, new BaseActivity(this.fragment, this.question, this.examObject, objectJLPT, this.index, this.total, this.questionList, this.completion));
                return;
            }
        }
        // Reached on every early exit above.
        this.completion.onEnabled(false);
    }
}
