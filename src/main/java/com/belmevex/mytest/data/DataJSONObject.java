/*
 * Model of a tree of JLPT test items. Five levels (N1 to N5) each hold a JLPT object, and each
 * JLPT object holds four Item lists by skill: Vocabulary, Grammar, Read and Listen. Field names
 * match capitalized and snake_case keys, so a reflection-based JSON mapper binds them by field
 * name, not by accessor name. Item combines catalog data (name, key, level, type) with one user's
 * history and progress counters. Nothing is initialized, so a level or skill missing from the data
 * reads as null.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class DataJSONObject {
    /**
     * All five levels are null until set or parsed, so callers must null-check any level the data
     * may omit.
     */
    private JLPT N1;
    private JLPT N2;
    private JLPT N3;
    private JLPT N4;
    private JLPT N5;

    public JLPT getN1() {
        return N1;
    }

    public JLPT getN2() {
        return N2;
    }

    public JLPT getN3() {
        return N3;
    }

    public JLPT getN4() {
        return N4;
    }

    public JLPT getN5() {
        return N5;
    }

    public void setN1(JLPT n1) {
        N1 = n1;
    }

    public void setN2(JLPT n2) {
        N2 = n2;
    }

    public void setN3(JLPT n3) {
        N3 = n3;
    }

    public void setN4(JLPT n4) {
        N4 = n4;
    }

    public void setN5(JLPT n5) {
        N5 = n5;
    }

    /**
     * Non-static inner class; its four lists start null, so an absent skill gives null rather than
     * an empty list.
     */
    public class JLPT {
        private List<Item> Vocabulary = null;
        private List<Item> Grammar = null;
        private List<Item> Read = null;
        private List<Item> Listen = null;

        public List<Item> getGrammar() {
            return Grammar;
        }

        public List<Item> getListen() {
            return Listen;
        }

        public List<Item> getRead() {
            return Read;
        }

        public List<Item> getVocabulary() {
            return Vocabulary;
        }

        public void setGrammar(List<Item> grammar) {
            Grammar = grammar;
        }

        public void setListen(List<Item> listen) {
            Listen = listen;
        }

        public void setRead(List<Item> read) {
            Read = read;
        }

        public void setVocabulary(List<Item> vocabulary) {
            Vocabulary = vocabulary;
        }
    }

    /**
     * Static, so items can be created on their own without a DataJSONObject instance.
     */
    public static class Item {
        private String name;
        private String key;
        private int typeItem;
        private int level;
        private boolean isPass;
        /**
         * Field names such as id_history, id_jlpt and title_pos differ from their camelCase
         * accessors; reflection-based mapping follows the field names, and totalWrong is camelCase
         * unlike its snake_case neighbours.
         */
        private int id_history;
        private int correct;
        private int total;
        private String id_jlpt;
        private int title_pos;
        private boolean isNewTest;
        private int number_ques;
        private int id;
        private int type;
        private int status;
        private int total_ques;
        private int total_did;
        private int total_correct;
        private int totalWrong;
        private int progress;

        /**
         * Builds an entry that carries a test history. The parameter order (level, name, …,
         * typeItem) differs from the field order. Key, id, type, status and the total_* counters
         * keep their defaults (null or 0).
         */
        public Item(int level, String name, boolean isPass, int id_history, int correct, int total, String id_jlpt, int title_pos, boolean isNewTest, int typeItem) {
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

        /**
         * Minimal entry with only name, typeItem and level; pass state is false, counters are 0,
         * and key and id_jlpt are null.
         */
        public Item(String name, int typeItem, int level) {
            this.name = name;
            this.typeItem = typeItem;
            this.level = level;
        }

        public int getCorrect() {
            return correct;
        }

        public int getId() {
            return id;
        }

        public int getIdHistory() {
            return id_history;
        }

        public String getIdJlpt() {
            return id_jlpt;
        }

        /**
         * Returns the stored key in lower case using the default locale, so "ABC" is returned as
         * "abc", and a null key stays null; setKey stores the raw value.
         */
        public String getKey() {
            return key != null ? key.toLowerCase() : null;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getNumberQues() {
            return number_ques;
        }

        public int getProgress() {
            return progress;
        }

        public int getStatus() {
            return status;
        }

        public int getTitlePos() {
            return title_pos;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalCorrect() {
            return total_correct;
        }

        public int getTotalDid() {
            return total_did;
        }

        public int getTotalQues() {
            return total_ques;
        }

        public int getTotalWrong() {
            return totalWrong;
        }

        public int getType() {
            return type;
        }

        public int getTypeItem() {
            return typeItem;
        }

        public boolean isNewTest() {
            return isNewTest;
        }

        public boolean isPass() {
            return isPass;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setIdHistory(int id_history) {
            this.id_history = id_history;
        }

        public void setIdJlpt(String id_jlpt) {
            this.id_jlpt = id_jlpt;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewTest(boolean newTest) {
            isNewTest = newTest;
        }

        public void setNumberQues(int number_ques) {
            this.number_ques = number_ques;
        }

        public void setPass(boolean pass) {
            isPass = pass;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitlePos(int title_pos) {
            this.title_pos = title_pos;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalCorrect(int total_correct) {
            this.total_correct = total_correct;
        }

        public void setTotalDid(int total_did) {
            this.total_did = total_did;
        }

        public void setTotalQues(int total_ques) {
            this.total_ques = total_ques;
        }

        public void setTotalWrong(int totalWrong) {
            this.totalWrong = totalWrong;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeItem(int typeItem) {
            this.typeItem = typeItem;
        }
    }
}
