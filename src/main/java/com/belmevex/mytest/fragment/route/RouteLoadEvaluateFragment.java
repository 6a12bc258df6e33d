/*
 * Requests practice questions of one kind and count for the evaluate flow. It shows an error or
 * offline screen with a tap-to-reload hint when that fails. onViewCreated reads the KIND and
 * NUMBER_QUESTION arguments before the first loadQuestions call. Requests report through callback
 * (code 2) and a code-0 RouteLoadEvaluateCallback. responseListener parses a text response: on
 * success it saves the practice data and schedules a shake animation two seconds later, otherwise
 * it picks the error or offline screen by network state. activity is cleared on detach, and the
 * response handler and both error screens return early without it.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateCallback;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import javax.inject.Inject;

import app.callback2.SelectListener;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteLoadEvaluateFragment extends RouteLoadEvaluateHiltBase {
    @BindView(R.id.layout_route_data)
    RelativeLayout layout_route_data;
    @BindView(R.id.btn_close)
    ImageView btn_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindString(R.string.tap_to_reload)
    String tap_to_reload;
    @BindView(R.id.iv_character)
    ImageView iv_character;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottie_view;

    /**
     * Set only while the host is a RouteEvaluateActivity; null after detach.
     */
    public RouteEvaluateActivity activity;
    public RouteEvaluateCallback resultListener;
    public RouteEvaluateCallback retryListener;
    public RouteEvaluateCallback questionListener;
    /**
     * Read from the arguments; while it is null, loadQuestions shows the error screen and sends no
     * request.
     */
    public String kind;
    /**
     * Stays 0 when the argument is missing, and is sent as the request limit.
     */
    public int numberQuestion;

    @Inject
    public SwaggerRepository swaggerRepository;

    /**
     * Starts with the injected flag, declared in RouteLoadEvaluateHiltBase, set to false.
     */
    public RouteLoadEvaluateFragment() {
        injected = false;
    }

    @OnClick({R.id.iv_character, R.id.tv_content, R.id.tv_title, R.id.btn_close})
    public void action(View v) {
        switch (v.getId()) {
            case R.id.iv_character:
            case R.id.tv_content:
            case R.id.tv_title:
                loadQuestions();
                break;
            case R.id.btn_close:
                // The close action is not run here; it is handed as a code-1 callback to
                // AnimationHelper.animateClick along with the tapped view.
                AnimationHelper.animateClick(v, new RouteLoadEvaluateCallback(this, 1), 0.96f);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check keeps activity null under any other host instead of throwing.
        if (context instanceof RouteEvaluateActivity) {
            this.activity = (RouteEvaluateActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_route_route_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // An unchecked cast, so a host that is not RouteEvaluateActivity throws here.
        activity = (RouteEvaluateActivity) getActivity();
        Bundle bundle = getArguments();
        // Without arguments, kind stays null and the first loadQuestions goes straight to the
        // error screen.
        if (bundle != null) {
            kind = bundle.getString("KIND");
            numberQuestion = bundle.getInt("NUMBER_QUESTION");
        }

        loadQuestions();
    }

    /**
     * Builds the query from the arguments and stored preferences, then asks the repository for
     * questions with the user id. Retries from the error screen come back here.
     */
    public final void loadQuestions() {
        if (kind == null) {
            showErrorState();
            return;
        }

        // version is fixed at 2 and country is lowercased with the default locale, so for example
        // a stored "JP" is sent as "jp".
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", preferences.getAndroidId());
        params.put("platforms", "android");
        params.put("kind", kind);
        params.put("lang", preferences.getLocaleCode());
        params.put("level", preferences.getLevel());
        params.put("limit", numberQuestion);
        params.put("version", 2);
        params.put("country", preferences.getCountryCode().toLowerCase());
        swaggerRepository.getQuestionPractice(
                true,
                params,
                preferences.getUserField(0),
                callback,
                new RouteLoadEvaluateCallback(this, 0));
    }

    /**
     * Although declared after loadQuestions, this field is initialized at construction, so it is
     * set before any request uses it.
     */
    public final RouteLoadEvaluateCallback callback = new RouteLoadEvaluateCallback(this, 2);

    /**
     * A non-empty response is parsed into PracticeJSONObject. An empty or null one means failure,
     * and the network check chooses between the error screen and the offline screen.
     */
    public final SelectListener responseListener = new EvaluateResponseListener(this) {
        @Override
        public void onSelect(String response) {
            if (activity == null) return;
            if (!isAdded()) return;
            if (response != null && !response.isEmpty()) {
                PracticeJSONObject json = null;
                try {
                    // Malformed JSON is swallowed and leaves json null, which leads to the error
                    // screen below.
                    json = new Gson().fromJson(response, PracticeJSONObject.class);
                } catch (JsonSyntaxException e) {
                }

                // Both the questions wrapper and its inner list must be present; if either is
                // missing, the response counts as a failure.
                if (json != null && json.getQuestions() != null && json.getQuestions().getQuestions() != null) {

                    if (getActivity() != null) {
                        // The practice set is stored under the current target roadmap level.
                        DialogHelper.savePracticeRoute(getActivity(), json, preferences.getTargetRoadmapLevel());
                    }

                    Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake_normal_quiz);
                    shakeAnim.setAnimationListener(new RouteLoadEvaluateAnimationListener(this));
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    // The shake starts 2000 ms later on the main thread through
                    // RouteAnimationStarter with code 1; its listener is
                    // RouteLoadEvaluateAnimationListener.
                    handler2.postDelayed(new RouteAnimationStarter(this, shakeAnim, 1), 2000);
                } else {
                    showErrorState();
                }
            } else if (NetworkUtils.isNetworkAvailable(getContext())) {
                showErrorState();
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Base of responseListener; it keeps the fragment so the animation listener and the delayed
     * starter it hands itself to can reach layout_route_data.
     */
    public abstract static class EvaluateResponseListener implements SelectListener {
        public final RouteLoadEvaluateFragment fragment;

        public EvaluateResponseListener(RouteLoadEvaluateFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Same error layout as in the data fragment: error views on, animation off, and the error text
     * followed by the tap-to-reload hint.
     */
    public final void showErrorState() {
        if (activity == null) return;
        if (!isAdded()) return;

        setViewVisibility(Boolean.TRUE, Boolean.FALSE);

        tv_title.setText(activity.getString(R.string.oop));

        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.error_question));
        sb.append("\n");

        ResultUtils.appendToView(sb, tap_to_reload, tv_content);
    }

    /**
     * Used only for an empty response while the device reports no network.
     */
    private void showNetworkError() {
        if (activity == null) return;
        if (!isAdded()) return;

        setViewVisibility(Boolean.TRUE, Boolean.FALSE);

        tv_title.setText(activity.getString(R.string.game_offline));

        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.network_not_available));
        sb.append("\n");

        ResultUtils.appendToView(sb, tap_to_reload, tv_content);
    }

    /**
     * Both boxed flags are unboxed, so passing null would throw.
     */
    public final void setViewVisibility(Boolean isError, Boolean isLoading) {
        tv_title.setVisibility(isError ? View.VISIBLE : View.GONE);
        tv_content.setVisibility(isError ? View.VISIBLE : View.GONE);
        iv_character.setVisibility(isError ? View.VISIBLE : View.GONE);
        lottie_view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Lets a late response or callback hit the activity guards instead of touching detached
        // views.
        activity = null;
    }
}
