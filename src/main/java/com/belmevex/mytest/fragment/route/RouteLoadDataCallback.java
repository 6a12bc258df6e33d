/*
 * Handles the route detail response for the load-data fragment and doubles as a Command that hides
 * the loading views. A parsed route is saved under a key built from preferences, the post-route
 * cache file name is passed to deleteFolder, the sync-later flag is cleared and the roadmap list
 * reloaded; otherwise the fragment shows an error or a network error. Mode 0 toasts on bad JSON
 * and passes false as the second argument to setSyncRouteLater, while other modes stay silent and
 * pass true.
 */
package com.belmevex.mytest.fragment.route;

import android.widget.Toast;

import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import api.callback.ResponseCallback;
import app.callback2.Command;
import retrofit2.Response;

public final class RouteLoadDataCallback implements ResponseCallback, Command {
    public final int mode;
    public final RouteLoadDataFragment fragment;

    public RouteLoadDataCallback(RouteLoadDataFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        switch (this.mode) {
            case 0:
                RouteLoadDataFragment fragment = this.fragment;

                // A null response or body leaves the string empty, which skips parsing and leads
                // to the error branches.
                String json = "";
                // A body that is not a String throws ClassCastException here.
                if (response != null && response.body() != null)
                    json = (String) response.body();

                DetailRouteJSONObject detail = null;
                if (!json.isEmpty())
                    try {
                        detail = new Gson().fromJson(json, DetailRouteJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.getContext(), "Load fail route_1" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                // A JSON object that parses but has no route counts as a failure, just like empty
                // or malformed input.
                if (detail != null && detail.getRoute() != null) {
                    StringBuilder builder = new StringBuilder("route_detail_");
                    // The key is whatever ResultUtils.appendLabel returns for the preferences and
                    // a builder seeded with "route_detail_".
                    String key = ResultUtils.appendLabel(fragment.preferences, builder);
                    TypePracticeDao.save2(new TypePracticeItem(key, json), fragment.preferences.getTargetRoadmapLevel());

                    if (fragment.getActivity() != null)
                        DialogHelper.deleteFolder(fragment.getActivity(), "fileCachePostRoute.json");
                    fragment.preferences.setSyncRouteLater(Boolean.FALSE, false);

                    fragment.loadRoadMapList();
                } else if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                    // Worked case: network up, code 404, empty body. The JSON stays empty and
                    // detail is null, so the cache file is deleted, the sync flag is cleared and
                    // showErrorMessage runs. Other failing codes keep the file and the flag.
                    if (response != null && response.code() == 404) {
                        if (fragment.getActivity() != null)
                            DialogHelper.deleteFolder(fragment.getActivity(), "fileCachePostRoute.json");
                        fragment.preferences.setSyncRouteLater(Boolean.FALSE, false);
                    }
                    fragment.showErrorMessage();
                } else {
                    // Reached when parsing gave no route and NetworkUtils reports no connection,
                    // whatever the response code.
                    fragment.showNetworkError();
                }
                break;

            default:
                RouteLoadDataFragment fragment2 = this.fragment;

                String json2 = "";
                if (response != null && response.body() != null) json2 = (String) response.body();

                DetailRouteJSONObject detail2 = null;
                // Unlike mode 0, malformed JSON here is dropped silently and handled as a missing
                // route.
                if (!json2.isEmpty())
                    try {
                        detail2 = new Gson().fromJson(json2, DetailRouteJSONObject.class);
                    } catch (JsonSyntaxException ignore) {
                    }

                if (detail2 != null && detail2.getRoute() != null) {
                    StringBuilder builder2 = new StringBuilder("route_detail_");
                    String key2 = ResultUtils.appendLabel(fragment2.preferences, builder2);
                    TypePracticeDao.save2(new TypePracticeItem(key2, json2), fragment2.preferences.getTargetRoadmapLevel());

                    if (fragment2.getActivity() != null)
                        DialogHelper.deleteFolder(fragment2.getActivity(), "fileCachePostRoute.json");
                    fragment2.preferences.setSyncRouteLater(Boolean.FALSE, true);

                    fragment2.loadRoadMapList();
                } else if (NetworkUtils.isNetworkAvailable(fragment2.getContext())) {
                    if (response != null && response.code() == 404) {
                        if (fragment2.getActivity() != null)
                            DialogHelper.deleteFolder(fragment2.getActivity(), "fileCachePostRoute.json");
                        fragment2.preferences.setSyncRouteLater(Boolean.FALSE, true);
                    }
                    fragment2.showErrorMessage();
                } else {
                    fragment2.showNetworkError();
                }
                break;
        }
    }

    @Override
    public void execute() {
        // Runs the same visibility change for every mode.
        this.fragment.setViewVisibility(false, true);
    }
}
