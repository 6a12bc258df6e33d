/*
 * Dialog that shows a routine summary saved as JSON in shared preferences. onViewCreated reads the
 * entry for the current target level and user, and dismisses at once if it is missing or
 * unparsable. Otherwise it fills either a score chart for a finished route kind or the text
 * summary of the completed day, followed in both cases by the plan for the next day. The two
 * buttons set nextClicked or run practiceCallback and then dismiss. onDismiss clears the saved
 * entry and, for a finished kind, reports nextClicked to enabledListener, so callers set those
 * public fields before showing the dialog.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.EnabledListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.PracticeResultCallback;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.RouteNextDayObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.ChartView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lint flags switch cases on R.id values because resource ids are not constants in library
 * modules, and action switches on them.
 */
@SuppressLint("NonConstantResourceId")
public class RouteCompleteDayDialogFragment extends AppCompatDialogFragment {
    /**
     * These views, strings and drawables are filled by ButterKnife.bind in onViewCreated and are
     * null before that call.
     */
    @BindView(R.id.btn_next)
    CardView btn_next;
    @BindView(R.id.tv_content_next)
    TextView tv_day, tv_kind, tv_result, tv_day_next, tv_kind_next, tv_content_next;
    @BindView(R.id.layout_chart)
    RelativeLayout layout_chart;
    @BindView(R.id.cardview)
    CardView cardview;

    @BindString(R.string.time_number_2_2)
    String passed, not_passed, day_number, lesson_test, practice_text, scores_result, scores_result_2, number_question, evaluate, time_number, time_number_2;

    @BindDrawable(R.drawable.bg_button_white_5_2)
    Drawable bg_button_green_12, bg_button_white_5;

    /**
     * Run by the review button before the dialog closes; when left null, the button just
     * dismisses.
     */
    public PracticeResultCallback practiceCallback;
    /**
     * Set in onViewCreated from the app session; onDismiss uses it to clear the saved summary.
     */
    public PreferenceHelper preferenceHelper;
    /**
     * Told on dismiss whether the next button closed the dialog, but only when a finished route
     * kind was shown.
     */
    public EnabledListener enabledListener;
    /**
     * completeKind is set when the saved summary is a finished kind; nextClicked is set only by
     * the next button.
     */
    public boolean completeKind = false, nextClicked = false;

    public RouteCompleteDayDialogFragment() {

    }

    @OnClick({R.id.btn_next, R.id.btn_review})
    public void action(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Set before dismiss so the value is in place when onDismiss reports it.
                nextClicked = true;
                dismiss();
                break;
            case R.id.btn_review:
                // The review path leaves nextClicked false, so enabledListener later receives
                // false.
                if (practiceCallback != null) {
                    practiceCallback.execute();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatAlertDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_complete_session_dialog_container, container, false);
        // A transparent window background lets only the inflated layout show instead of the
        // default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Both branches clear the saved summary, so a later open finds no data and dismisses; only
        // a finished kind notifies enabledListener.
        if (!completeKind) {
            preferenceHelper.setDataCompleteRoute("");
        } else {
            preferenceHelper.setDataCompleteRoute("");
            if (enabledListener != null) {
                enabledListener.onEnabled(nextClicked);
            }

        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            // IS_JUST_NOW picks the title text and shows the underlined review link only for a
            // summary just produced; without arguments the layout defaults stay.
            boolean isJustNow = args.getBoolean("IS_JUST_NOW", false);
            ((TextView) view.findViewById(R.id.collapsing_toolbar)).setText(isJustNow ? getString(R.string.just_completed) : getString(R.string.today_routine));
            TextView tv_btn_now = view.findViewById(R.id.btn_review);
            if (isJustNow) {
                tv_btn_now.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the u tag so the link text appears underlined.
                tv_btn_now.setText(Html.fromHtml("<u>" + getString(R.string.review) + "</u>"));
            } else {
                tv_btn_now.setVisibility(View.GONE);
            }
        }

        // Assigned before the preferences read below and before any dismiss call here, since
        // onDismiss uses it.
        preferenceHelper = AppSession.getInstance(getContext()).preferences;

        btn_next.setBackground(bg_button_green_12);

        String data = "";
        SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
        if (sharedPreferences != null) {
            // The key is setDataCompleteRoute's: target route level and user, e.g.
            // "data_complete_route_5120060_7".
            data = sharedPreferences.getString("data_complete_route_" + preferenceHelper.getTargetRoadmapLevel() + "_" + preferenceHelper.getUserField(1), "");
        }
        // No saved summary means nothing to show; returning here also skips every view update
        // below.
        if (data == null || data.isEmpty()) {
            dismiss();
            return;
        }
        RouteNextDayObject object = null;
        try {
            // Malformed JSON leaves object null, which closes the dialog just below.
            object = new Gson().fromJson(data, RouteNextDayObject.class);
        } catch (JsonSyntaxException ignored) {

        }
        if (object == null) {
            dismiss();
            return;
        }

        if (object.isCompleteKind()) {
            completeKind = true;
            // Back presses and outside taps cannot close this mode, so it ends through a button or
            // a programmatic dismiss.
            setCancelable(false);

            // The completed-day text views are hidden because this mode shows a chart instead.
            tv_day.setVisibility(View.GONE);
            tv_kind.setVisibility(View.GONE);
            tv_result.setVisibility(View.GONE);

            DetailRouteJSONObject.RouteItem routeItemComplete = object.getRouteItemComplete();

            if (routeItemComplete != null) {
                List<DetailRouteJSONObject.Detail> detailList = routeItemComplete.getDetail();
                if (detailList != null && !detailList.isEmpty()) {
                    // One chart node per evaluated day
                    ArrayList<ChartNode> nodeArrayList = new ArrayList<>();
                    // Node numbers run from 1 across all days; e.g. day 1 with two evaluated
                    // processes and day 2 with one give nodes 1, 2 and 3.
                    int node = 0;
                    for (DetailRouteJSONObject.Detail detail : detailList) {
                        List<DetailRouteJSONObject.Process> processList = detail.getProcess();
                        // Processes are walked in list order within each day, so node order
                        // follows days first and then processes.
                        for (DetailRouteJSONObject.Process process : processList) {
                            // Only evaluate processes that have a result become nodes, each
                            // carrying its day and sum score.
                            if (process.getType().equals("evaluate") && process.getResult() != null) {
                                node++;
                                nodeArrayList.add(new ChartNode(node, detail.getDay(), process.getResult().getSumScore()));
                            }
                        }
                    }

                    if (!nodeArrayList.isEmpty()) {
                        // The chart spans 80% of the screen width saved in preferences; e.g. 1080
                        // px gives 864 px, and a width of 0 skips the chart below.
                        int chartWidth = preferenceHelper.getWidthScreen() * 80 / 100;

                        int typePos = routeItemComplete.getTypePos();
                        String kind = routeItemComplete.getKind();
                        float minScore = routeItemComplete.getMinScore();

                        if (getContext() != null && chartWidth != 0) {
                            final int size4 = (int) DialogHelper.dpToPx(4, getContext());
                            // All spacing is a multiple of 4 dp; at a density of 2, size4 is 8 px,
                            // padding20 is 40 px and padding88 is 176 px.
                            final int padding8 = size4 * 2, padding12 = size4 * 3, padding20 = size4 * 5, padding24 = size4 * 6, padding88 = size4 * 22;


                            TextView header = new TextView(getContext());
                            // Ids are set on the created views so RelativeLayout rules such as
                            // BELOW can refer to them.
                            header.setId(R.id.course_header);
                            ViewGroup.MarginLayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams_1.setMargins(padding20, padding12, padding20, size4);
                            header.setLayoutParams(layoutParams_1);
                            header.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_semibold));
                            header.setTextColor(getContext().getResources().getColor(R.color.colorBlackLight));
                            header.setTextSize(DialogHelper.getScaledTextSize(16, getContext()));
                            // The header reads as the part label formatted with typePos, a colon,
                            // and the localized skill name for kind.
                            header.setText(String.format(getString(R.string.part), typePos) + ": " + DialogHelper.getSkillLabel(getContext(), kind));
                            layout_chart.addView(header);

                            CardView frameLayout = new CardView(getContext(), null);
                            frameLayout.setId(R.id.cardview);
                            RelativeLayout.LayoutParams layoutParams_2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Places the card under the header, which only works because the
                            // header got an id above.
                            layoutParams_2.addRule(RelativeLayout.BELOW, header.getId());
                            layoutParams_2.setMargins(padding24, padding12, padding24, size4);
                            frameLayout.setLayoutParams(layoutParams_2);
                            layout_chart.addView(frameLayout);
                            frameLayout.setBackgroundResource(R.drawable.bg_frame_white);
                            RelativeLayout relativeLayout = new RelativeLayout(getContext());
                            FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            relativeLayout.setLayoutParams(frameParam);
                            // The card holds a RelativeLayout so the title, chart and axis label
                            // can be positioned relative to each other.
                            frameLayout.addView(relativeLayout);

                            final TextView chartTitle = new TextView(getContext());
                            chartTitle.setId(R.id.txt_testTitle);
                            RelativeLayout.LayoutParams layoutParams_2_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams_2_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layoutParams_2_1.setMargins(padding24, padding20, 0, 0);
                            chartTitle.setLayoutParams(layoutParams_2_1);
                            chartTitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_regular));
                            chartTitle.setTextColor(getContext().getResources().getColor(R.color.colorBlackSecond));
                            chartTitle.setTextSize(DialogHelper.getScaledTextSize(16, getContext()));
                            chartTitle.setText(getString(R.string.level_justify));
                            relativeLayout.addView(chartTitle);

                            // The chart's drawing width is chartWidth minus padding88; with the
                            // numbers above, 864 - 176 = 688 px, and minScore is passed along with
                            // the nodes.
                            final ChartView chartView = new ChartView(getContext(), chartWidth - padding88, nodeArrayList, minScore);
                            chartView.setId(R.id.chartAccuracy);
                            RelativeLayout.LayoutParams layoutParams_3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The negative top margin pulls the chart up by padding24 so it sits
                            // closer to the title.
                            layoutParams_3.setMargins(padding20, -padding24, 0, padding24);
                            layoutParams_3.addRule(RelativeLayout.BELOW, chartTitle.getId());
                            chartView.setLayoutParams(layoutParams_3);
                            relativeLayout.addView(chartView);

                            // Axis label placed over the first column of the chart
                            final TextView textNode = new TextView(getContext());
                            // One column's width, dividing by at least 5 so a short series does
                            // not get wide columns; e.g. (864 - 176 - 40) / 5 = 129 px with three
                            // nodes, and / 8 = 81 px with eight.
                            int width = (chartWidth - padding88 - padding20) / Math.max(nodeArrayList.size(), 5);
                            // The label box is one column plus padding24 wide and padding20 tall,
                            // a fixed size that the auto-size text below fits into.
                            RelativeLayout.LayoutParams layoutParams_3_1 = new RelativeLayout.LayoutParams(width + padding24, padding20);
                            layoutParams_3_1.addRule(RelativeLayout.ALIGN_LEFT, chartView.getId());
                            layoutParams_3_1.addRule(RelativeLayout.ALIGN_BOTTOM, chartView.getId());
                            // Negative margins shift the label left by padding8 and down by size4
                            // past the chart's bottom edge.
                            layoutParams_3_1.setMargins(-padding8, 0, 0, -size4);
                            textNode.setLayoutParams(layoutParams_3_1);
                            String day_text_1 = getString(R.string.day);
                            String day_text_2 = getString(R.string.time);
                            textNode.setText(day_text_1 + " / " + day_text_2.toLowerCase());
                            textNode.setMaxLines(1);
                            // Uniform auto-size shrinks the single-line label to fit its fixed
                            // box.
                            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(textNode, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                            textNode.setGravity(Gravity.CENTER_VERTICAL);
                            textNode.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_semibold));
                            textNode.setTextColor(getContext().getResources().getColor(R.color.colorBlackSecond));
                            relativeLayout.addView(textNode);
                        }
                    }
                }
            }
        } else {
            // A day summary fills the day title, the skill or test label and one bullet line per
            // practice, jlpt or evaluate process.
            DetailRouteJSONObject.Detail routeCompleteDay = object.getDayComplete();
            if (routeCompleteDay != null) {
                tv_day.setText(String.format(day_number, routeCompleteDay.getDay()).concat(":"));
                List<DetailRouteJSONObject.Process> processList = routeCompleteDay.getProcess();
                StringBuilder stringBuilder = new StringBuilder();
                for (DetailRouteJSONObject.Process process : processList) {
                    // practice, jlpt and evaluate add a newline before their bullet when text
                    // already exists.
                    switch (process.getType()) {
                        case "practice":
                            if (process.getKind() != null && !process.getKind().isEmpty()) {
                                tv_kind.setText(DialogHelper.getSkillLabel(getContext(), process.getKind()));
                            }
                            if (!stringBuilder.toString().isEmpty()) {
                                stringBuilder.append("\n");
                            }
                            // Practice sets the skill label and adds a bullet with the number of
                            // questions per day.
                            stringBuilder.append("• " + practice_text + ": ").append(String.format(number_question, process.getPracticePerDay()));
                            break;
                        case "jlpt":
                            // A jlpt process overwrites any skill label set by an earlier practice
                            // process with the day's test count.
                            tv_kind.setText(String.format(lesson_test, routeCompleteDay.getNumberTest()));
                            DetailRouteJSONObject.Result result = process.getResult();
                            if (result != null) {
                                if (!stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append("\n");
                                }
                                // Locale.ENGLISH keeps the digits ASCII; e.g. pass 0 with 12 of 20
                                // gives a bullet with not_passed followed by ": 12/20".
                                stringBuilder.append(String.format(Locale.ENGLISH, "• %s: %d/%d", result.getPass() == 0 ? not_passed : passed, result.getSumScore(), result.getMaxScore()));
                            }
                            break;
                        case "evaluate":
                            // Evaluate fills the label only when practice or jlpt has not already
                            // set it.
                            if (tv_kind.getText().toString().isEmpty() && process.getKind() != null && !process.getKind().isEmpty()) {
                                tv_kind.setText(DialogHelper.getSkillLabel(getContext(), process.getKind()));
                            }
                            DetailRouteJSONObject.Result result2 = process.getResult();
                            if (result2 != null) {
                                if (!stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append("\n");
                                }
                                // A sum below 2 picks scores_result_2 and any other sum picks
                                // scores_result; e.g. 1 uses the first and 5 the second.
                                stringBuilder.append("• " + evaluate + ": ").append(String.format(result2.getSumScore() < 2 ? scores_result_2 : scores_result, result2.getSumScore()));
                            }
                            break;
                    }
                }
                tv_result.setText(stringBuilder.toString());
            }
        }

        // The next day's plan is filled in both modes, after either branch above.
        DetailRouteJSONObject.Detail routeNextDay = object.getDayNext();
        if (routeNextDay != null) {
            tv_day_next.setText(String.format(day_number, routeNextDay.getDay()).concat(":"));
            List<DetailRouteJSONObject.Process> processList = routeNextDay.getProcess();
            StringBuilder stringBuilder = new StringBuilder();
            for (DetailRouteJSONObject.Process process : processList) {
                switch (process.getType()) {
                    case "practice":
                        if (process.getKind() != null && !process.getKind().isEmpty()) {
                            tv_kind_next.setText(DialogHelper.getSkillLabel(getContext(), process.getKind()));
                        }
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append("• " + practice_text + ": ").append(String.format(number_question, process.getPracticePerDay()));
                        break;
                    case "jlpt":
                        // As in the completed day, a jlpt process replaces any earlier skill
                        // label.
                        tv_kind_next.setText(String.format(lesson_test, routeNextDay.getNumberTest()));
                        // Test duration in minutes for each level
                        int minusTime = 0;
                        // Levels outside 1 to 5 leave the duration at 0; e.g. level 3 gives 140.
                        switch (preferenceHelper.getLevel()) {
                            case 1:
                                minusTime = 170;
                                break;
                            case 2:
                                minusTime = 155;
                                break;
                            case 3:
                                minusTime = 140;
                                break;
                            case 4:
                                minusTime = 125;
                                break;
                            case 5:
                                minusTime = 105;
                                break;
                        }
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("\n");
                        }
                        // The bullet shows the level's test duration through the time_number
                        // format.
                        stringBuilder.append("• ".concat(String.format(time_number, minusTime)));
                        break;
                    case "evaluate":
                        if (tv_kind_next.getText().toString().isEmpty() && process.getKind() != null && !process.getKind().isEmpty()) {
                            tv_kind_next.setText(DialogHelper.getSkillLabel(getContext(), process.getKind()));
                        }
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("\n");
                        }
                        // getTime is divided by 60 in integer arithmetic, so 150 gives 2 and
                        // anything below 60 gives 0.
                        stringBuilder.append("• " + evaluate + ": ").append(String.format(time_number_2, process.getTime() / 60));
                        break;
                }
            }
            tv_content_next.setText(stringBuilder.toString());
        }
    }
}
