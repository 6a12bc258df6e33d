/*
 * Draws a bar chart on a 0–200 scale with its value axis on the right, gridlines at 0, 20, 50, 100
 * and 200, and a yellow line marking 100. The margins, spacing and bar widths are computed inside
 * onDraw, and each bar gets a rounded top, a square bottom and a caption below. There is no touch
 * handling. Selection is set from outside through setSelectedBar, which decides which bar is
 * painted in the selected color.
 */
package com.belmevex.mytest.view.chartsview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.R;
import java.util.ArrayList;
import java.util.List;

public class CustomBarChartV2 extends View {
    public final Paint barPaint;
    public final Paint axisPaint;
    public final Paint labelPaint;
    public final Paint gridPaint;
    public final Paint thresholdPaint;
    public final Paint selectedBarPaint;
    public List<BarItem> bars;
    public int selectedIndex = -1;

    public CustomBarChartV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        barPaint = new Paint();
        barPaint.setColor(getContext().getResources().getColor(R.color.color_res_3));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);

        selectedBarPaint = new Paint();
        selectedBarPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_custom_bar_chart_v2_tint));
        selectedBarPaint.setStyle(Paint.Style.FILL);
        selectedBarPaint.setAntiAlias(true);

        axisPaint = new Paint();
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);

        gridPaint = new Paint();
        gridPaint.setColor(getContext().getResources().getColor(R.color.color_custom_bar_chart_tint_2));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(3);

        labelPaint = new Paint();
        labelPaint.setTextSize(35f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo_bold));
        labelPaint.setColor(getContext().getResources().getColor(R.color.color_audio_tint));

        thresholdPaint = new Paint();
        thresholdPaint.setColor(Color.YELLOW);
        thresholdPaint.setStyle(Paint.Style.STROKE);
        thresholdPaint.setStrokeWidth(4);

        // The list starts empty, so the isEmpty check in onDraw works before setData is called.
        bars = new ArrayList<>();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty())
            return;

        float width = getWidth();
        float height = getHeight();
        // The margins are local to onDraw; the 80-pixel right margin holds the value labels beside
        // the right-hand axis.
        float paddingLeft = 20;
        float paddingRight = 80;
        float paddingBottom = 80;
        float paddingTop = 50;

        float availableWidth = width - paddingLeft - paddingRight;
        float availableHeight = height - paddingTop - paddingBottom;

        float totalSpacing = availableWidth * 0.1f;
        float spacing = bars.size() > 1 ? totalSpacing / (bars.size() - 1) : 0;
        float barWidth = bars.size() > 1 ? (availableWidth - totalSpacing) / bars.size() : availableWidth * 0.3f;

        float xAxisY = height - paddingBottom;
        float yAxisX = width - paddingRight;
        // The axes meet at the bottom-right corner of the plot: the vertical axis runs along the
        // right edge and the horizontal axis along the bottom.
        canvas.drawLine(yAxisX, paddingTop, yAxisX, xAxisY, axisPaint);
        canvas.drawLine(paddingLeft, xAxisY, yAxisX, xAxisY, axisPaint);

        // Vẽ nhãn và lưới
        float[] markValues = {0, 20, 50, 100, 200};
        // Axis labels are left-aligned so they start 10 pixels right of the axis; the alignment
        // returns to centered before the bar captions, and both are set on every draw.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (float value : markValues) {
            // The mapping from 0 to 200 is linear, so the marks are unevenly spaced: with a
            // 600-pixel height the plot is 470 tall and xAxisY is 520, so 50 sits at 402.5, 100 at
            // 285 and 200 at the top margin, 50.
            float y = xAxisY - (value / 200f) * availableHeight;
            canvas.drawLine(paddingLeft, y, yAxisX, y, gridPaint);
            canvas.drawText(String.valueOf((int) value), yAxisX + 10, y + 10, labelPaint);
        }

        // Vẽ ngưỡng 100
        // Drawn after the grid, so that the grid line at 100 does not cover it.
        float thresholdY = xAxisY - (100 / 200f * availableHeight);
        canvas.drawLine(paddingLeft, thresholdY, yAxisX, thresholdY, thresholdPaint);

        // Vẽ các cột (không khung đứt nét)
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < bars.size(); i++) {
            BarItem bar = bars.get(i);
            // A lone bar is centered in the whole view at 30 percent of the plot width; with
            // several bars the first one starts at the left margin.
            float startX = bars.size() > 1 ? paddingLeft + i * (barWidth + spacing) : (width - barWidth) / 2;
            float startY = height - paddingBottom - (bar.value / 200 * availableHeight);
            float endX = startX + barWidth;
            float endY = height - paddingBottom;

            // A selectedIndex that matches no bar, such as -1, leaves every bar in the normal
            // color.
            final Paint paint = (i == selectedIndex) ? selectedBarPaint : barPaint;

            // Vẽ cột bo tròn
            RectF rect = new RectF(startX, startY, endX, endY);
            // drawRoundRect rounds all four corners; the 15-pixel rectangle drawn over the bottom
            // then squares the lower corners.
            canvas.drawRoundRect(rect, 15, 15, paint);

            // Bo vuông phía dưới
            rect = new RectF(startX, endY - 15, endX, endY);
            canvas.drawRect(rect, paint);

            // Nhãn
            canvas.drawText(bar.label, startX + barWidth / 2, height - 40, labelPaint);
        }
    }

    public void setData(List<BarItem> bars) {
        this.bars = bars;
        invalidate();
    }

    /**
     * There is no bounds check: an index outside the list selects nothing.
     */
    public void setSelectedBar(int index) {
        selectedIndex = index;
        invalidate();
    }

    /**
     * Immutable bar holding caption text and a value on the 0–200 scale.
     */
    public static class BarItem {
        public final String label;
        public final float value;

        public BarItem(String label, float value) {
            this.label = label;
            this.value = value;
        }
    }
}
