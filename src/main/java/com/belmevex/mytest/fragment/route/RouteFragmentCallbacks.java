/*
 * Routes callbacks from the practice screen's helpers back into RoutePracticeFragment, with one
 * class serving several listener interfaces. onQuad, onEnabled, onSearchResult and onRecord behave
 * the same for every instance, while execute() branches on kind. Each Command use therefore
 * creates an instance with the kind of action it wants; for example, kind 8 opens the premium
 * sheet. Word lookups arrive first in onSearchResult. When that JSON cannot be parsed,
 * WordLookupTask searches the local database on a worker thread, and WordResultUpdateTask applies
 * the hit on the UI thread.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.FragmentActionListener;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;
import app.callback2.Action;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.QuadListener;
import app.callback2.RecordListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class RouteFragmentCallbacks implements RecordListener, QuadListener, Command, EnabledListener, Action, SearchHelperThread.SearchCallback {
    /**
     * Selects the branch of execute(); the other callbacks ignore it. Kinds without their own case
     * fall to the default branch.
     */
    public final int kind;
    public final RoutePracticeFragment fragment;

    public RouteFragmentCallbacks(RoutePracticeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onQuad(int id2, int durationMs, String dataType, String path) {
        this.fragment.downloadAudio(id2, durationMs, dataType, path);
    }

    @Override
    public final void onEnabled(boolean isAgreedToTerms) {
        RoutePracticeFragment rf2 = this.fragment;
        // The agreement is saved only when it was accepted, but the practice finishes either way.
        if (isAgreedToTerms) {
            rf2.preferences.saveAgreement();
        }
        rf2.finishPractice();
    }

    @Override
    public final void onSearchResult(int startTime, String word, String json) {
        RoutePracticeFragment rf2 = this.fragment;
        // Null or empty JSON, or a fragment with no activity, drops the result without trying the
        // local fallback.
        if (json != null && !json.isEmpty() && rf2.getActivity() != null) {
            WordJSONObject wordJSON = null;
            try {
                Gson gson = new Gson();
                wordJSON = gson.fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException e) {
                // Unparsable result falls back to the local lookup below.
            }
            // A successful parse caches the raw JSON under the word and the current locale code,
            // then shows the parsed object.
            if (wordJSON != null) {
                WordJsonDao.saveItem(new WordJSONItem(word, json), rf2.preferences.getLocaleCode());
                // startTime is in milliseconds and the adapter takes whole seconds, so 12500
                // becomes 12 by integer division.
                int seconds = startTime / 1000;
                if (rf2.pagerAdapter != null) {
                    rf2.pagerAdapter.setWordResult(seconds, word, wordJSON);
                }
            } else if (DialogHelper.hasDownloadedData(rf2.getActivity())) {
                // The database search runs off the UI thread. startTime is passed on in
                // milliseconds and is divided by 1000 only when the result is posted back.
                new Thread(new WordLookupTask(rf2, word, startTime)).start();
            }
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 2:
                RoutePracticeFragment rf2 = this.fragment;
                // Opens the report dialog for the current question, marked as a roadmap report,
                // with user fields 0 and 3 and the premium flag taken from preferences.
                ReportDialogFragment reportDialogFragment = ReportDialogFragment.newInstance(EnumReportPractice.ROADMAP, rf2.currentQuestionId, rf2.preferences.getUserField(0), rf2.preferences.hasPremium(), rf2.preferences.getUserField(3));
                reportDialogFragment.show(rf2.getChildFragmentManager(), reportDialogFragment.getTag());
                return;
            case 3:
                RoutePracticeFragment rf3 = this.fragment;
                if (rf3.pagerAdapter != null) {
                    // Redraws the page at currentPosition; nothing happens when no adapter exists.
                    rf3.pagerAdapter.refreshItem(rf3.currentPosition);
                }
                return;
            case 4:
                this.fragment.handleBack();
                return;
            case 6:
                // doneCallback is optional, and when it is null this command does nothing.
                Command command = this.fragment.doneCallback;
                if (command != null) {
                    command.execute();
                    return;
                }
                return;
            case 7:
                RoutePracticeFragment rf4 = this.fragment;
                // Skipped when the fragment is not added, because showing the sheet uses its child
                // fragment manager.
                if (rf4.isAdded()) {
                    int i = rf4.currentPosition;
                    // Position -1 is skipped because no page is selected to pause. This pause
                    // passes false, whereas the report button passes true.
                    if (i != -1) {
                        rf4.pagerAdapter.pauseItem(i, false);
                    }
                    boolean showAlso = rf4.preferences.isAutoNextChecked();
                    int maxTime = rf4.preferences.getFontSize();
                    // The sheet gets a kind-8 instance as its second callback, and that instance
                    // opens the premium sheet from these settings.
                    BsDisplayFragment fragment2 = BsDisplayFragment.newInstance(2, new androidx.media3.exoplayer.analytics.k_2(rf4, showAlso, maxTime, 2), new RouteFragmentCallbacks(rf4, 8));
                    if (!fragment2.isAdded()) {
                        fragment2.show(rf4.getChildFragmentManager(), fragment2.getTag());
                        return;
                    }
                    return;
                }
                return;
            case 8:
                RoutePracticeFragment rf5 = this.fragment;
                FragmentActionListener fragmentActionListener = new FragmentActionListener(rf5, 3);
                Bundle bundle = new Bundle();
                BsPremiumFragment fragment3 = new BsPremiumFragment();
                fragment3.setArguments(bundle);
                // The premium sheet gets a FragmentActionListener of kind 3 as its billingManager
                // before it is shown. The popup view is then logged with the practice-settings
                // source.
                fragment3.billingManager = fragmentActionListener;
                if (!fragment3.isAdded()) {
                    fragment3.show(rf5.getChildFragmentManager(), fragment3.getTag());
                    Bundle bundleEvent = new Bundle();
                    bundleEvent.putString("source", "click_setting_practice");
                    rf5.logEvent(bundleEvent, "dialog_popup_premium_scr_view");
                    return;
                }
                return;
            case 9:
                this.fragment.keyboardShown = false;
                return;
            case 10:
                RoutePracticeFragment rf7 = this.fragment;
                // Clears the search query and hides the empty layout, skipped when the fragment is
                // not added or has no binding.
                if (rf7.isAdded() && rf7.binding != null) {
                    rf7.binding.searchView.query = "";
                    rf7.binding.emptyLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 11:
                RoutePracticeFragment rf6 = this.fragment;
                if (rf6.getActivity() != null && rf6.isAdded()) {
                    // Posts RouteFragmentTask kind 1, which shows the search view and the empty
                    // layout, to the UI thread, where views must be changed.
                    rf6.getActivity().runOnUiThread(new RouteFragmentTask(rf6, 1));
                    return;
                }
                return;
            default:
                // Every kind without its own case only resets the permission-request flag.
                this.fragment.permissionRequested = false;
                return;
        }
    }

    @Override
    public final void onRecord(int id2, String path, String dataType, String lineId) {
        RoutePracticeFragment rf2 = this.fragment;
        // Blank paths are ignored. A quick search is posted to the UI thread only while the answer
        // is shown and an activity exists.
        if (!path.trim().isEmpty() && rf2.isAdded()) {
            if (!path.trim().isEmpty() && rf2.showAnswer && rf2.getActivity() != null) {
                rf2.getActivity().runOnUiThread(new QuickSearchTask(rf2, path, dataType, lineId, id2));
            }
        }
    }
}
