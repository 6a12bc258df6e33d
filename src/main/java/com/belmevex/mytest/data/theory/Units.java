/*
 * Holds one unit row: its id, name, type, parent lesson id, a total count and a sequences value.
 * All six values come from the constructor and can be replaced through setters, with nothing here
 * checking their ranges or consistency.
 */
package com.belmevex.mytest.data.theory;

public class Units {
    private int id, lesson_id, total;
    private String unit_name, unit_type;
    /**
     * Stored as a double, unlike the int ids, so any comparison or sort on it works on
     * floating-point values.
     */
    private double sequences;

    public Units(int id, String unit_name, String unit_type, int lesson_id, int total, double sequences) {
        this.id = id;
        this.unit_name = unit_name;
        this.unit_type = unit_type;
        this.lesson_id = lesson_id;
        this.total = total;
        this.sequences = sequences;
    }

    public int getId() {
        return id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public double getSequences() {
        return sequences;
    }

    public int getTotal() {
        return total;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setSequences(double sequences) {
        this.sequences = sequences;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }
}
