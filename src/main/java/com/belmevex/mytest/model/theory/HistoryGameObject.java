/*
 * Record of one finished game: a ResultGame summary (time, level, lesson, total, correct count and
 * history type) paired with a ContentGame that lists each answered question as a GameApiObject.
 * The outer class, ContentGame and GameApiObject also have no-argument constructors. Their fields
 * are public, so values can be read or written either directly or through the accessors.
 */
package com.belmevex.mytest.model.theory;

import java.util.ArrayList;

public class HistoryGameObject {

  /**
   * Both parts are public fields as well as bean properties; the no-argument constructor leaves
   * them null until set.
   */
  public ResultGame resultGame;
  public ContentGame contentGame;

  public HistoryGameObject(ResultGame resultGame, ContentGame contentGame) {
    this.resultGame = resultGame;
    this.contentGame = contentGame;
  }

  public ContentGame getContentGame() {
    return contentGame;
  }

  public ResultGame getResultGame() {
    return resultGame;
  }

  public void setContentGame(ContentGame contentGame) {
    this.contentGame = contentGame;
  }

  public void setResultGame(ResultGame resultGame) {
    this.resultGame = resultGame;
  }

  /**
   * Leaves both parts null; callers fill them with the setters or by assigning the public fields.
   */
  public HistoryGameObject() {
  }

  /**
   * Only the full constructor is declared, so every summary is built with all six values at once.
   */
  public static class ResultGame {

    public long time;
    /**
     * Plain ints with no range checks; nothing ensures correct is at most total.
     */
    public int level, lesson, total, correct, typeHistory;

    public ResultGame(long time, int level, int lesson, int total, int correct,
        int typeHistory) {
      this.time = time;
      this.level = level;
      this.lesson = lesson;
      this.total = total;
      this.correct = correct;
      this.typeHistory = typeHistory;
    }

    public int getCorrect() {
      return correct;
    }

    public int getLesson() {
      return lesson;
    }

    public int getLevel() {
      return level;
    }

    public long getTime() {
      return time;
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

    public void setLesson(int lesson) {
      this.lesson = lesson;
    }

    public void setLevel(int level) {
      this.level = level;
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

  public static class ContentGame {

    /**
     * Null after the no-argument constructor until set or passed in; the getter returns this same
     * list.
     */
    public ArrayList<ContentGame.GameApiObject> listGameApiObj;

    public ContentGame() {
    }

    public ArrayList<GameApiObject> getListGameApiObj() {
      return listGameApiObj;
    }

    public void setListGameApiObj(
        ArrayList<GameApiObject> listGameApiObj) {
      this.listGameApiObj = listGameApiObj;
    }

    public ContentGame(
        ArrayList<GameApiObject> listGameApiObj) {
      this.listGameApiObj = listGameApiObj;
    }

    /**
     * One answered question: a time, a type, idQues, idQuesChoose and the listIdAnswerObj list of
     * integers.
     */
    public static class GameApiObject {

      public long time;
      public int type;
      public int idQues, idQuesChoose;
      public ArrayList<Integer> listIdAnswerObj;

      /**
       * Leaves the numeric fields at 0 and the answer list null, to be filled through setters.
       */
      public GameApiObject() {
      }

      public int getIdQues() {
        return idQues;
      }

      public int getIdQuesChoose() {
        return idQuesChoose;
      }

      public ArrayList<Integer> getListIdAnswerObj() {
        return listIdAnswerObj;
      }

      public long getTime() {
        return time;
      }

      public int getType() {
        return type;
      }

      public void setIdQues(int idQues) {
        this.idQues = idQues;
      }

      public void setIdQuesChoose(int idQuesChoose) {
        this.idQuesChoose = idQuesChoose;
      }

      public void setListIdAnswerObj(ArrayList<Integer> listIdAnswerObj) {
        this.listIdAnswerObj = listIdAnswerObj;
      }

      public void setTime(long time) {
        this.time = time;
      }

      public void setType(int type) {
        this.type = type;
      }

      /**
       * Stores the given list itself, so later changes the caller makes to that list show through
       * here.
       */
      public GameApiObject(long time, int type, int idQues, int idQuesChoose,
          ArrayList<Integer> listIdAnswerObj) {
        this.time = time;
        this.type = type;
        this.idQues = idQues;
        this.idQuesChoose = idQuesChoose;
        this.listIdAnswerObj = listIdAnswerObj;
      }
    }
  }
}
