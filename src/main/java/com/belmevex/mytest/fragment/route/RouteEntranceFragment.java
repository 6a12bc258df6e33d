/*
 * Shows the screen where the user picks a score goal of 90, 120 or 150 and starts a roadmap. After
 * the view is created, ButterKnife fills the fields, the three goal cards get labels and click
 * listeners, and 90 is preselected. The top image and text sizes are chosen from the screen's
 * shape. selectScoreGoal stores the choice in scoreGoal, highlights only the matching card and
 * logs an event. updateStateViews switches the start, error, reload and progress views between the
 * info, error and loading states. Presses and scroll changes go to RouteEntranceCallback and
 * RouteEntranceClickListener objects that are built with this fragment and an integer code.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.ToggleListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class RouteEntranceFragment extends RouteEntranceHiltBase {
    @BindView(R.id.constraint_point)
    ConstraintLayout constraint_point;
    @BindView(R.id.btn90)
    CardView btn90;
    @BindView(R.id.tv_90)
    TextView tv_90;

    @BindView(R.id.btn120)
    CardView btn120;
    @BindView(R.id.tv_120)
    TextView tv_120;

    @BindView(R.id.btn150)
    CardView btn150;
    @BindView(R.id.tv150)
    TextView tv150;

    @BindView(R.id.btn_start)
    CardView btn_start;

    @BindView(R.id.btn_continue)
    CardView btn_continue;

    @BindView(R.id.btn_reload)
    CardView btn_reload;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_suitable)
    TextView tv_suitable;

    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    @BindView(R.id.iv_top)
    ImageView iv_top;

    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;

    @BindColor(R.color.color_primary_2)
    int colorPrimary;

    @BindColor(R.color.color_card_back_ground)
    int colorCardBackGround;

    //Main Activity
    public MainActivity mainActivity;

    @BindString(R.string.conquer_jlpt)
    String conquer_jlpt;
    @BindString(R.string.to_start_routemap)
    String to_start_routemap;
    @BindString(R.string.time_3)
    String time;
    @BindString(R.string.mins_3)
    String mins;
    @BindString(R.string.seconds)
    String seconds;
    @BindString(R.string.number_questions)
    String number_questions;
    @BindString(R.string.no_connect_2)
    String no_connect;
    @BindString(R.string.loading_error_2)
    String loadingError;
    @BindString(R.string.points_2)
    String points;

    /**
     * Stays -1 until selectScoreGoal runs, which onViewCreated does with 90.
     */
    public int scoreGoal = -1;

    public HomeRouteCallback onFinishAction;

    /**
     * Created once with codes 1 and 2 and held for the fragment's lifetime, unlike the per-call
     * instances built in action and onViewCreated.
     */
    public final RouteEntranceCallback firstListener = new RouteEntranceCallback(this, 1);
    public final RouteEntranceCallback secondListener = new RouteEntranceCallback(this, 2);

    @Inject
    public SwaggerRepository swaggerRepository;
    public ToggleListener viewModel;

    public RouteEntranceFragment() {}

    //region custom method
    @OnClick({R.id.btn_start, R.id.btn_reload})
    public void action(View v) {
        // Both buttons run the same press animation scaled to 0.96, each with a fresh callback:
        // code 4 for start and 5 for reload. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_start: {
                AnimationHelper.animatePress(v, new RouteEntranceCallback(this, 4), 0.96F);
                break;
            }
            case R.id.btn_reload: {
                AnimationHelper.animatePress(v, new RouteEntranceCallback(this, 5), 0.96F);
                break;
            }
            default:
                break;
        }
    }
    /**
     * A score other than 90, 120 or 150 is still stored and logged, but it leaves all three cards
     * in the plain background color.
     */
    public final void selectScoreGoal(int score) {
        scoreGoal = score;
        // The first check reads score and the other two read scoreGoal; both hold the same value
        // at this point.
        btn90.setCardBackgroundColor(score == 90 ?  colorPrimary : colorCardBackGround);
        btn120.setCardBackgroundColor(scoreGoal == 120 ?  colorPrimary : colorCardBackGround);
        btn150.setCardBackgroundColor(scoreGoal == 150 ?  colorPrimary : colorCardBackGround);

        Bundle b = new Bundle();
        // The goal is logged as text, for example "120" after tapping the middle card.
        b.putString("score", String.valueOf(scoreGoal));
        logEvent(b, "roadmap_score_goal_click");
    }

    /**
     * The arguments are boxed, so passing null for any of them throws a NullPointerException when
     * it is unboxed in the ternaries.
     */
    public final void updateStateViews(Boolean isInfoL, Boolean isError, Boolean isLoading){
        // The info views use INVISIBLE, which keeps their layout space, while the error text uses
        // GONE. For example, isError false and isLoading true hides the error text, keeps reload
        // invisible and shows the progress bar.
        tv_suitable.setVisibility(isInfoL ? View.VISIBLE : View.INVISIBLE);
        btn_start.setVisibility(isInfoL ? View.VISIBLE : View.INVISIBLE);
        tv_error.setVisibility(isError ? View.VISIBLE : View.GONE);
        // while loading the reload button keeps its space but stays hidden
        btn_reload.setVisibility(isError ? View.VISIBLE : (isLoading ? View.INVISIBLE : View.GONE));
        pb_loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    //endregion

    //region overridden method
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity is only set when the host is a MainActivity. Otherwise it stays null, and
        // onViewCreated passes that null to scaleByDensity.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_entrance, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps the fragment from holding the activity
        // afterwards.
        mainActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindview
        ButterKnife.bind(this, view);

        // Every field read below depends on the bind call above having filled it from the layout.
        logEvent(null, "roadmap_score_goal_scr_view");

        // Each label joins the number with the lower-cased points string, so a points string of
        // "Points" gives "90 points".
        tv_90.setText(90 + " " + points.toLowerCase());
        tv_120.setText(120 + " " + points.toLowerCase());
        tv150.setText(150 + " " + points.toLowerCase());

        btn_continue.setCardBackgroundColor(colorPrimary);

        // Runs before the card listeners are set, so the default goal is highlighted and the
        // score-goal event is logged once as the screen opens.
        selectScoreGoal(90);

        // Codes 1, 2 and 3 go to the three goal cards and code 0 to the continue button.
        btn90.setOnClickListener(new RouteEntranceClickListener(this, 1));
        btn120.setOnClickListener(new RouteEntranceClickListener(this, 2));
        btn150.setOnClickListener(new RouteEntranceClickListener(this, 3));

        btn_continue.setOnClickListener(new RouteEntranceClickListener(this, 0));
        layout_scroll.setOnScrollChangeListener(new RouteEntranceCallback(this, 3));

        btn_start.setBackgroundResource(R.drawable.bg_button_green_12_2);
        btn_reload.setBackgroundResource(R.drawable.btn_reload);

        // The usable width is compared with integer-truncated multiples of the screen height. For
        // example, widthImage 1048 and height 600 gives 600*25/12 = 1250, so the first test fails,
        // and 600*3/2 = 900, so the middle branch is taken.
        int widthImage = preferences.getWidthScreen() - preferences.getHorizontalPadding() * 2;
        if(widthImage > (preferences.getHeightScreen() * 25)/12){
            iv_top.setImageResource(R.drawable.iv_top);
            tv_title.setTextSize(DialogHelper.scaleByDensity(20, mainActivity));
            tv_desc.setTextSize(DialogHelper.scaleByDensity(16, mainActivity));
            tv_suitable.setTextSize(DialogHelper.scaleByDensity(14, mainActivity));
        }else if(widthImage > (preferences.getHeightScreen()*3)/2){
            iv_top.setImageResource(R.drawable.iv_top_2);
            tv_title.setTextSize(DialogHelper.scaleByDensity(18, mainActivity));
            tv_desc.setTextSize(DialogHelper.scaleByDensity(15, mainActivity));
            tv_suitable.setTextSize(DialogHelper.scaleByDensity(13, mainActivity));
        }else{
            // _24dp stays 0 without a context, in which case the margin step is skipped but the
            // image and text sizes are still set.
            int _24dp = 0;
            if(getContext() != null){
                _24dp = (int) DialogHelper.scaleDimension(24, getContext());
            }

            if(_24dp != 0){
                // iv_top is hidden and tv_title gets margins of 24dp at the sides and 72dp at the
                // top only when its layout params are ConstraintLayout ones. The image resource
                // below is still assigned to the hidden view.
                if(tv_title.getLayoutParams() instanceof ConstraintLayout.LayoutParams){
                    iv_top.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams cs = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
                    cs.setMargins(_24dp, _24dp*3, _24dp, 0);
                }
            }

            iv_top.setImageResource(R.drawable.iv_top_3);
            tv_title.setTextSize(DialogHelper.scaleByDensity(17, mainActivity));
            tv_desc.setTextSize(DialogHelper.scaleByDensity(14, mainActivity));
            tv_suitable.setTextSize(DialogHelper.scaleByDensity(13, mainActivity));
        }

        // The scale-type step needs the activity's resources, so it is skipped when the fragment
        // has no activity.
        if(getActivity() == null) return;
        boolean isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
        // Tablets stretch the bottom image to fill its bounds. Other devices keep its aspect ratio
        // and align it to the end.
        iv_bottom.setScaleType(isTablet ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_END);
    }
    //endregion
}
