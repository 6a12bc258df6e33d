/*
 * Score record for one practice session, carried as the result of JsonResultPostSyncPractice.User.
 * The constructor fixes the correct count, total, question number, elapsed time, level and start
 * time. The evaluation score, history type and day-route counter start at 0 and the tag kind
 * starts null, and all of these are filled in later through setters.
 */
package com.belmevex.mytest.model.sync_v2;

public class PracticeHistoryResultObject {

  private String id;
  private String kind;
  private int correct;
  private int total;
  private int number_ques;
  private long time;
  private int level;
  /**
   * Starts at 0 and changes only through setScoreEvaluate.
   */
  private int scoreEvaluate = 0;
  private int typeHistory;
  private String tagKind;
  /**
   * Has a getter but no setter, so it can only be given through the constructor.
   */
  private long timeStart;
  private int currentDayRoute;

  /**
   * Sets typeHistory and currentDayRoute to 0 and leaves tagKind null, so callers who need other
   * values must use the setters afterwards.
   */
  public PracticeHistoryResultObject(String id,
      String kind,
      int correct,
      int total,
      int number_ques,
      long time,
      int level, long timeStart) {
    this.id = id;
    this.kind = kind;
    this.correct = correct;
    this.total = total;
    this.number_ques = number_ques;
    this.time = time;
    this.level = level;
    this.typeHistory = 0;
    this.currentDayRoute = 0;
    this.timeStart = timeStart;
  }

  public int getCorrect() {
    return correct;
  }

  public int getCurrentDayRoute() {
    return currentDayRoute;
  }

  public String getId() {
    return id;
  }

  public String getKind() {
    return kind;
  }

  public int getLevel() {
    return level;
  }

  public int getNumber_ques() {
    return number_ques;
  }

  public int getScoreEvaluate() {
    return scoreEvaluate;
  }

  public String getTagKind() {
    return tagKind;
  }

  public long getTime() {
    return time;
  }

  public long getTimeStart() {
    return timeStart;
  }

  public int getTotal() {
    return total;
  }

  public int getTypeHistory() {
    return typeHistory;
  }

  public void setCorrect(int correct) {
    this.correct = correct;
  }

  public void setCurrentDayRoute(int currentDayRoute) {
    this.currentDayRoute = currentDayRoute;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setNumber_ques(int number_ques) {
    this.number_ques = number_ques;
  }

  public void setScoreEvaluate(int scoreEvaluate) {
    this.scoreEvaluate = scoreEvaluate;
  }

  public void setTagKind(String tagKind) {
    this.tagKind = tagKind;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setTypeHistory(int typeHistory) {
    this.typeHistory = typeHistory;
  }
}
