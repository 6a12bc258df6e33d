/*
 * Multi-purpose callback for WordReviewActivity. Its integer mode picks what execute and onSelect
 * do, while onData, onResponse and onQuad act the same for every mode. onResponse unwraps a
 * question list and passes it to onData. onData either stores the list as a practice set and opens
 * PracticeUpgradeActivity, or caches the first question and shows it in an exam fragment,
 * depending on the checked radio button. In execute, mode 2 slides the panel out and chains a
 * mode-8 callback whose default branch removes the shown fragment.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.QuadListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Response;

public final class WordReviewCallback implements DataListener, Command, ResponseCallback, SelectListener, QuadListener {
    /**
     * Only execute and onSelect read this mode.
     */
    public final int mode;
    public final WordReviewActivity activity;

    public WordReviewCallback(WordReviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Expects a List of PracticeJSONObject.Question. A null or empty list, or neither radio button
     * checked, does nothing.
     */
    @Override
    public void onData(Object data) {
        List questions = (List) data;
        int index = WordReviewActivity.NO_REQUEST;
        WordReviewActivity activity = this.activity;
        if (questions != null) {
            if (!questions.isEmpty()) {
                if (activity.binding.radioFirst.isChecked()) {
                    // The whole list is wrapped with a first argument of 0, serialised with Gson
                    // and saved as a QuestionItem named "practice" before the new screen is
                    // launched.
                    PracticeJSONObject.Questions practiceQuestions = new PracticeJSONObject.Questions(0, questions);
                    PracticeJSONObject practice = new PracticeJSONObject(practiceQuestions);
                    String json = new Gson().toJson(practice);
                    QuestionItemDb.saveQuestion(new QuestionItem("practice", json));
                    // The extras describe a stand-alone set: not from a route, type 0, an empty
                    // name and key, position -1 and the question count, for example 12 for 12
                    // questions.
                    Intent intent = new Intent(activity, PracticeUpgradeActivity.class);
                    intent.putExtra("IS_PRACTICE_FROM_ROUTE", false);
                    intent.putExtra("TYPE", 0);
                    intent.putExtra("NAME", "");
                    intent.putExtra("KEY", "");
                    intent.putExtra("POS", -1);
                    intent.putExtra("NUMBER_QUES", questions.size());
                    activity.startActivity(intent);
                } else if (activity.binding.radioSecond.isChecked()) {
                    // Only the first question of the list is shown in this branch.
                    PracticeJSONObject.Question question = (PracticeJSONObject.Question) questions.get(0);
                    String kind;
                    // A null kind becomes an empty string before it is mapped to a type id.
                    if (question.getKind() != null) {
                        kind = question.getKind();
                    } else {
                        kind = "";
                    }

                    // The numeric type from labelToTypeId decides which fragment class is built
                    // below.
                    int typeId = DialogHelper.labelToTypeId(kind);
                    // The name joins the activity class name, the question id and "_0.json", for
                    // example "com.belmevex.mytest.activity.practice.WordReviewActivity_123_0.json".
                    // The fragment gets only this name, so the file is written first.
                    String fileName = activity.getClass().getName() + "_" + question.getId() + "_0.json";
                    String json = new Gson().toJson(question);
                    DialogHelper.saveCacheFile(activity, fileName, json);
                    BaseEventFragment fragment;
                    // Type ids 9, 11, 12, 13 and 14 always use the split fragment, and 15 does too
                    // unless the app level is 5. Every other id uses ExamQuestionFragment. For
                    // example, type 15 goes to ExamQuestionFragment at level 5 and to the split
                    // fragment at level 3.
                    if (typeId != 9 && typeId != 11 && typeId != 12 && typeId != 13 && typeId != 14
                            && (typeId != 15 || activity.appHelper.getLevel() == 5)) {
                        // Both fragments get the cached file name and a font size equal to the app
                        // setting plus 10 as text, so 16 becomes "26". They also get close, speech
                        // and audio-download listeners bound to the activity.
                        fragment =
                            ExamQuestionFragment.newInstance(
                            0,
                            0,
                            fileName,
                            false,
                            false,
                            new ReviewTutorialCloseListener(activity),
                            String.valueOf(activity.appHelper.getFontSize() + 10),
                            null,
                            new ReviewSpeechTextListener(activity),
                            null,
                            null,
                            new ReviewAudioDownloadListener(activity),
                            null,
                            null,
                            null
                        );
                    } else {
                        fragment =
                            ExamQuestionSplitFragment.newInstance(
                            0,
                            0,
                            fileName,
                            false,
                            false,
                            new ReviewCloseListener(activity),
                            String.valueOf(activity.appHelper.getFontSize() + 10),
                            null,
                            new ReviewSpeechListener(activity),
                            null,
                            null,
                            new ReviewAudioListener(activity),
                            null,
                            null,
                            null
                        );
                    }

                    // isQuestionShowing keeps a second question from opening over the first. If
                    // one is already shown, the new fragment is built but dropped, though its file
                    // is already saved.
                    if (!activity.isQuestionShowing) {
                        activity.isQuestionShowing = true;
                        activity.currentFragment = fragment;
                        activity.showFragment(fragment);
                    }
                }
            }
        }
    }

    @Override
    public void onSelect(String text) {
        WordReviewActivity activity;
        // Mode 9 shows the selected text in a PracticeQuestionFragment, and every other mode opens
        // the dictionary for it.
        switch (this.mode) {
        case 9:
            activity = this.activity;
            if (!activity.isQuestionShowing) {
                activity.isQuestionShowing = true;
                // This fragment uses the fixed font size "17" and the activity's shared listeners
                // instead of new ones.
                activity.currentFragment = PracticeQuestionFragment.newInstance(
                    true,
                    0,
                    text,
                    false,
                    activity.flagListener,
                    "17",
                    null,
                    null,
                    activity.speakListener,
                    activity.wordCallback,
                    null,
                    activity.practiceCallback,
                    true,
                    true,
                    null,
                    null,
                    null,
                    null
                );
                activity.showFragment(activity.currentFragment);
            }
            break;
        default:
            activity = this.activity;
            // isDictOpened blocks repeated launches until it is cleared elsewhere.
            if (!activity.isDictOpened) {
                activity.isDictOpened = true;
                Intent intent = new Intent(activity, DictActivity.class);
                // The text is handed over by writing it to "word_search_dict_activity.json" rather
                // than as an intent extra.
                DialogHelper.saveFile(activity, text, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                activity.startActivity(intent);
            }
        }

    }

    @Override
    public void onQuad(int first, int second, String third, String fourth) {
        // The four arguments go unchanged to the activity's downloadAudio, whatever the mode.
        int index = WordReviewActivity.NO_REQUEST;
        this.activity.downloadAudio(first, second, third, fourth);
    }

    @Override
    public void execute() {
        WordReviewActivity activity = this.activity;
        // Mode 1 handles back, 2 slides the panel out and 3 sets up the views. Modes 4, 6 and 7
        // select tabs 1, 0 and 2. Any other value, such as 8, falls to the default branch, which
        // closes the question.
        switch (this.mode) {
        case 1:
            WordReviewActivity.handleBack(activity);

            break;
        case 2: {
            // Slide the question panel out by the visible screen height plus a 24dp margin
            int distance = activity.appHelper.getHeightScreen().intValue()
                    - activity.appHelper.getStatusBarHeight().intValue()
                    - activity.appHelper.getNavigationBarHeight().intValue()
                    + (int) DialogHelper.scaleDimension(24.0F, activity.getApplicationContext());
            // The panel animates over 300 ms. For example, a 2000 px screen with a 60 px status
            // bar, a 120 px navigation bar and 24dp at 72 px gives a distance of 1892.
            int duration = 300;
            WordReviewCallback onEnd = new WordReviewCallback(activity, 8);

            // The mode-8 callback passed here runs the default branch, which removes the question
            // fragment.
            DialogHelper.animateReveal(activity.binding.panelCard, distance, 0, duration, onEnd);
            break;
        }
        case 3: {
            int index = WordReviewActivity.NO_REQUEST;
            // Mode 3 runs setupViews on the activity again.
            activity.setupViews();

            break;
        }
        case 4: {
            int index = WordReviewActivity.NO_REQUEST;
            activity.selectTab(1);

            break;
        }
        case 6: {
            int index = WordReviewActivity.NO_REQUEST;
            activity.selectTab(0);

            break;
        }
        case 7: {
            int index = WordReviewActivity.NO_REQUEST;
            activity.selectTab(2);

            break;
        }
        default: {
            // This branch hides the overlay and the question frame, removes the current fragment
            // and clears the reference. It requires currentFragment to be set.
            activity.binding.overlayView.setVisibility(View.INVISIBLE);
            activity.binding.frameLayout.setVisibility(View.GONE);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(activity.currentFragment);
            // commit schedules the removal. Setting currentFragment to null is what
            // WordReviewClickListener's mode 5 checks before closing again.
            transaction.commit();
            activity.currentFragment = null;

            break;
        }
        }

    }

    @Override
    public void onResponse(Response response) {
        int index = WordReviewActivity.NO_REQUEST;
        WordReviewActivity activity = this.activity;
        // A missing response, body, question wrapper or list, or an empty list, ends in the
        // loading-error toast.
        if (response != null) {
            if (response.body() != null) {
                if (((PracticeJSONObject) response.body()).getQuestions() != null) {
                    if (((PracticeJSONObject) response.body()).getQuestions().getQuestions() != null) {
                        if (!((PracticeJSONObject) response.body()).getQuestions().getQuestions().isEmpty()) {
                            List<PracticeJSONObject.Question> questions =
                                    ((PracticeJSONObject) response.body()).getQuestions().getQuestions();
                            // onData repeats the null and empty checks and then picks a branch by
                            // the checked radio button.
                            onData(questions);
                            return;
                        }
                    }
                }
            }
        }

        // The toast is shown only when no usable question list arrived, and onData is not called
        // in that case.
        Toast.makeText(activity, activity.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
    }
}
