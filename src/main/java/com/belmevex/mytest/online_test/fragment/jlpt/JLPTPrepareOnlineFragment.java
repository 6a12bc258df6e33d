/*
 * Shows the start screen for one online test, loads that test, and hands the user's choice of
 * start or continue to the host activity. The id, remaining time, level and launch type come from
 * the arguments set by newInstance and are read in onViewCreated. The time decides how the
 * continue button looks, and the type decides whether the loaded test opens at once or a summary
 * is shown. loadData asks the activity-scoped JLPTTestViewModel for the test and stores it as JSON
 * under "test_object" in QuestionDB. It then switches between the placeholder (loading or error
 * with reload) and the content panel.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.jlptprepare.listener.OnStart;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.online_test.model.JLPTTestViewModel;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.gson.Gson;

import java.util.Locale;

public class JLPTPrepareOnlineFragment extends BaseFragment {

    /**
     * Argument keys for the id and time; the level and type keys are written as literals in
     * newInstance and onViewCreated.
     */
    private static final String ID = "ID";
    private static final String TIME = "TIME";

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvPoint;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.btn_continue)
    TextView btn_continue;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.place_holder)
    RelativeLayout placeHolder;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTextView;
    @BindView(R.id.place_holder_btn)
    Button placeHolderReloadButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindString(R.string.score_pass)
    String score_pass;
    @BindString(R.string.time_number)
    String time_number;
    @BindString(R.string.jlpt_prepare_failed)
    String jlpt_prepare_failed;
    @BindString(R.string.loadingError)
    String loadingError;

    private OnStart mListener;

    private String idTest = "";
    private int time = -1;
    private int level;
    private int type;

    private JLPTTestViewModel newModel;

    private Unbinder unbinder;

    /**
     * Progress callback passed to the view model: each call appends ":position" to whatever the
     * placeholder shows, so "Loading" then 3 then 5 becomes "Loading:3:5". The null check covers
     * calls that arrive after unbind has cleared the view.
     */
    private final PositionClickListener statusCallback = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (placeHolderTextView != null) {
                placeHolderTextView.setText(String.format(Locale.getDefault(), "%s:%d", placeHolderTextView.getText(), position));
            }
        }
    };

    public JLPTPrepareOnlineFragment() {
    }

    /**
     * A positive time means a resumable attempt, 0 means a finished one and a negative time means
     * none. Type 1 continues at once, types 2 and 3 start at once, and any other type shows the
     * summary.
     */
    public static JLPTPrepareOnlineFragment newInstance(String id, int time, int level, int type) {
        JLPTPrepareOnlineFragment fragment = new JLPTPrepareOnlineFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt(TIME, time);
        args.putInt("LEVEL", level);
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so idTest, time, level, type and
        // newModel survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_jlptprepare_new_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them; the matching unbind happens in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            idTest = bundle.getString(ID);
            // Defaults to -1 when the key is absent, which hides the continue button.
            time = bundle.getInt(TIME, -1);
            level = bundle.getInt("LEVEL", 0);
            type = bundle.getInt("TYPE", 0);
        }

        if (time > 0) {
            btn_continue.setVisibility(View.VISIBLE);
            btn_continue.setText(R.string.tiep_tuc);
        } else if (time == 0) {
            btn_continue.setVisibility(View.VISIBLE);
            btn_continue.setText(R.string.show_last_result);
        } else {
            btn_continue.setVisibility(View.GONE);
        }

        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void loadData() {
        // Without an activity there is no ViewModel scope or context to load with, so the reload
        // state is shown instead.
        if (getLifecycleActivity() == null) {
            showError();
            return;
        }
        showLoadingPlaceHolder();
        // Scoped to the activity and created only once, so a reload from the placeholder button
        // reuses the same model.
        if (newModel == null) {
            newModel = ViewModelProviders.of(getLifecycleActivity()).get(JLPTTestViewModel.class);
        }

        // The observer is tied to this fragment's lifecycle. A null result or a result without
        // questions is treated as a failed download.
        newModel.getObjectJLPT(idTest, getLifecycleActivity(), level, statusCallback).observe(this, jlpt -> {
            if (jlpt == null || jlpt.getQuestions() == null) {
                showNoInternet();
                return;
            }

            // Updating when the key exists and inserting otherwise keeps a single "test_object"
            // entry holding the latest test.
            if (QuestionDB.checkExistDataType("test_object")) {
                QuestionDB.updateDataType("test_object", new Gson().toJson(jlpt));
            } else {
                QuestionDB.saveDataType(new QuestionItem("test_object", new Gson().toJson(jlpt)));
            }
            // Depending on the launch type, continue or start right away instead of showing the summary
            if (type == 1) {
                // performClick goes through the bound listener to onClick, so the animation plays
                // and OnStart.start(false) is called.
                btn_continue.performClick();
            } else if (type == 2 || type == 1 + 2) {
                // Types 2 and 3 both take the fresh-start path, which calls OnStart.start(true).
                btn_start.performClick();
            } else {
                // Both resource strings are format patterns filled from the loaded questions' pass
                // score and time.
                tvPoint.setText(String.format(score_pass, jlpt.getQuestions().getPassScore()));
                tvTime.setText(String.format(time_number, jlpt.getQuestions().getTime()));

                showHidePlaceholder(false);
            }

        });
    }

    private void showError() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(loadingError);
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    /**
     * The placeholder and the content panel are always shown opposite each other.
     */
    private void showHidePlaceholder(boolean show) {
        placeHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showLoadingPlaceHolder() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(R.string.loading);
        placeHolderReloadButton.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showNoInternet() {
        showHidePlaceholder(true);
        // Appends a code made from the id and level, so id "abc" at level 3 gives "<failure
        // text>\n#abc3-1".
        placeHolderTextView.setText(String.format(Locale.getDefault(), "%s\n#%s%d-1", jlpt_prepare_failed, idTest, level));
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnStart; otherwise attaching throws at once.
        if (context instanceof OnStart) {
            mListener = (OnStart) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.btn_start, R.id.place_holder_btn, R.id.btn_continue})
    void onClick(View view) {
        // The action runs after a scale animation to 0.96, so mListener is checked again because
        // the fragment may have been detached meanwhile.
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_start:
                    if (mListener != null) {
                        mListener.start(true);
                    }
                    break;
                case R.id.btn_continue:
                    if (mListener != null) {
                        mListener.start(false);
                    }
                    break;
                case R.id.place_holder_btn:
                    // Reload shows the loading placeholder again and re-requests the test with the
                    // same id and level.
                    loadData();
                    break;
            }
        }, 0.96f);
    }
}
