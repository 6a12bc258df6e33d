package com.belmevex.mytest.data.lesson_heyj;

import java.util.List;

/**
 * The theory attached to a lesson item (Gson model); Content only asks whether it holds any results.
 */
public class JsonTheoryObject {
    private Theory theory;

    public Theory getTheory() {
        return theory;
    }

    public static class Theory {
        private List<Object> results;

        public List<Object> getResults() {
            return results;
        }
    }
}
