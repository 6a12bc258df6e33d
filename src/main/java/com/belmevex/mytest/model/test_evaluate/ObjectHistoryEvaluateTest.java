/*
 * Read-only shape for an evaluation test history: the caller's rank plus a list of per-event
 * results. Each result holds answers, working time, a total score and a detailed evaluation, with
 * the rank and evaluation types reused from ObjectSessionStart. Only getters are declared.
 */
package com.belmevex.mytest.model.test_evaluate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectHistoryEvaluateTest {
  private ObjectSessionStart.MyRank my_rank;

  private ArrayList<Result> result;

  public ObjectSessionStart.MyRank getMy_rank() {
    return my_rank;
  }

  public ArrayList<Result> getResult() {
    return result;
  }

  /**
   * Inner rather than static, so each Result is tied to an enclosing ObjectHistoryEvaluateTest
   * instance.
   */
  public class Result {
    private int event_id;
    private int level;
    /**
     * Maps an integer key to a list of integers; the getter returns this same map rather than a
     * copy.
     */
    private Map<Integer, List<Integer>> answer;
    private long work_time;
    private float result_score_total;
    private ObjectSessionStart.Evaluate result;

    public Map<Integer, List<Integer>> getAnswer() {
      return answer;
    }

    public int getEvent_id() {
      return event_id;
    }

    public int getLevel() {
      return level;
    }

    public ObjectSessionStart.Evaluate getResult() {
      return result;
    }

    public float getResult_score_total() {
      return result_score_total;
    }

    public long getWork_time() {
      return work_time;
    }
  }
}
