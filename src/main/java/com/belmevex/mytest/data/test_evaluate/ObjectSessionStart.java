/*
 * Describes a test session: start, end and timestamp values, session id and status, the question
 * payload, the user's rank and an evaluation. Evaluate holds per-skill scores keyed by name, a
 * summed score and a part breakdown. In that breakdown, EvaluatePartScore gives the listen, read
 * and word parts each an integer exam score and a double summed score. The same Evaluate and
 * MyRank types are reused by ObjectHistoryEvaluateTest.
 */
package com.belmevex.mytest.data.test_evaluate;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.Map;

public class ObjectSessionStart {

    private long end_time, start_time, timestamp;
    private Evaluate evaluate;
    private MyRank my_rank;
    private PracticeJSONObject.Question question;
    private int session_id, session_status;

    public long getEnd_time() {
        return end_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public MyRank getMy_rank() {
        return my_rank;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getSession_status() {
        return session_status;
    }

    public PracticeJSONObject.Question getQuestion() {
        return question;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing ObjectSessionStart,
     * unlike EvaluatePartScore, which is static.
     */
    public class Evaluate {
        private Map<String, Double> evaluate_skill;
        private double sum_score;
        /**
         * Public as well as exposed through getEvaluate_part_score(), so callers can read or
         * replace it directly.
         */
        public EvaluatePartScore evaluate_part_score;

        public Map<String, Double> getEvaluate_skill() {
            return evaluate_skill;
        }

        public double getSum_score() {
            return sum_score;
        }

        public EvaluatePartScore getEvaluate_part_score() {
            return evaluate_part_score;
        }
    }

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

    public class MyRank {
        private int rank_index;

        public int getRank_index() {
            return rank_index;
        }
    }
}
