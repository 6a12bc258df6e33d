/*
 * One stroke line stored as a list of TextPoint points. The list is kept as given, not copied, so
 * later changes to it show through getPointList.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class LineStrokeObject {
    private List<TextPoint> pointList;

    public LineStrokeObject(List<TextPoint> pointList) {
        this.pointList = pointList;
    }

    public List<TextPoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<TextPoint> pointList) {
        this.pointList = pointList;
    }
}
