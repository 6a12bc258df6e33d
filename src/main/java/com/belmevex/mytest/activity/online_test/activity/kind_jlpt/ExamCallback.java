/*
 * Acts on the JLPT online exam screen through one callback class, whose int mode, fixed at
 * construction, picks what each listener method does. Every branch reads or changes shared fields
 * of the activity it holds: pagerAdapter, selectedTab, countDownTimer, timeRemain,
 * markedQuestions, questions and the isFinishDialogShown flag. ExamClickListener creates instances
 * for button clicks. Some execute modes create further instances as dialog callbacks: mode 3 hands
 * the info dialog mode 2, mode 8 hands the checkbox dialog modes 16 and 17, and mode 9 hands the
 * overview mode 14. isFinishDialogShown keeps such dialogs from stacking, and the closing modes
 * clear it again.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.t_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import examadapter.TestPagerAdapter;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.PairIntListener;
import app.callback2.ResultListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestDelayedAction;
import com.belmevex.mytest.data.WordJSONItem;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listeners.ExamEventListener;

import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

public final class ExamCallback implements PairIntListener, Command, EnabledListener, ExamEventListener, SearchHelperThread.SearchCallback, SelectListener, ResultListener {

    /**
     * Picks the branch in onEnabled, onSelect and execute; onResult, onPairInt, onSearchResult and
     * onAnswerUpdate ignore it.
     */
    public final int mode;

    public final JLPTOnlineExamActivity activity2;

    public ExamCallback(JLPTOnlineExamActivity activity, int mode) {
        this.mode = mode;
        this.activity2 = activity;
    }

    /**
     * Jumps to a question from its label: "3.2" splits into two parts, so num becomes 3 - 1 = 2. A
     * label without exactly one dot, or with a non-numeric first part, leaves num at 0, which is
     * the part's first page.
     */
    @Override
    public void onResult(int partIndex, String questionIdStr) {
        JLPTOnlineExamActivity userActivity = this.activity2;
        int num = 0;
        String[] parts = questionIdStr.split("\\.");
        if (parts.length == 2) {
            try {
                num = Integer.parseInt(parts[0]) - 1; // Chuyển từ 1-based sang 0-based
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        // A partIndex at or past the fragment count returns before the pager moves.
        if (userActivity.pagerAdapter == null || partIndex >= userActivity.pagerAdapter.fragments.size())
            return;

        // Switches to the part's tab without animation before asking that tab's fragment to
        // scroll, so the scroll acts on the fragment now shown.
        userActivity.binding.viewPager.setCurrentItem(partIndex, false);
        Fragment fragment = userActivity.pagerAdapter.getFragment(partIndex);
        if (fragment instanceof JLPTTestOneFragment) {
            ((JLPTTestOneFragment) fragment).scrollToPage(num);
        }
    }

    /**
     * Mode 2 is the close of the info dialog from execute mode 3. It clears the dialog flag and
     * restarts the timer from timeRemain, so the pause is not counted.
     */
    @Override
    public void onEnabled(boolean enabled) {
        JLPTOnlineExamActivity userActivity = this.activity2;
        switch (mode) {
            case 2:
                userActivity.isFinishDialogShown = false;
                userActivity.countDownTimer = new ExamCountDownTimer(userActivity, userActivity.timeRemain).start();
                return;

            default:
                if (enabled)
                    userActivity.appHelper.resetShowDialogSubmitPractice();

                userActivity.finishExam();
                return;
        }
    }

    /**
     * Shows a 1-based page counter: index 0 of 12 pages gives "1/12". The bookmark icon refresh is
     * posted 400 ms later on the main thread, even when binding is null.
     */
    @Override
    public void onPairInt(int index, int num) {
        JLPTOnlineExamActivity userActivity = this.activity2;
        if (userActivity.binding != null) {
            String currentLabel = (index + 1) + "/" + num;
            userActivity.binding.tvPageIndex.setText(currentLabel);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new BookmarkIconUpdater(userActivity), 400L);
    }

    /**
     * Mode 13 reads the selected text aloud. Every other mode writes the text to
     * word_search_dict_activity.json and only then starts DictActivity on tab 0 with the header
     * hidden.
     */
    @Override
    public void onSelect(String s) {
        Context context = this.activity2;

        switch (mode) {
            case 13:
                AudioPlayer.speak(context, s, null);
                return;

            default:
                Intent intent = new Intent(context, DictActivity.class);
                DialogHelper.saveFile(context, s, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                context.startActivity(intent);
        }
    }

    /**
     * A null or empty json does nothing. Json that parses is cached in WordJsonDao under the query
     * and the device language, and then passed to the matching fragment.
     */
    @Override
    public void onSearchResult(int position, String query, String json) {
        JLPTOnlineExamActivity userActivity = this.activity2;
        WordJSONObject wordObject = null;
        if (json != null && !json.isEmpty()) {
            try {
                wordObject = new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (wordObject != null) {
                WordJsonDao.saveItem(new WordJSONItem(query, json), userActivity.appHelper.getLanguageDevice());

                // position packs two indices: 200003 gives 200003 % 10 = 3 as the fragment index
                // and 200003 / 100000 = 2 as the index passed to updateWordData.
                int questionId = position % 10;
                int partIndex = position / 100000;

                if (questionId < userActivity.pagerAdapter.fragments.size()) {
                    Fragment fragment = userActivity.pagerAdapter.getFragment(questionId);
                    if (fragment instanceof JLPTTestOneFragment) {
                        ((JLPTTestOneFragment) fragment).updateWordData(partIndex, query, wordObject);
                    }
                }
            } else {
                // Json that fails to parse falls through here. A retry on a new thread runs only
                // when the downloaded data is present.
                if (DialogHelper.hasDownloadedData(userActivity.getApplicationContext()))
                    new Thread(new t_2(userActivity, query, position, 7)).start();
            }
        }
    }

    /**
     * Every mode without its own case, such as 21 from ExamClickListener, reaches the default
     * branch and is treated as a back press.
     */
    @Override
    public void execute() {
        switch (this.mode) {
            // Toggles a bookmark on the current tab's current question and keeps two files in
            // step: my_questionId.json holds the marked ids, newest first, and
            // my_questionId_remove.json holds the ids that were unmarked.
            case 1: {
                JLPTOnlineExamActivity userActivity = this.activity2;

                int currentQuestionId = -1;
                if (userActivity.pagerAdapter != null) {
                    Fragment fragment = userActivity.pagerAdapter.getFragment(userActivity.selectedTab);
                    if (fragment instanceof JLPTTestOneFragment) {
                        currentQuestionId = ((JLPTTestOneFragment) fragment).getCurrentQuestionId();
                    }
                }

                // A missing fragment or adapter leaves the id at -1, so the method returns with no
                // change.
                if (currentQuestionId <= 0) return;

                boolean isMarked = false;
                int index = 0;

                // Tìm xem tồn tại chưa
                Iterator iterator = userActivity.markedQuestions.iterator();
                // The loop counts the position of the match because the later remove(int) removes
                // by position, not by value.
                while (iterator.hasNext()) {
                    if (((Integer) iterator.next()).intValue() == currentQuestionId) {
                        isMarked = true;
                        break;
                    }
                    index++;
                }

                // Cập nhật danh sách
                if (isMarked) {
                    // For example, [7, 3] with current id 3 finds it at index 1 and leaves [7],
                    // which is written as "[7]".
                    userActivity.markedQuestions.remove(index);
                } else {
                    userActivity.markedQuestions.add(0, currentQuestionId);
                }

                // Lưu vào file my_questionId.json
                String jsonMark = userActivity.markedQuestions.isEmpty()
                        ? "" : new Gson().toJson(userActivity.markedQuestions);
                // An empty list is written as an empty string rather than "[]"; the remove-file
                // read below treats an empty string as an empty list.
                boolean success = DialogHelper.writeTextFile(userActivity, "my_questionId.json", jsonMark);

                // Thay đổi trạng thái giao diện (icon bookmark và msg)
                if (success) {
                    // isMarked holds the state before the toggle, so a question that was marked,
                    // and is now removed, gets iv_bookmark_2.
                    int icon = isMarked ? R.drawable.iv_bookmark_2 : R.drawable.iv_bookmark;
                    userActivity.binding.ivBookmark.setImageDrawable(ContextCompat.getDrawable(userActivity, icon));
                    int color = isMarked ? R.color.color_iv_bookmark_2 : R.color.color_iv_bookmark;
                    userActivity.binding.ivBookmark.setColorFilter(ContextCompat.getColor(userActivity, color));

                    EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
                }

                // Đọc file my_questionId_remove.json
                String jsonRemove = DialogHelper.readFileText(userActivity, "my_questionId_remove.json");
                List<Integer> removeList;

                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                // An empty or malformed remove file both start a new empty list.
                if (jsonRemove.isEmpty()) {
                    removeList = new ArrayList<>();
                } else {
                    try {
                        removeList = new Gson().fromJson(jsonRemove, type);
                    } catch (JsonSyntaxException e) {
                        removeList = new ArrayList<>();
                    }
                }

                // Cập nhật removeList theo logic isMarked
                if (!isMarked) {
                    int idx = 0;
                    // The loop breaks right after the removal, because going on with the for-each
                    // after removing would throw ConcurrentModificationException. Only the first
                    // copy of the id is dropped.
                    for (Integer i : removeList) {
                        if (i == currentQuestionId) {
                            removeList.remove(idx);
                            break;
                        }
                        idx++;
                    }
                } else {
                    // Unmarking appends the id, so an id toggled off twice appears twice.
                    removeList.add(currentQuestionId);
                }

                // Ghi lại file my_questionId_remove.json
                String jsonRemoveSaved = !removeList.isEmpty()
                        ? AppHelpers.toJson(removeList) : "";
                DialogHelper.writeTextFile(userActivity, "my_questionId_remove.json", jsonRemoveSaved);
                return;
            }

            // Pauses the exam. This branch stops the timer and releases the current tab's players;
            // it does nothing while another exam dialog is open or before the pager exists.
            case 3: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                if (!userActivity.isFinishDialogShown && userActivity.pagerAdapter != null) {
                    userActivity.countDownTimer.cancel();
                    userActivity.isFinishDialogShown = true;
                    DialogHelper.showInfoDialog(userActivity, new ExamCallback(userActivity, 2));
                    if (userActivity.selectedTab < userActivity.pagerAdapter.fragments.size()) {
                        Fragment fragment = userActivity.pagerAdapter.getFragment(userActivity.selectedTab);
                        if (fragment instanceof JLPTTestOneFragment) {
                            TestPagerAdapter adapter2 = ((JLPTTestOneFragment) fragment).adapter;
                            if (adapter2 != null) {
                                adapter2.releaseAllPlayers();
                            }
                        }
                    }
                }
                return;
            }

            case 4: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                PreferenceHelper helper = userActivity.appHelper;
                SharedPreferences preferences = helper.sharedPreferences;
                // Null preferences count as the free exam not yet used.
                boolean freeExamUsed = preferences != null && preferences.getBoolean("free_5_Exam", false);
                if (freeExamUsed && !helper.hasPremium()) {
                    // Once free_5_Exam is set, a user without premium gets a confirm dialog whose
                    // mode 18 callback only logs click_explain, and the current page is not
                    // resumed.
                    DialogHelper.showConfirmDialog(userActivity, userActivity.getString(R.string.exam_text), new ExamCallback(userActivity, 18));
                } else {
                    // Resumes the current tab's page at its currentPosition.
                    Fragment fragment = userActivity.pagerAdapter.getFragment(userActivity.selectedTab);
                    if (fragment instanceof JLPTTestOneFragment) {
                        JLPTTestOneFragment fragment2 = (JLPTTestOneFragment) fragment;
                        TestPagerAdapter adapter2 = fragment2.adapter;
                        if (adapter2 != null) {
                            adapter2.resumeFragmentAt(fragment2.currentPosition);
                        }
                    }
                }
                return;
            }

            case 5: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                if (userActivity.pagerAdapter == null || userActivity.selectedTab >= userActivity.pagerAdapter.fragments.size()) {
                    return;
                }
                Fragment fragment = userActivity.pagerAdapter.getFragment(userActivity.selectedTab);
                if (fragment instanceof JLPTTestOneFragment) {
                    ((JLPTTestOneFragment) fragment).showReportDialog();
                }
                return;
            }

            // Submits. History mode ignores the request. When isShowDialogSubmitPractice is false,
            // the exam finishes at once with no dialog.
            case 8: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                if (userActivity.isHistory) {
                    return;
                }
                if (!userActivity.appHelper.isShowDialogSubmitPractice()) {
                    userActivity.finishExam();
                    return;
                } else if (!userActivity.isFinishDialogShown) {
                    userActivity.isFinishDialogShown = true;
                    // The flag is set before the dialog shows, so a second tap while it is open
                    // falls to the final empty branch. Mode 17 clears the flag again.
                    DialogHelper.showCheckboxDialog(userActivity, new ExamCallback(userActivity, 16), new ExamCallback(userActivity, 17));
                    return;
                } else {
                    return;
                }
            }

            // The questions are written to file_over_view_jlpt.json before the overview opens. A
            // failed write shows a toast, and no dialog opens or flag is set.
            case 9: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                if (userActivity.isFinishDialogShown || userActivity.questions == null) {
                    return;
                }
                if (!DialogHelper.saveJlptFile(userActivity, new Gson().toJson(userActivity.questions), "file_over_view_jlpt.json")) {
                    Toast.makeText(userActivity, userActivity.getString(R.string.something_wrong_2) + " over_view", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The overview's mode 14 callback clears isFinishDialogShown when it runs.
                BsOverViewExamFragment dialog = BsOverViewExamFragment.newInstance(userActivity.isHistory, new ExamCallback(userActivity, 14), userActivity.onExamAction);
                if (!dialog.isAdded()) {
                    userActivity.isFinishDialogShown = true;
                    dialog.show(userActivity.getSupportFragmentManager(), dialog.getTag());
                }
                return;
            }

            // canFinish is cleared first, so the direct onFinish call cancels the timer without
            // running finishExam.
            case 10: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                userActivity.canFinish = false;
                userActivity.countDownTimer.onFinish();

                // Tạo body
                HashMap<String, Object> body = new HashMap<>();
                // work_time example: resultIndex 105 gives 6300 s, and timeRemain 300000 ms
                // subtracts 300, giving 6000.0. The result is posted with the user field 0, and
                // the activity is finished right after the post call returns.
                body.put("id_jlpt", userActivity.testId);
                body.put("id_event", userActivity.idEvent);
                body.put("answer", userActivity.buildAnswersJson());
                // The whole time taken in seconds: the exam's length less the time left at the
                // last tick.
                body.put("work_time", (float) (userActivity.resultIndex * 60 - userActivity.timeRemain / 1000));

                // Gọi API
                userActivity.swaggerRepository.postJlptOnlineResult(
                        userActivity.appHelper.getUserField(0),
                        body,
                        null,
                        new androidx.media3.exoplayer.image.c_2(27));

                // Kết thúc Activity
                userActivity.finish();
                return;
            }
            // Only clears the dialog guard.
            case 11: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                userActivity.isFinishDialogShown = false;
                return;
            }
            // Opens display settings. This branch first pauses the current tab's page at its
            // currentPosition, then gives JLPTTestDelayedAction the current highlight and font
            // values so the dialog starts from them.
            case 12: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                if (userActivity.pagerAdapter != null && userActivity.selectedTab < userActivity.pagerAdapter.fragments.size()) {
                    Fragment fragment = userActivity.pagerAdapter.getFragment(userActivity.selectedTab);
                    if (fragment instanceof JLPTTestOneFragment) {
                        JLPTTestOneFragment fragment2 = (JLPTTestOneFragment) fragment;
                        TestPagerAdapter adapter2 = fragment2.adapter;
                        if (adapter2 != null) {
                            adapter2.pauseFragmentAt(fragment2.currentPosition);
                        }
                    }
                }
                // Mode 15 passed with the dialog only logs click_setting_practice.
                boolean isHighlightAnswer1 = userActivity.appHelper.isHighLightChecked();
                int currentFontScreenQuestion = userActivity.appHelper.getFontCurrentScreenQuestion();
                int fontSize = userActivity.appHelper.getFontSize();
                BsDisplayFragment displayDialog = BsDisplayFragment.newInstance(2,
                        new JLPTTestDelayedAction(userActivity, isHighlightAnswer1, currentFontScreenQuestion, fontSize, 1),
                        new ExamCallback(userActivity, 15));
                if (!displayDialog.isAdded()) {
                    displayDialog.show(userActivity.getSupportFragmentManager(), displayDialog.getTag());
                }
                return;
            }
            // Close callback for the overview opened by mode 9.
            case 14: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                userActivity.isFinishDialogShown = false;
                return;
            }
            case 15: {
                this.activity2.logFirebaseEvent(null, "click_setting_practice");
                return;
            }
            // Close callback passed with the checkbox dialog in mode 8.
            case 17: {
                JLPTOnlineExamActivity userActivity = this.activity2;
                userActivity.isFinishDialogShown = false;
                return;
            }
            // Callback from the premium confirm dialog in mode 4.
            case 18: {
                this.activity2.logFirebaseEvent(null, "click_explain");
                return;
            }
            default:
                JLPTOnlineExamActivity.handleBackPress(this.activity2);
                return;
        }
    }

    /**
     * Records a chosen option. targetSequence counts questions across all contents of one part, in
     * order. A part index out of range, or missing questions, changes nothing.
     */
    @Override
    public void onAnswerUpdate(int partIndex, int targetSequence, int optionIndex, int chooseValue) {
        JLPTOnlineExamActivity userActivity = this.activity2;
        if (userActivity.questions == null || userActivity.questions.getPartNews() == null
                || partIndex >= userActivity.questions.getPartNews().size()) {
            return;
        }
        int absoluteCounter = 0;
        // Example: contents holding 3 and 2 questions with targetSequence 4 skip the first 3
        // questions and set option optionIndex on question index 1 of content 1.
        int partSize = userActivity.questions.getPartNews().get(partIndex).getContent().size();

        for (int contentIndex = 0; contentIndex < partSize; contentIndex++) {
            // Tính số lượng câu hỏi trong content hiện tại
            int questionsCount = userActivity.questions.getPartNews().get(partIndex).getContent().get(contentIndex).getQuestions().size();

            for (int questionIndex = 0; questionIndex < questionsCount; questionIndex++) {
                // A targetSequence past the part's last question ends the loops without any
                // change.
                if (absoluteCounter == targetSequence) {
                    userActivity.questions.getPartNews().get(partIndex).getContent().get(contentIndex).getQuestions().get(questionIndex).getContent().get(optionIndex).setChooseAnswer(chooseValue);
                    return;
                }
                absoluteCounter++;
            }
        }
    }
}
