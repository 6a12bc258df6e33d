/*
 * An image view where the user drags a highlighter stroke over recognised text and the view
 * reports which words the stroke touches. Each TextAnnotations entry supplies a four-vertex box.
 * onDraw paints the stroke, a thin box around every word and a thicker box around selected words,
 * all multiplied by scaleX and scaleY. onTouchEvent starts a fresh stroke on each press and
 * extends it while moving. After every event it hit-tests the touch point against each box, adds
 * hits to selectedIndices and sends the sorted words to the listener. The annotations and scale
 * factors are set from outside before touches matter.
 */
package com.belmevex.mytest.view.dict.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.model_camera.TextAnnotations;
import com.belmevex.mytest.data.my_model.model_camera.Vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MarkWordImageView extends AppCompatImageView {

    /**
     * Stays null until set, and while null no words are reported.
     */
    public OnMarkChangeListener markChangeListener;

    public void setOnMarkChangeListener(OnMarkChangeListener listener) {
        this.markChangeListener = listener;
    }

    /**
     * onWordsSelected fires on finger lift and onWordsDeselected on every other touch event; both
     * receive the same space-joined words.
     */
    public interface OnMarkChangeListener {
        void onWordsSelected(String words);

        void onWordsDeselected(String words);
    }

    /**
     * Each element must have a bounding poly with at least four vertices; the offsets in
     * drawWordBox treat them as top-left, top-right, bottom-right and bottom-left.
     */
    public java.util.ArrayList<TextAnnotations
            >
            annotations = new ArrayList<>();
    /**
     * Indices into annotations, kept free of duplicates and sorted after every touch event.
     */
    public final ArrayList<Integer> selectedIndices = new ArrayList<>();
    public final Paint strokePaint;  // Paint for strokes (highlighting)
    public final Paint boxPaint;     // Paint for boxes
    public final Paint selectedPaint;
    public final ArrayList<Path> strokes = new ArrayList<>();  // List to store all strokes (paths)
    /**
     * Each press moves the previous stroke here and then clears this list, so strokes holds at
     * most the current stroke.
     */
    public final ArrayList<Path> undoneStrokes = new ArrayList<>();
    public final HashSet<Integer> touchedIndices = new HashSet<>();
    public Path currentPath;  // Current path being drawn
    public float lastX, lastY;  // Last touch coordinates
    /**
     * Maps annotation coordinates to view pixels for drawing and hit-testing, while touch
     * coordinates are used as given; for example, vertex x 100 with scaleX 0.5 lands at 50.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public MarkWordImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // Initialize the Paint for strokes (highlighting pen)
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.YELLOW);  // Color for strokes
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // A 25-pixel width with alpha 100 of 255 gives a wide, translucent highlighter line.
        strokePaint.setStrokeWidth(25);  // Stroke width (like highlighter pen)
        strokePaint.setAlpha(100);

        // Initialize the Paint for boxes
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(getResources().getColor(R.color.blue_6a7dff));  // Color for boxes
        boxPaint.setStrokeWidth(4f);  // Box line width

        // Initialize the Paint for selected boxes
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(getResources().getColor(R.color.yellow_ffe267));  // Color for selected boxes
        // Thicker than the 4-pixel word boxes, so a selected box stands out when drawn over them.
        selectedPaint.setStrokeWidth(12f);

        currentPath = new Path();  // Initialize currentPath
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw all strokes (the highlighting "pen" strokes)
        for (Path path : strokes) {
            canvas.drawPath(path, strokePaint);
        }

        // Draw boxes around the words (after the "pen" strokes)
        if (annotations != null && annotations.size() > 0) {
            // Draw word boxes around words
            for (int i = 0; i < annotations.size(); i++) {
                // Drawn after the strokes, so the boxes sit on top of the highlighter.
                drawWordBox(canvas, i, boxPaint);
            }

            // Draw highlighted boxes around selected words
            if (selectedIndices != null && selectedIndices.size() > 0) {
                for (int i = 0; i < selectedIndices.size(); i++) {
                    int selectedIndex = selectedIndices.get(i);
                    // Drawn after every normal box, so a selected box covers the thin one beneath
                    // it.
                    drawWordBox(canvas, selectedIndex, selectedPaint);
                }
            }
        }
    }

    /**
     * Joins the four vertices in order, each pushed 2 units outward before scaling; for example,
     * vertex 0 at (10,20) with both scales 2 becomes (16,36).
     */
    public final void drawWordBox(Canvas canvas, int index, Paint paint) {
        List<Vertex> vertices = annotations.get(index).getBoundingPoly().getVertices();

        // Corner points, pushed 2 pixels outward
        int cornerA = vertices.get(0).getX() - 2;
        int cornerB = vertices.get(0).getY() - 2;
        int cornerC = vertices.get(1).getX() + 2;
        int cornerD = vertices.get(1).getY() - 2;
        int cornerE = vertices.get(2).getX() + 2;
        int cornerF = vertices.get(2).getY() + 2;
        int cornerG = vertices.get(3).getX() - 2;
        int cornerH = vertices.get(3).getY() + 2;

        // Draw the box, but also apply the scaleX and scaleY during drawing
        canvas.drawLine(cornerA * scaleX, cornerB * scaleY, cornerC * scaleX, cornerD * scaleY, paint); // Top line
        canvas.drawLine(cornerC * scaleX, cornerD * scaleY, cornerE * scaleX, cornerF * scaleY, paint); // Right line
        canvas.drawLine(cornerE * scaleX, cornerF * scaleY, cornerG * scaleX, cornerH * scaleY, paint); // Bottom line
        canvas.drawLine(cornerG * scaleX, cornerH * scaleY, cornerA * scaleX, cornerB * scaleY, paint); // Left line
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes the previous stroke and clears the selection, so each gesture selects
                // words from scratch.
                if (strokes.size() > 0) {
                    undoneStrokes.add(strokes.remove(strokes.size() - 1));
                    invalidate();
                }
                touchedIndices.clear();
                selectedIndices.clear();
                undoneStrokes.clear();
                currentPath = new Path();
                strokes.add(currentPath);
                currentPath.reset();
                currentPath.moveTo(touchX, touchY);
                lastX = touchX;
                lastY = touchY;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(touchX - lastX);
                float dy = Math.abs(touchY - lastY);
                // Moves under 4 pixels on both axes are ignored. Otherwise quadTo uses the last
                // point as control and the midpoint as end; for example, last (0,0) and touch
                // (10,6) end the segment at (5,3).
                if (dx >= 4 || dy >= 4) {
                    currentPath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                    lastX = touchX;
                    lastY = touchY;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Ends the stroke at the last accepted point, not at the lift point.
                currentPath.lineTo(lastX, lastY);
                invalidate();
                break;
        }

        // Hit-testing runs for every action, including the press, so touching a word alone selects
        // it.
        Point point = new Point((int) touchX, (int) touchY);
        boolean isEndPointer = event.getAction() == MotionEvent.ACTION_UP;
        // Corners are widened by 4 units, more than the 2 used when drawing, which gives a small
        // touch tolerance around each box.
        for (int i = 0; i < annotations.size(); i++) {
            // Define the corners of the bounding box
            Point[] corners = {
                    getCornerPoint(i, 0, -4, -4),
                    getCornerPoint(i, 1, 4, -4),
                    getCornerPoint(i, 2, 4, 4),
                    getCornerPoint(i, 3, -4, 4)
            };

            // Ray-casting algorithm to check if point is inside the polygon
            boolean inside = false;
            // Ray casting with k as the previous corner, starting at 3 so the first edge is 3 to
            // 0. An edge that straddles the point's height and crosses to its right flips inside,
            // and an odd count means the point is inside. The first test short-circuits, so the
            // integer division never sees equal y values.
            for (int j = 0, k = 3; j < 4; k = j++) {
                if ((corners[j].y > point.y) != (corners[k].y > point.y) &&
                        (point.x < (corners[k].x - corners[j].x) * (point.y - corners[j].y) / (corners[k].y - corners[j].y) + corners[j].x)) {
                    inside = !inside;
                }
            }

            if (inside) {
                boolean isExisted = false;
                // Scans the whole list so an index already selected earlier in the gesture is not
                // added twice.
                for (int j = 0; j < selectedIndices.size(); j++) {
                    if (selectedIndices.get(j).equals(i)) isExisted = true;
                }

                if (!isExisted) {
                    selectedIndices.add(i);
                }
            }

        }

        // Sort the selection and report it to the listener
        Collections.sort(selectedIndices);
        // Descriptions are joined with spaces in index order, not stroke order, and then trimmed;
        // for example, hits 2 then 0 give "word0 word2".
        if (markChangeListener != null) {
            StringBuilder selectedWords = new StringBuilder();
            for (int i = 0; i < selectedIndices.size(); i++) {
                int selectedIndex = selectedIndices.get(i);
                selectedWords.append(" ").append(annotations.get(selectedIndex).getDescription());
            }
            if (isEndPointer) {
                markChangeListener.onWordsSelected(selectedWords.toString().trim());
            } else {
                markChangeListener.onWordsDeselected(selectedWords.toString().trim());
            }
        }
        // Consuming every event keeps the move and lift events of the gesture arriving here.
        return true;

    }

    /**
     * The offset is added before scaling, so an offset of 4 becomes 4 times the scale; the scaled
     * result is truncated to int.
     */
    public final Point getCornerPoint(int index, int cornerIndex, int offsetX, int offsetY) {
        int x = annotations.get(index).getBoundingPoly().getVertices().get(cornerIndex).getX() + offsetX;
        int y = annotations.get(index).getBoundingPoly().getVertices().get(cornerIndex).getY() + offsetY;
        return new Point((int) (x * scaleX), (int) (y * scaleY));
    }

    /**
     * Every description is followed by a space, including the last; an empty list gives an empty
     * string.
     */
    public String getFullText() {
        StringBuilder fullText = new StringBuilder();

        // Append the description of all TextAnnotations
        for (int i = 0; i < annotations.size(); i++) {
            fullText.append(annotations.get(i).getDescription());
            fullText.append(" ");
        }

        return fullText.toString();
    }
}
