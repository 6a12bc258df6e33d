package com.belmevex.mytest.data.word;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The reply of the translate endpoint in its dictionary form (dj=1), read with Gson. Every list is
 * null when the reply leaves it out.
 */
public class GoogleTranslateJSONObject {
    private ArrayList<Sentence> sentences;
    private ArrayList<Dict> dict;
    private ArrayList<Synset> synsets;
    @SerializedName("related_words")
    private RelatedWords relatedWords;

    public ArrayList<Sentence> getSentences() {
        return sentences;
    }

    public ArrayList<Dict> getDict() {
        return dict;
    }

    public ArrayList<Synset> getSynsets() {
        return synsets;
    }

    public RelatedWords getRelatedWords() {
        return relatedWords;
    }

    /**
     * The translations of all sentences joined in order. With skipEmpty, sentences that carry no
     * translation (the reply's last one often holds only the transliteration) add nothing; without
     * it they add an empty piece.
     */
    public String getAllMeaning(boolean skipEmpty) {
        StringBuilder meaning = new StringBuilder();
        if (sentences == null) return "";
        for (Sentence sentence : sentences) {
            String trans = sentence.getTrans();
            if (trans == null || trans.isEmpty()) {
                if (skipEmpty) continue;
                trans = "";
            }
            meaning.append(trans);
        }
        return meaning.toString();
    }

    public static class Sentence {
        private String trans;
        private String orig;
        private String translit;
        @SerializedName("src_translit")
        private String srcTranslit;

        public String getTrans() {
            return trans;
        }

        public String getOrig() {
            return orig;
        }

        public String getTranslit() {
            return translit;
        }

        public String getSrcTranslit() {
            return srcTranslit;
        }
    }

    /**
     * The dictionary terms of one word class (pos).
     */
    public static class Dict {
        private String pos;
        private ArrayList<String> terms;

        public String getPos() {
            return pos;
        }

        public ArrayList<String> getTerms() {
            return terms;
        }
    }

    /**
     * The synonym groups of one word class.
     */
    public static class Synset {
        private String pos;
        @SerializedName("base_form")
        private String baseForm;
        private ArrayList<Entry> entry;

        public String getPos() {
            return pos;
        }

        public String getBaseForm() {
            return baseForm;
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public static class Entry {
        private ArrayList<String> synonym;

        public ArrayList<String> getSynonym() {
            return synonym;
        }
    }

    public static class RelatedWords {
        private ArrayList<String> word;

        public ArrayList<String> getWord() {
            return word;
        }
    }
}
