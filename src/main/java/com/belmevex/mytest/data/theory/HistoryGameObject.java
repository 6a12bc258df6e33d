/*
 * Pairs the summary of one finished game with its per-item record. ResultGame keeps a time, level,
 * lesson, total and correct counts and a history type. ContentGame wraps a list of GameApiObject
 * rows, each holding a time, a type, two question ids and a list of answer ids. Every class here
 * is a plain holder: values are stored exactly as passed, with no checks and no derived fields,
 * and lists are kept by reference rather than copied.
 */
package com.belmevex.mytest.data.theory;

import java.util.ArrayList;

public class HistoryGameObject {

    /**
     * Package-private, so other classes in this package can read or replace both parts directly,
     * not only through the accessors.
     */
    ResultGame resultGame;
    ContentGame contentGame;

    public HistoryGameObject(ResultGame resultGame, ContentGame contentGame) {
        this.resultGame = resultGame;
        this.contentGame = contentGame;
    }

    public ContentGame getContentGame() {
        return contentGame;
    }

    public ResultGame getResultGame() {
        return resultGame;
    }

    public void setContentGame(ContentGame contentGame) {
        this.contentGame = contentGame;
    }

    public void setResultGame(ResultGame resultGame) {
        this.resultGame = resultGame;
    }

    /**
     * Leaves both parts null; they must be set through the setters before the getters return
     * anything else.
     */
    public HistoryGameObject() {

    }

    /**
     * Nothing here ties correct to total or keeps correct at most total, so any ratio computed
     * from them elsewhere must guard against total being zero.
     */
    public static class ResultGame {
        long time;
        int level, lesson, total, correct, typeHistory;

        public ResultGame(long time, int level, int lesson, int total, int correct, int typeHistory) {
            this.time = time;
            this.level = level;
            this.lesson = lesson;
            this.total = total;
            this.correct = correct;
            this.typeHistory = typeHistory;
        }

        public int getCorrect() {
            return correct;
        }

        public int getLesson() {
            return lesson;
        }

        public int getLevel() {
            return level;
        }

        public long getTime() {
            return time;
        }

        public int getTotal() {
            return total;
        }

        public int getTypeHistory() {
            return typeHistory;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setLesson(int lesson) {
            this.lesson = lesson;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTypeHistory(int typeHistory) {
            this.typeHistory = typeHistory;
        }
    }

    /**
     * After the no-argument constructor the list is null until setListGameApiObj is called, so
     * readers must check for null before iterating.
     */
    public static class ContentGame {
        ArrayList<GameApiObject> listGameApiObj;

        public ContentGame() {
        }

        public ArrayList<GameApiObject> getListGameApiObj() {
            return listGameApiObj;
        }

        public void setListGameApiObj(ArrayList<GameApiObject> listGameApiObj) {
            this.listGameApiObj = listGameApiObj;
        }

        public ContentGame(ArrayList<GameApiObject> listGameApiObj) {
            this.listGameApiObj = listGameApiObj;
        }

        /**
         * Built empty, every int and the time start at zero and listIdAnswerObj starts null until
         * the setters fill them.
         */
        public static class GameApiObject {
            long time;
            int type, idQues, idQuesChoose;
            ArrayList<Integer> listIdAnswerObj;

            public GameApiObject() {
            }

            public int getIdQues() {
                return idQues;
            }

            public int getIdQuesChoose() {
                return idQuesChoose;
            }

            public ArrayList<Integer> getListIdAnswerObj() {
                return listIdAnswerObj;
            }

            public long getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public void setIdQues(int idQues) {
                this.idQues = idQues;
            }

            public void setIdQuesChoose(int idQuesChoose) {
                this.idQuesChoose = idQuesChoose;
            }

            public void setListIdAnswerObj(ArrayList<Integer> listIdAnswerObj) {
                this.listIdAnswerObj = listIdAnswerObj;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * The answer id list is stored as the same reference, so later changes made by the
             * caller show through getListIdAnswerObj.
             */
            public GameApiObject(long time, int type, int idQues, int idQuesChoose, ArrayList<Integer> listIdAnswerObj) {
                this.time = time;
                this.type = type;
                this.idQues = idQues;
                this.idQuesChoose = idQuesChoose;
                this.listIdAnswerObj = listIdAnswerObj;
            }

        }
    }

}
