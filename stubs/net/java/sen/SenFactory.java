// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. StringTagger hands the text on to Kuromoji's
// IPADIC tokenizer (com.atilika.kuromoji.ipadic) and fills these tokens from its words.
package net.java.sen;

public class SenFactory {
    private SenFactory() {
    }

    /** The configuration names a Sen dictionary; Kuromoji brings its own, so it is not read. */
    public static StringTagger getStringTagger(String configurationFile) {
        return new StringTagger();
    }
}
