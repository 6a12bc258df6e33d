/*
 * Runs a stroke-order tracing exercise. An XML string of stroke paths is parsed, scaled to the
 * view width and sampled into point lists. The user's finger strokes are then matched against
 * those strokes one at a time, in order. loadStrokes or restartFrom fills the paths, onMeasure
 * fixes the scale, and the next onDraw applies the scale, samples the strokes, draws guide
 * outlines and animates accepted strokes and hints. onTouchEvent records a drawn stroke and, on
 * release, checks it against the stroke at currentIndex by direction, length and key-point
 * distance. The state field couples the two: touches are only taken at 0, and onDraw's slide
 * animation sets it back to 0 and advances currentIndex.
 */
package app.draw;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.GameWriteActivity;
import com.belmevex.mytest.data.LineStrokeObject;
import com.belmevex.mytest.data.TextPoint;
import androidx.core.graphics.PathParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.callback2.Command;
import app.callback2.EnabledListener;

@SuppressLint("ViewConstructor")
public class WriteGameView extends View {
    /**
     * One LineStrokeObject per stroke path, holding the points sampled along it; rebuilt by onDraw
     * whenever pathsMeasured is false, and indexed by currentIndex during matching.
     */
    public ArrayList lineObjects;
    /**
     * Parsed from the d attributes in document order and transformed in place by scaleMatrix once
     * per load, so a path must not be scaled twice.
     */
    public final ArrayList<Path> drawnPaths;
    /**
     * Raw d strings collected by collectPaths before they are turned into Path objects.
     */
    public final ArrayList<String> pathData;
    /**
     * Positions read from transform attributes, multiplied by scale on the first draw after
     * loading.
     */
    public final ArrayList<TextPoint> scaledPoints;
    /**
     * Stays -1 until onMeasure computes it from the view width; the negative value is what makes
     * onMeasure compute it only once.
     */
    public float scale;
    /**
     * guideMode selects guide outlines, a 3 px sampling step instead of 8 px, and hint clearing on
     * touch; scaled and guideDrawn make the one-time work in onDraw run once per load.
     */
    public boolean loaded = false, guideMode = true, scaled, autoPlay, guideDrawn;
    /**
     * currentIndex is the stroke the user must draw next; savedIndex carries it through a reload
     * in restartFrom; drawnCount counts hint points already added to hintPath.
     */
    public int currentIndex = 0, savedIndex = 0, drawnCount = 0;
    public final Path hintPath, guidePath;
    /**
     * Cleared by resetState so the next onDraw samples the freshly loaded paths.
     */
    public boolean pathsMeasured = false;
    public final PathMeasure pathMeasure;
    /**
     * Distance walked along the current path while sampling, returned to 0 after each path.
     */
    public float measuredLength = 0.0f;
    /**
     * Two-element outputs for PathMeasure.getPosTan; only the position is read.
     */
    public final float[] posBuffer, tanBuffer;
    public final Matrix scaleMatrix;
    /**
     * Pixel gap between the first drawn key point and the first expected key point, shrunk toward
     * zero frame by frame to slide an accepted stroke into place.
     */
    public float offsetX = 0, offsetY = 0;
    public final Path userPath, correctPath;
    /**
     * state 0 accepts touches, 1 means a stroke was accepted and is being placed, 2 means hints
     * ran out in non-guide mode and the hint plays. angleLimit is in degrees and distanceLimit in
     * pixels; onDraw resets both per load from the stroke count.
     */
    public int state = 0, hintStep = 0, angleLimit = 60, hintsLeft = 3, distanceLimit = 300;
    /**
     * Finger positions of the stroke in progress, started on ACTION_DOWN.
     */
    public ArrayList userPoints;
    /**
     * Largest allowed ratio between the drawn and expected key-point path lengths.
     */
    public double lengthRatio = 3.0;
    /**
     * Last recorded finger position, used to drop moves under 4 px.
     */
    public float lastX, lastY;
    public Command completeListener;
    public EnabledListener scrollCallback;
    /**
     * Three full-view layers composited in onDraw: base holds guides and finished strokes, hint
     * holds the hint animation, user holds the live drawing and the sliding stroke.
     */
    public Bitmap baseBitmap, hintBitmap, userBitmap;
    public Canvas baseCanvas, hintCanvas, userCanvas;
    public final Paint userPaint, guidePaint, correctPaint, strokePaint, hintPaint;
    /**
     * checking makes onDraw repaint strokes already done after a restartFrom reload; finished is
     * set once that repaint finds every stroke done.
     */
    public boolean hintEnabled = true, finished = false, checking = false;

    public WriteGameView(GameWriteActivity activity, int isDark) {
        super(activity);
        System.currentTimeMillis();
        postInvalidate();
        correctPath = new Path();
        hintPath = new Path();
        guidePath = new Path();
        userPath = new Path();
        drawnPaths = new ArrayList<>();
        correctPaint = new Paint();
        correctPaint.setAntiAlias(true);
        // isDark 0 selects the light-theme colours here and for the guide and hint paints.
        correctPaint.setColor(activity.getResources().getColor(isDark == 0 ? R.color.color_write_game_view_tint : R.color.color_white_2));
        correctPaint.setStyle(Paint.Style.STROKE);
        correctPaint.setStrokeJoin(Paint.Join.ROUND);
        correctPaint.setStrokeCap(Paint.Cap.ROUND);
        correctPaint.setStrokeWidth(8f);
        pathMeasure = new PathMeasure();
        measuredLength = 0f;
        posBuffer = new float[2];
        tanBuffer = new float[2];
        scaleMatrix = new Matrix();
        pathData = new ArrayList<>();
        scaledPoints = new ArrayList<>();
        scaled = false;
        scale = -1f;
        userPaint = new Paint();
        userPaint.setAntiAlias(true);
        userPaint.setDither(true);
        userPaint.setColor(activity.getResources().getColor(R.color.color_text_black_2));
        userPaint.setStyle(Paint.Style.STROKE);
        userPaint.setStrokeJoin(Paint.Join.ROUND);
        userPaint.setStrokeCap(Paint.Cap.ROUND);
        // Only the user's ink keeps a fixed width; the other four widths are replaced by scale * 4
        // on the first draw.
        userPaint.setStrokeWidth(28f);
        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setColor(activity.getResources().getColor(isDark == 0 ? R.color.color_write_game_view_tint_2 : R.color.color_write_game_view_tint_3));
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeJoin(Paint.Join.ROUND);
        guidePaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setStrokeWidth(8f);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(activity.getResources().getColor(R.color.color_green_2));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(8f);
        hintPaint = new Paint();
        hintPaint.setAntiAlias(true);
        hintPaint.setColor(activity.getResources().getColor(isDark == 0 ? R.color.color_oval_8 : R.color.color_write_game_view_tint_4));
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setStrokeJoin(Paint.Join.ROUND);
        hintPaint.setStrokeCap(Paint.Cap.ROUND);
        hintPaint.setStrokeWidth(8f);
    }

    /**
     * Setting state 1 blocks touch until DispatchRunnable (mode 0) runs 200 ms later.
     */
    private void setCorrect(int res) {
        // Setting state to 1 also stops the slide animation in onDraw from running, because
        // offsetX and offsetY are not touched here.
        state = 1;
        // res is the number of strokes completed, passed from both callers as the stroke count.
        new Handler().postDelayed(new DispatchRunnable(this, res, 0), 200);
    }

    public final void resetState() {
        // Guides and finished strokes on the base layer and the user layer are always wiped; the
        // hint layer is only wiped in guide mode, because restartFrom clears it itself in the
        // other mode.
        if (baseCanvas != null)
            baseCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (userCanvas != null)
            userCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (guideMode) {
            drawnCount = 0;
            hintStep = 0;
            if (hintCanvas != null)
                hintCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            hintPath.reset();
        }
        measuredLength = 0f;
        state = 0;
        currentIndex = 0;
        // A non-zero savedIndex comes from restartFrom; with checking set, the reload resumes at
        // the same stroke instead of stroke 0, and savedIndex is consumed so a later plain load
        // starts from zero.
        if (savedIndex != 0) {
            if (checking)
                currentIndex = savedIndex;
            savedIndex = 0;
        }
        correctPath.reset();
        hintPath.reset();
        guideDrawn = false;
        // Forces onDraw to resample and redraw guides for the new strokes.
        pathsMeasured = false;
        finished = false;
    }

    public final void loadStrokes(String svgPath, boolean mode) {
        // Resetting before clearing the lists means resetState still sees the previous savedIndex
        // and checking flags.
        resetState();
        drawnPaths.clear();
        pathData.clear();
        scaledPoints.clear();
        guideMode = mode;
        // loaded and the cleared scaled flag are set before parsing, so a failed parse still
        // leaves the view drawing with whatever lists were filled.
        loaded = true;
        scaled = false;
        InputStream stream = new ByteArrayInputStream(svgPath.getBytes(StandardCharsets.UTF_8));
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(stream);
            // Expects the root's first child node to hold the stroke paths and its second to hold
            // the positioned points. A whitespace text node between elements would shift these
            // positions.
            NodeList nodes = document.getDocumentElement().getChildNodes();
            Node firstNode = nodes.item(0);
            Node secondNode = nodes.item(1);
            // Points are read before paths; the two lists are independent, so the order only
            // affects which one is partly filled if parsing throws.
            parsePoints(secondNode);
            collectPaths(firstNode);
            for (int i = 0; i < pathData.size(); i++) {
                // Paths whose data PathParser cannot turn into a Path are skipped, so drawnPaths
                // can be shorter than pathData.
                Path path = PathParser.createPathFromPathData(pathData.get(i));
                if (path != null)
                    drawnPaths.add(path);
            }
        } catch (ParserConfigurationException | OutOfMemoryError e) {
            // Parse failures are only printed; the view keeps its cleared or partly filled lists.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The redraw is what applies the scale, samples the strokes and draws the guides.
        invalidate();
    }

    public final void collectPaths(Node node) {
        // Descends through every nested group, so only leaf nodes contribute path data, in
        // document order.
        if (node.hasChildNodes()) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                collectPaths(children.item(i));
            }
            return;
        }
        // Every leaf under the paths node must be an element carrying a d attribute.
        Element element = (Element) node;
        pathData.add(element.getAttribute("d"));
    }

    public final void parsePoints(Node pointsNode) {
        NodeList pointsList = pointsNode.getChildNodes();
        for (int i = 0; i < pointsList.getLength(); i++) {
            try {
                Element point = (Element) pointsList.item(i);
                // Expected form is a pure translation, for example "matrix(1 0 0 1 12.5 30)",
                // which after the two replacements becomes "12.5 30" and splits at the last space
                // into x 12.5 and y 30.
                String raw = point.getAttribute("transform");
                String cleaned = raw.replace("matrix(1 0 0 1 ", "").replace(")", "");
                String parts = cleaned.substring(0, cleaned.lastIndexOf(" "));
                String coords = cleaned.substring(cleaned.lastIndexOf(" ") + 1);
                scaledPoints.add(new TextPoint(Float.parseFloat(parts), Float.parseFloat(coords)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void restartFrom(String svgPath, boolean mode) {
        // Saved even when no reload follows, so a later resetState with checking set could still
        // restore it.
        savedIndex = currentIndex;
        guideMode = mode;
        // Only reloads while a stroke is still pending; otherwise nothing is reset or reloaded.
        if (lineObjects != null && currentIndex < lineObjects.size()) {
            // checking makes resetState keep currentIndex, and makes onDraw repaint strokes before
            // it as already finished.
            checking = true;
            if (!guideMode) {
                drawnCount = 0;
                hintStep = 0;
                if (hintCanvas != null)
                    hintCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                hintPath.reset();
            }
            loadStrokes(svgPath, guideMode);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs once per load: paths and points are scaled in place, so the scaled flag prevents
        // compounding the transform on later frames.
        if (!scaled) {
            for (Path path : drawnPaths) {
                path.transform(scaleMatrix);
            }
            for (TextPoint point : scaledPoints) {
                point.setX(point.getX() * scale);
                point.setY(point.getY() * scale);
            }
            correctPaint.setStrokeWidth(scale * 4f);
            guidePaint.setStrokeWidth(scale * 4f);
            strokePaint.setStrokeWidth(scale * 4f);
            hintPaint.setStrokeWidth(scale * 4f);
            scaled = true;
        }
        if (baseBitmap != null)
            canvas.drawBitmap(baseBitmap, 0, 0, new Paint(Paint.DITHER_FLAG));
        if (hintBitmap != null)
            canvas.drawBitmap(hintBitmap, 0, 0, new Paint(Paint.DITHER_FLAG));
        if (userBitmap != null)
            canvas.drawBitmap(userBitmap, 0, 0, new Paint(Paint.DITHER_FLAG));
        if (!pathsMeasured) {
            // Sample each stroke path into points along its length
            lineObjects = new ArrayList<LineStrokeObject>();
            List<TextPoint> points = new ArrayList<>();
            for (Path path : drawnPaths) {
                PathMeasure measure = pathMeasure;
                measure.setPath(path, false);
                // Samples at each multiple of the step below the path length. For a 20 px path in
                // guide mode the distances are 0, 3, 6, 9, 12, 15 and 18. Because the start is
                // added twice, that gives 8 points; with the 8 px step it gives 0, 8 and 16 plus
                // the duplicate, 4 points.
                while (measuredLength < measure.getLength()) {
                    float totalLength = measuredLength;
                    float[] pos = posBuffer;
                    measure.getPosTan(totalLength, pos, tanBuffer);
                    if (measuredLength == 0f)
                        points.add(new TextPoint(pos[0], pos[1]));
                    // The position stored just below was read before this increment, so each point
                    // matches the distance it was sampled at.
                    measuredLength += guideMode ? 3f : 8f;
                    points.add(new TextPoint(pos[0], pos[1]));
                }
                lineObjects.add(new LineStrokeObject(points));
                points = new ArrayList<>();
                // The next path's sampling must start from distance 0 again.
                measuredLength = 0f;
            }
            pathsMeasured = true;
        }
        if (loaded && !guideDrawn && lineObjects != null && !lineObjects.isEmpty()) {
            int size = lineObjects.size();
            // A character of one stroke gets looser limits: 75 degrees, ratio 3.5 and 400 px,
            // instead of 60, 3.0 and 300.
            if (size == 1) {
                angleLimit = 75;
                lengthRatio = 3.5;
                distanceLimit = 400;
            } else {
                angleLimit = 60;
                lengthRatio = 3.0;
                distanceLimit = 300;
            }
            for (int i = 0; i < size; i++) {
                if (i >= lineObjects.size())
                    break;
                List<TextPoint> pointList = ((LineStrokeObject) lineObjects.get(i)).getPointList();
                if (guideMode) {
                    Path path2 = guidePath;
                    // Each guide is drawn on the base layer as a polyline through its sampled
                    // points; the path is reset so guides do not accumulate.
                    path2.moveTo(pointList.get(0).getX(), pointList.get(0).getY());
                    for (TextPoint pt : pointList) {
                        path2.lineTo(pt.getX(), pt.getY());
                    }
                    if (baseCanvas != null)
                        baseCanvas.drawPath(path2, guidePaint);
                    path2.reset();
                }
                // guideDrawn is set even outside guide mode, which is what lets the checking
                // repaint and matching proceed.
                if (i == size - 1)
                    guideDrawn = true;
            }
        }
        if (loaded && guideDrawn && checking) {
            // The saved index already covers every stroke, so the exercise is reported complete
            // without repainting.
            if (currentIndex == lineObjects.size()) {
                checking = false;
                setCorrect(lineObjects.size());
                finished = true;
            } else {
                // Repaints the finished strokes 0 to currentIndex - 1 in the correct colour on the
                // base layer, which was wiped by the reload.
                for (int j = 0; j < currentIndex; j++) {
                    List<TextPoint> pointList2 = ((LineStrokeObject) lineObjects.get(j)).getPointList();
                    int pointCount = pointList2.size();
                    correctPath.moveTo(pointList2.get(0).getX(), pointList2.get(0).getY());
                    for (int k = 1; k < pointCount; k++) {
                        correctPath.lineTo(pointList2.get(k).getX(), pointList2.get(k).getY());
                    }
                    baseCanvas.drawPath(correctPath, correctPaint);
                    correctPath.reset();
                    if (j == currentIndex - 1)
                        checking = false;
                }
                checking = false;
            }
        }
        // Slide the accepted stroke from the drawn offset back onto its expected position
        if (state == 1 && hintsLeft > 0 && (offsetX != 0.0f || offsetY != 0.0f) && lineObjects != null && currentIndex < lineObjects.size()) {
            List<TextPoint> expected = ((LineStrokeObject) lineObjects.get(currentIndex)).getPointList();
            int expCount = expected.size();
            userCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Each frame moves both offsets 5 px toward zero and commits once both are under 5 px.
            // Starting at (12, -3), frames draw at (12, -3) and then (7, -3), and the third frame
            // commits, since -3 is already under 5 and stays as it is.
            if (Math.abs(offsetX) < 5.0f && Math.abs(offsetY) < 5.0f) {
                offsetX = 0.0f;
                offsetY = 0.0f;
                // Committing paints the stroke at its true position on the base layer, after which
                // the user layer stays clear.
                correctPath.moveTo(expected.get(0).getX(), expected.get(0).getY());
                for (int m = 1; m < expCount; m++) {
                    correctPath.lineTo(expected.get(m).getX(), expected.get(m).getY());
                }
                baseCanvas.drawPath(correctPath, correctPaint);
                correctPath.reset();
                state = 0;
                // Advancing here, not on touch release, keeps matching on the same stroke until
                // the slide finishes.
                currentIndex++;
                int total = lineObjects.size();
                if (currentIndex == total) {
                    setCorrect(total);
                }
            } else {
                // While sliding, the shifted stroke is drawn only on the user layer, which is
                // cleared every frame.
                correctPath.moveTo(expected.get(0).getX() + offsetX, expected.get(0).getY() + offsetY);
                for (int n = 1; n < expCount; n++) {
                    correctPath.lineTo(expected.get(n).getX() + offsetX, expected.get(n).getY() + offsetY);
                }
                if (offsetX > 0.0f) {
                    if (offsetX >= 5.0f) offsetX -= 5.0f;
                } else {
                    if (offsetX <= -5.0f) offsetX += 5.0f;
                }
                if (offsetY > 0.0f) {
                    if (offsetY >= 5.0f) offsetY -= 5.0f;
                } else {
                    if (offsetY <= -5.0f) offsetY += 5.0f;
                }
                userCanvas.drawPath(correctPath, correctPaint);
                correctPath.reset();
            }
            // Keeps the animation running by requesting another frame until the commit branch ends
            // it.
            invalidate();
        }
        // Animate the hint stroke a few points per frame
        if ((!guideMode && state == 2 && hintsLeft == 0) || (guideMode && hintEnabled && state == 0)) {
            // With autoPlay in guide mode, the hint is handed to CanvasResetRunnable after 700 ms instead of
            // being animated here.
            if (guideMode && autoPlay) {
                new Handler().postDelayed(new CanvasResetRunnable(this, 0), 700);
                return;
            }
            if (lineObjects != null && currentIndex < lineObjects.size()) {
                List<TextPoint> points2 = ((LineStrokeObject) lineObjects.get(currentIndex)).getPointList();
                int ptCount = points2.size();
                // The whole hint has been traced, so CanvasResetRunnable is posted after 200 ms.
                if (drawnCount >= ptCount) {
                    new Handler().postDelayed(new CanvasResetRunnable(this, 1), 200);
                } else {
                    if (hintStep == 0)
                        hintStep = (int) Math.sqrt(ptCount) / 3;
                    if (drawnCount == 0)
                        hintPath.moveTo(points2.get(drawnCount).getX(), points2.get(drawnCount).getY());
                    if (hintStep > 1) {
                        for (int p = 0; p < hintStep; p++) {
                            if (drawnCount < ptCount) {
                                hintPath.lineTo(points2.get(drawnCount).getX(), points2.get(drawnCount).getY());
                                drawnCount++;
                            }
                        }
                    } else if (hintPath != null) {
                        hintPath.lineTo(points2.get(drawnCount).getX(), points2.get(drawnCount).getY());
                        drawnCount++;
                    }
                    if (hintCanvas != null) {
                        hintCanvas.drawPath(hintPath, hintPaint);
                        // Invalidating only after drawing keeps the hint advancing one batch per
                        // frame until drawnCount reaches the point count.
                        invalidate();
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int layoutHeight = getLayoutParams().height;
        // WRAP_CONTENT, the -2 value, is measured against a very large AT_MOST bound so the view
        // is not clamped by an unbounded parent spec.
        if (layoutHeight == -2)
            heightSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setMeasuredDimension(width, height);
        // Stroke coordinates are scaled from a 109-unit wide space to the view width
        if (scale < 0.0f) {
            // For example a measured width of 1090 px gives scale 10, so the stroke paints become
            // 40 px wide on the first draw.
            scale = width / 109.0f;
            scaleMatrix.setScale(scale, scale);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Fresh ARGB_8888 layers replace the old ones on every size change, so anything already
        // drawn on them is dropped until the next load or redraw.
        if (width > 0 && height > 0) {
            try {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                baseBitmap = Bitmap.createBitmap(width, height, config);
                hintBitmap = Bitmap.createBitmap(width, height, config);
                userBitmap = Bitmap.createBitmap(width, height, config);
                baseCanvas = new Canvas(baseBitmap);
                hintCanvas = new Canvas(hintBitmap);
                userCanvas = new Canvas(userBitmap);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While a stroke is placing or a hint is forced, touches are refused; returning false also
        // means this gesture's later events are not delivered here.
        if (state > 0)
            return false;
        float px = event.getX();
        float py = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Scrolling of the enclosing container is disabled during a stroke and restored on
                // release.
                if (scrollCallback != null)
                    scrollCallback.onEnabled(false);
                if (guideMode) {
                    // In guide mode a new touch stops and clears any hint in progress; hintEnabled
                    // is restored on release so the hint can replay.
                    drawnCount = 0;
                    hintStep = 0;
                    hintEnabled = false;
                    if (hintCanvas != null)
                        hintCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    hintPath.reset();
                }
                userPoints = new ArrayList<>();
                userPoints.add(new TextPoint(px, py));
                userPath.reset();
                userPath.moveTo(px, py);
                lastX = px;
                lastY = py;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollCallback != null)
                    scrollCallback.onEnabled(false);
                if (userCanvas != null) {
                    float dx = Math.abs(px - lastX);
                    float dy = Math.abs(py - lastY);
                    // Moves under 4 px on both axes are dropped, which keeps the point list short
                    // and avoids zero-length segments.
                    if (dx >= 4.0f || dy >= 4.0f) {
                        userPoints.add(new TextPoint(px, py));
                        userPath.lineTo(px, py);
                        // Only the newest segment is drawn and the path restarts at the finger, so
                        // the user layer accumulates the ink incrementally.
                        userCanvas.drawPath(userPath, userPaint);
                        userPath.reset();
                        userPath.moveTo(px, py);
                        lastX = px;
                        lastY = py;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (scrollCallback != null)
                    scrollCallback.onEnabled(true);
                if (currentIndex < lineObjects.size()) {
                    hintEnabled = true;
                    // Compare direction, total length and key-point distance with the expected stroke
                    List<TextPoint> stroke = ((LineStrokeObject) lineObjects.get(currentIndex)).getPointList();
                    // Both strokes are reduced to five key points and four difference vectors, so
                    // strokes of different sampling density compare position by position.
                    ArrayList<TextPoint> strokePts = WriteGameView.sampleKeyPoints(stroke);
                    ArrayList<TextPoint> userPts = WriteGameView.sampleKeyPoints(userPoints);
                    ArrayList<TextPoint> strokeVec = WriteGameView.toVectors(strokePts);
                    ArrayList<TextPoint> userVec = WriteGameView.toVectors(userPts);
                    boolean firstAngleBadPassed = true;
                    boolean bad = false;
                    int vecCount = strokeVec.size();
                    for (int k = 0; k < vecCount; k++) {
                        TextPoint sv = strokeVec.get(k);
                        TextPoint uv = userVec.get(k);
                        // A zero expected segment has no direction and is skipped.
                        if (sv.getX() == 0.0f && sv.getY() == 0.0f)
                            continue;
                        // A zero drawn segment against a non-zero expected one is a mismatch
                        if (uv.getX() == 0.0f && uv.getY() == 0.0f) {
                            bad = true;
                            break;
                        }
                        // Angle from the normalised dot product, in degrees from 0 to 180.
                        double angle = Math.toDegrees(Math.acos((sv.getX() * uv.getX() + sv.getY() * uv.getY())
                                / (Math.sqrt(Math.pow(sv.getX(), 2.0) + Math.pow(sv.getY(), 2.0))
                                * Math.sqrt(Math.pow(uv.getX(), 2.0) + Math.pow(uv.getY(), 2.0)))));
                        if (angle > angleLimit) {
                            // One segment over angleLimit is forgiven; a second one rejects the
                            // stroke.
                            if (firstAngleBadPassed) {
                                firstAngleBadPassed = false;
                            } else {
                                bad = true;
                                break;
                            }
                        }
                    }
                    boolean matched = false;
                    if (!bad) {
                        double strokeLen = 0.0;
                        for (TextPoint pt : strokeVec) {
                            // Lengths are summed over the key-point polyline, not over every
                            // sampled point.
                            strokeLen += Math.sqrt(Math.pow(pt.getX(), 2.0) + Math.pow(pt.getY(), 2.0));
                        }
                        double userLen = 0.0;
                        for (TextPoint pt : userVec) {
                            userLen += Math.sqrt(Math.pow(pt.getX(), 2.0) + Math.pow(pt.getY(), 2.0));
                        }
                        // Rejects when one length exceeds the other by the ratio or more. With
                        // expected 100, drawn 320 and ratio 3.0, 300 is not greater than 320, so
                        // the stroke fails, while a drawn 290 passes.
                        if (Math.min(strokeLen, userLen) * lengthRatio > Math.max(strokeLen, userLen)) {
                            matched = true;
                            int sz = strokePts.size();
                            for (int p = 0; p < sz; p++) {
                                TextPoint sp = strokePts.get(p);
                                TextPoint up = userPts.get(p);
                                if (p == 0) {
                                    // The first key-point gap becomes the slide offset that onDraw
                                    // animates away.
                                    offsetX = up.getX() - sp.getX();
                                    offsetY = up.getY() - sp.getY();
                                }
                                double dist = Math.sqrt(Math.pow(up.getX() - sp.getX(), 2.0)
                                        + Math.pow(up.getY() - sp.getY(), 2.0));
                                // Every key point must lie within distanceLimit of its
                                // counterpart.
                                if (dist > distanceLimit) {
                                    matched = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (matched) {
                        // state 1 plus the offset starts the slide animation; the stroke index
                        // advances only when that finishes.
                        state = 1;
                        hintsLeft = 3;
                    } else if (!guideMode) {
                        // Only non-guide mode counts misses. After three failures state 2 makes
                        // onDraw play the hint and blocks touches.
                        if (hintsLeft > 0)
                            hintsLeft--;
                        if (hintsLeft == 0)
                            state = 2;
                    }
                    if (userCanvas != null)
                        userCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                }
                invalidate();
                break;
        }
        return true;
    }

    // Picks the start, quarter, middle, three-quarter and end points
    public static ArrayList<TextPoint> sampleKeyPoints(List<TextPoint> points) {
        // Throws on an empty list, so both the expected and the drawn stroke need at least one
        // point.
        ArrayList<TextPoint> keys = new ArrayList<>();
        keys.add(points.get(0));
        int size = points.size();
        // Integer midpoints: 10 points give mid 5 and quarter 3, so the indices are 0, 2, 4, 6 and
        // 9; a single point gives index 0 five times.
        int mid = (size + 1) / 2;
        int quarter = (mid + 1) / 2;
        keys.add(points.get(quarter - 1));
        keys.add(points.get(mid - 1));
        keys.add(points.get(quarter + mid - 2));
        keys.add(points.get(size - 1));
        return keys;
    }

    // Differences between consecutive points
    public static ArrayList<TextPoint> toVectors(ArrayList<TextPoint> points) {
        ArrayList<TextPoint> result = new ArrayList<>();
        int n = points.size();
        // Five key points yield four vectors; a list with fewer than two points yields an empty
        // list.
        for (int i = 0; i < n - 1; i++) {
            int next = i + 1;
            TextPoint a = points.get(i);
            TextPoint b = points.get(next);
            result.add(new TextPoint(b.getX() - a.getX(), b.getY() - a.getY()));
        }
        return result;
    }

    public void setCompleteListener(Command Complete) {
        completeListener = Complete;
    }

    public void setEnableScrollViewCallBack(EnabledListener ecb) {
        // Called with false on down and move and with true on release.
        scrollCallback = ecb;
    }
}
