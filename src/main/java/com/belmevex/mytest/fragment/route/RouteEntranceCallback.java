/*
 * A single callback type, told apart by kind, drives RouteEntranceFragment's entrance-test screen
 * as its scroll listener, network response handler, JSON result handler, click command and index
 * listener. Loading starts when a kind 5 instance's execute asks swaggerRepository for the test
 * and hands it two fresh instances of kinds 6 and 0. onResponse passes each body string to
 * fragment.firstListener.onSelect, which parses it, renders the summary, saves the practice set
 * and switches the fragment's state views. All screen state lives in the fragment; an instance
 * holds only kind and the fragment.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.IndexListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.route.RouteEntranceQuestion;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Response;

public final class RouteEntranceCallback implements ResponseCallback, SelectListener, IndexListener, NestedScrollView.OnScrollChangeListener, Command {
    /**
     * Chooses the execute branch: 4 and 5 have their own, and every other value, including 6 and
     * 0, falls to the default.
     */
    public final int kind;
    public final RouteEntranceFragment fragment;

    public RouteEntranceCallback(RouteEntranceFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // viewModel can be null, so scroll events that arrive before it exists are dropped.
        if (fragment.viewModel != null) {
            // True only when moving down from a position below the top: old 80 to new 120 gives
            // true, 120 to 80 gives false, and 0 to 40 gives false because oldScrollY must exceed
            // 0.
            fragment.viewModel.onToggle(0, scrollY > oldScrollY && oldScrollY > 0);
        }
    }

    @Override
    public void onSelect(String data) {
        // Null or empty data means there is no usable body; the else branch then only picks which
        // error text to show.
        if (data != null && !data.isEmpty()) {
            RouteEntranceQuestion parserData = null;
            // Malformed JSON is swallowed and leaves parserData null, which lands in the error
            // branch below.
            try {
                parserData = new Gson().fromJson(data, RouteEntranceQuestion.class);
            } catch (JsonSyntaxException e) {
            }
            // The route and its content must both be present; a parsed object missing either is
            // handled as a load error.
            if (parserData != null && parserData.getRoute() != null && parserData.getRoute().getContent() != null) {
                RouteEntranceQuestion.Route route = parserData.getRoute();
                int time = route.getTime();
                // time is in seconds and is split into minutes and remainder, so 125 gives 2 and
                // 5. Because the text below requires seconds > 1, a remainder of 0 or 1 is left
                // out, so 61 shows only the minutes.
                int minutes = time / 60;
                int seconds = time % 60;
                String text = fragment.to_start_routemap +
                        "<br><br><b>" + fragment.time + "</b> " + minutes +
                        " " + fragment.mins +
                        (seconds > 1 ? (" " + seconds + " " + fragment.seconds) : "") +
                        "<br><b>" + fragment.number_questions + ":</b> " +
                        route.getCountQuestion();
                // The string carries br and b tags, so it is rendered through Html.fromHtml.
                fragment.tv_suitable.setText(Html.fromHtml(text));
                // Saving needs an Activity; without one the summary still shows but nothing is
                // stored.
                if (fragment.getActivity() != null) {
                    PracticeJSONObject.Questions questions = new PracticeJSONObject.Questions(
                            parserData.getRoute().getTime(),
                            parserData.getRoute().getListQuestionPractice()
                    );
                    PracticeJSONObject jsonObject = new PracticeJSONObject(questions);
                    // The route time and its practice question list are stored under the target
                    // roadmap level read from preferences.
                    DialogHelper.savePracticeRoute(fragment.getActivity(), jsonObject, fragment.preferences.getTargetRoadmapLevel());
                }
                // Success sets only the first of the three state flags; both error paths set only
                // the second, and execute's default sets only the third.
                fragment.updateStateViews(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
            } else {
                fragment.tv_error.setText(fragment.loadingError);
                fragment.updateStateViews(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
            }
        } else {
            // Only the message differs here: no connection versus a generic loading error.
            if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                fragment.tv_error.setText(fragment.loadingError);
                fragment.updateStateViews(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
            } else {
                fragment.tv_error.setText(fragment.no_connect);
                fragment.updateStateViews(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
            }
        }
    }

    @Override
    public void execute() {
        // 4: start the route, 5: load the entrance test, any other kind: show the default state
        switch (kind) {
            case 4 -> {
                fragment.logEvent(null, "roadmap_get_started_click");

                // A positive user id number forwards scoreGoal to onFinishAction when that is set;
                // otherwise the rating dialog opens with the fragment's secondListener.
                if (fragment.preferences.getUserIdNumber() > 0) {
                    if (fragment.onFinishAction != null)
                        fragment.onFinishAction.onIndexChange(fragment.scoreGoal);
                } else {
                    DialogHelper.showRatingDialog(fragment.getActivity(), fragment.secondListener);
                }
            }
            // Requests the entrance test for the stored level and user field 0; replies reach
            // onResponse, which does not look at kind.
            case 5 -> fragment.swaggerRepository
                    .getTestInputRoute(
                            fragment.preferences.getLevel(),
                            fragment.preferences.getUserField(0),
                            new RouteEntranceCallback(fragment, 6),
                            new RouteEntranceCallback(fragment, 0)
                    );
            default -> fragment.updateStateViews(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
        }
    }

    @Override
    public void onIndex(int index) {
        // Only index 1 acts; any other index is ignored.
        switch (index) {
            case 1 -> {
                if (fragment.mainActivity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "roadmap");
                    fragment.logEvent(bundle, "signin_src_view");
                    // Started on mainActivity with request code 9, so the sign-in result is
                    // delivered to that activity rather than to this callback.
                    fragment.mainActivity.startActivityForResult(new Intent(fragment.getContext(), SigninActivity.class), 9);
                }
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // Results go to the fragment's firstListener, whichever instance the repository called.
        RouteEntranceCallback callback = fragment.firstListener;
        if (response != null) {
            // The body is cast to String; a missing body becomes an empty string and so takes
            // onSelect's error path.
            String responseModel = response.body() != null ? (String) response.body() : "";
            // A non-200 code only adds a toast showing the code; the body is still passed on.
            if (response.code() != 200 && fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "Error " + response.code(), Toast.LENGTH_SHORT).show();
            }
            callback.onSelect(responseModel);
        } else {
            // A null response is handled like an empty body.
            callback.onSelect("");
        }
    }
}
