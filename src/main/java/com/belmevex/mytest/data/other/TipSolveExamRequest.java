/*
 * Carries the filters of a request for exam-solving tips: a list of question kinds plus one
 * language and one skill. There is no constructor, so each field stays null until its setter runs.
 */
package com.belmevex.mytest.data.other;

import java.util.List;

public class TipSolveExamRequest {

    private List<String> kinds;
    private String language;
    private String skill;

    public List<String> getKinds() {
        return kinds;
    }

    public String getLanguage() {
        return language;
    }

    public String getSkill() {
        return skill;
    }

    public void setKinds(List<String> kinds) {
        this.kinds = kinds;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
