package com.belmevex.mytest.view.chartsview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.R;
import java.util.ArrayList;

/**
 * Draws a radar chart: spokes, five polygon rings, a filled value polygon, dots at its corners,
 * and a label beyond each spoke. Each label is one axis, and the value with the same index sets
 * how far out its corner sits.
 */
public class RadarChartView extends View {
    public ArrayList<String> labels;
    public ArrayList<Integer> values;
    public final Paint dotPaint = new Paint();
    public final Paint textPaint;
    public final Paint gridPaint;
    public final Paint strokePaint;
    public final Paint areaPaint;

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(getContext().getResources().getColor(R.color.color_radar_chart_view_tint));
        dotPaint.setStyle(Paint.Style.FILL); // Đảm bảo rằng dot được vẽ dưới dạng hình tròn đầy đủ
        dotPaint.setAntiAlias(true);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.avo_bold);
        textPaint = new Paint();
        textPaint.setTextSize(38f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        textPaint.setColor(getContext().getResources().getColor(R.color.color_res_4));

        // Vẽ Grid
        gridPaint = new Paint();
        gridPaint.setColor(getContext().getResources().getColor(R.color.color_detailed_results_tint_3));
        gridPaint.setStrokeWidth(2f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        // Đường viền biểu đồ (stroke)
        strokePaint = new Paint();
        strokePaint.setColor(getContext().getResources().getColor(R.color.color_radar_chart_view_tint));
        strokePaint.setStrokeWidth(3f);  // Độ dày của viền
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        // Màu nền của vùng bên trong biểu đồ (fill)
        areaPaint = new Paint();
        areaPaint.setColor(getContext().getResources().getColor(R.color.color_radar_chart_view_tint));
        areaPaint.setAlpha(50);
        areaPaint.setStyle(Paint.Style.FILL);  // Tô màu vùng bên trong đa giác
        areaPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // values must hold at least as many entries as labels, or values.get(i) below throws.
        // Empty labels draw nothing, since every loop runs over labels.
        if(values == null || values.size() == 0 || labels == null) {
            return;
        }

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For an 800x600 view: cx = 400, cy = 300, radius = 0.6 * 300 = 180.
        float radius = Math.min(cx, cy) * 0.6f;  // 60% nửa cạnh ngắn của view

        // Vẽ grid của radar chart
        for (int i = 0; i < labels.size(); i++) {
            // Subtracting PI/2 puts the first spoke straight up. Because screen y grows downward,
            // later spokes go clockwise.
            float angle = (float) (2 * Math.PI * i / labels.size());  // Chuyển góc sang radian
            float x = cx + (float) Math.cos(angle - Math.PI / 2) * radius;
            float y = cy + (float) Math.sin(angle - Math.PI / 2) * radius;
            canvas.drawLine(cx, cy, x, y, gridPaint); // Vẽ đường thẳng từ tâm đến điểm
        }

        // Vẽ vòng tròn (grid)
        for (int i = 1; i <= 5; i++) {
            float r = radius * i / 5f;
            Path path = new Path();
            for (int j = 0; j < labels.size(); j++) {
                float angle = (float) (2 * Math.PI * j / labels.size());
                float x = cx + (float) Math.cos(angle - Math.PI / 2) * r;
                float y = cy + (float) Math.sin(angle - Math.PI / 2) * r;
                if (j == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, gridPaint);
        }

        // Vẽ biểu đồ (radar)
        Path path = new Path();
        // Corner positions are kept so the dots can be drawn after the fill and outline and sit on
        // top of them.
        float[] pointsX = new float[labels.size()];
        float[] pointsY = new float[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            float angle = (float) (2 * Math.PI * i / labels.size());
            // The cast comes before the division, so it divides as float and 15 is full scale: 15
            // reaches the outer ring and 6 reaches 0.4 * radius, the second ring. Values above 15
            // go past the outer ring.
            float value = (float) values.get(i) / 15 * radius;  // Chuyển giá trị thành tỉ lệ của đa giác
            float x = cx + (float) Math.cos(angle - Math.PI / 2) * value;
            float y = cy + value * (float) Math.sin(angle - Math.PI / 2);
            pointsX[i] = x;
            pointsY[i] = y;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();  // Đóng đa giác để tạo vùng kín

        // Tô màu vùng bên trong đa giác (fill)
        canvas.drawPath(path, areaPaint);  // Tô màu vùng bên trong đa giác

        // Vẽ đường viền đa giác (stroke)
        canvas.drawPath(path, strokePaint);  // Vẽ đường viền đa giác

        // Vẽ các điểm tròn (dot) tại các đỉnh của đa giác
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawCircle(pointsX[i], pointsY[i], 10, dotPaint);
            dotPaint.setColor(getContext().getResources().getColor(R.color.color_radar_chart_view_tint));
            canvas.drawCircle(pointsX[i], pointsY[i], 8, dotPaint);
        }

        if (labels == null || labels.size() == 0) {
            return;
        }

        // Tính toán bán kính để vẽ nhãn bên ngoài biểu đồ
        float labelRadius = 1.4f * radius;

        // Vẽ nhãn
        for (int i = 0; i < labels.size(); i++) {
            float angle = (float) (2 * Math.PI * i / labels.size());
            float x = cx + (float) Math.cos(angle - Math.PI / 2) * labelRadius;
            float y = cy + (float) Math.sin(angle - Math.PI / 2) * labelRadius;
            String label = labels.get(i);

            // Kiểm tra độ dài văn bản
            float textWidth = textPaint.measureText(label);
            // The limit is 20% of radius, so with radius 180 any label wider than 36 px is
            // wrapped. At text size 38 that is almost every label.
            if (textWidth > radius * 0.2) {  // Nếu văn bản quá dài, chia thành 2 dòng
                String[] words = label.split(" ");
                int len = words.length;
                // The first line gets floor(len / 2) words. Three words split as 1 + 2. A single
                // word leaves the first line empty and goes on the second.
                int middle = len / 2;

                StringBuilder firstLine = new StringBuilder();
                StringBuilder secondLine = new StringBuilder();
                for (int j = 0; j < words.length; j++) {
                    if (j < middle)
                        firstLine.append(words[j]).append(" ");
                    else
                        secondLine.append(words[j]).append(" ");
                }

                // Vẽ nhãn trên hai dòng
                canvas.drawText(firstLine.toString().trim(), x, y - textPaint.getTextSize() / 2, textPaint);
                // The two lines sit half a text height above and below the anchor point.
                canvas.drawText(secondLine.toString().trim(), x, y + textPaint.getTextSize() / 2, textPaint);
            } else {
                // Vẽ nhãn trên một dòng
                canvas.drawText(label, x, y, textPaint);
            }
        }
    }


    // Cập nhật dữ liệu nhãn
    public void setLabels(String[] items) {
        this.labels = new ArrayList<>();
        for (String item : items) this.labels.add(item);
        invalidate();
    }

    /**
     * Also changes which labels wrap, because the wrap test measures text at this size.
     */
    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * The values count should match the labels count. Extra values are ignored.
     */
    public void setValues(int[] items) {
        this.values = new ArrayList<>();
        for (int item : items) this.values.add(item);
        invalidate();
    }
}
