/*
 * Holds one stroke as two separate lists: points added through addPoint and time values added
 * through addTime, both empty after the no-argument constructor. Nothing keeps the two lists the
 * same length, so callers must pair them up themselves. clear empties both lists, and clearPoints
 * empties only the points.
 */
package com.belmevex.mytest.data.my_model.model_write;

import java.util.ArrayList;
import java.util.List;

public class Ink {

    private List<PointXY> points;
    private List<Float> times;

    public Ink(){
        points = new ArrayList<>();
        times = new ArrayList<>();
    }

    public void addPoint(float x, float y) {
        points.add(new PointXY(x,y));
    }

    public void addTime(float t){
        times.add(t);
    }

    public void clear(){
        points.clear();
        times.clear();
    }

    /**
     * The null check lets this run after setPoints or the two-list constructor stored null; clear
     * above has no such check and dereferences both lists directly.
     */
    public void clearPoints(){
        if(points != null) {
            points.clear();
        }
    }

    /**
     * Returns the stored list itself, so a caller's additions or removals change this Ink.
     */
    public List<PointXY> getPoints() {
        return points;
    }

    public List<Float> getTimes() {
        return times;
    }

    public void setPoints(List<PointXY> points) {
        this.points = points;
    }

    public void setTimes(List<Float> times) {
        this.times = times;
    }

    public Ink(List<PointXY> points, List<Float> times) {
        this.points = points;
        this.times = times;
    }
}
