/*
 * Routes taps and callbacks from the practice-type screen: onIndex handles a list tap and execute
 * handles a finished action, and in each the mode fixed at construction picks the branch. In mode
 * 0 a tap opens sign-in. Other modes look up the tapped item, log an analytics event named by the
 * view model's practiceType, and then open a practice, the prepare screen or one of the
 * DialogHelper dialogs. The activity's launching flag blocks a second screen launch from repeated
 * taps, and its hasPending flag keeps the premium dialog from stacking. A mode-1 handler passed
 * into that dialog clears hasPending again.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;

import java.util.List;

import app.callback2.Command;
import app.callback2.IndexListener;

/**
 * One instance serves one role, chosen by mode, and the activity is the shared state both
 * callbacks read and write.
 */
public final class PracticeTypeHandler implements IndexListener, Command {
    public final int mode;
    public final PracticeTypeActivity activity;

    public PracticeTypeHandler(PracticeTypeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onIndex(int position) {
        // Mode 0 reacts only to position 1; any other mode treats the position as an index into
        // the view model's item list.
        switch (mode) {
            case 0:
                // launching is raised before the sign-in screen starts, so further taps are
                // ignored until it is cleared; the result comes back under request code 9.
                if (position == 1 && !activity.launching) {
                    activity.launching = true;
                    Bundle eventParams = new Bundle();
                    eventParams.putString("source", "practice");
                    activity.logFirebaseEvent(eventParams, "signin_src_view");
                    Intent intent = new Intent(activity, SigninActivity.class);
                    activity.startActivityForResult(intent, 9);
                }
                break;
            default:
                // Reads the current LiveData value; a null list, or a position at or past its
                // size, does nothing.
                List items = (List) activity.viewModel.itemsLiveData.getValue();
                if (items != null && position < items.size()) {
                    DataJSONObject.Item item = (DataJSONObject.Item) items.get(position);

                    // Log the click event
                    Bundle bundle = new Bundle();
                    bundle.putString("level", "N" + activity.appHelper.getLevel());

                    // Items of type 1 log a fixed label. Other items log their key, trimmed with
                    // null read as empty, then capitalized and mapped by toSkillKey.
                    if (item.getTypeItem() == 1) {
                        bundle.putString("kind", "luyện tập câu sai");
                    } else {
                        String key = item.getKey() != null ? item.getKey().trim() : "";
                        bundle.putString("kind", DialogHelper.toSkillKey(DialogHelper.capitalize(key)));
                    }

                    // practiceType picks the event name: 1 vocab, 2 grammar, 3 read, 4 listen. Any
                    // other value logs nothing, but the tap is still handled below.
                    switch (activity.viewModel.practiceType) {
                        case 1:
                            activity.logFirebaseEvent(bundle, "vocab_kind_click");
                            break;
                        case 2:
                            activity.logFirebaseEvent(bundle, "grammar_kind_click");
                            break;
                        case 3:
                            activity.logFirebaseEvent(bundle, "read_kind_click");
                            break;
                        case 4:
                            activity.logFirebaseEvent(bundle, "listen_kind_click");
                            break;
                    }

                    if (item.getTypeItem() == 1) {
                        // Luyện tập câu sai
                        if (activity.appHelper.getUserIdNumber() == 0) {
                            // A user id of 0 gets the rating dialog instead of the wrong-answer
                            // practice.
                            DialogHelper.showRatingDialog(activity, activity.progressCallback);
                        } else if (item.getTotalWrong() != 0 && item.getTotalWrong() >= 10) {
                            // Reached only with at least 10 wrong answers: a total of 12 comes
                            // here, while 7 shows the promo dialog.
                            if (!activity.launching) {
                                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                                    activity.launching = true;
                                    Gson gson = new Gson();
                                    // The item is sent as Gson JSON under DATA with practiceType
                                    // under TYPE, so the prepare screen receives a serialized copy
                                    // rather than the object.
                                    Intent prepareIntent = new Intent(activity, PrepareActivity.class);
                                    String json = gson.toJson(item);
                                    prepareIntent.putExtra("DATA", json);
                                    prepareIntent.putExtra("TYPE", activity.viewModel.practiceType);
                                    activity.startActivity(prepareIntent);
                                } else {
                                    // With no network, launching stays unset, so the user can tap
                                    // again once connected.
                                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.practice_msg), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            DialogHelper.showPromoDialog(activity);
                        }
                    } else {
                        // Restricted items need a logged-in user with premium; logged-in users
                        // without premium are sent to correctAnswerCallback instead of the
                        // practice.
                        if (DialogHelper.isRestricted(item.getId(), activity.getApplicationContext())) {
                            if (!activity.appHelper.isLoggedIn()) {
                                DialogHelper.showRatingDialog(activity, activity.progressCallback);
                            } else {
                                if (activity.appHelper.hasPremium()) {
                                    activity.openPractice(position);
                                } else {
                                    activity.correctAnswerCallback.execute();
                                }
                            }
                        } else {
                            activity.openPractice(position);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void execute() {
        // Mode 1 only clears hasPending and mode 2 closes the activity; any other mode shows the
        // premium dialog.
        switch (mode) {
            case 1:
                activity.hasPending = false;
                break;
            case 2:
                activity.finish();
                break;
            default:
                // hasPending stops a second premium dialog while one is up; the mode-1 handler
                // handed to the dialog clears it.
                if (!activity.hasPending) {
                    activity.hasPending = true;
                    // No dialog is shown on an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        int level = activity.appHelper.getLevel();
                        EnumDialogPremium type = EnumDialogPremium.OTHER;
                        String abTestKey = "";
                        // practiceType selects both the dialog type and the A/B-test key; values
                        // outside 1 to 4 keep OTHER and the initial key.
                        switch (activity.viewModel.practiceType) {
                            case 1:
                                type = EnumDialogPremium.VOCAB;
                                abTestKey = "practice_vocab";
                                break;
                            case 2:
                                type = EnumDialogPremium.GRAMMAR;
                                abTestKey = "practice_grammar";
                                break;
                            case 3:
                                type = EnumDialogPremium.READING;
                                abTestKey = "practice_read";
                                break;
                            case 4:
                                type = EnumDialogPremium.LISTENING;
                                abTestKey = "practice_listen";
                                break;
                        }
                        TaggedCallback tagged = new TaggedCallback(0, activity, abTestKey);
                        DialogHelper.showPremiumDialog(activity, abTestKey, level, tagged, new CallbackDispatcher(6), new PracticeTypeHandler(activity, 1), type);
                    }
                }
                break;
        }
    }
}
