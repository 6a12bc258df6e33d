// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. StringTagger hands the text on to Kuromoji's
// IPADIC tokenizer (com.atilika.kuromoji.ipadic) and fills these tokens from its words.
package net.java.sen.dictionary;

public class Token {
    private final String surface;
    private final int start;
    private final Morpheme morpheme;

    public Token(String surface, int start, Morpheme morpheme) {
        this.surface = surface;
        this.start = start;
        this.morpheme = morpheme;
    }

    public String getSurface() {
        return surface;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return surface.length();
    }

    public int end() {
        return start + surface.length();
    }

    public Morpheme getMorpheme() {
        return morpheme;
    }

    @Override
    public String toString() {
        return surface;
    }
}
