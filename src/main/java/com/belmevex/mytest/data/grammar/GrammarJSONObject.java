/*
 * Nested data shape for grammar content: a status code and a list of grammar groups, each group a
 * list of Grammar entries, each Grammar holding Usage entries that in turn hold examples in three
 * forms. Data runs from GrammarJSONObject down through Grammar and Usage to ExampleGrammarObject;
 * nothing is computed except the mobile id fallback, and every list starts null until set.
 */
package com.belmevex.mytest.data.grammar;

import java.util.List;

public class GrammarJSONObject {
    /**
     * Two levels of list: the outer index picks a group, the inner one a Grammar in it; for
     * example grammars.get(1).get(0) is the first entry of the second group.
     */
    private List<List<Grammar>> grammars = null;
    private Integer status;

    public List<List<Grammar>> getGrammars() {
        return grammars;
    }

    public Integer getStatus() {
        return status;
    }

    public void setGrammars(List<List<Grammar>> grammars) {
        this.grammars = grammars;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an enclosing GrammarJSONObject.
     */
    public static class Grammar {
        private String category;
        private String level;
        private Integer mobileId;
        private String title;
        private List<Usage> usages = null;

        public String getCategory() {
            return category;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Turns a null mobileId into 0, so callers can unbox without a null check; a stored 0 and
         * a missing id therefore look the same.
         */
        public Integer getMobileId() {
            return mobileId != null ? mobileId : 0;
        }

        public String getTitle() {
            return title;
        }

        public List<Usage> getUsages() {
            return usages;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMobileId(Integer mobileId) {
            this.mobileId = mobileId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsages(List<Usage> usages) {
            this.usages = usages;
        }
    }

    public static class Usage {
        /**
         * Examples come in three independent lists; nothing here keeps exampleGrammars, examples
         * and examples_db the same length or in step.
         */
        private List<ExampleGrammarObject> exampleGrammars;
        private List<String> examples = null;
        private List<String> examples_db;
        private String explain;
        private String mean;
        private String synopsis;

        public List<ExampleGrammarObject> getExampleGrammars() {
            return exampleGrammars;
        }

        public List<String> getExamples() {
            return examples;
        }

        public List<String> getExamplesDB() {
            return examples_db;
        }

        public String getExplain() {
            return explain;
        }

        public String getMean() {
            return mean;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setExampleGrammars(List<ExampleGrammarObject> exampleGrammars) {
            this.exampleGrammars = exampleGrammars;
        }

        public void setExamples(List<String> examples) {
            this.examples = examples;
        }

        public void setExamplesDB(List<String> examples_db) {
            this.examples_db = examples_db;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
