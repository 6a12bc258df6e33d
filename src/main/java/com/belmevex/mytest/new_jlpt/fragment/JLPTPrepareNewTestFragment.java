/*
 * Shows the screen before a test starts: the pass score and time limit, a start button, and a
 * continue button whose label depends on an earlier attempt. newInstance packs id, time, level and
 * type into the arguments. onViewCreated binds the views, reads those arguments, sets up the
 * continue button and may stamp a start time into the stored practice route, then calls loadData.
 * loadData fetches the test through the activity-scoped NewTestViewModel, caches it as JSON in
 * QuestionDB, then either clicks a button itself or shows the test details. Clicks play a scale
 * animation before they reach the host activity, which must implement OnStart.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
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
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.new_jlpt.viewmodel.NewTestViewModel;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Date;
import java.util.Locale;

public class JLPTPrepareNewTestFragment extends BaseFragment {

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

    /**
     * These keep their defaults when there are no arguments: an empty id and time -1, which
     * onViewCreated treats as having no earlier attempt.
     */
    private String idTest = "";
    private int time = -1, level, type;
    private OnStart mListener;
    private NewTestViewModel newModel;
    private Unbinder unbinder;

    private static final String ID = "ID";
    private static final String TIME = "TIME";

    public JLPTPrepareNewTestFragment() {
        // Required empty public constructor
    }

    /**
     * The "LEVEL" and "TYPE" keys are literal strings and must match the keys read in
     * onViewCreated.
     */
    public static JLPTPrepareNewTestFragment newInstance(String id, int time, int level, int type) {
        JLPTPrepareNewTestFragment fragment = new JLPTPrepareNewTestFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt(TIME, time);
        args.putInt("LEVEL", level);
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptprepare_new_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is used; loadData below works with the
        // placeholder views.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            idTest = bundle.getString(ID, "");
            time = bundle.getInt(TIME, -1);
            level = bundle.getInt("LEVEL", 0);
            type = bundle.getInt("TYPE", 0);
        }

        // time picks the continue button's state: a positive value shows the tiep_tuc text,
        // exactly 0 shows the last-result text, and a negative value (the default -1) hides it.
        if (time > 0) {
            btn_continue.setVisibility(View.VISIBLE);
            btn_continue.setText(R.string.tiep_tuc);
        } else if (time == 0) {
            btn_continue.setVisibility(View.VISIBLE);
            btn_continue.setText(R.string.show_last_result);
        } else {
            btn_continue.setVisibility(View.GONE);
            // The stored route is touched only when the route map is started for the stored level
            // and this fragment's level matches it. Malformed JSON leaves data null, so nothing is
            // written back.
            if (preferenceHelper.isStartRouteMap(preferenceHelper.getLevel()) && preferenceHelper.getLevel() == level) {
                PracticeCurrentObject data = null;
                try {
                    data = new Gson().fromJson(preferenceHelper.getDataPracticeRoute(preferenceHelper.getLevel()), PracticeCurrentObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (data != null && data.getKind().equals("test")) {
                    // Stored in whole seconds; integer division truncates, so 5,999 ms becomes 5.
                    data.setTimeStartProcess(new Date().getTime() / 1000);
                    preferenceHelper.setDataPracticeRoute(new Gson().toJson(data), preferenceHelper.getLevel());
                }
            }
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
        // Without an activity there is no scope for the ViewModel, so an error is shown and
        // nothing loads.
        if (getLifecycleActivity() == null) {
            showError();
            return;
        }
        showLoadingPlaceHolder();
        // Scoped to the activity, so this instance is shared with other fragments there and is
        // reused on reload.
        if (newModel == null)
            newModel = ViewModelProviders.of(getLifecycleActivity()).get(NewTestViewModel.class);
        newModel.getObjectJLPT(idTest, getLifecycleActivity(), level, statusCallback).observe(this, jlpt -> {
            // A null result or one without questions is shown as a load failure with a retry
            // button.
            if (jlpt == null || jlpt.getQuestions() == null) {
                showNoInternet();
                return;
            }
            // Only one "test_object" row is kept: it is updated if it exists and inserted
            // otherwise, so readers always get the latest test.
            if (QuestionDB.checkExistDataType("test_object")) {
                QuestionDB.updateDataType("test_object", new Gson().toJson(jlpt));
            } else {
                QuestionDB.saveDataType(new QuestionItem("test_object", new Gson().toJson(jlpt)));
            }
            // For type 1 or 2 the code clicks continue or start itself, so the same animation and
            // listener path run; the placeholder stays visible in that case. Any other type fills
            // in the score and time and shows the content.
            if (type == 1) {
                btn_continue.performClick();
            } else if (type == 2) {
                btn_start.performClick();
            } else {
                tvPoint.setText(String.format(score_pass, jlpt.getQuestions().getPassScore()));
                tvTime.setText(String.format(time_number, jlpt.getQuestions().getTime()));
                showHidePlaceholder(false);
            }
        });
    }

    /**
     * Appends ":position" to the current placeholder text on each call, so "Loading" followed by
     * positions 3 and 7 gives "Loading:3:7". The null check covers calls that arrive after the
     * views are unbound.
     */
    private final PositionClickListener statusCallback = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (placeHolderTextView != null) {
                placeHolderTextView.setText(String.format(Locale.getDefault(), "%s:%d", placeHolderTextView.getText(), position));
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnStart fails right away with a
        // RuntimeException.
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

    @OnClick({R.id.btn_continue, R.id.btn_start, R.id.place_holder_btn})
    void onClick(View v) {
        // The action runs after the 0.96 scale animation ends, so mListener is checked at that
        // later time and may already be null if the fragment detached.
        AnimationHelper.ScaleAnimation(v, () -> {
            switch (v.getId()) {
                case R.id.btn_continue:
                    // false continues the earlier attempt and true starts fresh; the reload button
                    // instead runs loadData again.
                    if (mListener != null) mListener.start(false);
                    break;
                case R.id.btn_start:
                    if (mListener != null) mListener.start(true);
                    break;
                case R.id.place_holder_btn:
                    loadData();
                    break;
            }
        }, 0.96f);
    }

    private void showNoInternet() {
        showHidePlaceholder(true);
        // Adds a code line after the failure message: idTest "12" with level 3 gives "#123-1".
        placeHolderTextView.setText(String.format(Locale.getDefault(), "%s\n#%s%d-1", jlpt_prepare_failed, idTest, level));
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    private void showError() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(loadingError);
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    private void showLoadingPlaceHolder() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(R.string.loading);
        placeHolderReloadButton.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Placeholder and content always get opposite visibility.
     */
    private void showHidePlaceholder(boolean show) {
        placeHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
