package com.belmevex.mytest.data.my_model.model_chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines a LineChartView draws.
 */
public class LineChartData {
    public List<Line> lines = new ArrayList<>();

    public LineChartData() {
    }

    public final List<Line> getLines() {
        return lines;
    }

    /**
     * A null list leaves the chart with no lines.
     */
    public final LineChartData setLines(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<>() : lines;
        return this;
    }

    /**
     * Placeholder data shown until real data is set: one straight line through four points.
     */
    public static LineChartData generateDummyData() {
        List<PointValue> values = new ArrayList<>(4);
        values.add(new PointValue(0, 2));
        values.add(new PointValue(1, 4));
        values.add(new PointValue(2, 3));
        values.add(new PointValue(3, 4));
        List<Line> lines = new ArrayList<>(1);
        lines.add(new Line(values));
        LineChartData data = new LineChartData();
        data.setLines(lines);
        return data;
    }

    /**
     * Animation step. Points here carry no target values, so each step leaves them where they are.
     */
    public final void update(float scale) {
    }

    /**
     * Animation end: as with update, the points stay where they are.
     */
    public final void finish() {
    }
}
