/*
 * Routes the JLPT exam screen's callbacks to a shared JLPTTestActivity, with actionType choosing
 * what each callback does so one class can serve many buttons and dialogs. Click listeners create
 * instances with a fixed code, such as 15 to pause or 8 to submit. The dialogs those actions open
 * receive further instances, such as 16 to resume after the pause, or 21 and 22 for the submit
 * confirmation. The branches read and change state held on the activity: pager adapter, current
 * page, bookmark list, timer, isDialogShowing and isHistory flags, and the questions tree that is
 * later written to files. isDialogShowing is set when a dialog opens and cleared by the matching
 * close action, so a second dialog is not opened over the first.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.t_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import examadapter.TestPagerAdapter;
import app.binding2.ExamBinding;
import app.callback2.Action;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.PairIntListener;
import app.callback2.RecordListener;
import app.callback2.ResultListener;
import app.callback2.SelectListener;
import app.callback2.TimeListener;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.belmevex.mytest.view.dialog.BsOverViewExamFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import event.HomeSection;
import listeners.ExamEventListener;
import adapter.ExamPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExamNavigator implements PairIntListener, Command, RecordListener, ExamEventListener, SearchHelperThread.SearchCallback, SelectListener, IndexListener, EnabledListener, TimeListener, ResultListener, Action {

    /**
     * Action code fixed at construction; each callback switches on it, and a code not named in a
     * switch falls to that switch's default branch.
     */
    public final int actionType;

    /**
     * The exam screen whose fields the callbacks read and change in place.
     */
    public final JLPTTestActivity activity;

    public ExamNavigator(JLPTTestActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    /**
     * Jumps the outer pager to position, then scrolls that page's inner question list. Example:
     * label "12.3" gives question index 11, while "12" or "x.3" fall back to 0. A missing adapter,
     * or a position at or past the fragment count, leaves the screen unchanged.
     */
    @Override
    public void onResult(int position, String questionLabel) {
        JLPTTestActivity activity = this.activity;
        // The label looks like "number.sub"; the number is the 1-based question index
        String[] labelParts = questionLabel.split("\\.");
        int questionIndex;
        if (labelParts.length == 2) {
            try {
                questionIndex = Integer.parseInt(labelParts[0]) - 1;
            } catch (NumberFormatException e) {
                questionIndex = 0;
            }
        } else {
            questionIndex = 0;
        }
        ExamPagerAdapter pagerAdapter = activity.pagerAdapter;
        if (pagerAdapter == null || position >= pagerAdapter.fragments.size()) {
            return;
        }
        activity.binding.viewPager.setCurrentItem(position, false);
        Fragment fragment = activity.pagerAdapter.getFragment(position);
        if (fragment instanceof JLPTTestOneFragment) {
            ((JLPTTestOneFragment) fragment).scrollToPage(questionIndex);
        }
    }

    /**
     * Code 16, given to the pause info dialog in action 15, clears isDialogShowing and resumes the
     * timer. Other codes, such as 21 passed to the submit checkbox dialog in action 8, call
     * resetShowDialogSubmitPractice when the box is checked and then submit.
     */
    @Override
    public void onEnabled(boolean checked) {
        JLPTTestActivity activity = this.activity;
        switch (this.actionType) {
            case 16:
                activity.isDialogShowing = false;
                activity.resumeTimer();
                return;
            default:
                if (checked) {
                    activity.appHelper.resetShowDialogSubmitPractice();
                }
                activity.submitExam();
                return;
        }
    }

    /**
     * Shows a 1-based page counter: position 2 of 10 reads "3/10". The bookmark icon is then
     * refreshed 400 ms later on the main thread.
     */
    @Override
    public void onPairInt(int position, int total) {
        JLPTTestActivity activity = this.activity;
        ExamBinding examBinding = activity.binding;
        if (examBinding != null) {
            String pageText = position + 1 + "/" + total;
            examBinding.pageText.setText(pageText);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new BookmarkIconUpdater(activity), 400L);
    }

    /**
     * Code 11 reads the selected text aloud. Any other code saves the text to
     * word_search_dict_activity.json and opens DictActivity on tab 0 with IS_SHOW_HEAD false.
     */
    @Override
    public void onSelect(String text) {
        Context context = this.activity;
        switch (this.actionType) {
            case 11:
                AudioPlayer.speak(context, text, null);
                return;
            default:
                Intent intent = new Intent(context, DictActivity.class);
                DialogHelper.saveFile(context, text, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                context.startActivity(intent);
                return;
        }
    }

    /**
     * Null or empty JSON is dropped at once. JSON that parses to a WordJSONObject is cached
     * through WordJsonDao under the device language and sent to the question the request code
     * points to. JSON that fails to parse, or parses to null, starts a new thread with the word
     * and request code, but only when downloaded data is present.
     */
    @Override
    public void onSearchResult(int requestCode, String word, String json) {
        JLPTTestActivity activity = this.activity;
        if (json == null || json.isEmpty()) {
            return;
        }
        WordJSONObject wordJSONObject = null;
        try {
            wordJSONObject = new Gson().fromJson(json, WordJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (wordJSONObject != null) {
            WordJsonDao.saveItem(new WordJSONItem(word, json), activity.appHelper.getLanguageDevice());
            // The request code carries the page in its last digit and the question from 100000 upwards
            int page = requestCode % 10;
            int questionIndex = requestCode / 100000;
            if (page < activity.pagerAdapter.fragments.size()) {
                Fragment fragment = activity.pagerAdapter.getFragment(page);
                if (fragment instanceof JLPTTestOneFragment) {
                    ((JLPTTestOneFragment) fragment).updateWordData(questionIndex, word, wordJSONObject);
                    return;
                }
                return;
            }
            return;
        }
        if (DialogHelper.hasDownloadedData(activity.getApplicationContext())) {
            new Thread(new t_2(activity, word, requestCode, 6)).start();
        }
    }

    /**
     * Codes not listed, together with 3, 5, 10, 12, 19, 21, 23 and 24, share the default branch
     * that opens the word search overlay.
     */
    @Override
    public void execute() {
        JLPTTestActivity activity = this.activity;
        switch (this.actionType) {
            // Toggles the bookmark of the question on the current page. Nothing happens without an
            // adapter, or when the fragment reports an id of 0 or below.
            case 1:
                BaseActivity.logCrashMessage("onSaveQuestion_click");
                int currentQuestionId = -1;
                if (activity.pagerAdapter != null) {
                    Fragment fragment = activity.pagerAdapter.getFragment(activity.currentPage);
                    if (fragment instanceof JLPTTestOneFragment) {
                        currentQuestionId = ((JLPTTestOneFragment) fragment).getCurrentQuestionId();
                    }
                }
                if (currentQuestionId > 0) {
                    // Linear search that keeps the match position so the id can be removed by
                    // index. Example: with [5, 9], id 9 is found at index 1 and removed. Id 7 is
                    // not found, and the list becomes [7, 5, 9], newest first.
                    Iterator<Integer> it = activity.bookmarkedIds.iterator();
                    int savedIndex = 0;
                    boolean isSaved = false;
                    while (it.hasNext()) {
                        if (it.next().intValue() == currentQuestionId) {
                            isSaved = true;
                            break;
                        }
                        savedIndex++;
                    }
                    if (isSaved) {
                        activity.bookmarkedIds.remove(savedIndex);
                    } else {
                        activity.bookmarkedIds.add(0, Integer.valueOf(currentQuestionId));
                    }
                    // An empty list is written as an empty string rather than "[]". The icon, its
                    // tint and the home-section event change only after the write succeeds, so a
                    // failed write leaves the old icon in place.
                    if (DialogHelper.writeTextFile(activity, "my_questionId.json", activity.bookmarkedIds.isEmpty() ? "" : new Gson().toJson(activity.bookmarkedIds))) {
                        activity.binding.saveIcon.setImageDrawable(ContextCompat.getDrawable(activity, !isSaved ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_border));
                        activity.binding.saveIcon.setColorFilter(ContextCompat.getColor(activity, !isSaved ? R.color.bookmark_selected : R.color.bookmark_border));
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
                    }
                    // A second file holds ids that were unbookmarked and always moves opposite to
                    // the bookmark list. Empty or unparsable content starts from an empty list.
                    String removedJson = DialogHelper.readFileText(activity, "my_questionId_remove.json");
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> removedIds;
                    if (removedJson.isEmpty()) {
                        removedIds = new ArrayList<>();
                    } else {
                        try {
                            removedIds = new Gson().fromJson(removedJson, type);
                        } catch (JsonSyntaxException e) {
                            removedIds = new ArrayList<>();
                        }
                    }
                    if (!isSaved) {
                        // Re-bookmarking drops the id from the removed list. The loop breaks right
                        // after remove, so it never keeps iterating over the changed list.
                        int removeIndex = 0;
                        for (Integer id : removedIds) {
                            if (id.intValue() == currentQuestionId) {
                                removedIds.remove(removeIndex);
                                break;
                            }
                            removeIndex++;
                        }
                    } else {
                        removedIds.add(Integer.valueOf(currentQuestionId));
                    }
                    DialogHelper.writeTextFile(activity, "my_questionId_remove.json", !removedIds.isEmpty() ? AppHelpers.toJson(removedIds) : "");
                    return;
                }
                return;
            case 2:
                // Restarts the countdown from the full time limit; the old timer is cancelled
                // first so that it stops ticking.
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                long duration = activity.timeLimitMillis;
                activity.countDownTimer = new JLPTTestCountDownTimer(activity, duration).start();
                return;
            case 3:
            case 5:
            case 10:
            case 12:
            case 19:
            case 21:
            case 23:
            case 24:
            default:
                // Skipped once the activity is finishing or destroyed. Otherwise task type 2 shows
                // the word search view and its overlay on the UI thread.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new JLPTTestStartTask(activity, 2));
                return;
            case 4:
                JLPTTestActivity.handleBackPress(activity);
                return;
            // The explanation opens unless the free_5_Exam flag is set and no valid premium is
            // found; null preferences count as the flag being unset. When open, the current inner
            // page is resumed. When locked, a confirm dialog shows, carrying action 17, which logs
            // click_explain.
            case 6:
                BaseActivity.logCrashMessage("showExplain_click");
                PreferenceHelper preferenceHelper = activity.appHelper;
                SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
                if (!(sharedPreferences == null ? false : sharedPreferences.getBoolean("free_5_Exam", false)) || preferenceHelper.hasValidPremium()) {
                    Fragment fragment2 = activity.pagerAdapter.getFragment(activity.currentPage);
                    if (fragment2 instanceof JLPTTestOneFragment) {
                        JLPTTestOneFragment testOneFragment = (JLPTTestOneFragment) fragment2;
                        TestPagerAdapter testPagerAdapter = testOneFragment.adapter;
                        if (testPagerAdapter != null) {
                            testPagerAdapter.resumeFragmentAt(testOneFragment.currentPosition);
                        }
                    }
                } else {
                    DialogHelper.showConfirmDialog(activity, activity.getString(R.string.exam_is_locked), new ExamNavigator(activity, 17));
                }
                return;
            // Pauses the current inner page, then captures highlight and font settings into
            // JLPTTestDelayedAction type 0 so a later refresh can compare old against new values.
            // Action 18 logs click_setting_practice.
            case 7:
                BaseActivity.logCrashMessage("ivSetting_click");
                if (activity.pagerAdapter != null && activity.currentPage < activity.pagerAdapter.fragments.size()) {
                    Fragment fragment3 = activity.pagerAdapter.getFragment(activity.currentPage);
                    if (fragment3 instanceof JLPTTestOneFragment) {
                        JLPTTestOneFragment testOneFragment2 = (JLPTTestOneFragment) fragment3;
                        TestPagerAdapter testPagerAdapter2 = testOneFragment2.adapter;
                        if (testPagerAdapter2 != null) {
                            testPagerAdapter2.pauseFragmentAt(testOneFragment2.currentPosition);
                        }
                    }
                }
                boolean isHighLightChecked = activity.appHelper.isHighLightChecked();
                int fontCurrentScreenQuestion = activity.appHelper.getFontCurrentScreenQuestion();
                int fontSize = activity.appHelper.getFontSize();
                BsDisplayFragment bsDisplayFragment = BsDisplayFragment.newInstance(2, new JLPTTestDelayedAction(activity, isHighLightChecked, fontCurrentScreenQuestion, fontSize, 0), new ExamNavigator(activity, 18));
                if (bsDisplayFragment.isAdded()) {
                    return;
                }
                bsDisplayFragment.show(activity.getSupportFragmentManager(), bsDisplayFragment.getTag());
                return;
            case 8:
                BaseActivity.logCrashMessage("btnSubmit_click");
                // Submitting is possible only while isHistory is false. With the confirmation
                // enabled, action 21 submits from the checkbox dialog and 22 only clears the
                // dialog flag.
                if (!activity.isHistory) {
                    if (activity.appHelper.isShowDialogSubmitPractice()) {
                        if (!activity.isDialogShowing) {
                            activity.isDialogShowing = true;
                            DialogHelper.showCheckboxDialog(activity, new ExamNavigator(activity, 21), new ExamNavigator(activity, 22));
                        }
                    } else {
                        activity.submitExam();
                    }
                }
                return;
            case 9:
                if (activity.pagerAdapter != null) {
                    BaseActivity.logCrashMessage("btnReport_click");
                    if (activity.currentPage < activity.pagerAdapter.fragments.size()) {
                        Fragment fragment4 = activity.pagerAdapter.getFragment(activity.currentPage);
                        if (fragment4 instanceof JLPTTestOneFragment) {
                            ((JLPTTestOneFragment) fragment4).showReportDialog();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Codes 13, 20 and 22 only clear isDialogShowing. Code 20 is handed to the overview
            // sheet and 22 to the submit checkbox dialog.
            case 13:
                activity.isDialogShowing = false;
                return;
            // Blocked while a dialog shows or questions are null. The question tree is written to
            // file_over_view_jlpt.json before the sheet opens; a failed write shows an error toast
            // and no sheet.
            case 14:
                BaseActivity.logCrashMessage("ivOverView_click");
                if (!activity.isDialogShowing && activity.questions != null) {
                    if (!DialogHelper.saveJlptFile(activity, new Gson().toJson(activity.questions), "file_over_view_jlpt.json")) {
                        Toast.makeText(activity, activity.getString(R.string.error_try_again) + " over_view", Toast.LENGTH_SHORT).show();
                    } else {
                        BsOverViewExamFragment overViewFragment = BsOverViewExamFragment.newInstance(activity.isHistory, new ExamNavigator(activity, 20), activity.audioNavigator);
                        if (!overViewFragment.isAdded()) {
                            activity.isDialogShowing = true;
                            overViewFragment.show(activity.getSupportFragmentManager(), overViewFragment.getTag());
                        }
                    }
                }
                return;
            // Pause flow: cancels the timer, marks a dialog as showing, opens the info dialog
            // whose action 16 resumes the timer, and releases the current page's audio players.
            case 15:
                if (!activity.isDialogShowing && activity.pagerAdapter != null) {
                    BaseActivity.logCrashMessage("imgPauseTime_click");
                    activity.countDownTimer.cancel();
                    activity.isDialogShowing = true;
                    DialogHelper.showInfoDialog(activity, new ExamNavigator(activity, 16));
                    if (activity.currentPage < activity.pagerAdapter.fragments.size()) {
                        Fragment fragment5 = activity.pagerAdapter.getFragment(activity.currentPage);
                        if (fragment5 instanceof JLPTTestOneFragment) {
                            TestPagerAdapter testPagerAdapter3 = ((JLPTTestOneFragment) fragment5).adapter;
                            if (testPagerAdapter3 != null) {
                                testPagerAdapter3.releaseAllPlayers();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 17:
                activity.logFirebaseEvent(null, "click_explain");
                return;
            case 18:
                activity.logFirebaseEvent(null, "click_setting_practice");
                return;
            case 20:
                activity.isDialogShowing = false;
                return;
            case 22:
                activity.isDialogShowing = false;
                return;
            // Closes the word search by clearing its query and hiding the overlay; skipped on a
            // finishing or destroyed activity.
            case 25:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ExamBinding examBinding = activity.binding;
                if (examBinding != null) {
                    examBinding.wordSearchView.query = "";
                    examBinding.overlayView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * Index 2 saves progress now and exits. Any other index exits and, outside review (isHistory
     * false), sets needsSave so that onStop writes the resume file.
     */
    @Override
    public void onIndex(int index) {
        JLPTTestActivity activity = this.activity;
        if (index != 2) {
            activity.needsSave = !activity.isHistory;
            activity.timerRunning = false;
            // A non-2 index ends the countdown and closes the screen without writing a file
            // itself.
            activity.countDownTimer.onFinish();
            activity.finish();
            return;
        }
        // Cleared because this branch writes the save itself.
        if (activity.needsSave) {
            activity.needsSave = false;
        }
        activity.timerRunning = false;
        if (activity.questions != null) {
            activity.countDownTimer.onFinish();
            // Remaining time is stored in whole minutes, truncated: 125000 ms gives 2.
            activity.questions.setMyTimeRemain((int) (activity.remainingMillis / 60000L));
            // Example: exam id 42 gives "42_file_name_save_exam_jlpt.json". The old save is
            // deleted before the new one is written. On a write failure a toast shows and the
            // screen stays open; with null questions, index 2 returns without finishing.
            String fileName = "[idExam]_file_name_save_exam_jlpt.json".replace("[idExam]", "" + activity.examId);
            DialogHelper.deleteFolder(activity, "folder_json_jlpt/" + fileName);
            if (!DialogHelper.saveJlptFile(activity, new Gson().toJson(activity.questions), fileName)) {
                Toast.makeText(activity, activity.getString(R.string.error_try_again) + " 2", Toast.LENGTH_SHORT).show();
                return;
            }
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.SAVE_EXAM_JLPT));
            activity.finish();
        }
    }

    /**
     * Blank text, or an activity that is finishing or destroyed, is ignored. The quick search
     * opens only while isHistory is true.
     */
    @Override
    public void onRecord(int position, String text, String detail, String extra) {
        JLPTTestActivity activity = this.activity;
        if (text.trim().isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!text.trim().isEmpty() && activity.isHistory) {
            activity.runOnUiThread(new QuickSearchRunnable(activity, text, detail, extra, position));
        }
    }

    /**
     * questionIndex counts questions across all content blocks of the part, in order. Example:
     * with blocks of 3 and 2 questions, index 4 passes counters 0 to 3 and matches block 1,
     * position 1. An index past the last question changes nothing, and a null tree or an
     * out-of-range part returns at once.
     */
    @Override
    public void onAnswerUpdate(int partIndex, int questionIndex, int contentIndex, int answer) {
        JLPTTestActivity activity = this.activity;
        Questions questions = activity.questions;
        if (questions == null || questions.getPartNews() == null || partIndex >= activity.questions.getPartNews().size()) {
            return;
        }
        int size = activity.questions.getPartNews().get(partIndex).getContent().size();
        int counter = 0;
        for (int contentPosition = 0; contentPosition < size; contentPosition++) {
            int questionCount = activity.questions.getPartNews().get(partIndex).getContent().get(contentPosition).getQuestions().size();
            for (int questionPosition = 0; questionPosition < questionCount; questionPosition++) {
                if (counter == questionIndex) {
                    activity.questions.getPartNews().get(partIndex).getContent().get(contentPosition).getQuestions().get(questionPosition).getContent().get(contentIndex).setChooseAnswer(answer);
                    return;
                }
                counter++;
            }
        }
    }

    /**
     * Adds the time since the current question's recorded start to its running total, only while
     * isHistory is false. Example: start 1000, time 4000 and a stored 2000 give 5000. A
     * question of 0 or below, or one without a start time, is skipped.
     */
    @Override
    public void onTime(long time) {
        JLPTTestActivity activity = this.activity;
        if (activity.isHistory) {
            return;
        }
        int currentQuestion = activity.lastSelectedPage;
        if (currentQuestion > 0) {
            Long startTime = activity.pageEnterTimes.get(Integer.valueOf(currentQuestion));
            if (startTime != null) {
                long elapsed = time - startTime.longValue();
                Long previousDuration = activity.questionTimeTracking.get(Integer.valueOf(activity.lastSelectedPage));
                activity.questionTimeTracking.put(Integer.valueOf(activity.lastSelectedPage), Long.valueOf((previousDuration != null ? previousDuration.longValue() : 0L) + elapsed));
            }
        }
    }
}
