/*
 * Read-only shape of a test session: end time, start time and timestamp values, a status and a
 * session id, the caller's rank, an evaluation and a PracticeJSONObject.Question. The evaluation
 * breaks down into a sum score, a map from string keys to double scores, and per-part scores for
 * listen, read and word. Each part is a PartScore holding an int exam score and a double sum
 * score. Only getters are declared.
 */
package com.belmevex.mytest.model.test_evaluate;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.Map;

public class ObjectSessionStart {
  private long end_time;
  private long start_time;
  private int session_status;
  private long timestamp;
  private MyRank my_rank;
  private Evaluate evaluate;
  private int session_id;

  private PracticeJSONObject.Question question;

  /**
   * Inner class tied to an enclosing instance; ObjectHistoryEvaluateTest.Result reuses it as its
   * result type.
   */
  public class Evaluate {

    private double sum_score;

    private Map<String, Double> evaluate_skill;
    /**
     * Public, unlike its sibling fields, so it can be read directly as well as through the getter.
     */
    public EvaluatePartScore evaluate_part_score;

    public EvaluatePartScore getEvaluate_part_score() {
      return evaluate_part_score;
    }

    public Map<String, Double> getEvaluate_skill() {
      return evaluate_skill;
    }

    public double getSum_score() {
      return sum_score;
    }
  }

  public long getEnd_time() {
    return end_time;
  }

  public Evaluate getEvaluate() {
    return evaluate;
  }

  public MyRank getMy_rank() {
    return my_rank;
  }

  public PracticeJSONObject.Question getQuestion() {
    return question;
  }

  public int getSession_id() {
    return session_id;
  }

  public int getSession_status() {
    return session_status;
  }

  public long getStart_time() {
    return start_time;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public class MyRank {
    private int rank_index;

    public int getRank_index() {
      return rank_index;
    }
  }

  /**
   * Static, so part scores can exist without a session instance.
   */
  public static class EvaluatePartScore {

    private PartScore listen;
    private PartScore read;
    private PartScore word;

    public PartScore getListen() {
      return listen;
    }

    public PartScore getRead() {
      return read;
    }

    public PartScore getWord() {
      return word;
    }

    public static class PartScore {

      private int exam_score;
      private double sum_score;

      public int getExam_score() {
        return exam_score;
      }

      public double getSum_score() {
        return sum_score;
      }
    }
  }
}
