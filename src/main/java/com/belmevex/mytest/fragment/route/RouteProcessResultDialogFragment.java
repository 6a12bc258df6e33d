/*
 * Shows a lesson's score chart in a dialog, built from a JSON list of chart nodes passed in
 * through the fragment arguments. newInstance packs the screen width, lesson number, skill kind,
 * JSON and pass score into a Bundle, and keeps the dismiss callback in a field of that one
 * instance. onCreateView inflates the shell and makes the window background transparent.
 * onViewCreated then reads the arguments and hands them to showChartView, which parses the JSON
 * and adds the title, chart card and close button to layout_chart in code. Missing arguments,
 * empty node data, a width that rounds to zero or JSON that fails to parse all end in dismiss(),
 * and onDismiss runs the callback.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.LineChartDrawView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RouteProcessResultDialogFragment extends AppCompatDialogFragment {

    // VIEW
    private CardView dialog_result;
    /**
     * layout_chart is the container that showChartView fills in code; dialog_result only gets its
     * background replaced there.
     */
    private RelativeLayout layout_chart;

    // INTERFACE
    private VoidCallback dismissListener;

    /**
     * The inputs are stored under fixed Bundle keys that onViewCreated reads back. The callback
     * may be null and goes into a field rather than the Bundle, so a copy of this fragment
     * recreated from its arguments alone has no listener.
     */
    public static RouteProcessResultDialogFragment newInstance(int screenWidth,
                                                               int typePost,
                                                               String kind,
                                                               String listChartNodesJson,
                                                               int passScore,
                                                               @Nullable VoidCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("SCREEN_WIDTH", screenWidth);
        bundle.putInt("TYPE_POST", typePost);
        bundle.putString("KIND", kind);
        bundle.putString("NODE_DATA", listChartNodesJson);
        bundle.putInt("PASS_SCORE", passScore);
        RouteProcessResultDialogFragment dialog = new RouteProcessResultDialogFragment();
        dialog.setArguments(bundle);
        dialog.setListener(callback);
        return dialog;
    }

    private void setListener(VoidCallback callback) {
        dismissListener = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.bottom_top_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_route_process_result, container, false);
        dialog_result = view.findViewById(R.id.dialog_result);
        layout_chart = view.findViewById(R.id.layout_chart);
        // The window is cleared to transparent so only the layout's own backgrounds show. The null
        // checks cover a fragment that has no dialog or window.
        if (getDialog() != null)
            if (getDialog().getWindow() != null)
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int screenWidth = bundle.getInt("SCREEN_WIDTH", -1);
            int typePost = bundle.getInt("TYPE_POST", -1);
            String kind = bundle.getString("KIND", "");
            String nodeData = bundle.getString("NODE_DATA", "");
            int passScore = bundle.getInt("PASS_SCORE", -1);
            // Empty or missing node data cannot be charted, so the dialog closes at once instead
            // of showing an empty card.
            if (nodeData == null || nodeData.isEmpty()) {
                dismiss();
                return;
            }
            // The chart gets 80% of the passed width in integer math, so 1080 gives 864. A missing
            // SCREEN_WIDTH falls back to -1, and -80 / 100 truncates to 0, which showChartView
            // treats as a reason to dismiss.
            showChartView(screenWidth * 80 / 100, typePost, kind, nodeData, passScore);
        } else dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void showChartView(int screenWidth, int postId, String kind, String nodeData, int passScore) {
        if (getContext() == null || screenWidth == 0) {
            dismiss();
            return;
        }

        dialog_result.setBackground(getContext().getResources().getDrawable(R.drawable.bg_button_white_5));

        // TypeToken keeps the generic List<ChartNode> type, which Gson needs because a plain List
        // class would lose the element type.
        Type lessonInfoType = new TypeToken<List<ChartNode>>() {
        }.getType();
        List<ChartNode> chartNodes = null;
        // Malformed JSON throws JsonSyntaxException and leaves chartNodes null. JSON that is
        // literally null also yields null, so both paths reach the dismiss below.
        try {
            chartNodes = new Gson().fromJson(nodeData, lessonInfoType);
        } catch (JsonSyntaxException ignored) {
        }
        if (chartNodes == null) {
            dismiss();
            return;
        }

        // All spacing comes from one 4 dp unit, so px_3, px_5, px_6 and px_22 are 12, 20, 24 and
        // 88 dp; only px_10 is converted separately as 10 dp.
        int px = (int) DialogHelper.convertDpToPixel(4, getContext());
        int px_3 = px * 3;
        int px_10 = (int) DialogHelper.convertDpToPixel(10, getContext());
        int px_5 = px * 5;
        int px_6 = px * 6;
        int px_22 = px * 22;

        // SET TITLE
        TextView tvTitleLesson = new TextView(getContext());
        tvTitleLesson.setId(R.id.tvTitleLesson);
        RelativeLayout.LayoutParams layoutParams_text_title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_text_title.setMargins(px_5, px_6, px_5, px);
        tvTitleLesson.setLayoutParams(layoutParams_text_title);
        tvTitleLesson.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold));
        tvTitleLesson.setTextColor(getContext().getResources().getColor(R.color.colorGreen_3));
        tvTitleLesson.setTextSize(16);
        tvTitleLesson.setText(String.format("%s: %s", String.format(getString(R.string.lesson_number), postId), DialogHelper.getSkillLabel(getContext(), kind)));
        layout_chart.addView(tvTitleLesson);

        // SET CARD_VIEW CONTAIN LINE CHART
        CardView card = new CardView(getContext());
        card.setId(R.id.cardChart);
        RelativeLayout.LayoutParams lp_card = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_card.addRule(RelativeLayout.BELOW, tvTitleLesson.getId());
        lp_card.setMargins(px_6, px_3, px_6, px);
        card.setLayoutParams(lp_card);
        layout_chart.addView(card);
        card.setBackground(getContext().getResources().getDrawable(R.drawable.bg_button_white_11));

        // SET LAYOUT CONTENT
        RelativeLayout layout_content = new RelativeLayout(getContext());
        layout_content.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        card.addView(layout_content);

        // SET CHART LABEL
        TextView txtStart = new TextView(getContext());
        txtStart.setId(R.id.txStart);
        RelativeLayout.LayoutParams lp_txStart = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp_txStart.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_txStart.setMargins(px_6, px_5, 0, 0);
        txtStart.setLayoutParams(lp_txStart);
        txtStart.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo));
        txtStart.setTextColor(getContext().getResources().getColor(R.color.colorGray));
        txtStart.setTextSize(16);
        txtStart.setText(getString(R.string.result_evaluate));
        layout_content.addView(txtStart);

        // SET LINE CHART
        LineChartDrawView lineChartView = new LineChartDrawView(getContext(), screenWidth - px_22, chartNodes, passScore);
        lineChartView.setId(R.id.lineChart);
        RelativeLayout.LayoutParams lp_lineChartView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the chart up by 24 dp so it overlaps the bottom of the
        // label above it.
        lp_lineChartView.setMargins(px_5, -px_6, 0, px_6);
        lp_lineChartView.addRule(RelativeLayout.BELOW, txtStart.getId());
        lineChartView.setLayoutParams(lp_lineChartView);
        layout_content.addView(lineChartView);

        // SET HEADER CHART
        int barWidth = (screenWidth - px_22 - px_5) / Math.max((chartNodes.size()), 5);
        TextView txScore = new TextView(getContext());
        // The header box is one slot plus 24 dp wide and a fixed 20 dp high, so the text size
        // adapts rather than the box.
        RelativeLayout.LayoutParams lp_textView = new RelativeLayout.LayoutParams(barWidth + px_6, px_5);
        lp_textView.addRule(RelativeLayout.ALIGN_LEFT, lineChartView.getId());
        // Aligning to the chart's left and bottom edges, with negative left and bottom margins,
        // places the header over the chart's bottom-left corner.
        lp_textView.addRule(RelativeLayout.ALIGN_BOTTOM, lineChartView.getId());
        lp_textView.setMargins(-px * 2, 0, 0, -px);
        txScore.setLayoutParams(lp_textView);
        txScore.setText(String.format("%s / %s", getString(R.string.score), getString(R.string.day).toLowerCase()));
        txScore.setMaxLines(1);
        // With only one line allowed, auto-size shrinks the text from 11 sp down to 6 sp in 1 sp
        // steps until it fits the fixed box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txScore, 6, 11, 1, TypedValue.COMPLEX_UNIT_SP);
        txScore.setGravity(Gravity.CENTER_VERTICAL);
        txScore.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold));
        txScore.setTextColor(getContext().getResources().getColor(R.color.colorGray));
        layout_content.addView(txScore);

        // SET BUTTON CLOSE
        CardView cardBtnDaLam = new CardView(getContext());
        RelativeLayout.LayoutParams lp_btnDaLam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp_btnDaLam.setMargins(0, px_6, 0, px_6);
        lp_btnDaLam.addRule(RelativeLayout.BELOW, card.getId());
        lp_btnDaLam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardBtnDaLam.setLayoutParams(lp_btnDaLam);
        cardBtnDaLam.setBackground(getContext().getResources().getDrawable(R.drawable.bg_button_green_3));
        layout_chart.addView(cardBtnDaLam);
        // Tapping the close card calls dismiss(), which goes through onDismiss and so also runs
        // the callback.
        cardBtnDaLam.setOnClickListener(view -> dismiss());
        TextView txtBtnDalam = new TextView(getContext());
        txtBtnDalam.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        txtBtnDalam.setText(getContext().getResources().getString(R.string.close));
        TypedValue outValue = new TypedValue();
        // The theme's selectableItemBackground is resolved to a resource id so the button text
        // shows the platform's touch feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        txtBtnDalam.setBackgroundResource(outValue.resourceId);
        txtBtnDalam.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo));
        txtBtnDalam.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        txtBtnDalam.setTextSize(15);
        txtBtnDalam.setPadding(px_6, px_10, px_6, px_3);
        cardBtnDaLam.addView(txtBtnDalam);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs before the base class finishes the dismissal, and is skipped when none
        // was passed to newInstance.
        if (dismissListener != null)
            dismissListener.execute();
        super.onDismiss(dialog);
    }
}
