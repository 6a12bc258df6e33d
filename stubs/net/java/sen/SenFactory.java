// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. There is no dictionary: text is split into
// runs of one script (kanji, hiragana, katakana, latin letters and digits; other characters one by
// one). Kana runs get their katakana reading; kanji runs get no reading.
package net.java.sen;

public class SenFactory {
    private SenFactory() {
    }

    /** The configuration names a dictionary; there is none here, so it is not read. */
    public static StringTagger getStringTagger(String configurationFile) {
        return new StringTagger();
    }
}
