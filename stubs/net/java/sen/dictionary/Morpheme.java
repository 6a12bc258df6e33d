// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. There is no dictionary: text is split into
// runs of one script (kanji, hiragana, katakana, latin letters and digits; other characters one by
// one). Kana runs get their katakana reading; kanji runs get no reading.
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
