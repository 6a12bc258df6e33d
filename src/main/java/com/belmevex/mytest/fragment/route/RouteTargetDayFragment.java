/*
 * Lets the user pick a target number of days from five options, 30 to 180. onViewCreated reads
 * PERCENT_CORRECT and TARGET_POINT from the arguments, hides options that do not fit the target
 * point, derives a recommended day from the percentage and paints the state with nothing chosen.
 * Each tap on a day goes through action to selectDay, which recolors every option and the continue
 * button from selectedDay and recommendedDay and logs the choice. Continue sends the chosen day as
 * a string to routeActivity.onSelect only when a day is chosen and it differs from the recommended
 * one.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEntranceCallback;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

@SuppressLint("NonConstantResourceId")
public class RouteTargetDayFragment extends BaseEventFragment {
    /**
     * Must be set before continue is tapped with a valid choice, because action calls it without
     * checking it.
     */
    public RouteEntranceCallback routeActivity;

    @BindView(R.id.btn_day_30)
    CardView btn_day_30;
    @BindView(R.id.tv_day_30)
    TextView tv_day_30;
    @BindView(R.id.btn_day_60)
    CardView btn_day_60;
    @BindView(R.id.tv_day_60)
    TextView tv_day_60;
    @BindView(R.id.btn_day_90)
    CardView btn_day_90;
    @BindView(R.id.tv_day_90)
    TextView tv_day_90;
    @BindView(R.id.btn_day_120)
    CardView btn_day_120;
    @BindView(R.id.tv_day_120)
    TextView tv_day_120;
    @BindView(R.id.btn_day_180)
    CardView btn_day_180;
    @BindView(R.id.tv_day_180)
    TextView tv_day_180;
    @BindView(R.id.tv_not_recommend)
    TextView tv_not_recommend;
    @BindView(R.id.btn_continue)
    CardView btn_continue;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    /**
     * Color ints filled in when the view is bound; selectDay picks among them on every repaint.
     */
    @BindColor(R.color.color_red_2)
    int colorRed;
    @BindColor(R.color.color_white_2)
    int colorWhite;
    @BindColor(R.color.color_primary_2)
    int colorPrimary;
    @BindColor(R.color.color_text_black_2)
    int colorTextBlack;
    @BindColor(R.color.color_card_back_ground)
    int colorCardBackGround;
    @BindColor(R.color.color_text_gray_2)
    int colorTextGray;

    /**
     * The derivation in onViewCreated yields only 0, 30 or 120; 0 matches no option, so then no
     * card gets the recommended styling.
     */
    public int recommendedDay = 0;
    /**
     * 0 means nothing is chosen yet; in that state continue is painted gray and does nothing.
     */
    public int selectedDay = 0;
    public int percentCorrect = 0;
    public int targetPoint = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_route_target_day, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent(null, "roadmap_accomplishment_goals_view");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first; every view field used below is null until then.
        ButterKnife.bind(this, view);

        Bundle arg = getArguments();
        if (arg != null) {
            // Missing arguments leave both at 0, which shows both the 30 and 180 options and
            // recommends 30.
            percentCorrect = arg.getInt("PERCENT_CORRECT", 0);
            targetPoint = arg.getInt("TARGET_POINT", 0);
        }

        // Everything after this needs the activity's resources; without an activity the views keep
        // their layout state.
        if (getActivity() == null) return;

        boolean isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
        // Tablets stretch the bottom image to fill; other devices keep its ratio and align it to
        // the end.
        iv_bottom.setScaleType(isTablet ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_END);

        // Each label formats its day count into the same string resource.
        tv_day_30.setText(String.format(getString(R.string.route_target_day_text), 30));
        tv_day_60.setText(String.format(getString(R.string.route_target_day_text), 60));
        tv_day_90.setText(String.format(getString(R.string.route_target_day_text), 90));
        tv_day_120.setText(String.format(getString(R.string.route_target_day_text), 120));
        tv_day_180.setText(String.format(getString(R.string.route_target_day_text), 180));

        // Target 120 or 150 hides 30 and leaves 180 as the layout had it; target 90 hides 180; any
        // other target shows both.
        if (targetPoint == 120 || targetPoint == 150) {
            btn_day_30.setVisibility(View.GONE);
        } else {
            btn_day_30.setVisibility(View.VISIBLE);
            if (targetPoint == 90) {
                btn_day_180.setVisibility(View.GONE);
            } else {
                btn_day_180.setVisibility(View.VISIBLE);
            }
        }
        // Above 80 percent recommends 120, 50 to 80 recommends nothing, below 50 recommends 30: 85
        // gives 120, 65 gives 0, 40 gives 30.
        recommendedDay = percentCorrect > 80 ? 120 : percentCorrect >= 50 ? 0 : 30;
        // Paints the initial state with nothing chosen; selectDay logs nothing for 0.
        selectDay(0);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.tv_day_30,
            R.id.tv_day_60,
            R.id.tv_day_90,
            R.id.tv_day_120,
            R.id.tv_day_180,
            R.id.btn_continue
    })
    public void action(View v) {
        // The id switch runs inside the callback handed to AnimationHelper.animateClick along with
        // 0.96f, not directly in the click handler.
        AnimationHelper.animateClick(v, () -> {
            switch (v.getId()) {
                case R.id.tv_day_30:
                    selectDay(30);
                    break;
                case R.id.tv_day_60:
                    selectDay(60);
                    break;
                case R.id.tv_day_90:
                    selectDay(90);
                    break;
                case R.id.tv_day_120:
                    selectDay(120);
                    break;
                case R.id.tv_day_180:
                    selectDay(180);
                    break;
                case R.id.btn_continue:
                    // This return only leaves the lambda.
                    if (getActivity() == null) return;
                    // Continue does nothing with no choice or with the recommended day, matching
                    // the gray button selectDay paints in those cases.
                    if (selectedDay != 0 && selectedDay != recommendedDay) {
                        routeActivity.onSelect(String.valueOf(selectedDay));
                    }
                    break;
            }
        }, 0.96f);
    }

    /**
     * Text color: on the recommended option, red if chosen else black; on the others, white if
     * chosen else black. Card: primary if chosen, else gray if recommended, else the plain card
     * color. With recommendedDay 30, choosing 60 gives 60 white on primary and 30 black on gray,
     * and continue turns primary; choosing 30 gives red on primary, shows tv_not_recommend and
     * grays continue.
     */
    public final void selectDay(int selectedDay) {
        this.selectedDay = selectedDay;
        tv_day_30.setTextColor(
                recommendedDay == 30
                        ? selectedDay == 30 ? colorRed : colorTextBlack
                        : selectedDay == 30 ? colorWhite : colorTextBlack
        );
        btn_day_30.setCardBackgroundColor(
                this.selectedDay == 30 ? colorPrimary : recommendedDay == 30 ? colorTextGray : colorCardBackGround
        );
        tv_day_60.setTextColor(
                recommendedDay == 60
                        ? this.selectedDay == 60 ? colorRed : colorTextBlack
                        : this.selectedDay == 60 ? colorWhite : colorTextBlack
        );
        btn_day_60.setCardBackgroundColor(
                this.selectedDay == 60 ? colorPrimary : recommendedDay == 60 ? colorTextGray : colorCardBackGround
        );
        tv_day_90.setTextColor(
                recommendedDay == 90
                        ? this.selectedDay == 90 ? colorRed : colorTextBlack
                        : this.selectedDay == 90 ? colorWhite : colorTextBlack
        );
        btn_day_90.setCardBackgroundColor(
                this.selectedDay == 90 ? colorPrimary : recommendedDay == 90 ? colorTextGray : colorCardBackGround
        );
        tv_day_120.setTextColor(
                recommendedDay == 120
                        ? this.selectedDay == 120 ? colorRed : colorTextBlack
                        : this.selectedDay == 120 ? colorWhite : colorTextBlack
        );
        btn_day_120.setCardBackgroundColor(
                this.selectedDay == 120 ? colorPrimary : recommendedDay == 120 ? colorTextGray : colorCardBackGround
        );
        tv_day_180.setTextColor(
                recommendedDay == 180
                        ? this.selectedDay == 180 ? colorRed : colorTextBlack
                        : this.selectedDay == 180 ? colorWhite : colorTextBlack
        );
        btn_day_180.setCardBackgroundColor(
                this.selectedDay == 180 ? colorPrimary : recommendedDay == 180 ? colorTextGray : colorCardBackGround
        );
        // The notice shows only when the chosen day is the recommended one; the > 0 test keeps it
        // hidden when neither is set.
        tv_not_recommend.setVisibility(this.selectedDay > 0 && this.selectedDay == recommendedDay ? View.VISIBLE : View.GONE);
        btn_continue.setCardBackgroundColor(
                this.selectedDay == 0 || this.selectedDay == recommendedDay ? colorTextGray : colorPrimary
        );
        // Only real choices are logged, so the initial call logs nothing, while tapping the same
        // day again logs it again.
        if (this.selectedDay > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("day", String.valueOf(this.selectedDay));
            logEvent(bundle, "roadmap_accomplishment_goals_click");
        }
    }
}
