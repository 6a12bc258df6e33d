/*
 * Holds one static nested User whose string fields carry synced data as text; two of its methods
 * turn that text into integer lists with Gson. getListGrammarOld unescapes grammarData, parses it
 * as a list of Grammar and returns the distinct ids in order of first appearance.
 * getSavedGrammarId parses savedGrammarId as a JSON integer array. In both methods, text that Gson
 * rejects with JsonSyntaxException yields an empty list instead of an exception.
 */
package com.belmevex.mytest.model.sync;

import com.belmevex.mytest.model.theory.game.LevelTheoryTest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class UserSyncJSONObject {
    private User User;

    public User getUser() {
        return User;
    }

    public void setUser(User user) {
        User = user;
    }

    public static class User {
        private String questionData;
        private String questionIdData;
        private String grammarData;
        private String vocabData;
        private String savedGrammarId;
        /**
         * getTheoryTest returns this list itself, not a copy, and no setter for it appears in this
         * class.
         */
        private ArrayList<LevelTheoryTest> theoryTest;

        /**
         * Example: grammarData [{()id():3},{()id():5},{()id():3}] is rewritten to
         * [{"id":3},{"id":5},{"id":3}] and the method returns [3, 5]. Null or empty text, a JSON
         * null, or an empty array each return an empty list.
         */
        public ArrayList<Integer> getListGrammarOld() {
            List<Grammar> grammars = new ArrayList<>();
            // Only non-empty text is parsed; the replacement below is written back into the field
            // itself, so grammarData keeps the unescaped form after this call.
            if (grammarData != null && !grammarData.isEmpty()) {
                // restore the quote and backslash characters escaped in the stored data
                this.grammarData = this.grammarData.replace("()", "\"").replace("~", "\\");
                // The anonymous TypeToken subclass captures the generic type ArrayList<Grammar>,
                // which a plain class literal can't express, so Gson builds Grammar elements.
                Type type = new TypeToken<ArrayList<Grammar>>() {
                }.getType();
                try {
                    grammars = new Gson().fromJson(grammarData, type);
                } catch (JsonSyntaxException e) {
                    grammars = new ArrayList<>();
                }
            }

            ArrayList<Integer> list = new ArrayList<>();
            if (grammars != null && !grammars.isEmpty()) {
                for (Grammar g : grammars) {
                    // Keeps each id once, in order of first appearance; g.getId() is autoboxed for
                    // both the check and the add.
                    if (!list.contains(g.getId()))
                        list.add(g.getId());
                }
            }

            return list;
        }

        public String getQuestionData() {
            return questionData;
        }

        public String getQuestionIdData() {
            return questionIdData;
        }

        /**
         * Parses on every call rather than caching. Example: "[4, 9, 4]" returns [4, 9, 4],
         * keeping duplicates, unlike getListGrammarOld. A JSON null parses to null and is returned
         * as null, not as an empty list.
         */
        public ArrayList<Integer> getSavedGrammarId() {
            if (savedGrammarId != null && !savedGrammarId.isEmpty()) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                try {
                    return new Gson().fromJson(savedGrammarId, type);
                } catch (JsonSyntaxException e) {
                    // malformed data falls back to an empty list
                }
            }

            return new ArrayList<>();
        }

        public ArrayList<LevelTheoryTest> getTheoryTest() {
            return theoryTest;
        }

        public String getVocabData() {
            return vocabData;
        }
    }

    public static class Question {
        private int id;
        private String kind;
        /**
         * The question stays a JSON string here; nothing in this class parses it.
         */
        private String questionJson;
        private int level;

        public Question(int id, String kind, String questionJson, int level) {
            this.id = id;
            this.kind = kind;
            this.questionJson = questionJson;
            this.level = level;
        }

        public int getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public int getLevel() {
            return level;
        }

        public String getQuestionJson() {
            return questionJson;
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
     * Element type for the getListGrammarOld parse; only each entry's id reaches the returned
     * list.
     */
    public static class Grammar {
        private int id;
        private String analyzer;

        public Grammar(int id, String analyzer) {
            this.id = id;
            this.analyzer = analyzer;
        }

        public String getAnalyzer() {
            return analyzer;
        }

        public int getId() {
            return id;
        }

        public void setAnalyzer(String analyzer) {
            this.analyzer = analyzer;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
