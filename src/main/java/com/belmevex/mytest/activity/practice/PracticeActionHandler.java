/*
 * Serves PracticeUpgradeActivity as one callback object for many interfaces: dictionary and
 * question selection, word search results, note and favorite actions, dialogs, data loading and
 * network replies. Each instance carries a mode fixed by its creator, and onSelect and execute
 * switch on it, so the same class stands in for many distinct callbacks. The methods read and
 * change the activity's fields directly, such as currentPosition, currentQuestionId, questions,
 * pagerAdapter and guard flags like isDictOpened, isImageDialogShowing and isOverviewShowing.
 * Delayed or off-thread work goes back to the main thread through a main-looper Handler or
 * runOnUiThread.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import api.callback.ResponseCallback;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.belmevex.mytest.view.dialog.OverViewPracticeDialog;
import event.HomeSection;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import app.callback2.Action;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.QuadListener;
import app.callback2.RecordListener;
import app.callback2.SelectListener;
import org.greenrobot.eventbus.EventBus;
import app.storage.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class PracticeActionHandler implements RecordListener, Command, IndexListener, SelectListener, QuadListener, SearchHelperThread.SearchCallback, Action, DataListener, ResponseCallback, EnabledListener {
    /**
     * Only onSelect and execute use the mode. The other callbacks behave the same for every mode.
     */
    public final int mode;
    public final PracticeUpgradeActivity activity;

    public PracticeActionHandler(PracticeUpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onQuad(int key, int key1, String key2, String key3) {
        // Forwards all four values to the activity's download in the same order.
        activity.downloadFile(key, key1, key2, key3);
    }

    @Override
    public void onEnabled(boolean key) {
        // True flips the stored landscape-practice setting. In both cases the display is reloaded
        // (PracticeUiTask mode 0) 300 ms later.
        if (key) {
            activity.appHelper.setShowLandscapePractice(!activity.appHelper.isShowLandscapePractice());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new PracticeUiTask(activity, 0), 300);
    }

    @Override
    public void onSelect(String key) {
        switch (mode) {
            case 7: {
                // The flag is set before the activity starts, so a second selection cannot open a
                // second dictionary while this flag stays true.
                if (!activity.isDictOpened) {
                    activity.isDictOpened = true;
                    Intent intentWordSearch = new Intent(activity, DictActivity.class);
                    // The selected text goes to the dictionary screen through this file, not
                    // through the intent extras.
                    DialogHelper.saveFile(activity, key, "word_search_dict_activity.json");
                    intentWordSearch.putExtra("TAB_SELECTED", 0);
                    intentWordSearch.putExtra("IS_SHOW_HEAD", false);
                    activity.startActivity(intentWordSearch);
                }
                break;
            }
            case 6: {
                // A non-empty key is question JSON and loads with flag true. An empty key first
                // tries a local premium copy: for level 3 and type 2, the download list must
                // contain "(N3-2)", and "Mytest_N3_2.json" is read and loaded with flag false. The
                // wrong-answer practice name never uses the local copy.
                if (!key.isEmpty()) {
                    activity.loadQuestions(key, true);
                } else {
                    if (activity.appHelper.hasPremium() && activity.appHelper.getDownloadExamV2().contains("(N" + activity.appHelper.getLevel() + "-" + activity.type + ")") && !activity.name.equals("luyện tập câu sai")) {
                        key = DialogHelper.readFile(activity, "Mytest_N" + activity.appHelper.getLevel() + "_" + activity.type + ".json");
                        activity.loadQuestions(key, false);
                    } else {
                        // Without a local copy, the data is fetched when a network is available.
                        // Otherwise the activity shows its error state.
                        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))
                            activity.loadPracticeData();
                        else
                            activity.updateErrorState();
                    }
                }
                break;
            }
            case 4: {
                if (!activity.isImageDialogShowing) {
                    activity.isImageDialogShowing = true;
                    // The dialog's handler has mode 16, and its execute clears
                    // isImageDialogShowing, so the next image question can open.
                    ImageQuestionDialogFragment fragmentImageQuestion = ImageQuestionDialogFragment.newInstance(key, new PracticeActionHandler(activity, 16));
                    fragmentImageQuestion.show(activity.getSupportFragmentManager(), fragmentImageQuestion.getTag());
                }
                break;
            }
            default: {
                // The key is expected as "<number>.<text>". "3. abc" splits into two parts and
                // gives index 2. "3." splits into one part, because split drops trailing empty
                // strings, so it gives -1. "abc.x" fails to parse and leaves 0, which also gives
                // -1.
                if (key != null && !key.isEmpty() && activity.questions != null) {
                    String[] parts = key.split("\\.");
                    int i = -1;
                    if (parts.length == 2) {
                        int questionIndex = 0;
                        try {
                            questionIndex = Integer.parseInt(parts[0].trim());
                        } catch (NumberFormatException e) {
                            i = -1;
                        }
                        if (questionIndex == 0 || questionIndex > activity.questions.size()) {
                            i = -1;
                        } else {
                            i = questionIndex - 1;
                        }
                    }
                    // Posted even when the index is -1, 1000 ms later, with mode 1.
                    new Handler(Looper.getMainLooper()).postDelayed(new PracticeUpgradeRunnable(activity, i, 1), 1000);
                }
                break;
            }
        }
    }

    @Override
    public void onSearchResult(int key, String key1, String key2) {
        // key2 is the word's JSON. A parse failure is swallowed and treated like a missing result.
        if (key2 != null && !key2.isEmpty()) {
            WordJSONObject wj = null;
            try {
                wj = new Gson().fromJson(key2, WordJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
            if (wj != null) {
                WordJsonDao.saveItem(new WordJSONItem(key1, key2), activity.appHelper.getLocaleCode());
                // The page position is stored in the thousands of key, so 3005 gives page 3
                // through integer division.
                int position = key / 1000;
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.setWordData(position, key1, wj);
                }
            } else {
                // Falls back to a lookup in the downloaded dictionary on a new thread. The
                // (activity, String, int) constructor selects WordLoadTask mode 1.
                if (DialogHelper.hasDownloadedData(activity.getApplicationContext()))
                    new Thread(new WordLoadTask(activity, key1, key)).start();
            }
        }
    }

    @Override
    public void execute() {
        switch (mode) {
            case 29:
                // "Go" on the notification prompt before the result: the set is submitted.
                activity.submitPractice();
                break;
            // Modes 26 and 25 log the same event.
            case 26:
                activity.logFirebaseEvent(null, "getQuestionPractice_practice_update");
                break;
            case 25:
                activity.logFirebaseEvent(null, "getQuestionPractice_practice_update");
                break;
            case 24:
                activity.logFirebaseEvent(null, "click_setting_practice");
                break;
            case 20:
                // Lets the back dialog be shown again.
                activity.isBackDialogShown = false;
                break;
            case 18:
                // A position of -1 means no page is current, so there is no audio to stop.
                if (activity.currentPosition != -1)
                    activity.pagerAdapter.stopAudio(activity.currentPosition, false);
                boolean displayFlag = activity.appHelper.isDarkMode();
                boolean saveMode = activity.appHelper.isShowLandscapePractice();
                // The settings sheet gets a snapshot of the current landscape, dark-mode and font
                // values. It also gets a mode 24 handler, which logs the settings click.
                BsDisplayFragment bsDisplayPractice = BsDisplayFragment.newInstance(0, new PracticeDelayedTask(activity, saveMode, displayFlag, activity.appHelper.getFontCurrentScreenQuestion(), activity.appHelper.getFontSize()), new PracticeActionHandler(activity, 24));
                if (!bsDisplayPractice.isAdded()) {
                    bsDisplayPractice.show(activity.getSupportFragmentManager(), bsDisplayPractice.getTag());
                }
                break;
            case 17:
                activity.logFirebaseEvent(null, "takenote_write_click");
                // Without premium the premium dialog shows; with it the note screen opens.
                if (!activity.appHelper.hasPremium()) {
                    // Without premium the premium dialog opens with the activity's upgrade source.
                    // With premium the note editor opens for the current question id.
                    activity.showPremiumDialog(activity.upgradeSource, null);
                } else {
                    Intent intent = new Intent(activity, CreateTakeNoteActivity.class);
                    intent.putExtra("IN_QUESTION_TAKE_NOTE", activity.currentQuestionId);
                    activity.startActivity(intent);
                }
                break;
            case 21:
                // Same premium gate as mode 17, but it opens the note detail screen.
                activity.logFirebaseEvent(null, "takenote_viewnote_click");
                if (!activity.appHelper.hasPremium()) {
                    activity.showPremiumDialog(activity.upgradeSource, null);
                } else {
                    Intent intent = new Intent(activity, DetailTakeNoteActivity.class);
                    intent.putExtra("IN_QUESTION_TAKE_NOTE", activity.currentQuestionId);
                    activity.startActivity(intent);
                }
                break;
            case 16:
                // Re-enables the image question dialog that mode 4 in onSelect guards.
                activity.isImageDialogShowing = false;
                break;
            case 15:
                // Saves the current answers as <answer dir>/<millis>.json. The same millis value
                // goes into the dialog as ID_HISTORY, so the file and the dialog share one id.
                // IS_HISTORY is the inverse of activity.isHistory.
                if (activity.questions != null && !activity.isOverviewShowing) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_HISTORY", !activity.isHistory);
                    long idHistory = System.currentTimeMillis();
                    bundle.putLong("ID_HISTORY", idHistory);
                    PracticeJSONObject.Questions questions = new PracticeJSONObject.Questions(0, activity.questions);
                    PracticeJSONObject practiceJson = new PracticeJSONObject(questions);
                    String key = activity.appHelper.getAnswerPracticeDir(activity) + "/" + idHistory + ".json";
                    DialogHelper.writeFile(activity, key, new Gson().toJson(practiceJson));
                    activity.appHelper.onHistorySaved();
                    GrammarSaveCallback grammarSaveCallback = new GrammarSaveCallback(activity, key);
                    OverViewPracticeDialog dialog = new OverViewPracticeDialog();
                    dialog.setArguments(bundle);
                    // There is no case 28 in execute, so if this listener's execute runs, the
                    // default branch finishes the activity.
                    PracticeActionHandler refreshGrammarSaveList = new PracticeActionHandler(activity, 28);
                    dialog.dismissListener = grammarSaveCallback;
                    dialog.resultListener = refreshGrammarSaveList;
                    // If show throws IllegalStateException, nothing is shown and isOverviewShowing
                    // stays false, so a later call can try again.
                    try {
                        if (!dialog.isAdded()) {
                            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                            activity.isOverviewShowing = true;
                        }
                    } catch (IllegalStateException e) {
                    }
                }
                break;
            case 14: {
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.startFragment(activity.currentPosition);
                }
                break;
            }
            case 13:
                // Stops the current page's audio before the report dialog opens, as mode 18 does.
                if (activity.currentPosition != -1)
                    activity.pagerAdapter.stopAudio(activity.currentPosition, false);
                ReportDialogFragment reportPracticeDialog = ReportDialogFragment.newInstance(EnumReportPractice.PRACTICE,
                        activity.currentQuestionId,
                        activity.userField0,
                        activity.appHelper.hasPremium(),
                        activity.userField3);
                reportPracticeDialog.show(activity.getSupportFragmentManager(), reportPracticeDialog.getTag());
                break;
            case 12:
                activity.reloadPractice();
                break;
            case 11:
                // Modes 11 and 10 do nothing once the activity is finishing or destroyed. Mode 11
                // shows the quick search view on the UI thread, and mode 10 clears its query and
                // hides it.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    activity.runOnUiThread(new PracticeUiTask(activity, 1));
                break;
            case 10:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity.binding != null) {
                        activity.binding.quickSearchView.query = "";
                        activity.binding.quickSearchView.setVisibility(View.GONE);
                    }
                }
                break;
            case 19:
                // Finishes the activity 300 ms later through PracticeUiTask mode 2.
                new Handler(Looper.getMainLooper()).postDelayed(new PracticeUiTask(activity, 2), 300);
                break;
            case 5:
                Boolean t = false;
                // Calls setLoadingState with false, false and true.
                activity.setLoadingState(t, t, true);
                break;
            case 2:
                // Toggles the current question as a favorite. For example, with favorites [5, 9]
                // and current id 9, idx stops at 1 and the list becomes [5]. A new id goes to the
                // front, and its question JSON is saved or updated in QuestionItemDb.
                if (activity.currentPosition != -1) {
                    boolean hasExistedQuestion = false;
                    int idx = 0;
                    for (int i : activity.favoriteIds) {
                        if (i == activity.currentQuestionId) {
                            hasExistedQuestion = true;
                            break;
                        }
                        idx++;
                    }
                    int removeIndex = idx;
                    if (hasExistedQuestion) {
                        // removeIndex is an int, so a List picks the remove-by-position overload,
                        // not remove-by-value.
                        activity.favoriteIds.remove(removeIndex);
                    } else {
                        PracticeJSONObject.Question question = activity.questions.get(activity.currentPosition);
                        activity.favoriteIds.add(0, activity.currentQuestionId);

                        String Mkey_table_question = "QUESTION";
                        Mkey_table_question = String.format(Locale.ENGLISH, Mkey_table_question + activity.currentQuestionId);
                        if (QuestionItemDb.isQuestionTypeSaved(Mkey_table_question)) {
                            String Mkey_question = CommonUtils.joinWithPrefix(activity.currentQuestionId, "QUESTION");
                            String Mdata_question = new Gson().toJson(question);
                            QuestionItemDb.update(Mkey_question, Mdata_question);
                        } else {
                            QuestionItem questionItem = new QuestionItem(CommonUtils.joinWithPrefix(activity.currentQuestionId, "QUESTION"), new Gson().toJson(question));
                            QuestionItemDb.saveQuestion(questionItem);
                        }
                    }
                    // An empty list is written as an empty string, not as "[]".
                    String out = activity.favoriteIds.isEmpty() ? "" : new Gson().toJson(activity.favoriteIds);
                    // The star icon and the home-section event change only when the favorites file
                    // is written. Added shows a yellow filled star, and removed shows a white
                    // bordered star.
                    if (DialogHelper.writeFile(activity, "my_questionId.json", out)) {
                        int resIcon = !hasExistedQuestion ? R.drawable.ic_mtb_star : R.drawable.ic_mtb_star_border;
                        int resColor = !hasExistedQuestion ? R.color.yellow_star : R.color.white;
                        activity.binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(activity, resIcon));
                        activity.binding.btnFavorite.setColorFilter(ContextCompat.getColor(activity, resColor));
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
                    }
                    out = DialogHelper.readFile(activity, "my_questionId_remove.json");
                    List<Integer> questionRemove = null;
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    // An empty or malformed removal file starts a new list.
                    if (out.isEmpty()) {
                        questionRemove = new ArrayList<>();
                    } else {
                        try {
                            questionRemove = new Gson().fromJson(out, type);
                        } catch (JsonSyntaxException e) {
                            questionRemove = new ArrayList<>();
                        }
                    }

                    idx = 0;
                    // The removal list mirrors the toggle. Adding a favorite deletes its id from
                    // the list, and removing one appends it.
                    if (!hasExistedQuestion) {
                        for (int q : questionRemove) {
                            if (q == activity.currentQuestionId) {
                                // The loop ends right after this removal, so the for-each iterator
                                // never steps over the changed list.
                                questionRemove.remove(idx);
                                break;
                            }
                            idx++;
                        }
                    } else {
                        questionRemove.add(activity.currentQuestionId);
                    }

                    out = questionRemove.isEmpty() ? "" : AppHelpers.toJson(questionRemove);
                    DialogHelper.writeFile(activity, "my_questionId_remove.json", out);
                }
                break;
            case 1:
                activity.onPageSelected(activity.currentPosition);
                break;
            default:
                // Every mode without a case, including 28 and 0, finishes the activity.
                activity.finish();
        }
    }

    @Override
    public void onIndex(int key) {
        // Stops audio on the reported page key only when a page is current and key is a different
        // page.
        if (activity.currentPosition != -1 && activity.currentPosition != key) {
            if (activity.pagerAdapter != null)
                activity.pagerAdapter.stopAudio(key, true);
        }
    }

    @Override
    public void onData(Object key) {
        PracticeJSONObject j = (PracticeJSONObject) key;
        if (j != null) {
            // Only a non-null object with a non-empty question list is serialized and loaded with
            // flag true. Every other case fetches from the network when one is available, or shows
            // the error state.
            if (j.getQuestions() != null && j.getQuestions().getQuestions() != null && !j.getQuestions().getQuestions().isEmpty()) {
                String data = new Gson().toJson(j);
                activity.loadQuestions(data, true);
            } else {
                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    activity.loadPracticeData();
                } else {
                    activity.updateErrorState();
                }
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                activity.loadPracticeData();
            } else {
                activity.updateErrorState();
            }
        }
    }

    @Override
    public void onRecord(int key, String key1, String key2, String key3) {
        if (!key1.trim().isEmpty()) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (!key1.trim().isEmpty()) {
                    // Runs on the UI thread only for a non-blank key1 while the activity is alive.
                    // All four values are passed, with key last.
                    activity.runOnUiThread(new PracticeUpgradeActivity$QuickSearchRunnable(activity, key1, key2, key3, key));
                }
            }
        }
    }

    /**
     * The body of a practice reply (mode 30, PracticeTaskRunnable): its questions are shown, and
     * an empty body shows the error state.
     */
    public void onResponse(String body) {
        if (body == null || body.isEmpty()) activity.updateErrorState();
        else activity.loadQuestions(body, false);
    }

    @Override
    public void onResponse(Response key) {
        // Hands the raw reply to PracticeTaskRunnable mode 1 on the UI thread.
        activity.runOnUiThread(new PracticeTaskRunnable(1, activity, key));
    }
}
