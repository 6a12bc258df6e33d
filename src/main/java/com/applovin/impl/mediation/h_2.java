package com.applovin.impl.mediation;

import android.app.Activity;
import android.content.SharedPreferences;

import com.belmevex.mytest.data.sync_v2.JsonHmHistory;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.gson.Gson;

import java.util.HashMap;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.SelectListener;

import retrofit2.Response;

/**
 * Answer to the synced detail of one JLPT test from GlobalHelper.syncPractice (R8 put this app
 * class in this package). The detail maps "questionId$subIndex" to the 0-based choice. The exam
 * itself is loaded again with the same parameters the prepare screen sends, every sub-question
 * gets its choice back (1-based, 0 when the detail has none), and the result JSON is cached under
 * "<time>.json" before it goes to resultSyncCommand. Any missing part ends in nullSyncCommand.
 */
public final class h_2 implements ResponseCallback<JsonHmHistory> {

    public final PreferenceHelper prefs;
    public final JsonResultPostSyncTest.User data;
    public final SwaggerRepository swaggerRepository;
    public final Activity activity;
    public final long time;
    public final SelectListener resultSyncCommand;
    public final Command nullSyncCommand;

    public h_2(PreferenceHelper prefs, JsonResultPostSyncTest.User data, SwaggerRepository swaggerRepository, Activity activity, long time, SelectListener resultSyncCommand, Command nullSyncCommand) {
        this.prefs = prefs;
        this.data = data;
        this.swaggerRepository = swaggerRepository;
        this.activity = activity;
        this.time = time;
        this.resultSyncCommand = resultSyncCommand;
        this.nullSyncCommand = nullSyncCommand;
    }

    @Override
    public void onResponse(Response response) {
        JsonHmHistory history = response != null ? (JsonHmHistory) response.body() : null;
        if (history == null || history.getUser() == null || history.getUser().getContent() == null || data.getResult() == null) {
            nullSyncCommand.execute();
            return;
        }
        HashMap<String, Integer> content = history.getUser().getContent();

        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", prefs.getAndroidId());
        params.put("platforms", "android");
        params.put("id", data.getResult().getId_jlpt());
        params.put("lang", prefs.getLocaleCode());
        // Same trial rule as the prepare screen: without premium, the first two tests (five with
        // free_5_Exam) are asked for as trial.
        if (!prefs.hasValidPremium()) {
            SharedPreferences preferences = prefs.sharedPreferences;
            boolean isFree5Exam = preferences != null && preferences.getBoolean("free_5_Exam", false);
            if (data.getResult().getTitle_pos() < (isFree5Exam ? 5 : 2)) {
                params.put("trial", 1);
            }
        }
        swaggerRepository.getObjectExam(params, prefs.getUserField(0), null, examResponse -> {
            ObjectJLPT exam = examResponse != null ? (ObjectJLPT) examResponse.body() : null;
            Questions questions = exam != null ? exam.getQuestions() : null;
            if (questions == null || questions.getPartNews() == null) {
                nullSyncCommand.execute();
                return;
            }
            for (PartNew part : questions.getPartNews()) {
                if (part.getContent() == null) continue;
                for (PartContent partContent : part.getContent()) {
                    if (partContent.getQuestions() == null) continue;
                    for (Question question : partContent.getQuestions()) {
                        if (question.getContent() == null) continue;
                        for (int i = 0; i < question.getContent().size(); i++) {
                            Integer choice = content.get(question.getID() + "$" + i);
                            question.getContent().get(i).setChooseAnswer(choice != null ? choice + 1 : 0);
                        }
                    }
                }
            }
            String json = new Gson().toJson(questions);
            DialogHelper.saveJlptFile(activity, json, time + ".json");
            resultSyncCommand.onSelect(json);
        });
    }
}
