/*
 * Describes one unit: id, name, type string, owning lesson id, a total count and a sequence value.
 * All six are set in the constructor and can each be changed through its setter.
 */
package com.belmevex.mytest.model.theory;

public class Units {
  private int id;
  private String unit_name;
  private String unit_type;
  private int lesson_id;
  private int total;
  /**
   * Stored as a double rather than an int, so a fractional value such as 1.5 is kept as given.
   */
  private double sequences;

  /**
   * Validates nothing; null name or type strings are stored as given.
   */
  public Units(int id, String unit_name, String unit_type, int lesson_id,
      int total, double sequences) {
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
