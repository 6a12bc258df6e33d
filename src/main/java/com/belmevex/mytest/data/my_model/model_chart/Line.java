package com.belmevex.mytest.data.my_model.model_chart;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a line chart: its points, colour and shape. Lines are drawn 3dp wide with 6dp points
 * in the line colour; cubic lines are smoothed between points.
 */
public class Line {
    public static final int DEFAULT_COLOR = 0xFF33B5E5;
    public static final int DEFAULT_LINE_STROKE_WIDTH_DP = 3;
    public static final int DEFAULT_POINT_RADIUS_DP = 6;

    public List<PointValue> values = new ArrayList<>();
    public int color = DEFAULT_COLOR;
    public int strokeWidth = DEFAULT_LINE_STROKE_WIDTH_DP;
    public int pointRadius = DEFAULT_POINT_RADIUS_DP;
    public boolean hasPoints = true;
    public boolean hasLines = true;
    public boolean isCubic = false;

    public Line(List<PointValue> values) {
        if (values != null) {
            this.values = values;
        }
    }

    public final List<PointValue> getValues() {
        return values;
    }

    public final int getColor() {
        return color;
    }

    public final Line setColor(int color) {
        this.color = color;
        return this;
    }

    public final boolean isCubic() {
        return isCubic;
    }

    public final Line setCubic(boolean isCubic) {
        this.isCubic = isCubic;
        return this;
    }
}
