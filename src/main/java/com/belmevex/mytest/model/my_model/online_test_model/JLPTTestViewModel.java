/*
 * Holds one JLPT test as LiveData and decides where it comes from: the exam server, a JSON file
 * read through DimenUtils.getStringFromAssets when the server gives nothing, a caller-supplied
 * object, or a saved state in NewsOfflineDB. The id field names the test currently held.
 * getObjectJLPT compares id with the request to choose between returning the cached LiveData and
 * starting a new load. loadLastContentTest reads both id and testObject, so getObjectJLPT or
 * loadContentTest must run first.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import core.AppContainer;

import java.util.List;

import utils.DimenUtils;
import utils.AppSettings;

import listener.AudioProgressListener;

public class JLPTTestViewModel extends ViewModel {
    private MutableLiveData<ObjectJLPT> testObject;
    private String id = "";

    /**
     * posPart must be a valid index into the parts list, or get throws IndexOutOfBoundsException;
     * a loaded value whose Questions is null throws NullPointerException instead of returning
     * null.
     */
    public List<PartContent> getContentQuestion(int posPart) {
        if (testObject != null && testObject.getValue() != null) {
            return testObject.getValue().getQuestions().getPartNews().get(posPart).getContent();
        }
        return null;
    }

    public List<PartNew> getNewParts() {
        if (testObject != null && testObject.getValue() != null) {
            return testObject.getValue().getQuestions().getPartNews();
        }
        return null;
    }

    public Questions getNewQuestion() {
        if (testObject != null && testObject.getValue() != null) {
            return testObject.getValue().getQuestions();
        }
        return null;
    }

    public MutableLiveData<ObjectJLPT> getObjectJLPT(String testId, Activity activity, int level, AudioProgressListener progressListener) {
        // Reloads when there is no LiveData, no value yet, no stored id, or a different id. A load
        // still in flight has a null value, so a second call for the same id before it finishes
        // starts another request. For example, once "12" has loaded, asking for "12" returns the
        // same LiveData, while asking for "13" creates a new one.
        if (testObject == null || testObject.getValue() == null || id.isEmpty() || !id.equals(testId)) {
            final MutableLiveData<ObjectJLPT> testObject = new MutableLiveData<>();
            this.testObject = testObject;
            id = testId;
            AppSettings appSettings = AppContainer.getInstance(activity).appSettings;
            // The callback writes to the LiveData created by this call, not the field. If another
            // load replaces the field first, this result still goes to its own instance.
            new ExamApiClient().getTestDetail(appSettings.getAccessToken(0), testId, null, response -> {
                String jsonData = null;
                // Only HTTP 200 with a non-null body counts as server data; a null response or any
                // other status takes the offline path.
                if (response != null && response.code() == 200) {
                    jsonData = response.body();
                }
                if (jsonData == null) {
                    // No server data: fall back to the downloaded offline package if it is available
                    if (!appSettings.isOfflineDataEnabled() || !appSettings.getDownloadedPackages().contains("(JLPT_N" + level + ")")) {
                        // Codes passed to onResult are 1 for offline data loaded, 2 for JsonSyntaxException in the
                        // offline branch, 3 for no offline package, 4 for server data loaded and 5
                        // for JsonSyntaxException in the server branch.
                        testObject.setValue(null);
                        if (progressListener != null) {
                            progressListener.onResult(3);
                        }
                    } else {
                        // For example, level 2 with testId "45" needs "(JLPT_N2)" among the
                        // downloaded packages and reads "Mytest_JLPT_N2/test_45.json".
                        String jsonLocalData = DimenUtils.getStringFromAssets(activity, "Mytest_JLPT_N" + level + "/test_" + testId + ".json");
                        try {
                            ObjectJLPT objectJLPT = new Gson().fromJson(jsonLocalData, ObjectJLPT.class);
                            testObject.setValue(objectJLPT);
                            if (progressListener != null) {
                                progressListener.onResult(1);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            testObject.setValue(null);
                            if (progressListener != null) {
                                progressListener.onResult(2);
                            }
                        }
                    }
                } else {
                    try {
                        ObjectJLPT objectJLPT = new Gson().fromJson(jsonData, ObjectJLPT.class);
                        testObject.setValue(objectJLPT);
                        if (progressListener != null) {
                            progressListener.onResult(4);
                        }
                    } catch (JsonSyntaxException e) {
                        testObject.setValue(null);
                        if (progressListener != null) {
                            progressListener.onResult(5);
                        }
                    }
                }
            });
        }
        return testObject;
    }

    /**
     * Swaps in a new LiveData rather than setting the old one, so observers of the previous
     * instance never see this value. A later getObjectJLPT with the same testId returns this
     * instance without a request, unless objectJLPT is null.
     */
    public void loadContentTest(String testId, ObjectJLPT objectJLPT) {
        testObject = new MutableLiveData<>();
        id = testId;
        testObject.setValue(objectJLPT);
    }

    public void loadLastContentTest() {
        // Runs on AsyncTask's shared thread pool, so overlapping calls can finish in any order,
        // and the last to finish sets the value.
        new loadLastContentTest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class loadLastContentTest extends AsyncTask<Void, Void, JlptDB> {

        private loadLastContentTest() {
        }

        @Override
        public JlptDB doInBackground(Void... voids) {
            // Reads id when the task runs, not when it was started, so a load between the two
            // decides which record is fetched.
            return NewsOfflineDB.getDataTest(id);
        }

        @Override
        public void onPostExecute(JlptDB jlptDB) {
            super.onPostExecute(jlptDB);
            if (jlptDB != null && jlptDB.getSave_state() != null) {
                try {
                    ObjectJLPT objectJLPT = new Gson().fromJson(jlptDB.getSave_state(), ObjectJLPT.class);
                    testObject.setValue(objectJLPT);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    testObject.setValue(null);
                }
            } else {
                testObject.setValue(null);
            }
        }
    }
}
