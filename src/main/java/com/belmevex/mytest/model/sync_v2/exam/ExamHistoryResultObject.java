/*
 * Score record for one exam attempt, carried as the result of JsonResultPostSyncTest.User. The
 * constructor sets ten values together: correct and total counts, elapsed time, test type,
 * id_jlpt, the pass flag, level, name, title_pos and timeDidPractice. Each value can then be
 * replaced through its own setter.
 */
package com.belmevex.mytest.model.sync_v2.exam;

public class ExamHistoryResultObject {

  private int correct;
  private int total;
  private long time;
  private int typeTest;
  private int id_jlpt;
  /**
   * The accessors are isPass and setPass, the boolean bean form, rather than names matching the
   * field.
   */
  private boolean isPass;
  private int level;
  private String name;
  private int title_pos;
  private long timeDidPractice;

  /**
   * Takes ten values in a fixed order with several ints in a row, so swapped int arguments still
   * compile; no value is checked.
   */
  public ExamHistoryResultObject(int correct,
      int total,
      long time,
      int typeTest,
      int id_jlpt,
      boolean isPass,
      int level,
      String name,
      int title_pos, long timeDidPractice) {
    this.correct = correct;
    this.total = total;
    this.time = time;
    this.typeTest = typeTest;
    this.id_jlpt = id_jlpt;
    this.isPass = isPass;
    this.level = level;
    this.name = name;
    this.title_pos = title_pos;
    this.timeDidPractice = timeDidPractice;
  }

  public int getCorrect() {
    return correct;
  }

  public int getId_jlpt() {
    return id_jlpt;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public long getTime() {
    return time;
  }

  public long getTimeDidPractice() {
    return timeDidPractice;
  }

  public int getTitle_pos() {
    return title_pos;
  }

  public int getTotal() {
    return total;
  }

  public int getTypeTest() {
    return typeTest;
  }

  public boolean isPass() {
    return isPass;
  }

  public void setCorrect(int correct) {
    this.correct = correct;
  }

  public void setId_jlpt(int id_jlpt) {
    this.id_jlpt = id_jlpt;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPass(boolean pass) {
    isPass = pass;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setTimeDidPractice(long timeDidPractice) {
    this.timeDidPractice = timeDidPractice;
  }

  public void setTitle_pos(int title_pos) {
    this.title_pos = title_pos;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setTypeTest(int typeTest) {
    this.typeTest = typeTest;
  }
}
