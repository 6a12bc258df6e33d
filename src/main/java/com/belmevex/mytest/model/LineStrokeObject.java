/*
 * Holds one stroke as a list of TextPoint values, set through the constructor or setPointList.
 */
package com.belmevex.mytest.model;

import java.util.List;

public class LineStrokeObject {
    private List<TextPoint> pointList;
    public LineStrokeObject(List<TextPoint> pointList){
        this.pointList = pointList;
    }

    public void setPointList(List<TextPoint> pointList) {
        this.pointList = pointList;
    }

    public List<TextPoint> getPointList() {
        return pointList;
    }
}
