// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. StringTagger hands the text on to Kuromoji's
// IPADIC tokenizer (com.atilika.kuromoji.ipadic) and fills these tokens from its words.
package net.java.sen.dictionary;

import java.util.Collections;
import java.util.List;

public class Morpheme {
    private final String partOfSpeech;
    private final String basicForm;
    private final List<String> readings;

    public Morpheme(String partOfSpeech, String basicForm, List<String> readings) {
        this.partOfSpeech = partOfSpeech;
        this.basicForm = basicForm;
        this.readings = readings == null ? Collections.emptyList() : readings;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getBasicForm() {
        return basicForm;
    }

    public List<String> getReadings() {
        return readings;
    }

    public List<String> getPronunciations() {
        return readings;
    }
}
