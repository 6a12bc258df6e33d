/*
 * Handles the response to an exam request made for one list position. It first clears the holder's
 * loading state, then hands the fragment a question list through notifyQuestionResult. The list
 * comes from the response body when that body has at least one question. Otherwise it is parsed
 * from a JSON file saved for the same position. Null is passed instead when there is no activity,
 * the file text is empty or the JSON is malformed.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.adapter.route.RouteDetailAdapter;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class ExamLoadCallback implements ResponseCallback {
    public final RouteDetailFragment fragment;
    public final RouteDetailAdapter.ViewHolder_Test holder;
    public final int position;
    public ExamLoadCallback(RouteDetailFragment fragment, RouteDetailAdapter.ViewHolder_Test holder, int position) {
        this.fragment = fragment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Response response) {
        RouteDetailFragment fragment = this.fragment;
        if (holder != null) {
            holder.setLoading(false);
        }

        ArrayList list = null;
        JSONExamObject jsonExamObject = null;
        if (response != null && response.body() != null) {
            jsonExamObject = (JSONExamObject) response.body();
        }
        if (jsonExamObject != null && jsonExamObject.getQuestions() != null && !jsonExamObject.getQuestions().isEmpty()) {
            fragment.notifyQuestionResult(position, (ArrayList) jsonExamObject.getQuestions());
        } else {
            // Fall back to the locally saved test list
            String json_file_path = "KEY_FOLDER_FULL_TEST_N" + position + "/list_test_v2.json";
            if (fragment.getActivity() != null) {
                String data = DialogHelper.readFragmentFileText(fragment.getActivity(), json_file_path);
                if (!data.isEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds Question objects rather than generic maps.
                    Type type = new TypeToken<ArrayList<JSONExamObject.Question>>() {}.getType();
                    try {
                        // Malformed JSON is swallowed and leaves list null, which is what the
                        // fragment then receives.
                        list = new Gson().fromJson(data, type);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
            }
            fragment.notifyQuestionResult(position, list);
        }
    }
}
