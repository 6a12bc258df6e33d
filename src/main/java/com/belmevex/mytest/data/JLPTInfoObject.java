/*
 * Groups test-part details under five lists named N1 to N5. Each is a list of Info entries that
 * describe one part by question count, part number, pass score, total score, time and type. All
 * five lists start as null and stay null until a setter assigns them, so readers must check before
 * iterating.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class JLPTInfoObject {
    private List<Info> N1 = null;
    private List<Info> N2 = null;
    private List<Info> N3 = null;
    private List<Info> N4 = null;
    private List<Info> N5 = null;

    public List<Info> getN1() {
        return N1;
    }

    public List<Info> getN2() {
        return N2;
    }

    public List<Info> getN3() {
        return N3;
    }

    public List<Info> getN4() {
        return N4;
    }

    public List<Info> getN5() {
        return N5;
    }

    public void setN1(List<Info> n1) {
        N1 = n1;
    }

    public void setN2(List<Info> n2) {
        N2 = n2;
    }

    public void setN3(List<Info> n3) {
        N3 = n3;
    }

    public void setN4(List<Info> n4) {
        N4 = n4;
    }

    public void setN5(List<Info> n5) {
        N5 = n5;
    }

    /**
     * Info is a non-static inner class, so each instance is tied to an enclosing JLPTInfoObject
     * and cannot be created without one. Its numeric fields are boxed Integers that stay null when
     * no value is set, so unboxing them directly can throw.
     */
    public class Info {
        private Integer number_ques;
        private Integer part;
        private Integer score_pass;
        private Integer score_total;
        private Integer time;
        private String type;


        public Integer getNumberQues() {
            return number_ques;
        }

        public Integer getPart() {
            return part;
        }

        public Integer getScorePass() {
            return score_pass;
        }

        public Integer getScoreTotal() {
            return score_total;
        }

        public Integer getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setNumberQues(Integer number_ques) {
            this.number_ques = number_ques;
        }

        public void setPart(Integer part) {
            this.part = part;
        }

        public void setScorePass(Integer score_pass) {
            this.score_pass = score_pass;
        }

        public void setScoreTotal(Integer score_total) {
            this.score_total = score_total;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
