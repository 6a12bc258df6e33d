/*
 * Holds an evaluation test history: the user's rank and a list of per-attempt results. Each Result
 * reuses ObjectSessionStart.Evaluate for its scoring breakdown. It keeps the given answers as a
 * map from an integer key to a list of integers, alongside event id, level, total score and work
 * time. The classes expose getters only.
 */
package com.belmevex.mytest.data.test_evaluate;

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

    public class Result {
        private Map<Integer, List<Integer>> answer;
        private int event_id;
        private int level;
        private ObjectSessionStart.Evaluate result;
        private float result_score_total;
        private long work_time;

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
