/*
 * Loads one test by id into a LiveData and exposes its question parts. getObjectJLPT starts a
 * background fetch of the test JSON. When the fetch yields null, it falls back to a downloaded
 * file for premium users, parses with Gson, publishes the object or null, and reports the outcome
 * to an optional listener by code. The LiveData and id fields are shared: the getters read
 * whatever is loaded, loadLastContentTest replaces it from the offline database for the current
 * id, and loadContentTest installs a ready object under a new id.
 */
package com.belmevex.mytest.new_jlpt.viewmodel;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.new_jlpt.loadTestNewContent;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class NewTestViewModel extends ViewModel {

    private MutableLiveData<ObjectJLPT> testObject;
    private String id = "";

    public MutableLiveData<ObjectJLPT> getObjectJLPT(String id, Activity activity, int level, PositionClickListener listener) {

        // Reloads when nothing is cached, when the last load published null (so a failed load is
        // retried), or when a different id is requested; otherwise the existing LiveData is
        // returned untouched.
        if (testObject == null || testObject.getValue() == null || this.id.isEmpty() || !this.id.equals(id)) {
            // The callback writes to this local instance, not the field, so a slow response for an
            // older id lands on the old LiveData instead of overwriting a newer request.
            final MutableLiveData<ObjectJLPT> testObject = new MutableLiveData<>();
            this.testObject = testObject;
            this.id = id;

            new loadTestNewContent(null, response -> {
                if (response == null) {
                    PreferenceHelper sharedPreference = new PreferenceHelper(activity, "eup.mobi.mytest");
                    // With level 3 the download list must contain "(JLPT_N3)"; non-premium users
                    // get null and listener code 3.
                    if (sharedPreference.isPremium() && sharedPreference.getDownloadExam().contains("(JLPT_N" + level + ")")) {
                        String content;
                        // With level 3 and id "12" this reads "Mytest_JLPT_N3/test_12.json".
                        content = GlobalHelper.readData(activity, "Mytest_JLPT_N" + level + "/" + "test_" + id + ".json");

                        try {
                            ObjectJLPT test_content = new Gson().fromJson(content, ObjectJLPT.class);
                            testObject.setValue(test_content);
                            if (listener != null) {
                                // Listener codes: 1 local file parsed, 2 local parse failed, 3 no
                                // local copy, 4 fetched JSON parsed, 5 fetched JSON failed to
                                // parse.
                                listener.positionClicked(1);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            testObject.setValue(null);
                            if (listener != null) {
                                listener.positionClicked(2);
                            }
                        }
                    } else {
                        testObject.setValue(null);
                        if (listener != null) {
                            listener.positionClicked(3);
                        }
                    }
                } else {
                    try {
                        ObjectJLPT test_content = new Gson().fromJson(response, ObjectJLPT.class);
                        testObject.setValue(test_content);
                        if (listener != null) {
                            listener.positionClicked(4);
                        }
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                        testObject.setValue(null);
                        if (listener != null) {
                            listener.positionClicked(5);
                        }
                    }
                }

            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, GlobalHelper.MYTEST_JLPT_CONTENT_QUESTION + id);

        }
        // Returned at once; its value is filled in later on the callback, so callers must observe
        // it rather than read it immediately.
        return testObject;
    }

    public Questions getNewQuestion() {
        if (testObject != null && testObject.getValue() != null)
            return testObject.getValue().getQuestions();
        return null;
    }

    public List<PartNew> getNewParts() {
        if (testObject != null && testObject.getValue() != null) {
            return testObject.getValue().getQuestions().getPartNews();
        }
        return null;
    }

    public List<PartContent> getContentQuestion(int pos) {
        if (testObject != null && testObject.getValue() != null)
            return testObject.getValue().getQuestions().getPartNews().get(pos).getContent();
        return null;
    }

    /**
     * Dùng cho việc lưu và load trạng thái
     */
    public void loadLastContentTest() {
        // Reads the database by the current id field on a pool thread, then replaces the current
        // LiveData's value on the main thread.
        new loadLastContentTest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class loadLastContentTest extends AsyncTask<Void, Void, JlptDB> {

        @Override
        protected JlptDB doInBackground(Void... voids) {
            return NewsOfflineDB.getDataTest(id);
        }

        @Override
        protected void onPostExecute(JlptDB data) {
            super.onPostExecute(data);

            if (data != null && data.getSave_state() != null) {
                try {
                    ObjectJLPT object = new Gson().fromJson(data.getSave_state(), ObjectJLPT.class);
                    testObject.setValue(object);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    testObject.setValue(null);
                }
            } else {
                testObject.setValue(null);
            }
        }
    }


    public void loadContentTest(String tag, ObjectJLPT objectJLPT) {
        testObject = new MutableLiveData<>();
        this.id = tag;
        testObject.setValue(objectJLPT);
    }
}
