/*
 * Maps the user sync response, shaped as {"User":{...}}, onto Java objects and turns two of its
 * string-encoded fields into integer lists. The User fields grammarData and savedGrammarId arrive
 * as JSON text nested inside the outer JSON. getListGrammarOld decodes grammarData into Grammar
 * entries and keeps each distinct id, while getSavedGrammarId parses savedGrammarId directly as an
 * integer array. On null, empty or malformed text both methods return an empty list instead of
 * throwing.
 */
package com.belmevex.mytest.data.sync;

import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSyncJSONObject {
    /**
     * Gson's default naming maps this field to the JSON key "User", so renaming the field changes
     * the key it binds to.
     */
    private User User;

    public User getUser() {
        return this.User;
    }

    public void setUser(User user) {
        this.User = user;
    }

    /**
     * Element type of the JSON array stored in grammarData; getListGrammarOld reads only getId
     * from it and carries analyzer along unused.
     */
    public static class Grammar {
        private String analyzer;
        private int id;

        public Grammar(int id, String analyzer) {
            this.id = id;
            this.analyzer = analyzer;
        }

        public String getAnalyzer() {
            return this.analyzer;
        }

        public int getId() {
            return this.id;
        }

        public void setAnalyzer(String analyzer) {
            this.analyzer = analyzer;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class Question {
        private int id;
        private String kind;
        private int level;
        private String questionJson;

        public Question(int id, String kind, String questionJson, int level) {
            this.id = id;
            this.kind = kind;
            this.questionJson = questionJson;
            this.level = level;
        }

        public int getId() {
            return this.id;
        }

        public String getKind() {
            return this.kind;
        }

        public int getLevel() {
            return this.level;
        }

        public String getQuestionJson() {
            return this.questionJson;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setQuestionJson(String questionJson) {
            this.questionJson = questionJson;
        }
    }

    /**
     * grammarData and savedGrammarId hold JSON text rather than nested arrays and are parsed on
     * each call of their list getters, while theoryTest is deserialized directly as a list.
     */
    public static class User {
        private String grammarData;
        private String questionData;
        private String questionIdData;
        private String savedGrammarId;
        private ArrayList<LevelTheoryTest> theoryTest;
        private String vocabData;

        /**
         * Returns the distinct Grammar ids in first-seen order, so entries with ids 3, 1, 3 give
         * [3, 1]. The decoded text is written back to grammarData, so a later call runs the
         * replacements again on text that is already decoded.
         */
        public ArrayList<Integer> getListGrammarOld() {
            List list;
            String grammarData = this.grammarData;
            if (grammarData == null || grammarData.isEmpty()) {
                list = new ArrayList();
            } else {
                // Stored data escapes quotes as "()" and backslashes as "~"
                this.grammarData = this.grammarData.replace("()", "\"").replace("~", "\\");
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build Grammar objects instead of generic maps.
                Type type = new TypeToken<ArrayList<Grammar>>() {
                }.getType();
                try {
                    // Gson returns null for input such as the literal text null, and the list !=
                    // null check below covers that case.
                    list = (List) new Gson().fromJson(this.grammarData, type);
                } catch (JsonSyntaxException e) {
                    // Text that is still malformed after decoding gives an empty result instead of
                    // a propagated exception.
                    list = new ArrayList();
                }
            }
            ArrayList grammarIds = new ArrayList();
            if (list != null && !list.isEmpty()) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Grammar grammar = (Grammar) iterator.next();
                    // The linear contains check keeps only the first occurrence of each id and
                    // preserves order.
                    if (!grammarIds.contains(Integer.valueOf(grammar.getId()))) {
                        grammarIds.add(Integer.valueOf(grammar.getId()));
                    }
                }
            }
            return grammarIds;
        }

        public String getQuestionData() {
            return this.questionData;
        }

        public String getQuestionIdData() {
            return this.questionIdData;
        }

        /**
         * Parses text such as "[4,7]" into a new list [4, 7] on every call, so edits to the
         * returned list don't write back to the field; null, empty or malformed text gives an
         * empty list.
         */
        public ArrayList<Integer> getSavedGrammarId() {
            String savedGrammarId = this.savedGrammarId;
            if (savedGrammarId != null && !savedGrammarId.isEmpty()) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                try {
                    return (ArrayList) new Gson().fromJson(this.savedGrammarId, type);
                } catch (JsonSyntaxException e) {
                }
            }
            return new ArrayList<>();
        }

        public ArrayList<LevelTheoryTest> getTheoryTest() {
            return this.theoryTest;
        }

        public String getVocabData() {
            return this.vocabData;
        }
    }
}
