/*
 * Shows the preparation screen for one online test: once its view exists, it binds the views,
 * reads the test id from its arguments and loads the test. With a network it asks ExamApiClient
 * for the test, passing the id and callbacks built from this fragment; without one it swaps the
 * content for a placeholder with an error code and a reload button. Both the start and reload
 * buttons end in onClick, which passes the tapped view to AnimationHelper.animateBounce together
 * with a follow-up built from this fragment.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmevex.mytest.utils.other.AnimationHelper;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.qv_2;
import com.applovin.impl.uz;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;

import exam.ExamCallback;

import java.util.Locale;

import loader.LoadCallback;

import result.ResultCallback;

public class TestPrepareOnlineFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;
    @BindView(R.id.btn_start)
    public TextView btn_start;
    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;
    @BindString(R.string.jlpt_prepare_failed)
    public String jlpt_prepare_failed;
    @BindString(R.string.loadingError)
    public String loadingError;
    @BindView(R.id.place_holder)
    public RelativeLayout placeHolder;
    @BindView(R.id.place_holder_btn)
    public Button placeHolderReloadButton;
    @BindView(R.id.place_holder_tv)
    public TextView placeHolderTextView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    public ExamCallback requestHandler;
    /**
     * Taken from the "ID" argument and set to -1 when that key is absent; it stays 0 if the
     * fragment has no arguments.
     */
    public int onlineTestId;

    /**
     * Created once per fragment, so every loadQuestions call passes the same instance, while a new
     * ResultCallback is made for each request.
     */
    public final LoadCallback successCallback = new LoadCallback(this, 0);

    public final qv_2 failureCallback = new qv_2(this, 3);

    public final void loadQuestions() {
        if (NetworkUtils.isNetworkAvailable(this.getContext())) {
            new ExamApiClient().fetchOnlineTest(this.onlineTestId, successCallback, new ResultCallback(this, 5), AppConfig.getRequestValue(0));
        } else {
            this.showPlaceHolder(true);
            // The message comes first, then a code line: for example, id 12 and error code 3 give
            // "<jlpt_prepare_failed>\n#123-1", because %s prints the int id as decimal with no
            // separator, and Locale.ENGLISH keeps the digits ASCII.
            this.placeHolderTextView.setText(String.format(Locale.ENGLISH, "%s\n#%s%d-1", this.jlpt_prepare_failed, this.onlineTestId, AppConfig.getErrorCode()));
            this.placeHolderReloadButton.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.layoutContent.setVisibility(View.GONE);
        }
    }

    public final void showLoadingError() {
        this.showPlaceHolder(true);
        this.placeHolderTextView.setText(this.loadingError);
        this.placeHolderReloadButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.layoutContent.setVisibility(View.GONE);
    }

    public final void showPlaceHolder(boolean show) {
        this.placeHolder.setVisibility(View.VISIBLE);
        this.layoutContent.setVisibility(View.GONE);
    }

    /**
     * The start and reload buttons both arrive here, so the tapped view, handed on with the
     * follow-up, is what tells them apart.
     */
    @OnClick
    public void onClick(View v) {
        AnimationHelper.animateBounce(v, new uz(2, this, v), 0.96f);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptprepare_online_test, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadQuestions, which writes to the placeholder, reload button, progress
        // bar and content views.
        ButterKnife.bind(this, view);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.onlineTestId = arguments.getInt("ID", -1);
        }

        this.loadQuestions();
    }
}
