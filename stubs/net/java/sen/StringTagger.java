// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. It hands the text on to Kuromoji's IPADIC
// tokenizer and gives each word Sen's fields: part of speech (levels joined by '-'), basic form and
// katakana reading. Whitespace gets no token.
package net.java.sen;

import com.atilika.kuromoji.ipadic.Tokenizer;

import net.java.sen.dictionary.Morpheme;
import net.java.sen.dictionary.Token;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringTagger {
    /** Built on first use and shared: Kuromoji's tokenizer is thread-safe and slow to build. */
    private static class Holder {
        static final Tokenizer TOKENIZER = new Tokenizer();
    }

    StringTagger() {
    }

    /** Splits the text into words, adds them to the list and returns it. */
    public List<Token> analyze(String surface, List<Token> tokens) throws IOException {
        if (tokens == null) {
            tokens = new ArrayList<>();
        }
        if (surface == null) {
            return tokens;
        }
        for (com.atilika.kuromoji.ipadic.Token t : Holder.TOKENIZER.tokenize(surface)) {
            if (t.getSurface().isBlank()) continue;
            StringBuilder pos = new StringBuilder(t.getPartOfSpeechLevel1());
            for (String level : new String[]{t.getPartOfSpeechLevel2(), t.getPartOfSpeechLevel3(), t.getPartOfSpeechLevel4()})
                if (!"*".equals(level)) pos.append('-').append(level);
            // an unknown word has "*" as its reading and basic form
            String reading = t.getReading(), basic = t.getBaseForm();
            tokens.add(new Token(t.getSurface(), t.getPosition(), new Morpheme(pos.toString(),
                    "*".equals(basic) ? t.getSurface() : basic,
                    "*".equals(reading) ? Collections.emptyList() : Collections.singletonList(reading))));
        }
        return tokens;
    }

    public List<Token> analyze(String surface) throws IOException {
        return analyze(surface, new ArrayList<>());
    }
}
