/*
 * Builds a progress chart out of child views in a RelativeLayout. The constructor turns each
 * node's exp value into a vertical pixel offset and adds two background bands split at bestExp, a
 * vertical line and day label per node, and horizontal lines with labels for node values and whole
 * steps, highlighting bestExp. Over this it places a LineChartView whose computator, touch handler
 * and renderers are built and wired here by field assignment. All positions derive from cell,
 * start, top, ay and num_sect, so those must be computed before any view is added.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.data.my_model.model_chart.AxisValue;
import com.belmevex.mytest.data.my_model.model_chart.Line;
import com.belmevex.mytest.data.my_model.model_chart.LineChartData;
import com.belmevex.mytest.data.my_model.model_chart.PointValue;
import com.belmevex.mytest.data.my_model.model_chart.SelectedValue;
import com.belmevex.mytest.data.my_model.model_chart.Viewport;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.chartsview.animation.ChartDataAnimator;
import com.belmevex.mytest.view.chartsview.animation.ViewportAnimator;

import java.util.ArrayList;
import java.util.List;

import chartview.LineChartView;
import computator.ChartComputator;
import gesture.ChartScroller;
import gesture.ChartTouchHandler;
import listener.EmptyValueSelectListener;
import listener.EmptyViewportChangeListener;
import renderer.AxesRenderer;
import renderer.LineChartRenderer;
import util.AxisAutoValues;
import util.ChartUtils;

public class ChartView extends RelativeLayout {

    /**
     * Expects nodes in ascending getPos() order, since the first node's position is used as the
     * column origin. A list of up to five nodes is still laid out on a five-column grid.
     */
    public ChartView(Context context, int w, List<ChartNode> listNodes, float bestExp) {
        super(context);
        setLayoutParams(new LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));

        int two     = (int) DialogHelper.scaleDimension(2, context);
        int four    = (int) DialogHelper.scaleDimension(8, context);
        int ten     = (int) DialogHelper.scaleDimension(10, context);
        int sixteen = (int) DialogHelper.scaleDimension(16, context);

        // w_cell is the width of the value-label column at the left edge, and pad_top is the left
        // inset of every grid line and band.
        int w_cell = (int) DialogHelper.scaleDimension(20, context);
        int pad_top = (int) DialogHelper.scaleDimension(24, context);

        int len = listNodes.size();

        // With an empty list the view keeps only its width and has no children.
        if(len == 0) return;

        // Column width; the grid is never narrower than five columns. Example at density 1: w=320,
        // w_cell=20, three nodes gives (320-20)/5 = 60.
        int cell = (w - w_cell)/(Math.max(len, 5));

        float start = 0;
        float top = 0, bottom = -1;
        // bottom starts at -1, meaning "not set yet", so the first node always sets it. Example
        // nodes 4, 6, 7.5 give top 7.5 and bottom 4.
        for (ChartNode n :
                listNodes) {
            if (n.getExp() > top) {
                top = n.getExp();
            }
            if (bottom == -1 || n.getExp() < bottom) {
                bottom = n.getExp();
            }
        }

        // start is the lowest value drawn: two below bestExp when bestExp is under every node,
        // otherwise two below the truncated bottom, and never below 0. Example: bestExp 7.5,
        // bottom 4 gives start 2.
        if (bestExp < bottom) {
            if (bestExp > 2) {
                start = bestExp - 2;
            } else {
                start = 0;
            }
        } else {
            start = (int) bottom > 2 ? (int) bottom - 2 : 0;
        }

        // Rounds a fractional top up to the next whole value, so 7.5 becomes 8.
        if (top > (int) top) {
            top = (int) top + 1;
        }
        // num_sect divides every vertical distance below, compressing tall ranges. Because start
        // is a float, the division is not integer division: (8 - (4 - 2)) / 4 = 1.5. A single node
        // gives 1.
        float num_sect = len == 1 ? 1 : ((int) top - ((int) bottom - start)) / 4;
        
        // _w is the grid width (60 * 5 = 300) and _h the height from start to top before
        // compression ((8 - 2) * 60 = 360).
        float h = (cell * Math.max(len, 5));
        int _w = (int) h;
        float _h = ((int) top - start) * cell;
        
        float ay = 0;
        // ay adds rows above top so that bestExp + 2 still fits. Example: 9.5 - 8 = 1.5 rows, so
        // ay_h = 90.
        if (bestExp + 2 > (int) top) {
            ay = bestExp + 2 - (int) top;
        } else {
            ay = 0;
        }
        float ay_h = cell * ay;
        
        // A small divisor is recomputed over the full range including ay: (8 + 1.5 - 2) / 4 =
        // 1.875. A zero range is forced to 1 to avoid dividing by zero.
        if (num_sect < 2) {
            num_sect = (((int) top + ay - (int) start) / 4f);
            if (num_sect == 0) {
                num_sect = 1;
            }
        }

        int stroke = (int) DialogHelper.scaleDimension(1, context);

        StringBuilder s = new StringBuilder();
        // Subtracting one from the first position puts the first node one cell right of pad_top.
        int first = listNodes.get(0).getPos() - 1;

        // background above the best result
        View bgAbove = new View(getContext());
        // Example: (8 + 1.5 - 7.5) * 60 / 1.875 = 64, so the upper band spans y 60 to 124. 124 is
        // exactly where the bestExp line is placed below.
        float h_above_best = ((int) top + ay - bestExp) * cell / num_sect;
        LayoutParams lp_bg_above = new LayoutParams(_w, (int) h_above_best);
        lp_bg_above.setMargins(pad_top, cell, sixteen, 0);
        bgAbove.setLayoutParams(lp_bg_above);
        bgAbove.setBackgroundColor(context.getResources().getColor(R.color.color_chart_view_bg));
        addView(bgAbove);

        // background below the best result
        View bgBelow = new View(getContext());
        // Example: (7.5 - 2) * 60 / 1.875 = 176, so the lower band ends at y 300, the offset that
        // start maps to.
        LayoutParams lp_bg_below = new LayoutParams(_w, (int) ((bestExp - start) * cell / num_sect));
        lp_bg_below.setMargins(pad_top, (int) (h_above_best + cell), sixteen, 0);
        bgBelow.setLayoutParams(lp_bg_below);
        bgBelow.setBackgroundColor(context.getResources().getColor(R.color.color_chart_view_bg_2));
        addView(bgBelow);

        for (ChartNode n :
                listNodes) {
            DividerView div = new DividerView(context, LinearLayout.VERTICAL, R.color.block_baby_blue);
            // Each vertical line runs from y = cell over (360 + 90) / 1.875 = 240, that is, from
            // top + ay down to start.
            LayoutParams lp_y = new LayoutParams(stroke, (int) ((_h + ay_h) / num_sect));
            lp_y.setMargins((n.getPos() - first) * cell + pad_top, cell, 0, 0);
            div.setLayoutParams(lp_y);
            addView(div);

            TextView tv_x = new TextView(context);
            LayoutParams lp_tv_x = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The day label sits just under the grid's bottom edge, shifted two left of its
            // vertical line.
            lp_tv_x.setMargins((n.getPos() - first) * cell + pad_top - two, (int) ((_h + four + ay_h) / num_sect + cell), 0, 0);
            tv_x.setLayoutParams(lp_tv_x);
            tv_x.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_semi_bold));
            tv_x.setTextColor(getContext().getResources().getColor(R.color.text_white));
            tv_x.setTextSize(DialogHelper.scaleByDensity(13, getContext()));
            tv_x.setText(String.valueOf(n.getDay()));
            addView(tv_x);

            // Exact float equality decides the highlight, so a node is marked only when its value
            // matches bestExp exactly.
            boolean isBest = n.getExp() == bestExp;

            DividerView div_h = new DividerView(context, LinearLayout.HORIZONTAL,
                    isBest ? R.color.text_orange_strong : R.color.block_baby_blue);
            LayoutParams lp_x = new LayoutParams(_w, isBest ? stroke * 2 : stroke);
            // Value-to-y mapping used throughout; the offset is truncated to int before dividing.
            // Example for 7.5: (360 - 330 + 90) / 1.875 + 60 = 124.
            lp_x.setMargins(pad_top, (int) ((_h - (int) ((n.getExp() - start) * cell) + ay_h) / num_sect + cell), sixteen, 0);
            div_h.setLayoutParams(lp_x);
            addView(div_h);

            TextView tv_y = new TextView(context);
            LayoutParams lp_tv_y = new LayoutParams(w_cell, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The label is raised by ten to centre it on its line and sits in the w_cell column at
            // the left edge.
            lp_tv_y.setMargins(0, (int) ((_h - (int) ((n.getExp() - start) * cell) + ay_h) / num_sect - ten + cell), 0, 0);
            tv_y.setLayoutParams(lp_tv_y);
            tv_y.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), isBest ? R.font.nunito_bold : R.font.nunito_semi_bold));
            tv_y.setTextColor(getContext().getResources().getColor(isBest ? R.color.text_orange_strong : R.color.text_white));
            tv_y.setTextSize(DialogHelper.scaleByDensity(13, getContext()));
            tv_y.setGravity(Gravity.CENTER_HORIZONTAL);
            // Whole values are printed without a fraction, so 6.0 shows "6" while 7.5 shows "7.5".
            tv_y.setText(n.getExp() > (int) n.getExp() ? String.valueOf(n.getExp()) : String.valueOf((int) n.getExp()));
            addView(tv_y);

            if(isBest) {
                TextView tv_best = new TextView(context);
                LayoutParams lp_tv_best = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The best tag is placed sixteen above the highlighted line, at the grid's left
                // inset.
                lp_tv_best.setMargins(pad_top, (int) ((_h - (int) ((n.getExp() - start) * cell) + ay_h) / num_sect + cell - sixteen), 0, 0);
                tv_best.setLayoutParams(lp_tv_best);
                tv_best.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_bold));
                tv_best.setTextColor(getContext().getResources().getColor(R.color.text_orange_strong));
                tv_best.setTextSize(DialogHelper.scaleByDensity(10, getContext()));
                tv_best.setText(context.getString(R.string.learning_progress_achieve_best));
                addView(tv_best);
            }

            // remember the values that already have a grid line
            s.append("(").append(n.getExp()).append(")");
        }

        // Steps by one from start up to top + ay: in the example 2.0 through 9.0, since 10 exceeds
        // 9.5. When start is fractional (bestExp 3.5 gives 1.5), the steps are fractional too.
        for (float i = start; i <= top + ay; i++) {
            // The parentheses delimit each value, so "(6.0)" does not match inside "(16.0)".
            // Values already drawn by the node loop are skipped.
            if(s.toString().contains("(" + i + ")")) continue;
            // The best highlight is applied here only when bestExp lands on a step that no node
            // holds.
            boolean isBest = i  == bestExp;
            // Same mapping as the node lines without truncating the offset. Example i=3: (360 - 60
            // + 90) / 1.875 + 60 = 268.
            int h_tmp = (int) ((_h - (i - start) * cell + ay_h) / num_sect + cell);
            DividerView div_h = new DividerView(context, LinearLayout.HORIZONTAL,
                    isBest ? R.color.text_orange_strong : R.color.block_opacity_hard);
            LayoutParams lp_x = new LayoutParams(_w, isBest ? stroke*2 : stroke);
            lp_x.setMargins(pad_top, h_tmp, sixteen, 0);
            div_h.setLayoutParams(lp_x);
            addView(div_h);

            // Zero still gets a line but no label.
            if (i > 0) {
                TextView tv_y = new TextView(context);
                LayoutParams lp_tv_y = new LayoutParams(w_cell, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp_tv_y.setMargins(0, h_tmp - ten, 0, 0);
                tv_y.setLayoutParams(lp_tv_y);
                tv_y.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), isBest ? R.font.nunito_bold : R.font.nunito_semi_bold));
                tv_y.setTextColor(getContext().getResources().getColor(isBest ? R.color.text_orange_strong : R.color.block_opacity_hard));
                tv_y.setTextSize(DialogHelper.scaleByDensity(isBest ? 13 : 12, getContext()));
                tv_y.setGravity(Gravity.CENTER_HORIZONTAL);
                tv_y.setText(String.valueOf(i));
                addView(tv_y);
            }

            if (isBest) {
                TextView tv_best = new TextView(context);
                LayoutParams lp_tv_best = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp_tv_best.setMargins(pad_top, h_tmp - sixteen, 0, 0);
                tv_best.setLayoutParams(lp_tv_best);
                tv_best.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.nunito_bold));
                tv_best.setTextColor(getContext().getResources().getColor(R.color.text_orange_strong));
                tv_best.setTextSize(DialogHelper.scaleByDensity(10, getContext()));
                tv_best.setText(context.getString(R.string.learning_progress_achieve_best));
                addView(tv_best);
            }
            s.append("(").append(i).append(")");
        }

        List<PointValue> values = new ArrayList<>(len);
        // The range is recomputed here for the chart: highest starts at 0, and lowest uses -1 as
        // "unset".
        float highest = 0;
        float lowest = -1;
        for (int i = 0; i < listNodes.size(); i++) {
            ChartNode n = listNodes.get(i);
            if (n.getExp() > highest) {
                highest = n.getExp();
            }
            if (n.getExp() < lowest || lowest == -1) {
                lowest = n.getExp();
            }
            // The x value is the node's position and the y value is its exp.
            values.add(new PointValue(n.getPos(), n.getExp()));
        }

        Line line = new Line(values).setColor(context.getResources().getColor(R.color.line_charts)).setCubic(true);
        List<Line> listLines = new ArrayList<>(1);
        listLines.add(line);

        // invisible line that widens the value range of the chart
        List<PointValue> values1 = new ArrayList<>(2);
        // Example: a lowest of 4 and a highest of 7.5 give transparent points at y 3 and 8.5,
        // which the placement below relies on.
        values1.add(new PointValue(1, lowest - 1));
        values1.add(new PointValue(2, highest + 1));
        Line line1 = new Line(values1).setColor(Color.TRANSPARENT).setCubic(false);
        listLines.add(line1);

        LineChartData data = new LineChartData();
        data.setLines(listLines);

        // The chart is created without attributes, and each collaborator is wired afterwards
        // through its fields.
        LineChartView chart = new LineChartView(context, null, 0);
        chart.interactive = true;

        // Starts with empty rects and viewports and a no-op viewport listener. This assignment
        // comes before every chart.getChartComputator() call below.
        ChartComputator computator = new ChartComputator();
        computator.contentRect = new Rect();
        computator.axesContentRect = new Rect();
        computator.maxContentRect = new Rect();
        computator.currentViewport = new Viewport();
        computator.maxViewport = new Viewport();
        computator.viewportChangeListener = new EmptyViewportChangeListener();
        chart.chartComputator = computator;

        ChartTouchHandler touchHandler = new ChartTouchHandler();
        // Zooming and scrolling are enabled, while value selection is disabled.
        touchHandler.zoomEnabled = true;
        touchHandler.scrollEnabled = true;
        touchHandler.valueSelectionEnabled = false;
        touchHandler.selectedValue = new SelectedValue();
        touchHandler.oldSelectedValue = new SelectedValue();
        touchHandler.selectionValue = new SelectedValue();
        touchHandler.chart = chart;
        touchHandler.computator = chart.getChartComputator();
        touchHandler.renderer = chart.getChartRenderer();
        // GestureListener is an inner class bound to this handler instance, while ScaleListener is
        // created as a static nested class.
        touchHandler.gestureDetector = new GestureDetector(context, touchHandler.new GestureListener());
        touchHandler.scaleGestureDetector = new ScaleGestureDetector(context, new ChartTouchHandler.ScaleListener());
        ChartScroller scroller = new ChartScroller();
        scroller.startViewport = new Viewport();
        scroller.surfaceSize = new Point();
        scroller.scroller = new OverScroller(context);
        touchHandler.chartScroller = scroller;
        chart.touchHandler = touchHandler;

        AxesRenderer axesRenderer = new AxesRenderer();
        // Every per-axis array has four slots, indexed 0 to 3. The value arrays start with length
        // 0.
        axesRenderer.labelPaints = new Paint[]{new Paint(), new Paint(), new Paint(), new Paint()};
        axesRenderer.namePaints = new Paint[]{new Paint(), new Paint(), new Paint(), new Paint()};
        axesRenderer.linePaints = new Paint[]{new Paint(), new Paint(), new Paint(), new Paint()};
        axesRenderer.nameBaselines = new float[4];
        axesRenderer.labelBaselines = new float[4];
        axesRenderer.separationLines = new float[4];
        axesRenderer.labelOffsets = new int[4];
        axesRenderer.labelAscents = new int[4];
        axesRenderer.labelDescents = new int[4];
        axesRenderer.labelWidths = new int[4];
        axesRenderer.labelHeights = new int[4];
        axesRenderer.labelMarginDimensions = new int[4];
        axesRenderer.labelStepDimensions = new int[4];
        axesRenderer.fontMetrics = new Paint.FontMetricsInt[]{new Paint.FontMetricsInt(), new Paint.FontMetricsInt(),
                new Paint.FontMetricsInt(), new Paint.FontMetricsInt()};
        axesRenderer.labelBuffer = new char[64];
        axesRenderer.valueCounts = new int[4];
        axesRenderer.rawValues = new float[4][0];
        axesRenderer.autoValuesToDraw = new float[4][0];
        axesRenderer.axisValuesToDraw = new AxisValue[4][0];
        axesRenderer.linePositions = new float[4][0];
        axesRenderer.autoValues = new AxisAutoValues[]{new AxisAutoValues(), new AxisAutoValues(),
                new AxisAutoValues(), new AxisAutoValues()};
        axesRenderer.chart = chart;
        axesRenderer.computator = chart.getChartComputator();
        float density = context.getResources().getDisplayMetrics().density;
        axesRenderer.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Margins use density, while scaledDensity is kept for text sizing.
        axesRenderer.axisMargin = ChartUtils.dpToPx(density, 2);
        // Label and name paints fill and line paints stroke, all anti-aliased.
        for (int i = 0; i < 4; i++) {
            axesRenderer.labelPaints[i].setStyle(Paint.Style.FILL);
            axesRenderer.labelPaints[i].setAntiAlias(true);
            axesRenderer.namePaints[i].setStyle(Paint.Style.FILL);
            axesRenderer.namePaints[i].setAntiAlias(true);
            axesRenderer.linePaints[i].setStyle(Paint.Style.STROKE);
            axesRenderer.linePaints[i].setAntiAlias(true);
        }
        chart.axesRenderer = axesRenderer;
        chart.dataAnimator = new ChartDataAnimator(chart);
        chart.viewportAnimator = new ViewportAnimator(chart);
        chart.valueSelectListener = new EmptyValueSelectListener();

        LineChartRenderer lineRenderer = new LineChartRenderer();
        Paint labelPaint = new Paint();
        lineRenderer.labelPaint = labelPaint;
        Paint labelBackgroundPaint = new Paint();
        lineRenderer.labelBackgroundPaint = labelBackgroundPaint;
        lineRenderer.labelBackgroundRect = new RectF();
        lineRenderer.fontMetrics = new Paint.FontMetricsInt();
        lineRenderer.labelBackgroundEnabled = true;
        lineRenderer.selectedValue = new SelectedValue();
        lineRenderer.labelBuffer = new char[64];
        float lineDensity = context.getResources().getDisplayMetrics().density;
        lineRenderer.density = lineDensity;
        lineRenderer.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        lineRenderer.chart = chart;
        lineRenderer.computator = chart.getChartComputator();
        // Label margin and offset are both 4dp, the line stroke is 3dp with round caps, touch
        // tolerance is 4dp and checkPrecision is 2dp.
        lineRenderer.labelMargin = lineRenderer.labelOffset = ChartUtils.dpToPx(lineDensity, 4);
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        labelPaint.setColor(Color.WHITE);
        labelBackgroundPaint.setAntiAlias(true);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        lineRenderer.path = new Path();
        Paint linePaint = new Paint();
        lineRenderer.linePaint = linePaint;
        Paint pointPaint = new Paint();
        lineRenderer.pointPaint = pointPaint;
        lineRenderer.softwareCanvas = new Canvas();
        lineRenderer.tempViewport = new Viewport();
        lineRenderer.dataProvider = chart;
        lineRenderer.touchTolerance = ChartUtils.dpToPx(lineDensity, 4);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(ChartUtils.dpToPx(lineDensity, 3));
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        lineRenderer.checkPrecision = ChartUtils.dpToPx(lineDensity, 2);
        chart.setChartRenderer(lineRenderer);
        // Dummy data is set first; the real data is set only after layout params are applied and
        // the chart is added.
        chart.setLineChartData(LineChartData.generateDummyData());

        // Example: _l = (4 - 1 - 2) * 60 = 60 and _t = (8 - 7.5 - 1) * 60 = -30. These are the
        // uncompressed distances from start and from top to the transparent line's y range.
        float _l = (int) ((lowest - 1 - start) * cell);
        float _t = (int) ((top - highest - 1) * cell);
        LayoutParams lpc_chart = new LayoutParams(
                TextNumberHelpers.cellsSize(len, 1, cell, w_cell),
                (int) ((_h - _l - _t) / num_sect + w_cell));
        // Example: the top margin is (-30 + 90) / 1.875 - 10 + 60 = 82, which is ten above y 92
        // where 8.5 maps. The height (360 - 60 + 30) / 1.875 + 20 = 196 ends at 278, ten below 3's
        // y of 268. The right margin covers the unused columns: (5 - 3) * 60.
        lpc_chart.setMargins(sixteen - two + cell, (int) ((_t + ay_h) / num_sect - ten + cell), (Math.max(len, 5) - len) * cell + (sixteen - ten), (int) (_l / num_sect + ten));
        chart.setLayoutParams(lpc_chart);
        addView(chart);
        chart.setLineChartData(data);
    }
}
