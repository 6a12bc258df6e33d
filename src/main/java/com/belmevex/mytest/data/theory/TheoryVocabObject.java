/*
 * Holds one vocabulary entry: the word, its phonetic and short meaning, level, han string and
 * optional detail lists of meanings, opposite words, synsets and related words. The nested classes
 * model those details and are non-static, so each instance is tied to an enclosing
 * TheoryVocabObject. Two helpers split the space-separated phonetic string, one into a
 * comma-joined string and one into a list. A WordJSONObject.Datum is attached only through
 * setDataWord, and note and the click flag change only through setters or the public field.
 */
package com.belmevex.mytest.data.theory;

import com.belmevex.mytest.data.word.WordJSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TheoryVocabObject {

    public class RelatedWords{
        private ArrayList<String> word;

        public RelatedWords(ArrayList<String> word) {
            this.word = word;
        }

        public ArrayList<String> getWord() {
            return word;
        }

        public void setWord(ArrayList<String> word) {
            this.word = word;
        }
    }

    /**
     * No constructor or setter here assigns pos, base_form or entry, so the getters return
     * whatever an outside mapper placed in the fields, or null.
     */
    public class Synsets{
        private String pos, base_form;
        private ArrayList<Entry> entry;

        public String getBaseForm() {
            return base_form;
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }

        public String getPos() {
            return pos;
        }
    }

    /**
     * One synonym group within a Synsets entry, kept as a list of strings.
     */
    public class Entry{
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

    /**
     * Like TheoryVocabMeanObject but typed as List and filled entirely through its constructor.
     */
    public class MeanObject{
        private String kind, mean;
        private List<String> examples;

        public MeanObject(String kind, String mean, List<String> examples) {
            this.kind = kind;
            this.mean = mean;
            this.examples = examples;
        }

        public List<String> getExamples() {
            return examples;
        }

        public String getKind() {
            return kind;
        }

        public String getMean() {
            return mean;
        }

        public void setExamples(List<String> examples) {
            this.examples = examples;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }
    }

    private int id, level;
    private String word, short_mean, phonetic, note, han;
    private ArrayList<String> oppositeWord;
    private ArrayList<MeanObject> meanObject;
    private ArrayList<Synsets> synsets;
    private WordJSONObject.Datum datum_word;
    private RelatedWords relatedWords;
    /**
     * Public as well as exposed through isClicked and setClicked, so code may change it either
     * way; it starts false.
     */
    public boolean isClicked = false;
    /**
     * Stores the lists and relatedWords by reference without copying; note and datum_word are not
     * parameters and start null.
     */
    public TheoryVocabObject(int id, String word, String phonetic, String short_mean, int level, ArrayList<MeanObject> meanObject, ArrayList<String> oppositeWord, ArrayList<Synsets> synsets, RelatedWords relatedWords, String han) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.short_mean = short_mean;
        this.level = level;
        this.meanObject = meanObject;
        this.oppositeWord = oppositeWord;
        this.synsets = synsets;
        this.relatedWords = relatedWords;
        this.han = han;
    }

    /**
     * A list row of the vocabulary table: only the short meaning, without the detail lists.
     */
    public TheoryVocabObject(int id, String word, String phonetic, String short_mean, int level) {
        // Passes null for every detail list and for han, so getMeanObject, getOppositeWord,
        // getSynsets, getRelatedWords and getHan return null on these objects.
        this(id, word, phonetic, short_mean, level, null, null, null, null, null);
    }

    public WordJSONObject.Datum getDataWord() {
        return datum_word;
    }

    public String getHan() {
        return han;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<MeanObject> getMeanObject() {
        return meanObject;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<String> getOppositeWord() {
        return oppositeWord;
    }

    public String getPhonetic() {
        return phonetic;
    }

    /**
     * Replaces each single space with a comma and a space, so "a b  c" becomes "a, b, , c"; a null
     * or empty phonetic gives "".
     */
    public String getPhoneticFull() {
        if (getPhonetic() == null || getPhonetic().isEmpty()) return "";
        return getPhonetic().replaceAll(" ", ", ");
    }

    /**
     * Splits on single spaces, so "a b" gives [a, b] while "a  b" gives [a, "", b]; the result is
     * a new mutable list, and a null or empty phonetic gives an empty one.
     */
    public ArrayList<String> getPhoneticList() {
        if (getPhonetic() == null || getPhonetic().isEmpty()) return new ArrayList<>();
        String[] listStrTemp = getPhonetic().split(" ");
        return new ArrayList<>(Arrays.asList(listStrTemp));
    }

    public RelatedWords getRelatedWords() {
        return relatedWords;
    }

    public String getShortMean() {
        return short_mean;
    }

    public ArrayList<Synsets> getSynsets() {
        return synsets;
    }

    public String getWord() {
        return word;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * The only place datum_word is assigned; getDataWord returns null until this is called.
     */
    public void setDataWord(WordJSONObject.Datum datum_word) {
        this.datum_word = datum_word;
    }

    public void setHan(String han) {
        this.han = han;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setRelatedWords(RelatedWords relatedWords) {
        this.relatedWords = relatedWords;
    }

    public void setShortMean(String short_mean) {
        this.short_mean = short_mean;
    }

    public void setSynsets(ArrayList<Synsets> synsets) {
        this.synsets = synsets;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
