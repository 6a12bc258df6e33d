/*
 * Dispatches practice-screen actions by an integer kind. As a Command it handles taps on the
 * result screen (kind 1), animates a tap on the upgrade screen (kind 3), or swaps in a fragment on
 * the word-review screen (any other kind). As a DataListener it stores the wrong-answer count for
 * the result screen (kind 0), or turns a list of wrong question ids into a question fetch with an
 * online or offline load as fallback (any other kind). What host and target are depends on kind,
 * and each branch casts them without checks. Branches that launch a screen check and then set
 * activity.isResumed before startActivity, so a repeat tap launches nothing.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.practice_wrong.Quantity;
import com.belmevex.mytest.data.practice_wrong.QuestionIdsWrong;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import app.callback2.Command;
import app.callback2.DataListener;
import app.storage.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public final class PracticeActionCallback implements DataListener, Command {
    /**
     * Picks the branch in both execute and onData: execute handles 1, 3 and a default, and onData
     * handles 0 and a default.
     */
    public final int kind;
    public final BaseActivity host;
    /**
     * A View for kinds 1 and 3, a BaseEventFragment for the default execute branch, a String key
     * for kind 0 and a MigiiRepository for the default onData branch.
     */
    public final Object target;

    public PracticeActionCallback(BaseActivity host, Object target, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public void execute() {
        Object target = this.target;
        BaseActivity host = this.host;
        switch (kind) {
            case 1:
                PracticeResultActivity activity = (PracticeResultActivity) host;
                // The tapped view's id decides the action, and ids not listed here do nothing.
                switch (((View) target).getId()) {
                    case R.id.result_online_test_view:
                        if (!activity.isResumed) {
                            activity.isResumed = true;
                            activity.startActivity(activity.createResultIntent());
                        }
                        break;
                    case R.id.btn_back:
                        activity.finishIfAllowed();
                        break;
                    case R.id.btn_continue:
                        // While any of these four flags is set, Continue only leaves the screen
                        // through finishIfAllowed and starts no new practice.
                        if (activity.isLoading || activity.isAdShowing || activity.isRatingShown || activity.isBannerLoaded) {
                            activity.finishIfAllowed();
                            break;
                        }
                        if (!activity.isResumed) {
                            // A history entry is replayed from its saved file at "<data
                            // dir>/<historyId>.json".
                            if (activity.isHistory) {
                                String content = DialogHelper.readFileText(activity, CommonUtils.newBuilderTwo(activity.appHelper.getAnswerPracticeDir(activity), "/").append(activity.historyId).append(".json").toString());

                                // An empty read result gets the same file_broken toast as a
                                // corrupt file.
                                if (!content.isEmpty()) {
                                    PracticeJSONObject json = null;
                                    try {
                                        // Malformed JSON is swallowed and leaves json null, so the
                                        // file_broken toast below is shown.
                                        json = new Gson().fromJson(content, PracticeJSONObject.class);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    // Every level of the parsed tree must be present, so a file
                                    // that parses but has no question list also counts as broken.
                                    if (json != null && json.getQuestions() != null && json.getQuestions().getQuestions() != null) {
                                        // Wipe previous answers
                                        for (PracticeJSONObject.Question ques : json.getQuestions().getQuestions()) {
                                            // Questions without an id or content keep their saved
                                            // answers and still go into the saved JSON.
                                            if (ques.getId() == null || ques.getContent() == null)
                                                continue;
                                            for (PracticeJSONObject.Content cont : ques.getContent()) {
                                                cont.setChooseAnswer(0);
                                            }
                                        }

                                        // The cleared copy is stored as a QuestionItem tagged
                                        // "practice" before the upgrade screen starts.
                                        QuestionItemDb.saveQuestion(new QuestionItem("practice", new Gson().toJson(json)));

                                        activity.isResumed = true;
                                        // These extras match the non-history path below, and
                                        // IS_HISTORY is false on both paths.
                                        Intent intent = new Intent(activity, PracticeUpgradeActivity.class);
                                        intent.putExtra("IS_PRACTICE_FROM_ROUTE", activity.isFromRoute);
                                        intent.putExtra("TYPE", activity.practiceType);
                                        intent.putExtra("NAME", activity.practiceName);
                                        intent.putExtra("KEY", activity.practiceKey);
                                        intent.putExtra("POS", activity.position);
                                        intent.putExtra("NUMBER_QUES", activity.numberOfQuestions);
                                        intent.putExtra("IS_HISTORY", false);
                                        intent.putExtra("TEST_MODE", activity.isTestMode);
                                        activity.startActivity(intent);

                                        // finishIfAllowed runs only after the next screen has been
                                        // started.
                                        activity.finishIfAllowed();
                                        break;
                                    }
                                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
                                break;
                            }

                            Bundle bundle = new Bundle();
                            int level = activity.appHelper.getLevel();
                            // A null practiceKey is replaced by an empty string, so capitalize and
                            // toSkillKey get non-null input.
                            String skillName = activity.practiceKey != null ? activity.practiceKey.trim() : "";
                            String practiceName = DialogHelper.capitalize(skillName);

                            // For example, level 3 is logged as "N3".
                            bundle.putString("level", "N" + level);
                            bundle.putString("kind", DialogHelper.toSkillKey(practiceName));

                            // 1 vocabulary, 2 grammar, 3 reading, 4 listening
                            switch (activity.practiceType) {
                                // A practiceType outside 1 to 4 logs no event, and the flow still
                                // continues.
                                case 1:
                                    activity.logFirebaseEvent(bundle, "vocab_kind_history_pra_cont_click");
                                    break;
                                case 2:
                                    activity.logFirebaseEvent(bundle, "grammar_kind_history_pra_cont_click");
                                    break;
                                case 3:
                                    activity.logFirebaseEvent(bundle, "read_kind_history_pra_click_cont");
                                    break;
                                case 4:
                                    activity.logFirebaseEvent(bundle, "listen_kind_history_pra_cont_click");
                                    break;
                            }

                            // For this one practice key, continuing needs at least 10 stored wrong
                            // questions for the skill, and with fewer the promo dialog is shown
                            // instead.
                            if ("luy\u1ec7n t\u1eadp c\u00e2u sai".equals(activity.practiceKey)) {
                                String skillKey = DialogHelper.getSkillKey(activity.practiceType);
                                SharedPreferences preferences = activity.appHelper.sharedPreferences;
                                // A missing SharedPreferences counts as 0. For example, 0 or 9
                                // stored questions show the promo dialog, while 10 goes on to the
                                // upgrade screen.
                                int totalQues = preferences == null ? 0 : preferences.getInt("numberQuesPracticeWrong".concat(skillKey), 0);
                                if (totalQues < 10) {
                                    DialogHelper.showPromoDialog(activity);
                                    break;
                                }
                            }

                            activity.isResumed = true;
                            Intent intent = new Intent(activity, PracticeUpgradeActivity.class);
                            intent.putExtra("IS_PRACTICE_FROM_ROUTE", activity.isFromRoute);
                            intent.putExtra("TYPE", activity.practiceType);
                            intent.putExtra("NAME", activity.practiceName);
                            intent.putExtra("KEY", activity.practiceKey);
                            intent.putExtra("POS", activity.position);
                            intent.putExtra("NUMBER_QUES", activity.numberOfQuestions);
                            intent.putExtra("IS_HISTORY", false);
                            intent.putExtra("TEST_MODE", activity.isTestMode);
                            activity.startActivity(intent);

                            activity.finishIfAllowed();
                        }
                        break;
                    case R.id.card_view_practices:
                        // Without practiceItems the tap is ignored and isResumed stays unchanged.
                        if (activity.isResumed || activity.practiceItems == null)
                            break;
                        activity.isResumed = true;
                        Intent intent = new Intent(activity, PracticeTypeActivity.class);
                        // The item list travels to PracticeTypeActivity as a Gson JSON string in
                        // the DATA extra.
                        intent.putExtra("DATA", new Gson().toJson(activity.practiceItems));
                        intent.putExtra("TYPE", activity.practiceType);
                        activity.startActivity(intent);
                        // This branch calls finish directly rather than finishIfAllowed, so the
                        // screen closes with no further check.
                        activity.finish();
                        break;
                }
                break;
            case 3:
                PracticeUpgradeActivity activityPracticeUpgradeActivity = (PracticeUpgradeActivity) host;
                // The tap is passed to AnimationHelper.animateClick together with an upgrade
                // action of kind 1, which is given as the follow-up.
                PracticeUpgradeAction action = new PracticeUpgradeAction(activityPracticeUpgradeActivity, 1);
                AnimationHelper.animateClick((View) target, action, 0.96F);
                break;
            default:
                // Every kind other than 1 and 3 lands here, so host must be a WordReviewActivity
                // and target a BaseEventFragment.
                WordReviewActivity wr = (WordReviewActivity) host;
                // No fragment change is made once state has been saved (isSavingState).
                if (wr.isSavingState) return;

                androidx.fragment.app.FragmentTransaction transaction = wr.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.practice_action_view, (BaseEventFragment) target, null);
                // commitAllowingStateLoss does not throw if the commit happens after state was
                // saved, and the isSavingState check above already skips the usual case.
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onData(@Nullable Object data) {
        Object target = this.target;
        BaseActivity host = this.host;
        switch (kind) {
            case 0:
                // Kind 0 delivers the server's wrong-question count for the skill key held in
                // target.
                Quantity quantity = (Quantity) data;
                PracticeResultActivity activity = (PracticeResultActivity) host;
                String key = (String) target;
                // A null result or null count is stored as 0, so the stored count for key is
                // overwritten on every call.
                if (quantity != null && quantity.getQuantity() != null)
                    activity.appHelper.setNumberQuesPracticeWrong(quantity.getQuantity(), key);
                else
                    activity.appHelper.setNumberQuesPracticeWrong(0, key);

                // Flag 0 of continueEnabledFlags marks this step as done, and SyncPracticeCallback
                // sets the same flag. updateContinueButton then checks the flags again.
                activity.continueEnabledFlags[0] = true;
                activity.updateContinueButton();
                break;
            default:
                ArrayList<QuestionIdsWrong> questionIdsWrongs = (ArrayList<QuestionIdsWrong>) data;
                PracticeUpgradeActivity activityPracticeUpgrade = (PracticeUpgradeActivity) host;
                // If there are wrong ids, the questions are fetched by id and the result goes to
                // PracticeActionHandler kind 22. A null or empty list loads the practice normally
                // instead: online when a network is available, offline otherwise.
                if (questionIdsWrongs != null && !questionIdsWrongs.isEmpty()) {
                    // Ids keep the list's order; for example, entries with question ids 5 and 9
                    // become [5, 9].
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (QuestionIdsWrong data1 : questionIdsWrongs) {
                        ids.add(data1.getQuestion_id());
                    }
                    PracticeActionHandler handler = new PracticeActionHandler(activityPracticeUpgrade, 22);
                    ((MigiiRepository) target).getQuestionsByIds(ids, handler);
                } else {
                    if (NetworkUtils.isNetworkAvailable(activityPracticeUpgrade.getApplicationContext()))
                        activityPracticeUpgrade.loadOnline();
                    else
                        activityPracticeUpgrade.loadOffline();
                }
                break;
        }
    }
}
