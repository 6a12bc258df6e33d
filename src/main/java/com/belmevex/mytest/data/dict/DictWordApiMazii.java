/*
 * Models a dictionary lookup response as a tree whose root holds a list of WordDataMazii entries.
 * Each entry has meanings with their examples, pronunciations with romaji/kana transcriptions,
 * synonym sets with entry lists, and opposite words. WordDataMazii, MeansMazii and ExampleMazii
 * are static nested classes, while PronunciationObj, Transcription, ObjSynsetMazii and Entry are
 * inner classes bound to an enclosing DictWordApiMazii. No list field is initialised, so code
 * walking the tree needs a null check at each level.
 */
package com.belmevex.mytest.data.dict;

import java.util.ArrayList;

public class DictWordApiMazii {
    private ArrayList<WordDataMazii> data;
    /**
     * Neither a setter nor the constructor sets it, so it stays false unless reflection-based
     * deserialization fills it.
     */
    private boolean found;

    /**
     * Stores the caller's list by reference, without copying.
     */
    public DictWordApiMazii(ArrayList<WordDataMazii> data) {
        this.data = data;
    }

    public ArrayList<WordDataMazii> getData() {
        return data;
    }

    public boolean isFound() {
        return found;
    }

    public void setData(ArrayList<WordDataMazii> data) {
        this.data = data;
    }

    public static class WordDataMazii {
        private ArrayList<MeansMazii> means;
        private ArrayList<PronunciationObj> pronunciation;
        private ArrayList<ObjSynsetMazii> synsets;
        private ArrayList<String> opposite_word;
        /**
         * Several strings share one declaration; with default field naming, keys such as
         * short_mean and _id bind by these exact names.
         */
        private String phonetic, hanViet, short_mean, word, _id;
        /**
         * A primitive int, so a missing value reads as 0 rather than null; it has a getter but no
         * setter.
         */
        private int mobileId;

        public String getHanViet() {
            return hanViet;
        }

        public ArrayList<MeansMazii> getMeans() {
            return means;
        }

        public int getMobileId() {
            return mobileId;
        }

        public ArrayList<String> getOpposite_word() {
            return opposite_word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public ArrayList<PronunciationObj> getPronunciation() {
            return pronunciation;
        }

        public String getShort_mean() {
            return short_mean;
        }

        public ArrayList<ObjSynsetMazii> getSynsets() {
            return synsets;
        }

        public String getWord() {
            return word;
        }

        public String get_id() {
            return _id;
        }

        public void setHanViet(String hanViet) {
            this.hanViet = hanViet;
        }

        public void setMeans(ArrayList<MeansMazii> means) {
            this.means = means;
        }

        public void setOpposite_word(ArrayList<String> opposite_word) {
            this.opposite_word = opposite_word;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setPronunciation(ArrayList<PronunciationObj> pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setShort_mean(String short_mean) {
            this.short_mean = short_mean;
        }

        public void setSynsets(ArrayList<ObjSynsetMazii> synsets) {
            this.synsets = synsets;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    public static class MeansMazii {
        private ArrayList<ExampleMazii> examples;
        private String kind, mean;

        /**
         * Takes mean before kind, the reverse of the field declaration; both are String, so
         * swapped arguments still compile.
         */
        public MeansMazii(String mean, String kind, ArrayList<ExampleMazii> examples) {
            this.mean = mean;
            this.kind = kind;
            this.examples = examples;
        }

        public ArrayList<ExampleMazii> getExamples() {
            return examples;
        }

        public String getKind() {
            return kind;
        }

        public String getMean() {
            return mean;
        }

        public void setExamples(ArrayList<ExampleMazii> examples) {
            this.examples = examples;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }
    }

    public static class ExampleMazii {
        private String content, transcription, mean;

        /**
         * The order is content, mean, transcription, unlike the declared content, transcription,
         * mean; all three are String, so a wrong order goes unnoticed by the compiler.
         */
        public ExampleMazii(String content, String mean, String transcription) {
            this.content = content;
            this.mean = mean;
            this.transcription = transcription;
        }

        public String getContent() {
            return content;
        }

        public String getMean() {
            return mean;
        }

        public String getTranscription() {
            return transcription;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public void setTranscription(String transcription) {
            this.transcription = transcription;
        }
    }

    /**
     * This is an inner class, not a static one: Java code must create it through an enclosing
     * instance, as in outer.new PronunciationObj(...), and each instance keeps a reference to that
     * outer object.
     */
    public class PronunciationObj {
        private String type, word;
        private ArrayList<Transcription> transcriptions;

        public PronunciationObj(String type, String word, ArrayList<Transcription> transcriptions) {
            this.type = type;
            this.word = word;
            this.transcriptions = transcriptions;
        }

        public ArrayList<Transcription> getTranscriptions() {
            return transcriptions;
        }

        public String getType() {
            return type;
        }

        public String getWord() {
            return word;
        }

        public void setTranscriptions(ArrayList<Transcription> transcriptions) {
            this.transcriptions = transcriptions;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    public class Transcription {
        private String romaji, kana;

        /**
         * romaji comes first and kana second; both are String, so the compiler does not catch a
         * swap.
         */
        public Transcription(String romaji, String kana) {
            this.romaji = romaji;
            this.kana = kana;
        }

        public String getKana() {
            return kana;
        }

        public String getRomaji() {
            return romaji;
        }

        public void setKana(String kana) {
            this.kana = kana;
        }

        public void setRomaji(String romaji) {
            this.romaji = romaji;
        }
    }

    /**
     * Holds base, pos and synonymConvert strings alongside an entry list in which each Entry
     * carries its own list of synonym strings, giving two levels of lists to walk.
     */
    public class ObjSynsetMazii {
        private ArrayList<Entry> entry;
        private String base, pos, synonymConvert;

        public ObjSynsetMazii(String base, String pos, ArrayList<Entry> entry, String synonymConvert) {
            this.base = base;
            this.pos = pos;
            this.entry = entry;
            this.synonymConvert = synonymConvert;
        }

        public String getBase() {
            return base;
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }

        public String getPos() {
            return pos;
        }

        public String getSynonymConvert() {
            return synonymConvert;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public void setEntry(ArrayList<Entry> entry) {
            this.entry = entry;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setSynonymConvert(String synonymConvert) {
            this.synonymConvert = synonymConvert;
        }
    }

    /**
     * An inner class like the other synonym types, so it too needs an enclosing DictWordApiMazii
     * instance to be created in Java.
     */
    public class Entry {
        private ArrayList<String> synonym;

        public Entry(ArrayList<String> synonym) {
            this.synonym = synonym;
        }

        public ArrayList<String> getSynonym() {
            return synonym;
        }

        public void setSynonym(ArrayList<String> synonym) {
            this.synonym = synonym;
        }
    }
}
