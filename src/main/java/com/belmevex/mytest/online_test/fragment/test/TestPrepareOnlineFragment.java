/*
 * Downloads one online test by id and caches a trimmed copy locally, then hands the test id to a
 * caller-supplied callback. loadData checks connectivity and runs GetDataHelper on the thread-pool
 * executor. onPre shows a loading placeholder, and onPostLoadTest parses the JSON with Gson.
 * onPostLoadTest keeps the time, score, count and a flattened question list, saves that copy under
 * "online_test", then clicks btn_start in code. That click, like a manual one, runs onClick after
 * a scale animation and passes idTest to dataCallback. The placeholder methods switch between the
 * loading, error and no-connection states, and its reload button calls loadData again.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.online_test.model.TestOnlineJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestPrepareOnlineFragment extends BaseFragment {
    /**
     * This Bundle key carries the test id from newInstance to onViewCreated.
     */
    private static final String ID = "ID";
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_score) TextView tvPoint;
    @BindView(R.id.btn_start) TextView btn_start;
    @BindView(R.id.layout_content) RelativeLayout layoutContent;
    @BindView(R.id.btn_continue) TextView btn_continue;
    @BindView(R.id.place_holder)
    RelativeLayout placeHolder;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTextView;
    @BindView(R.id.place_holder_btn)
    Button placeHolderReloadButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindString(R.string.score_pass) String score_pass;
    @BindString(R.string.time_number) String time_number;
    @BindString(R.string.jlpt_prepare_failed) String jlpt_prepare_failed;
    @BindString(R.string.loadingError) String loadingError;

    /**
     * idTest becomes -1 when the arguments lack the key. It stays 0 when there are no arguments at
     * all.
     */
    private int idTest;
    private StringCallback dataCallback;
    private final VoidCallback onPre = () -> showLoadingPlaceHolder();

    /**
     * Empty or null data and unparsable JSON both end in showError. JsonSyntaxException is caught
     * so a malformed reply leaves json null instead of crashing.
     */
    private final StringCallback onPostLoadTest = data -> {
        if(data == null || data.isEmpty()){
            showError();
            return;
        }

        TestOnlineJSONObject json = null;
        try{
            json = new Gson().fromJson(data, TestOnlineJSONObject.class);
        }catch (JsonSyntaxException ignored){}
        if(json == null || json.getRoute() == null) {
            showError();
            return;
        }

        // The cached copy keeps only the time, the total score, the question count and the
        // questions. Other parts of the route are not stored.
        TestOnlineJSONObject dataLocal = new TestOnlineJSONObject();
        TestOnlineJSONObject.Questions curObj = new TestOnlineJSONObject.Questions();
        curObj.setTime(json.getRoute().getTime());
        curObj.setSumScore(json.getRoute().getSumScore());
        curObj.setCountQuestion(json.getRoute().getCountQuestion());

        // Flatten the questions of every content section into one list
        List<TestOnlineJSONObject.Question> questions = new ArrayList<>();
        // Sections with a null or empty question list add nothing, and the others are appended in
        // section order. For example, sections with 3, 0 and 5 questions give a list of 8.
        for(TestOnlineJSONObject.Content content: json.getRoute().getContent()){
            List<TestOnlineJSONObject.Question> newQuestions = content.getQuestions();
            if(newQuestions != null && !newQuestions.isEmpty())
                questions.addAll(newQuestions);
        }
        curObj.setQuestions(questions);

        dataLocal.setRoute(curObj);
        // This acts as an upsert keyed by the type "online_test" and idTest: an existing row is
        // updated, otherwise a new one is saved. Either way, one cached copy exists per test id.
        if(TypePracticeDB.checkExistDataType("online_test", idTest))
            TypePracticeDB.updateDataType("online_test", new Gson().toJson(dataLocal), idTest);
        else
            TypePracticeDB.saveDataType(new TypePracticeItem("online_test", new Gson().toJson(dataLocal)), idTest);

        // performClick goes through the bound listener. The start flow therefore runs
        // automatically once the data is cached, exactly as if the user had tapped Start.
        btn_start.performClick();
    };

    private void loadData(){
        if(NetworkUtils.isNetworkAvailable(getContext())){
            // The URL template receives idTest and the stored access token, in that order.
            new GetDataHelper(onPre, onPostLoadTest).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                String.format(Locale.getDefault(), GlobalHelper.URL_DETAIL_ONLINE_TEST, idTest, preferenceHelper.getAccessToken()));
        }else showNoInternet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptprepare_online_test, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound before loadData runs, because onPre and the show methods touch
        // them right away.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            idTest = args.getInt(ID, -1);
        }

        loadData();
    }

    /**
     * The callback is kept in a field, not in the arguments, so only idTest is stored in the
     * Bundle.
     */
    public static TestPrepareOnlineFragment newInstance(int idTest, StringCallback dataCallback) {
        TestPrepareOnlineFragment fragment = new TestPrepareOnlineFragment();
        Bundle args = new Bundle();
        args.putInt(ID, idTest);
        fragment.setListener(dataCallback);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener(StringCallback dataCallback){
        this.dataCallback = dataCallback;
    }

    /**
     * This shows the placeholder with the loading-error text and the reload button, and hides the
     * progress bar.
     */
    private void showError() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(loadingError);
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    /**
     * The placeholder and layoutContent are always set to opposite visibility.
     */
    private void showHidePlaceholder(boolean show) {
        placeHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The reload button is hidden while loading so that a second request cannot start from the
     * placeholder.
     */
    private void showLoadingPlaceHolder() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(R.string.loading);
        placeHolderReloadButton.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showNoInternet(){
        showHidePlaceholder(true);
        // The message is the failure text, a newline, "#", then idTest, the level and "-1" with no
        // separators. For example, idTest 12 at level 3 gives "…\n#123-1".
        placeHolderTextView.setText(
            String.format(Locale.getDefault(), "%s\n#%s%d-1", jlpt_prepare_failed,
                    idTest,
                    preferenceHelper.getLevel()
            )
        );
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    /**
     * The action runs only after the 0.96 scale animation finishes. Start passes idTest as a
     * string, for example "12", and reload repeats loadData.
     */
    @OnClick({R.id.btn_start, R.id.place_holder_btn})
    void onClick(View v){
        AnimationHelper.ScaleAnimation(v, () -> {
            int id = v.getId();
            if(id == R.id.btn_start){
                if(dataCallback != null)
                    dataCallback.execute(idTest + "");
            }else if(id == R.id.place_holder_btn)
                loadData();
        }, 0.96f);
    }
}
