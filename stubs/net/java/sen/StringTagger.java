// Stand-in for Sen / lucene-gosen (net.java.sen, a Japanese morphological analyzer served by no
// registry here), with only the members the app calls. There is no dictionary: text is split into
// runs of one script (kanji, hiragana, katakana, latin letters and digits; other characters one by
// one). Kana runs get their katakana reading; kanji runs get no reading.
package net.java.sen;

import net.java.sen.dictionary.Morpheme;
import net.java.sen.dictionary.Token;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringTagger {
    private static final int OTHER = 0, KANJI = 1, HIRAGANA = 2, KATAKANA = 3, ALNUM = 4;

    StringTagger() {
    }

    private static int kind(int c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        if (c == 0x3005 || script == Character.UnicodeScript.HAN) return KANJI;
        if (script == Character.UnicodeScript.HIRAGANA) return HIRAGANA;
        if (script == Character.UnicodeScript.KATAKANA || c == 0x30FC) return KATAKANA;
        if (Character.isLetterOrDigit(c)) return ALNUM;
        return OTHER;
    }

    private static String toKatakana(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c >= 0x3041 && c <= 0x3096 ? (char) (c + 0x60) : c);
        }
        return sb.toString();
    }

    /** Splits the text into tokens, adds them to the list and returns it. */
    public List<Token> analyze(String surface, List<Token> tokens) throws IOException {
        if (tokens == null) {
            tokens = new ArrayList<>();
        }
        if (surface == null) {
            return tokens;
        }
        int i = 0;
        while (i < surface.length()) {
            int c = surface.codePointAt(i);
            if (Character.isWhitespace(c)) {
                i += Character.charCount(c);
                continue;
            }
            int k = kind(c);
            int end = i + Character.charCount(c);
            if (k != OTHER) {
                while (end < surface.length()) {
                    int next = surface.codePointAt(end);
                    int nk = kind(next);
                    // the long-vowel mark belongs to a hiragana run too
                    if (nk != k && !(k == HIRAGANA && next == 0x30FC)) break;
                    end += Character.charCount(next);
                }
            }
            String text = surface.substring(i, end);
            List<String> readings = k == HIRAGANA || k == KATAKANA
                    ? Collections.singletonList(toKatakana(text)) : Collections.emptyList();
            String pos = k == OTHER ? "記号" : k == ALNUM ? "名詞" : "未知語";
            tokens.add(new Token(text, i, new Morpheme(pos, text, readings)));
            i = end;
        }
        return tokens;
    }

    public List<Token> analyze(String surface) throws IOException {
        return analyze(surface, new ArrayList<>());
    }
}
