package com.belmevex.mytest.data.word;

import java.util.ArrayList;

/**
 * The words a dictionary search found (Gson model). noteLocal is the reader's own note on the word,
 * kept on the device and never sent by the server.
 */
public class WordJSONObject {
    private ArrayList<Datum> data;
    private String noteLocal;
    private boolean hasMatchesWord;

    public WordJSONObject() {
    }

    /**
     * Holds the given words and flags those written or read as word, as a search result would.
     */
    public WordJSONObject(ArrayList<Datum> data, String word) {
        this.data = data;
        sortAndCheckMatches(word);
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public String getNoteLocal() {
        return noteLocal;
    }

    public void setNoteLocal(String noteLocal) {
        this.noteLocal = noteLocal;
    }

    /**
     * True once sortAndCheckMatches found a word written as the query or read as it.
     */
    public boolean isHasMatchesWord() {
        return hasMatchesWord;
    }

    /**
     * Flags each word that is written as the query or read as it, and moves the flagged words to the
     * front, keeping the server's order within each group.
     */
    public void sortAndCheckMatches(String query) {
        hasMatchesWord = false;
        if (data == null || query == null) return;
        String key = query.trim();
        ArrayList<Datum> matches = new ArrayList<>();
        ArrayList<Datum> others = new ArrayList<>();
        for (Datum datum : data) {
            boolean match = key.equals(datum.getWord()) || key.equals(datum.getPhonetic());
            datum.setMatches(match);
            if (match) {
                matches.add(datum);
            } else {
                others.add(datum);
            }
        }
        hasMatchesWord = !matches.isEmpty();
        data.clear();
        data.addAll(matches);
        data.addAll(others);
    }

    /**
     * One word: how it is written, how it is read, its kind and its meanings.
     */
    public static class Datum {
        private boolean matches;
        private String kind;
        private String word;
        private String phonetic;
        private ArrayList<Mean> means;
        private ArrayList synsetArrayList;

        public Datum() {
        }

        public Datum(boolean matches, String kind, String word, String phonetic, ArrayList<Mean> means) {
            this.matches = matches;
            this.kind = kind;
            this.word = word;
            this.phonetic = phonetic;
            this.means = means;
        }

        public boolean isMatches() {
            return matches;
        }

        public void setMatches(boolean matches) {
            this.matches = matches;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public ArrayList<Mean> getMeans() {
            return means;
        }

        public void setMeans(ArrayList<Mean> means) {
            this.means = means;
        }

        /**
         * The synonym groups of the word, as the source that filled them holds them.
         */
        public ArrayList getSynsetArrayList() {
            return synsetArrayList;
        }

        public void setSynsetArrayList(ArrayList synsetArrayList) {
            this.synsetArrayList = synsetArrayList;
        }
    }

    /**
     * One meaning of a word and its kind (noun, verb ...).
     */
    public static class Mean {
        private String mean;
        private String kind;

        public Mean() {
        }

        public Mean(String mean, String kind) {
            this.mean = mean;
            this.kind = kind;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }
}
