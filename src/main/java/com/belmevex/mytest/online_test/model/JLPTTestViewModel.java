/*
 * Holds one JLPT test, keyed by the id field, for the screens that share this ViewModel.
 * getObjectJLPT fetches the test over the network and, for premium users who have it downloaded,
 * falls back to a local file; it reports each outcome as a numeric code. loadContentTest installs
 * a test that is already parsed, and loadLastContentTest swaps in the saved state for the current
 * id. The getters return null before anything is loaded.
 */
package com.belmevex.mytest.online_test.model;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.new_jlpt.loadTestNewContent;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class JLPTTestViewModel extends ViewModel {
    private MutableLiveData<ObjectJLPT> testObject;
    private String id = "";

    /**
     * position indexes the parts list directly, so a value outside the list makes List.get throw.
     */
    public List<PartContent> getContentQuestion(int position){
        if(testObject != null && testObject.getValue() != null){
            return testObject.getValue().getQuestions().getPartNews().get(position).getContent();
        }
        return null;
    }

    public List<PartNew> getNewParts(){
        if(testObject != null && testObject.getValue() != null){
            return testObject.getValue().getQuestions().getPartNews();
        }
        return null;
    }

    public Questions getNewQuestion(){
        if(testObject != null && testObject.getValue() != null){
            return testObject.getValue().getQuestions();
        }
        return null;
    }

    public MutableLiveData<ObjectJLPT> getObjectJLPT(String id, Activity activity, int level, PositionClickListener positionClickListener) {
        // A new load starts in three cases: nothing has loaded yet, the last load ended with a
        // null value, or a different id is requested. The empty initial id forces the first load.
        if (testObject == null || testObject.getValue() == null || this.id.isEmpty() || !this.id.equals(id)) {
            MutableLiveData<ObjectJLPT> requested = new MutableLiveData<>();
            // Each request gets a fresh LiveData, so the callback below can tell it has been
            // superseded by comparing testObject with requested.
            testObject = requested;
            this.id = id;
            PreferenceHelper preferenceHelper = new PreferenceHelper(activity, "eup.mobi.mytest");
            new loadTestNewContent(null, res -> {
                // A newer load has replaced the LiveData, so this answer is out of date.
                if (testObject != requested) {
                    return;
                }
                if(res == null) {
                    // When there is no network answer, a premium user whose download list includes
                    // the level's tag reads the test from local storage; for example, level 3 with
                    // id "12" reads Mytest_JLPT_N3/test_12.json.
                    if(preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(JLPT_N" + level + ")")) {
                        String data_json = GlobalHelper.readData(activity, "Mytest_JLPT_N" + level + "/test_" + id + ".json");
                        try {
                            ObjectJLPT result = new Gson().fromJson(data_json, ObjectJLPT.class);
                            testObject.setValue(result);
                            // The codes passed to positionClicked are: 1 local file parsed, 2
                            // local file unparsable, 3 no answer and no usable download, 4 network
                            // data parsed, 5 network data unparsable.
                            if(positionClickListener != null){
                                positionClickListener.positionClicked(1);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            testObject.setValue(null);
                            if(positionClickListener != null){
                                positionClickListener.positionClicked(2);
                            }
                        }
                    }else{
                        testObject.setValue(null);
                        if(positionClickListener != null){
                            positionClickListener.positionClicked(3);
                        }
                    }
                }else{
                    try {
                        ObjectJLPT result = new Gson().fromJson(res, ObjectJLPT.class);
                        testObject.setValue(result);
                        if(positionClickListener != null){
                            positionClickListener.positionClicked(4);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        testObject.setValue(null);
                        if(positionClickListener != null){
                            positionClickListener.positionClicked(5);
                        }
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format(GlobalHelper.URL_DETAIL_ONLINE_JLPT, id, preferenceHelper.getAccessToken()));
        }
        return testObject;
    }

    /**
     * Replacing testObject makes any getObjectJLPT load still in flight discard its answer, and
     * observers of the old LiveData stop receiving updates. setValue must be called on the main
     * thread.
     */
    public void loadContentTest(String id, ObjectJLPT content){
        testObject = new MutableLiveData<>();
        this.id = id;
        testObject.setValue(content);
    }

    public void loadLastContentTest(){
        // Call this only after getObjectJLPT or loadContentTest, because the task reads id and
        // writes into testObject.
        new loadLastContentTest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class loadLastContentTest extends AsyncTask<Void, Void, JlptDB> {

        @Override
        protected JlptDB doInBackground(Void... voids) {
            // The inner class is not static, so id is read here, on the background thread, at run
            // time rather than when the task was created.
            return NewsOfflineDB.getDataTest(id);
        }

        @Override
        protected void onPostExecute(JlptDB jlptDb) {
            super.onPostExecute(jlptDb);
            // A missing row, a missing save state or unparsable JSON each leave the LiveData
            // holding null.
            if(jlptDb != null && jlptDb.getSave_state() != null) {
                try {
                    ObjectJLPT objectJLPT = new Gson().fromJson(jlptDb.getSave_state(), ObjectJLPT.class);
                    testObject.setValue(objectJLPT);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    testObject.setValue(null);
                }
            }else{
                testObject.setValue(null);
            }
        }
    }
}
