package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;

import java.util.List;
import java.util.Locale;

/**
 * A row of percent bars, oldest first. Each bar's height is its percent of the drawing height, its
 * value is printed above it, and the last bar (the current result) is drawn in the primary colour,
 * the earlier ones in grey.
 */
public class BarGroupView extends View {
    private final List<Integer> percents;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int currentColor;
    private final float density;

    public BarGroupView(Context context, List<Integer> percents) {
        super(context);
        this.percents = percents;
        this.density = context.getResources().getDisplayMetrics().density;
        this.currentColor = ContextCompat.getColor(context, R.color.colorPrimary);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * density)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = percents.size();
        if (count == 0) return;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom();
        // Room above the tallest bar for its label.
        float top = getPaddingTop() + textPaint.getTextSize() + 4 * density;
        float slot = width / count;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < count; i++) {
            int percent = Math.max(0, Math.min(100, percents.get(i)));
            float barTop = bottom - (bottom - top) * percent / 100f;
            float centerX = left + slot * i + slot / 2;
            barPaint.setColor(i == count - 1 ? currentColor : Color.LTGRAY);
            canvas.drawRect(centerX - barWidth / 2, barTop, centerX + barWidth / 2, bottom, barPaint);
            canvas.drawText(String.format(Locale.ENGLISH, "%d%%", percents.get(i)), centerX, barTop - 4 * density, textPaint);
        }
    }
}
