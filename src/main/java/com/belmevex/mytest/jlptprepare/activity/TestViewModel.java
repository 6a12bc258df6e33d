/*
 * Holds the currently open test as LiveData and fills it from one of three sources: the network, a
 * downloaded JSON file for premium users, or a saved state read from the local database.
 * getTestObject starts a fresh load whenever the cached value is missing or belongs to a different
 * id, and it reports outcomes as numeric codes through PositionClickListener. loadContentTest and
 * loadLastContentTest replace or refill the same LiveData, and the getters read whatever value it
 * currently holds.
 */
package com.belmevex.mytest.jlptprepare.activity;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.data.my_model.model.Meta;
import com.belmevex.mytest.data.my_model.model.Part;
import com.belmevex.mytest.data.my_model.model.TestObj;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.belmevex.mytest.utils.loadTestContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class TestViewModel extends ViewModel {
    /**
     * A new instance is made for each fresh load, so observers of an older instance see no later
     * updates.
     */
    private MutableLiveData<TestObj> testObject;
    /**
     * Id of the test held in testObject; an empty string means nothing has been loaded yet.
     */
    private String id = "";

    public MutableLiveData<TestObj> getTestObject(String id, Activity activity, int level, PositionClickListener listener) {
        // Reuses the cached LiveData only when it already holds a value for this same id, so a
        // null value left by a failed load forces a retry.
        if (testObject == null || testObject.getValue() == null || this.id.isEmpty() ||  !this.id.equals(id)) {
            testObject = new MutableLiveData<>();
            this.id = id;
            // Captured so that a late response for a superseded request is dropped by the identity
            // check below.
            MutableLiveData<TestObj> target = testObject;

            // Level 1 uses the full-test endpoint and every other level uses the regular one, with
            // the id appended to the URL.
            new loadTestContent(null, response -> {
                if (target != testObject) return;
                // On a null response, this falls back to a local file only for premium users whose
                // downloaded-exam list contains the level marker (level 3 requires "(JLPT_N3)");
                // otherwise it publishes null and reports code 3.
                if (response == null) {
                    PreferenceHelper preferenceHelper = new PreferenceHelper(activity, "eup.mobi.mytest");
                    if (!preferenceHelper.isPremium() || !preferenceHelper.getDownloadExam().contains("(JLPT_N" + level + ")")) {
                        testObject.setValue(null);
                        if (listener != null) listener.positionClicked(3);
                        return;
                    }
                    // Reads Mytest_JLPT_N<level>/test_<id>.json; success reports code 1 and a
                    // parse failure reports code 2.
                    String dataTest = GlobalHelper.readData(activity, "Mytest_JLPT_N" + level + "/test_" + id + ".json");
                    try {
                        TestObj testObj = new Gson().fromJson(dataTest, TestObj.class);
                        testObject.setValue(testObj);
                        if (listener != null) listener.positionClicked(1);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        testObject.setValue(null);
                        if (listener != null) listener.positionClicked(2);
                    }
                } else {
                    try {
                        // Parses the server JSON; success reports code 4, and a parse failure
                        // reports code 5 with a null value.
                        TestObj testObj = new Gson().fromJson(response, TestObj.class);
                        testObject.setValue(testObj);
                        if (listener != null) listener.positionClicked(4);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        testObject.setValue(null);
                        if (listener != null) listener.positionClicked(5);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (level == 1 ? "https://jlpt.example/api/test-full/" : "https://jlpt.example/api/test/") + id);
        }
        return testObject;
    }

    public Meta getMeta() {
        if (testObject != null && testObject.getValue() != null)
            return testObject.getValue().getMeta();
        return null;
    }

    public List<Part> getParts() {
        if (testObject != null && testObject.getValue() != null)
            return testObject.getValue().getParts();
        return null;
    }

    /**
     * Reads the saved state for the current id field, not a passed one, so getTestObject or
     * loadContentTest must have set it first; the result lands in the existing testObject, which
     * must not be null.
     */
    public void loadLastContentTest() {
        new loadLastContentTest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Publishes an already-built test synchronously with setValue, so it must run on the main
     * thread.
     */
    public void loadContentTest(String id, TestObj testObj) {
        testObject = new MutableLiveData<>();
        this.id = id;
        testObject.setValue(testObj);
    }

    private class loadLastContentTest extends AsyncTask<Void, Void, JlptDB> {

        @Override
        protected JlptDB doInBackground(Void... voids) {
            return NewsOfflineDB.getDataTest(id);
        }

        @Override
        protected void onPostExecute(JlptDB result) {
            super.onPostExecute(result);
            // A missing row, a missing state or bad JSON all publish null, which makes the next
            // getTestObject call for this id reload.
            if (result != null && result.getSave_state() != null) {
                try {
                    TestObj testObj = new Gson().fromJson(result.getSave_state(), TestObj.class);
                    testObject.setValue(testObj);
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
