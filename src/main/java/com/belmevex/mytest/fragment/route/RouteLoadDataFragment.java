/*
 * Loads the user's route data behind a loading animation and an error screen. If a sync-later
 * preference is set and a target roadmap level is above zero, it first replays a cached route
 * update read from a local JSON file. Otherwise it requests the roadmap list for the current user
 * id. Results come back through RouteLoadDataCallback and RouteCallbackHandler objects, each built
 * with this fragment and an integer code. Tapping the title, content or character image calls
 * loadData again. activity is set on attach and on view creation and cleared on detach, and
 * loadData and both error screens return early while it is null.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteLoadDataFragment extends RouteLoadDataHiltBase {

    @BindView(R.id.layout_route_data)
    RelativeLayout layout_route_data;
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
     * Holds the host only while it is a MainActivity; it is null before attach, after detach, or
     * under another host.
     */
    public MainActivity activity;
    public HomeRouteCallback successCallback;
    public HomeRouteCallback errorCallback;

    /**
     * Supplied by Hilt and used by both loadData and loadRoadMapList to reach the backend.
     */
    @Inject
    public SwaggerRepository swaggerRepository;

    /**
     * Starts with the injected flag, declared in RouteLoadDataHiltBase, set to false.
     */
    public RouteLoadDataFragment() {
        injected = false;
    }

    /**
     * All three ids run the same retry, so a tap anywhere on the error screen reloads.
     */
    @OnClick({R.id.iv_character, R.id.tv_content, R.id.tv_title})
    public void action(View v) {
        switch (v.getId()) {
            case R.id.iv_character:
            case R.id.tv_content:
            case R.id.tv_title:
                loadData();
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The instanceof check leaves activity null rather than failing when the host is some
        // other activity.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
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
        // Unlike onAttach this cast is unchecked, so a host other than MainActivity throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();

        // Runs only after ButterKnife.bind, because the error screens write to the bound views.
        loadData();
    }

    /**
     * Picks one of three paths: replay a pending update with a follow-up callback, replay it with
     * only an error callback, or fetch the roadmap list.
     */
    public final void loadData() {
        if (activity == null) return;
        if (!isAdded()) return;
        // When the cached file is empty or unreadable, the file is deleted and the flag cleared,
        // and nothing else loads on this call; the next call takes the roadmap path.
        if (preferences.isSyncRouteLater(false) && preferences.getTargetRoadmapLevel() > 0) {
            // Stays empty when there is no activity, and Gson returns null for empty input, so
            // that case takes the cleanup branch.
            String json = "";
            if (getActivity() != null) {
                json = DialogHelper.readFileText(getActivity(), "fileCachePostRoute.json");
            }
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> pendingPosts = null;
            // A syntax error is swallowed and leaves pendingPosts null, which is handled the same
            // way as an empty file.
            try {
                pendingPosts = (HashMap<String, Object>) new Gson().fromJson(json, type);
            } catch (JsonSyntaxException e) {
            }

            if (pendingPosts != null) {
                swaggerRepository.postUpdateRoute(pendingPosts, preferences.getUserField(0),
                        new RouteLoadDataCallback(this, 2),
                        new RouteLoadDataCallback(this, 0)
                );
            } else {
                if (getActivity() != null)
                    DialogHelper.deleteFolder(getActivity(), "fileCachePostRoute.json");

                preferences.setSyncRouteLater(false, false);
            }

        } else if (preferences.isSyncRouteLater(true) && preferences.getTargetRoadmapLevel() > 0) {
            String json = "";
            if (getActivity() != null) {
                json = DialogHelper.readFileText(getActivity(), "fileCachePostRoute.json");
            }
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> pendingPosts = null;
            try {
                pendingPosts = (HashMap<String, Object>) new Gson().fromJson(json, type);
            } catch (JsonSyntaxException e) {
            }

            if (pendingPosts != null) {
                swaggerRepository.postUpdateRoute(pendingPosts, preferences.getUserField(0), null,
                        new RouteLoadDataCallback(this, 1)
                );
            } else {
                if (getActivity() != null)
                    DialogHelper.deleteFolder(getActivity(), "fileCachePostRoute.json");

                preferences.setSyncRouteLater(false, true);
            }

        } else {
            loadRoadMapList();
        }
    }

    /**
     * An empty user id sends no request; it shows a toast and the error screen instead. This
     * method has no activity guard of its own, but showErrorMessage does.
     */
    public final void loadRoadMapList() {
        String uid = preferences.getUserField(0);
        if (!uid.isEmpty()) {
            swaggerRepository.getRoadMapList(
                    uid,
                    new RouteLoadDataCallback(this, 2),
                    new RouteCallbackHandler(this, uid, 1));
        } else {
            if (isAdded() && getContext() != null) {
                Toast.makeText(getContext(), "Not found user", Toast.LENGTH_SHORT).show();
            }
            showErrorMessage();
        }
    }

    /**
     * Turns the error views on and the loading animation off. It builds the message as the error
     * text plus a newline and lets ResultUtils.appendToView add the tap-to-reload hint into
     * tv_content.
     */
    public final void showErrorMessage() {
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
     * The three error views share one flag and the animation uses the other. Both boxed values are
     * unboxed here, so neither may be null.
     */
    public final void setViewVisibility(Boolean isError, Boolean isLoading) {
        tv_title.setVisibility(isError ? View.VISIBLE : View.GONE);
        tv_content.setVisibility(isError ? View.VISIBLE : View.GONE);
        iv_character.setVisibility(isError ? View.VISIBLE : View.GONE);
        lottie_view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Same layout as showErrorMessage, but with the offline title and the no-network message.
     */
    public final void showNetworkError() {
        if (activity == null) return;
        if (!isAdded()) return;
        setViewVisibility(Boolean.TRUE, Boolean.FALSE);

        tv_title.setText(activity.getString(R.string.game_offline));

        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.network_not_available));
        sb.append("\n");

        ResultUtils.appendToView(sb, tap_to_reload, tv_content);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the app bar and hides the splash only when a MainActivity is attached.
        if (activity != null) {
            activity.resetAppBar();
            activity.setSplashVisible(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing activity makes callbacks that arrive after detach hit the early returns instead
        // of touching views.
        activity = null;
    }

}
