/*
 * Shows a prepare screen before a route evaluation: the layout is inflated, ButterKnife binds
 * views and resources in onViewCreated, and the arguments bundle fills in the skill kind, the time
 * and the question count. Clicks on close or start play a click animation whose completion is
 * handled by RoutePrepareCallback, tagged 1 or 0. The host activity reference is held only between
 * onAttach and onDetach, and the bindings are released in onDestroyView.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.Command;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateCallback;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public class RoutePrepareEvaluateFragment extends BaseEventFragment {
    public RouteEvaluateActivity hostActivity;
    public RouteEvaluateCallback routeController;
    /**
     * Run by AnimationEndListener when its animation ends; may be null.
     */
    public Command endCallback;

    /**
     * Set by the first start click; while it is true, further start clicks return early.
     */
    public boolean isActionRunning = false;

    @BindView(R.id.layout_prepare)
    ConstraintLayout layout_prepare;
    @BindView(R.id.btn_close)
    ImageView btn_close;
    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number_ques)
    TextView tv_number_ques;
    @BindView(R.id.btn_start)
    CardView btn_start;

    @BindString(R.string.time_number_3)
    String time_number;
    @BindString(R.string.number_question_2_2)
    String number_question_2;

    @BindDrawable(R.drawable.bg_button_green_31)
    Drawable bg_button_green_31;

    private Unbinder unbinder;

    @OnClick
    public void action(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Close is tagged 1 for RoutePrepareCallback and, unlike start, has no guard.
                AnimationHelper.animateClick(v, new RoutePrepareCallback(this, 1), 0.96f);
                break;
            case R.id.btn_start:

                // The flag is set before the animation begins, so a second tap that arrives while
                // it plays is dropped.
                if (isActionRunning) return;
                isActionRunning = true;

                AnimationHelper.animateClick(v, new RoutePrepareCallback(this, 0), 0.96f);
                break;
        }
    }

    public RoutePrepareEvaluateFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_prepare_evaluate, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys default to 0, and the time is shown as timeSum / 60 with integer
            // division, so 150 shows 2 and 59 shows 0.
            int timeSum = args.getInt("TIME", 0);
            int numberQues = args.getInt("NUMBER_QUES", 0);
            String kind = args.getString("KIND");

            // A null KIND shows an empty label instead of being passed to getSkillLabel.
            tv_kind.setText(kind != null ? DialogHelper.getSkillLabel(getContext(), kind) : "");
            tv_time.setText(String.format(time_number, timeSum / 60));
            tv_number_ques.setText(String.format(number_question_2, numberQues));
        }
        btn_start.setBackground(bg_button_green_31);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before binding, and clearing the field keeps
        // unbind from running twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type leaves hostActivity null.
        if (context instanceof RouteEvaluateActivity) {
            hostActivity = (RouteEvaluateActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        hostActivity = null;
    }
}
