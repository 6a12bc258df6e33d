package ad.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

// Draws a white stroked outline of the text beneath the normally drawn text.
public final class OutlinedTextView extends AppCompatTextView {
    public final Paint strokePaint;

    public OutlinedTextView(Context context) {
        super(context);
        // The stroke paint is copied from the text paint; text size and typeface are refreshed
        // from it on each draw.
        Paint paint = new Paint(getPaint());
        this.strokePaint = paint;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CharSequence text = getText();
        String str = text.toString();
        this.strokePaint.setTextSize(getPaint().getTextSize());
        this.strokePaint.setTypeface(getPaint().getTypeface());
        float textWidth = this.strokePaint.measureText(getText().toString());
        // The outline is always centred across the full view width on a single line at the
        // baseline, whatever the gravity or padding.
        canvas.drawText(str, (getWidth() - textWidth) / 2.0f, getBaseline(), this.strokePaint);
        super.onDraw(canvas);
    }
}
