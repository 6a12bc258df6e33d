/*
 * Holds content grouped under five level fields, N5 to N1, each a JLPT object with four lists of
 * Item named vocabulary, grammar, read and listen. Item combines identifying fields (id, name,
 * level, key) with progress fields such as correct and total counts, pass state and history id.
 * Every value is reached through plain getters and setters. Only getKey transforms what it
 * returns.
 */
package com.belmevex.mytest.model;

import java.util.List;

public class DataJSONObject {
    /**
     * Each of the five level fields is null until its setter runs.
     */
    private JLPT N5;

    public void setN5(JLPT n5) {
        N5 = n5;
    }

    public JLPT getN5() {
        return N5;
    }

    private JLPT N4;

    public void setN4(JLPT n4) {
        N4 = n4;
    }

    public JLPT getN4() {
        return N4;
    }

    private JLPT N3;

    public void setN3(JLPT n3) {
        N3 = n3;
    }

    public JLPT getN3() {
        return N3;
    }

    private JLPT N2;

    public void setN2(JLPT n2) {
        N2 = n2;
    }

    public JLPT getN2() {
        return N2;
    }

    private JLPT N1;

    public void setN1(JLPT n1) {
        N1 = n1;
    }

    public JLPT getN1() {
        return N1;
    }

    /**
     * JLPT is an inner, non-static class, so an instance can only be created through an enclosing
     * DataJSONObject.
     */
    public class JLPT {
        /**
         * All four lists start null rather than empty, so callers must check for null before
         * iterating.
         */
        private List<Item> Vocabulary = null;
        private List<Item> Grammar = null;
        private List<Item> Read = null;
        private List<Item> Listen = null;

        public void setVocabulary(List<Item> vocabulary) {
            Vocabulary = vocabulary;
        }

        public List<Item> getVocabulary() {
            return Vocabulary;
        }

        public void setGrammar(List<Item> grammar) {
            Grammar = grammar;
        }

        public List<Item> getGrammar() {
            return Grammar;
        }

        public void setRead(List<Item> read) {
            Read = read;
        }

        public List<Item> getRead() {
            return Read;
        }

        public void setListen(List<Item> listen) {
            Listen = listen;
        }

        public List<Item> getListen() {
            return Listen;
        }
    }

    /**
     * Item is static, so it can be built on its own. Fields that the chosen constructor does not
     * set keep Java defaults: 0, false or null.
     */
    public static class Item {

        private Integer id;
        private String name;
        private Integer level;
        private String key;

        /**
         * The fields from isPass to typeItem are exactly those the long constructor fills, besides
         * level and name.
         */
        private boolean isPass;
        private int id_history;
        private int correct;
        private int total;
        private String id_jlpt;
        private boolean isNewTest;
        private int title_pos;
        private int typeItem;
        private int type;

        /**
         * Sets only name, typeItem and level. id, key and totalWrong stay null, and every count
         * stays 0.
         */
        public Item(String name, int typeItem, int level) {
            this.name = name;
            this.typeItem = typeItem;
            this.level = level;
        }

        /**
         * Parameter order differs from the short constructor: level comes first and name second.
         * id, key, type, number_ques, status, progress, totalWrong, total_correct, total_ques and
         * total_did are left at their defaults.
         */
        public Item(Integer level, String name, boolean isPass, int id_history, int correct,
                    int total, String id_jlpt, int title_pos, boolean isNewTest, int typeItem) {
            this.level = level;
            this.name = name;
            this.isPass = isPass;
            this.id_history = id_history;
            this.correct = correct;
            this.total = total;
            this.id_jlpt = id_jlpt;
            this.title_pos = title_pos;
            this.isNewTest = isNewTest;
            this.typeItem = typeItem;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Returns a lowercased copy using the default locale and leaves the stored key unchanged.
         * A null key yields null. Example: setKey("N5_Vocab") followed by getKey() gives
         * "n5_vocab".
         */
        public String getKey() {
            return key != null ? key.toLowerCase() : null;
        }

        /**
         * type is separate from typeItem. Neither constructor sets it, so it reads 0 until setType
         * runs.
         */
        public int getType() {
            return this.type;
        }
        public void setType(int type) {
            this.type = type;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        /**
         * Boxed, so it is null if the long constructor received null or setLevel(null) was called.
         */
        public Integer getLevel() {
            return level;
        }

        private int number_ques;

        public int getNumberQues() {
            return number_ques;
        }

        public void setNumberQues(int number_ques) {
            this.number_ques = number_ques;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private int progress;
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

        private Integer totalWrong;

        /**
         * Null until setTotalWrong runs, since neither constructor assigns it.
         */
        public Integer getTotalWrong() {
            return totalWrong;
        }

        public void setTotalWrong(Integer totalWrong) {
            this.totalWrong = totalWrong;
        }

        private int total_correct;

        public int getTotalCorrect() {
            return total_correct;
        }

        public void setTotalCorrect(int total_correct) {
            this.total_correct = total_correct;
        }


        /**
         * Null until setId runs, because neither constructor assigns it.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public int getTotalQues() {
            return total_ques;
        }

        public void setTotalQues(int total_ques) {
            this.total_ques = total_ques;
        }

        private int total_ques;

        public int getTotalDid() {
            return total_did;
        }

        public void setTotalDid(int total_did) {
            this.total_did = total_did;
        }

        private int total_did;

        public boolean isPass() {
            return isPass;
        }

        public void setPass(boolean pass) {
            isPass = pass;
        }

        public int getIdHistory() {
            return id_history;
        }

        public void setIdHistory(int id_history) {
            this.id_history = id_history;
        }

        public String getIdJlpt() {
            return id_jlpt;
        }

        public void setIdJlpt(String id_jlpt) {
            this.id_jlpt = id_jlpt;
        }

        public boolean isNewTest() {
            return isNewTest;
        }

        public void setNewTest(boolean newTest) {
            isNewTest = newTest;
        }

        public int getTitlePos() {
            return title_pos;
        }

        public void setTitlePos(int title_pos) {
            this.title_pos = title_pos;
        }

        public int getTypeItem() {
            return typeItem;
        }

        public void setTypeItem(int typeItem) {
            this.typeItem = typeItem;
        }
    }
}
