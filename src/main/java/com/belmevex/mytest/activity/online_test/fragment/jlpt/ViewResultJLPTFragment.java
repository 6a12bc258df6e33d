/*
 * Shows a JLPT result certificate in a bottom sheet. newInstance packs the test id, score and
 * title into arguments, onCreate reads them back, and onViewCreated binds the views, styles the
 * buttons and card, and then calls loadResult. Without a network, loadResult shows an error. If a
 * historyEvent is already set, it shows the level and requests the JLPT exam by the event's id;
 * otherwise it requests the test event by testId. Replies come back through listener objects built
 * with this fragment, and button clicks pass through onClick and a bounce animation into a
 * ClickAction.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestActivity;
import com.belmevex.mytest.model.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

import actions.ClickAction;
import callback.ErrorListener;
import callback.FailureListener;
import callback.ResponseListener;
import callback.SuccessListener;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import androidx.core.content.ContextCompat;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;

public class ViewResultJLPTFragment extends BottomSheetDialogFragment {

    /**
     * Zero serves as the default for missing id and score arguments, as the key passed to
     * prefs.getUserField, and as the marker for an event without a JLPT id.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Level shown when the history event carries none.
     */
    private static final int DEFAULT_LEVEL = 5;
    @BindView(R.id.tvLevel)
    public TextView tv2, tv_error, tvName, tvDateEn, tvDateJp, tvTitleScoreV, tvScoreTotal, tvLv;
    @BindView(R.id.tvPassed)
    public TextView tvScoreR, tvTitleScoreR, tvScoreW, tvScoreL, tvPassed;
    @BindView(R.id.layout_error)
    public LinearLayout layout_error;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.card_parent)
    public RelativeLayout rlCertificate, card_parent;
    @BindView(com.belmevex.mytest.R.id.card_certificate)
    public CardView card_certificate;
    @BindView(R.id.btn_reload)
    public CardView btnShare, btnReload;
    public String title;
    public int testId, myScore, level;
    public ResultOnlineTestActivity activity;
    public PreferenceHelper prefs;
    public HistoryOnlineTest.Event historyEvent;
    @BindString(R.string.result_tb2_2)
    public String result_tb2_2;

    /**
     * These keys must match the ones onCreate reads; level is not passed and comes only from a
     * history event.
     */
    public static ViewResultJLPTFragment newInstance(int id, int myScore, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putString("TITLE", title);
        bundle.putInt("MY_SCORE", myScore);
        ViewResultJLPTFragment fragment = new ViewResultJLPTFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadResult() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoConnection();
            return;
        }
        // historyEvent is never assigned in this class; when another caller has set it, its level
        // is shown and no test-event request is made.
        if (historyEvent != null) {
            level = historyEvent.getLevel() != null ? historyEvent.getLevel() : DEFAULT_LEVEL;
            showLevel();
            fetchJlptId();
            return;
        }
        // With no event yet, the test event is requested by testId, and the outcome arrives
        // asynchronously through the response and failure listeners.
        ExamApiClient apiClient = new ExamApiClient();
        String token = prefs.getUserField(DEFAULT_ID);
        apiClient.getTestEvent(testId, new ResponseListener(this, 4), new FailureListener(this, 4), token);
    }

    /**
     * Requires historyEvent to be non-null; a JLPT id of 0 counts as absent and shows the load
     * error without sending a request.
     */
    public final void fetchJlptId() {
        int jlptId = historyEvent.getIdJlpt();
        if (jlptId == DEFAULT_ID) {
            showLoadError();
            return;
        }
        new ExamApiClient().getJlptExam(prefs.getUserField(DEFAULT_ID), String.valueOf(jlptId), new SuccessListener(this, 3),
                new ErrorListener(this, 5));
    }

    /**
     * Example: level 3 shows N3 with every score row; level 5 shows N5, hides the R score and its
     * title, and retitles the V score with result_tb2_2.
     */
    public final void showLevel() {
        tvLv.setText(String.format(Locale.ENGLISH, "N%d", level));
        if (level == 4 || level == 5) {
            tvScoreR.setVisibility(View.GONE);
            tvTitleScoreR.setVisibility(View.GONE);
            tvTitleScoreV.setText(result_tb2_2);
        }
    }

    /**
     * This can run after an asynchronous request, when the fragment may be detached; getString
     * needs an attached fragment, so the method returns early in that case.
     */
    public final void showLoadError() {
        if (!isAdded()) {
            return;
        }
        card_certificate.setVisibility(View.INVISIBLE);
        btnShare.setVisibility(View.INVISIBLE);
        layout_error.setVisibility(View.VISIBLE);
        tv_error.setText(getString(R.string.loadingError));
    }

    public final void showNoConnection() {
        card_certificate.setVisibility(View.INVISIBLE);
        btnShare.setVisibility(View.INVISIBLE);
        layout_error.setVisibility(View.VISIBLE);
        tv_error.setText(getString(R.string.no_connect));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null.
        if (context instanceof ResultOnlineTestActivity) {
            activity = (ResultOnlineTestActivity) context;
        }
    }

    @OnClick
    public void onClick(View view) {
        // The ClickAction runs after the bounce; the reload button's ReloadClickListener also
        // leads here.
        AnimationHelper.animateBounce(view, new ClickAction(3, this, view), 0.96F);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        if (getArguments() != null) {
            testId = getArguments().getInt("ID", DEFAULT_ID);
            title = getArguments().getString("TITLE");
            myScore = getArguments().getInt("MY_SCORE", DEFAULT_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_result_test, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadResult, which writes to them.
        ButterKnife.bind(this, view);
        prefs = AppSession.getInstance(getContext()).preferences;
        tv2.setText(title);
        btnShare.setBackgroundResource(R.drawable.bg_button_green_3);
        btnReload.setBackgroundResource(R.drawable.bg_button_red_4);
        // Top corners rounded, bottom corners square.
        card_parent.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getActivity(),
                R.color.colorBackground_5), new float[]{40, 40, 40, 40, 0, 0, 0, 0}));
        // This runs on every view creation, so each rebuilt view sends a new request.
        loadResult();
    }
}
