package com.belmevex.mytest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the strokes of a kanji or kana from its SVG text (the stroke-order images that kanji items
 * carry in their img field). Each path's d attribute becomes one stroke, drawn as a line in the
 * current colour and scaled from the SVG's viewBox (109 x 109 when the SVG names none) to fit the
 * view, centred.
 */
public class SVGCanvasView extends View {

    private static final Pattern PATH_DATA = Pattern.compile("<path[^>]*\\sd\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern VIEW_BOX = Pattern.compile("viewBox\\s*=\\s*\"([^\"]*)\"");

    public final ArrayList<Path> strokes = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float viewBoxWidth = 109f;
    public float viewBoxHeight = 109f;
    private final Matrix matrix = new Matrix();
    private final Path scaled = new Path();

    public SVGCanvasView(Context context) {
        super(context);
        setupPaint();
    }

    public SVGCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint();
    }

    private void setupPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
    }

    /** Replaces the strokes with those of svg. A null or empty text leaves the view blank. */
    public void init(String svg) {
        strokes.clear();
        viewBoxWidth = 109f;
        viewBoxHeight = 109f;
        if (svg != null && !svg.isEmpty()) {
            Matcher box = VIEW_BOX.matcher(svg);
            if (box.find()) {
                String[] parts = box.group(1).trim().split("[\\s,]+");
                if (parts.length == 4) {
                    try {
                        viewBoxWidth = Float.parseFloat(parts[2]);
                        viewBoxHeight = Float.parseFloat(parts[3]);
                    } catch (NumberFormatException ignored) {
                        // keep the default box
                    }
                }
            }
            Matcher m = PATH_DATA.matcher(svg);
            while (m.find()) {
                try {
                    Path path = PathParser.createPathFromPathData(m.group(1));
                    if (path != null) strokes.add(path);
                } catch (RuntimeException ignored) {
                    // a path the parser rejects is skipped; the others still draw
                }
            }
        }
        invalidate();
    }

    /** color is a colour string such as "#000000". */
    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (strokes.isEmpty() || w <= 0 || h <= 0 || viewBoxWidth <= 0 || viewBoxHeight <= 0) return;
        float scale = Math.min(w / viewBoxWidth, h / viewBoxHeight);
        float dx = getPaddingLeft() + (w - viewBoxWidth * scale) / 2f;
        float dy = getPaddingTop() + (h - viewBoxHeight * scale) / 2f;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        // KanjiVG strokes are 3 units wide in a 109 unit box.
        paint.setStrokeWidth(3f * scale);
        for (Path stroke : strokes) {
            stroke.transform(matrix, scaled);
            canvas.drawPath(scaled, paint);
        }
    }
}
