/*
 * Display entry for a lesson: the constructor sets the title, an int res and a percent result, and
 * a pass flag is set separately.
 */
package com.belmevex.mytest.model.theory;

public class LessonVocabObject {

  public String title;
  public int res;
  /**
   * Not taken by the constructor, so it is false until setPass is called; it is also the only
   * private field here.
   */
  private boolean isPass;
  public int percentResult;

  public LessonVocabObject(String title, int res, int percentResult) {
    this.title = title;
    this.res = res;
    this.percentResult = percentResult;
  }

  public int getPercentResult() {
    return percentResult;
  }

  public int getRes() {
    return res;
  }

  public String getTitle() {
    return title;
  }

  public boolean isPass() {
    return isPass;
  }

  public void setPass(boolean pass) {
    isPass = pass;
  }

  public void setPercentResult(int percentResult) {
    this.percentResult = percentResult;
  }

  public void setRes(int res) {
    this.res = res;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
