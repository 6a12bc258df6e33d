/*
 * One callback class serves many listener interfaces of the practice home screen, and the type
 * passed at construction picks the behaviour in the methods that branch on it. Every branch works
 * on the fragment's shared state: preferences, repository, hosting activity, note list and
 * adapter, and dialog and navigation flags. Some branches build further instances with their own
 * type, such as 3 for the note-list reply, 11 for the already-rated toast and 17 for the device
 * check. A request and its later reply therefore both pass through this class.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.PairIntListener;
import app.callback2.RecordEventListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.beginner.IntroduceBeginnerActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.belmevex.mytest.view.dialog.BsSeeMoreHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public final class PracticeFragmentListener implements IndexListener, Command, NestedScrollView.OnScrollChangeListener, ResponseCallback, RecordEventListener, PairIntListener, SelectListener, EnabledListener {
    /**
     * Picks the branch in onIndex, execute and onResponse; onScrollChange, onPairInt,
     * onRecordEvent, onEnabled and onSelect ignore it.
     */
    public final int type;
    public final PracticeFragment fragment;

    public PracticeFragmentListener(PracticeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        // Unless the fragment is syncing, the header listener gets true only when scrolling
        // downward from below the very top (y > oldY and oldY > 0); an upward scroll or a move
        // starting at 0 passes false.
        if (fragment.headerListener != null && !fragment.syncing) {
            fragment.headerListener.onToggle(0, y > oldY && oldY > 0);
        }

        // Check if relativeLayout is visible
        int scrollViewHeight = nestedScrollView.getHeight();
        // getTop is relative to the note section's parent and is compared with scroll offset plus
        // viewport height to tell whether its top edge has entered the visible area.
        int relativeLayoutTop = fragment.relative_note.getTop();

        // If relativeLayout top is at the bottom of the scroll view
        if ((y + scrollViewHeight >= relativeLayoutTop) && (oldY + scrollViewHeight < relativeLayoutTop)) {
            // The load fires only on the scroll step where that edge crosses into view. With
            // height 1000 and top 1500, a scroll from 400 to 520 fires (1520 >= 1500 and 1400 <
            // 1500), but further scrolling does not. isNeedReset forces a reload when the cached
            // notes belong to a user id other than the one now in preferences.
            boolean isNeedReset = fragment.takeNotes != null && !fragment.takeNotes.isEmpty() && fragment.takeNotes.get(0).getUser_id() != fragment.preferences.getUserIdNumber();

            // Notes are requested only when no adapter exists yet or the user changed; otherwise
            // the list already shown stays.
            if (fragment.takeNoteAdapter == null || isNeedReset) {
                if (fragment.getContext() != null) {
                    // A signed-out user (getSignin() == 0) gets the section hidden instead of a
                    // request.
                    if (fragment.preferences.getSignin() == 0) {
                        fragment.relative_note.setVisibility(View.INVISIBLE);
                    } else {
                        fragment.relative_note.setVisibility(View.VISIBLE);
                        fragment.pbLoadingTakeNote.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                        fragment.rvTakeNote.setLayoutManager(linearLayoutManager);
                        fragment.rvTakeNote.setHasFixedSize(true);
                        // Change animations are turned off so the later notifyDataSetChanged
                        // redraws items without the change animation.
                        if (fragment.rvTakeNote.getItemAnimator() != null) {
                            ((SimpleItemAnimator) fragment.rvTakeNote.getItemAnimator()).setSupportsChangeAnimations(false);
                        }
                        // The list stays hidden behind the progress bar until onResponse with type
                        // 3 fills it in.
                        fragment.rvTakeNote.setVisibility(View.INVISIBLE);
                        fragment.pbLoadingTakeNote.setVisibility(View.VISIBLE);
                        // The request body asks for notes ordered by total_likes ascending, and
                        // the reply is delivered to a fresh listener of type 3.
                        HashMap<String, Object> sort = new HashMap<>();
                        sort.put("sort", "ASC");
                        sort.put("order", "total_likes");
                        List<HashMap<String, Object>> sorts = new ArrayList<>();
                        sorts.add(sort);
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("sorts", sorts);
                        fragment.repository.getListTakeNote(true, null, fragment.preferences.getUserField(0), data, fragment.preferences.getLanguageCodeVi(), 1, 10, null, null, new PracticeFragmentListener(fragment, 3));
                    }
                }
            }
        }
    }

    @Override
    public void onPairInt(int id, int type) {
        if (fragment.activity != null) {
            fragment.activity.loadBanner(type == 0 ? id : -1000);
        }
        if (type == 2) {
            String iduser = fragment.preferences.getUserField(0);
            if (fragment.getActivity() != null) {
                // The 5 survives only if the stored value is not an int and getInt throws
                // ClassCastException; a missing key yields 0.
                int testIdGiveGift = 5;
                try {
                    testIdGiveGift = fragment.preferences.sharedPreferences.getInt("IdTestGiveGifts", 0);
                } catch (ClassCastException ignore) {
                }
                if (id != testIdGiveGift && !iduser.isEmpty()) {
                    // PremiumTrialHandler is given the id so it can act on the reply.
                    fragment.repository.getGiveTestGifts(iduser, fragment.preferences.getLocaleCode(), null, new PremiumTrialHandler(fragment, id));
                }
            }
        }
    }

    /**
     * Type 0 handles the beginner menu. Index 4 opens the alphabet screen, 5 and 6 forward 10 and
     * 11 to the fragment's click listener, and any other index opens the beginner introduction
     * with the index as TYPE. Indices 0 to 6 then each log their own event. Any other type clears
     * the exam dialog flag and, for index 1, starts sign-in with request code 9.
     */
    @Override
    public void onIndex(int index) {
        switch (type) {
            case 0:
                if (fragment.activity != null) {
                    if (index == 4) {
                        Intent intent = new Intent(fragment.activity, AlphabetUnitActivity.class);
                        fragment.activity.startActivity(intent);
                    } else if (index == 5 || index == 6) {
                        if (index == 5) {
                            fragment.clickListener.onIndex(10);
                        } else fragment.clickListener.onIndex(11);
                    } else {
                        Intent intent = new Intent(fragment.activity, IntroduceBeginnerActivity.class);
                        intent.putExtra("TYPE", index);
                        fragment.activity.startActivity(intent);
                    }
                    if (index == 0) {
                        fragment.logEvent(null, "beginner_what_is_jlpt_click");
                    } else if (index == 1) {
                        fragment.logEvent(null, "beginner_exam_structure_click");
                    } else if (index == 2) {
                        fragment.logEvent(null, "beginner_exam_register_click");
                    } else if (index == 3) {
                        fragment.logEvent(null, "beginner_about_click");
                    } else if (index == 4) {
                        fragment.logEvent(null, "beginner_alphabet_click");
                    } else if (index == 5) {
                        fragment.logEvent(null, "beginner_vocab_mina_1_click");
                    } else if (index == 6) {
                        fragment.logEvent(null, "beginner_vocab_mina_2_click");
                    }
                }
                break;
            default:
                // Clearing isShowDialogExam lets the guarded showRatingDialog calls in
                // onRecordEvent and execute show the dialog again.
                fragment.isShowDialogExam = false;
                if (index == 1) {
                    fragment.activity.startActivityForResult(new Intent(fragment.getContext(), SigninActivity.class), 9);
                }
                break;
        }

    }

    /**
     * Handles a click on the second top banner. The click event is always logged, but an empty
     * actionName stops there with no ad report and no action. Otherwise the ad action is reported
     * with code 2, and actionName picks the target, while unknown names treat actionValue as a URL
     * to open.
     */
    @Override
    public void onRecordEvent(int consumerType, int consumerId, String actionName, String actionValue, String adsType) {
        fragment.logEvent(null, "banner_top2_click");
        if (!actionName.isEmpty()) {
            new AdsApiClient().reportAdAction(consumerType, consumerId, 2, 1, fragment.preferences.getUserField(1), adsType);
            switch (actionName) {
                case "theory":
                    fragment.openTheory();
                    break;
                case "read":
                    // Performing a click on the matching card reuses that card's own click
                    // handling rather than repeating its navigation here.
                    fragment.card_read.performClick();
                    break;
                case "listen":
                    fragment.card_listen.performClick();
                    break;
                case "vocab":
                    fragment.card_vocab.performClick();
                    break;
                case "grammar":
                    fragment.card_grammar.performClick();
                    break;
                case "payment":
                    if (fragment.activity != null) {
                        UpgradeFragment upgradeFragment = fragment.activity.upgradeFragment;
                        if (upgradeFragment != null) {
                            upgradeFragment.clickBuyWithCoupons();
                        }
                    }
                    break;
                case "search_exam":
                    fragment.openQrScanner();
                    break;
                case "roadmap":
                    if (fragment.activity != null) {
                        fragment.activity.showRoadmapTab();
                    }
                    break;
                case "fulltest":
                case "trial_exam":
                    fragment.activity.showExamTab();
                    break;
                case "online_exam":
                    // A signed-in user goes straight to the online test; anyone else sees the
                    // dialog at most once until isShowDialogExam is cleared.
                    if (fragment.preferences.getSignin() > 0) {
                        Intent intent = new Intent(fragment.activity, OnlineTestActivity.class);
                        fragment.startActivity(intent);
                    } else if (!fragment.isShowDialogExam) {
                        fragment.isShowDialogExam = true;
                        DialogHelper.showRatingDialog(fragment.getActivity(), fragment.onlineExamCallback);
                    }
                    break;
                case "premium":
                case "upgrade":
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "banner_top2");
                    fragment.logEvent(bundle, "premium_scr_view");
                    fragment.activity.showPremiumTab(0, false);
                    break;
                case "package":
                    if (fragment.activity != null) {
                        // actionValue is treated as an app package id and appended to a store
                        // listing address.
                        DialogHelper.openUrl(fragment.activity, "https://play.google.com/store/apps/details?id=" + actionValue);
                    }
                    break;
                case "tet_am_2025":
                    if (fragment.activity != null) {
                        fragment.activity.handleAction();
                    }
                    break;
                case "rating":
                    if (fragment.activity != null && fragment.isAdded()) {
                        // A non-numeric actionValue leaves star at 0, which falls through to a
                        // plain in-app review request with no callbacks.
                        int star = 0;
                        try {
                            star = Integer.parseInt(actionValue);
                        } catch (NumberFormatException ignore) {
                        }
                        // With a positive star the user must be signed in and online. Premium
                        // users only get a thank-you toast. Others go through the in-app review
                        // with a PremiumTrialHandler carrying the star and a type-11 listener that
                        // shows the already-rated toast.
                        if (star > 0) {
                            if (fragment.preferences.getSignin() > 0) {
                                if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
                                    if (fragment.isHasPremium()) {
                                        Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), fragment.activity.getString(R.string.thank_for_the_feedback), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DialogHelper.requestInAppReview(fragment.activity, new PremiumTrialHandler(fragment, star), new PracticeFragmentListener(fragment, 11));
                                    }
                                } else {
                                    Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), fragment.activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), fragment.activity.getString(R.string.you_must_sign_in_to_feedback), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            DialogHelper.requestInAppReview(fragment.activity, null, null);
                        }
                    }
                    break;
                default:
                    if (fragment.activity != null) {
                        DialogHelper.openUrl(fragment.activity, actionValue);
                    }
                    break;
            }
        }
    }

    /**
     * Type 1 opens the history sheet or the sign-in prompt. Type 6 leaves beginner mode and
     * refreshes the level label, 9 clears the dialog flag, 10 opens theory, 11 shows the
     * already-rated toast and 15 opens the roadmap tab. Types 16, 18 and 19 open word review with
     * no extra, with IS_GRAMMAR or with IS_QUESTION. Any other type runs the new-user device check
     * and passes it a new listener of type 17.
     */
    @Override
    public void execute() {
        PracticeFragment fragment = this.fragment;
        switch (type) {
            case 1:
                if (fragment.preferences.getSignin() == 0) {
                    if (!fragment.isShowDialogExam) {
                        fragment.isShowDialogExam = true;
                        DialogHelper.showRatingDialog(fragment.activity, fragment.onlineExamCallback);
                    }
                } else if (fragment.getContext() != null) {
                    // The sheet gets the history type as TYPE_HISTORY and the fragment's data and
                    // activity callbacks set directly on its fields.
                    int historyType = fragment.historyType;
                    DataListener dataGetter = fragment.historyListener;
                    MainActivityCallback2 mainActivityCallback2 = fragment.activityListener;

                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE_HISTORY", historyType);
                    BsSeeMoreHistory dialog = new BsSeeMoreHistory();
                    dialog.setArguments(bundle);
                    dialog.dataStore = dataGetter;
                    dialog.activityRouter = mainActivityCallback2;
                    try {
                        // show throws IllegalStateException once the fragment manager has saved
                        // its state; the sheet is then not shown.
                        if (!dialog.isAdded()) (dialog).show(fragment.getChildFragmentManager(), dialog.getTag());
                    } catch (IllegalStateException ignore) {
                    }
                }
                break;
            case 6:
                // The preference is cleared first so updateLevelViews and the label below read the
                // new state; the label shows N plus the level unless the activity's own helper
                // still reports beginner mode.
                fragment.preferences.setShowViewBeginner(false);
                fragment.updateLevelViews();
                MainActivity activity = fragment.activity;
                if (activity != null) {
                    PreferenceHelper preferenceHelper = activity.appHelper;
                    if (preferenceHelper != null) {
                        if (preferenceHelper.isShowViewBeginner()) {
                            activity.binding.tvLevel.setText(activity.getString(R.string.beginner));
                        } else
                            activity.binding.tvLevel.setText("N" + activity.appHelper.getLevel());
                    }
                }
                break;
            case 9:
                fragment.isShowDialog = false;
                break;
            case 10:
                if (fragment.activity != null) {
                    Intent intent = new Intent(fragment.activity, NewTheoryActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            case 15:
                fragment.activity.showRoadmapTab();
                fragment.logEvent(null, "home_roadmap_process_click");
                break;
            case 16:
                // isNavigating blocks repeated taps from opening a second review screen, and
                // nothing here sets it back to false.
                if (!fragment.isNavigating) {
                    fragment.isNavigating = true;
                    Intent intent = new Intent(fragment.activity, WordReviewActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            case 18:
                if (!fragment.isNavigating) {
                    fragment.isNavigating = true;
                    Intent intent = new Intent(fragment.activity, WordReviewActivity.class);
                    intent.putExtra("IS_GRAMMAR", true);
                    fragment.startActivity(intent);
                }
                break;
            case 19:
                if (!fragment.isNavigating) {
                    fragment.isNavigating = true;
                    Intent intent = new Intent(fragment.activity, WordReviewActivity.class);
                    intent.putExtra("IS_QUESTION", true);
                    fragment.startActivity(intent);
                }
                break;
            case 11:
                Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), fragment.activity.getString(R.string.have_rated), Toast.LENGTH_SHORT).show();
                break;
            default:
                DialogHelper.checkNewUserDevice(fragment.activity, new PracticeFragmentListener(fragment, 17));
                break;
        }
    }

    /**
     * Only true triggers syncing the user's progress through the activity; false does nothing.
     */
    @Override
    public void onEnabled(boolean isEnabled) {
        PracticeFragment fragment = this.fragment;
        if (isEnabled) {
            DialogHelper.syncUserProcess(fragment.activity);
        }
    }

    /**
     * Sends a like vote for the note with this id, and TakeNoteLikeCallback gets the id and 0 to
     * handle the reply.
     */
    @Override
    public void onSelect(String selectedId) {
        fragment.repository.voteTakeNote(selectedId, fragment.preferences.getUserField(0), null, new TakeNoteLikeCallback(fragment, selectedId, 0));
    }

    /**
     * Type 3 receives the take-note list. Types 12, 13 and any other type each set one tracking
     * flag in preferences, and only on HTTP 200.
     */
    @Override
    public void onResponse(Response s) {
        switch (type) {
            case 3:
                PracticeFragment fragment = this.fragment;
                // A null response, null body or data, or a fragment without context hides the
                // whole note section, as does an empty list below.
                if (s != null && s.body() != null && ((ListTakeNote) s.body()).getData() != null && fragment.getContext() != null) {
                    List<ListTakeNote.Datum> data = ((ListTakeNote) s.body()).getData();
                    if (data == null || data.isEmpty()) {
                        View view = fragment.relative_note;
                        if (view != null) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // The reply is copied into a new list held by the fragment, and that list
                        // is what isNeedReset in onScrollChange checks for the owning user id.
                        fragment.takeNotes = new ArrayList<>(data);
                        // The first reply creates and attaches the adapter; later replies, for
                        // example after a user change, swap its items and refresh it.
                        if (fragment.takeNoteAdapter == null) {
                            fragment.takeNoteAdapter = new NoteAdapter(fragment.getContext(), fragment.takeNotes, -1, fragment.takeNoteCallback, fragment.positionListener);
                            fragment.rvTakeNote.setAdapter(fragment.takeNoteAdapter);
                        } else {
                            fragment.takeNoteAdapter.items = fragment.takeNotes;
                            fragment.takeNoteAdapter.notifyDataSetChanged();
                        }
                        fragment.rvTakeNote.setVisibility(View.VISIBLE);
                        fragment.pbLoadingTakeNote.setVisibility(View.GONE);
                        fragment.relative_note.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = fragment.relative_note;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 12:
                fragment = this.fragment;
                // A null response counts as code -1, so it never marks the flag.
                if ((s != null ? s.code() : -1) == 200) {
                    fragment.preferences.setTrackingUserMigii("Attention_Practice100");
                }
                break;
            case 13:
                fragment = this.fragment;
                if ((s != null ? s.code() : -1) == 200) {
                    fragment.preferences.setTrackingUserMigii("Attention_Exam2");
                }
                break;
            default:
                fragment = this.fragment;
                if ((s != null ? s.code() : -1) == 200) {
                    fragment.preferences.setTrackingUserMigii("Attention_Theory3");
                }
                break;
        }
    }
}
