/*
 * Draws a vertical bar chart on a fixed 0–100 scale with ten grid steps, rounded-top bars, a value
 * label on each bar and a caption under each, and lets the user select a bar by tapping it.
 * setData stores the list and requests a redraw. onDraw and onTouchEvent derive bar positions from
 * the same padding, spacing and width formulas, so taps line up with what is drawn. A tap sets the
 * tapped bar's selected flag, clears the previous one, records selectedIndex and calls the click
 * listener; only the selected flag decides a bar's colors when drawing.
 */
package com.belmevex.mytest.view.chartsview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.R;
import java.util.List;

public class CustomBarChart extends View {

    public final Paint barPaint;
    public final Paint gridPaint;
    public final Paint yLabelPaint;
    public final Paint labelPaint;
    /**
     * Fixed pixel margins around the plot area, shared by drawing and hit testing; the y-axis
     * labels sit in the left margin and the captions in the bottom one.
     */
    public final int bottomPadding = 80;
    public final int topPadding = 50;
    public final int leftPadding = 80;
    public final int rightPadding = 50;
    public final float cornerRadius = 15f;
    /**
     * Top of the value scale: a bar of value 100 reaches topPadding, and larger values extend
     * above the grid.
     */
    public final float maxValue = 100;
    public List<Bar> bars;
    public OnBarClickListener clickListener;
    /**
     * Index of the selected bar, or -1 for none; it is kept beside each Bar's selected flag so
     * that the previous selection can be cleared.
     */
    public int selectedIndex = -1;

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint.setTextSize(35f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo));
        labelPaint.setColor(getContext().getResources().getColor(R.color.color_custom_bar_chart_tint));

        gridPaint = new Paint();
        gridPaint.setColor(getContext().getResources().getColor(R.color.color_custom_bar_chart_tint_2));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);

        yLabelPaint = new Paint();
        yLabelPaint.setColor(getContext().getResources().getColor(R.color.color_audio_tint));
        yLabelPaint.setTextSize(30f);
        yLabelPaint.setTextAlign(Paint.Align.RIGHT);
        yLabelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo));
        yLabelPaint.setAntiAlias(true);
    }

    /**
     * Returns the selected bar's value, or -1 when nothing is selected or when the index lies
     * beyond a shorter list given through setData.
     */
    public float getSelectedValue() {
        if (selectedIndex != -1 && selectedIndex < bars.size())
            return bars.get(selectedIndex).value;
        return -1f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bars == null || bars.isEmpty())
            return;

        int width = getWidth();
        int height = getHeight();

        // With a 1080 × 600 view, for example, the plot area is 950 × 470 pixels.
        float availableWidth = width - leftPadding - rightPadding;
        float availableHeight = height - topPadding - bottomPadding;

        // Tính toán khoảng cách và độ rộng cột
        float totalSpacing = availableWidth * 0.1f;
        // Ten percent of the width is split into the gaps between bars, and the rest is shared
        // equally by the bars. With five bars the gaps are 95 / 4 = 23.75 and the bars are 855 / 5
        // = 171 wide, so the last bar ends at 80 + 4 × 194.75 + 171 = 1030, the right edge of the
        // plot. A single bar gets no gap and 30 percent of the width, starting at the left margin.
        float spacing = bars.size() > 1 ? totalSpacing / (bars.size() - 1) : 0;
        float barWidth = bars.size() > 1 ? (availableWidth - totalSpacing) / bars.size() : availableWidth * 0.3f;

        // Vẽ lưới ngang và nhãn trục Y
        Paint customLabelPaint = new Paint(labelPaint);
        // The caption paint copies labelPaint as it stands now, keeping its centered alignment,
        // then takes its own color, size and bold font, so the per-bar changes to labelPaint below
        // do not affect the captions.
        customLabelPaint.setColor(getContext().getResources().getColor(R.color.color_res_4));
        customLabelPaint.setTextSize(30f);
        customLabelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo_bold));

        for (int i = 0; i <= 10; i++) {
            // There are eleven lines: i = 0 lies on the plot bottom at y = 50 + 470 = 520 and is
            // labeled 0, and i = 10 lies on topPadding and is labeled 100.
            float y = topPadding + availableHeight * (1 - i / 10f);
            canvas.drawLine(leftPadding, y, width - rightPadding, y, gridPaint);
            // Labels are right-aligned 20 pixels left of the plot; adding a third of the text size
            // (10 pixels) lowers the baseline so the digits sit roughly centered on their line.
            canvas.drawText(String.valueOf((i * 10)), leftPadding - 20, y + yLabelPaint.getTextSize() / 3, yLabelPaint);
        }

        // Vẽ các cột
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float startX = leftPadding + i * (barWidth + spacing);
            // The bar's height is value / maxValue of the plot height, so value 40 gives startY =
            // 50 + 470 × 0.6 = 332.
            float startY = topPadding + availableHeight * (1 - (bar.value / maxValue));
            float endX = startX + barWidth;
            float endY = height - bottomPadding;

            // Colors and font are set for every bar, which also undoes any low-value label color
            // left from the previous bar.
            if (bar.selected) {
                barPaint.setColor(getContext().getResources().getColor(R.color.color_res_3));
                labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo_bold));
                labelPaint.setColor(getContext().getResources().getColor(R.color.color_res));
            } else {
                barPaint.setColor(getContext().getResources().getColor(R.color.color_btn_explain));
                labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo));
                labelPaint.setColor(getContext().getResources().getColor(R.color.color_custom_bar_chart_tint));
            }

            // Tạo bo góc ở trên
            Path path = new Path();
            // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top corners are rounded.
            float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
            RectF rect = new RectF(startX, startY, endX, endY);
            path.addRoundRect(rect, radii, Path.Direction.CW);

            canvas.drawPath(path, barPaint);

            // Vẽ nhãn số trên cùng
            float value = bar.value;
            String valueText = String.valueOf((int) value);
            float textX = startX + barWidth / 2;
            float textY;
            // A bar under 10 is too short to hold text, so its number goes 10 pixels above the bar
            // in the default color; taller bars show the number 40 pixels below their top, inside
            // the bar. The int cast truncates, so 9.7 shows as 9.
            if (value < 10) {
                textY = startY - 10;
                labelPaint.setColor(getContext().getResources().getColor(R.color.color_default_color));
            } else {
                textY = startY + 40;
            }
            canvas.drawText(valueText, textX, textY, labelPaint);

            // Nhãn dưới cột
            textX = startX + barWidth / 2;
            // Captions sit 40 pixels below the plot bottom, inside bottomPadding.
            textY = endY + 40;
            canvas.drawText(bar.label, textX, textY, customLabelPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift selects a bar; returning true for every event keeps the view
        // receiving the rest of a gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP && bars != null) {
            float touchX = event.getX();
            float touchY = event.getY();

            int width = getWidth();
            int height = getHeight();

            float availableWidth = width - leftPadding - rightPadding;
            float availableHeight = height - topPadding - bottomPadding;

            // Hit areas use the same spacing and bar width as onDraw, so each drawn bar is hit
            // across its whole width.
            float totalSpacing = availableWidth * 0.1f;
            float spacing = bars.size() > 1 ? totalSpacing / (bars.size() - 1) : 0;
            float barWidth = bars.size() > 1 ? (availableWidth - totalSpacing) / bars.size() : availableWidth * 0.3f;

            for (int i = 0; i < bars.size(); i++) {
                float startX = leftPadding + i * (barWidth + spacing);
                // The bar top is the same as in onDraw, written as the plot height minus the bar
                // height; a tap counts from that top down to the plot bottom, so the empty space
                // above a bar is not a hit.
                float valueHeight = (bars.get(i).value / maxValue) * availableHeight;
                float startY = topPadding + availableHeight - valueHeight;
                if (touchX >= startX && touchX <= startX + barWidth && touchY >= startY && touchY <= height - bottomPadding) {
                    // The bound check covers a list replaced through setData, which does not reset
                    // selectedIndex.
                    if (selectedIndex != -1 && selectedIndex < bars.size()) {
                        bars.get(selectedIndex).selected = false;
                    }

                    selectedIndex = i;
                    bars.get(selectedIndex).selected = true;
                    if (clickListener != null) {
                        float selectedValue = bars.get(selectedIndex).value;
                        // The listener is called after the flags and index change, so
                        // getSelectedValue already returns the new bar's value inside the
                        // callback.
                        clickListener.onBarClick();
                    }
                    invalidate();
                    return true;
                }
            }

            // A lift outside every bar clears any selection and redraws; when nothing is selected,
            // the view is left as it is.
            if (selectedIndex != -1) {
                if (selectedIndex < bars.size())
                    bars.get(selectedIndex).selected = false;
                selectedIndex = -1;
                invalidate();
            }
        }
        return true;
    }

    public void setData(List<Bar> bars) {
        this.bars = bars;
        invalidate();
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnBarClickListener {
        void onBarClick();
    }

    /**
     * One bar: a value on the 0–100 scale, its caption text, and the selection flag that onDraw
     * reads and onTouchEvent writes.
     */
    public static class Bar {
        public float value;
        public String label;
        public boolean selected;
    }
}
