package com.belmevex.mytest.utils.wanakana;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts Hepburn romaji and katakana to hiragana, the way the dictionary screens and the
 * phonetic helpers use it: "kanji" becomes "かんじ", "gakkou" becomes "がっこう" and "カナ" becomes
 * "かな". A doubled consonant gives a small っ, "n" before a consonant or at the end gives ん, and "-"
 * gives the long vowel mark ー. Characters that match no syllable are kept as they are.
 */
public class KanaConverter {
    private static final Map<String, String> ROMAJI_TO_HIRAGANA = new HashMap<>();
    private static final int MAX_CHUNK = 4;

    static {
        String vowels = "aiueo";
        String[][] rows = {
                {"", "あいうえお"}, {"k", "かきくけこ"}, {"g", "がぎぐげご"}, {"s", "さしすせそ"},
                {"z", "ざじずぜぞ"}, {"t", "たちつてと"}, {"d", "だぢづでど"}, {"n", "なにぬねの"},
                {"h", "はひふへほ"}, {"b", "ばびぶべぼ"}, {"p", "ぱぴぷぺぽ"}, {"m", "まみむめも"},
                {"r", "らりるれろ"}, {"l", "らりるれろ"}};
        for (String[] row : rows) {
            for (int i = 0; i < 5; i++) {
                ROMAJI_TO_HIRAGANA.put(row[0] + vowels.charAt(i), String.valueOf(row[1].charAt(i)));
            }
        }
        String[][] yoon = {
                {"ky", "き"}, {"gy", "ぎ"}, {"sh", "し"}, {"sy", "し"}, {"j", "じ"}, {"jy", "じ"},
                {"zy", "じ"}, {"ch", "ち"}, {"ty", "ち"}, {"cy", "ち"}, {"dy", "ぢ"}, {"ny", "に"},
                {"hy", "ひ"}, {"by", "び"}, {"py", "ぴ"}, {"my", "み"}, {"ry", "り"}, {"ly", "り"}};
        for (String[] y : yoon) {
            ROMAJI_TO_HIRAGANA.put(y[0] + "a", y[1] + "ゃ");
            ROMAJI_TO_HIRAGANA.put(y[0] + "u", y[1] + "ゅ");
            ROMAJI_TO_HIRAGANA.put(y[0] + "o", y[1] + "ょ");
            ROMAJI_TO_HIRAGANA.put(y[0] + "e", y[1] + "ぇ");
        }
        ROMAJI_TO_HIRAGANA.put("shi", "し");
        ROMAJI_TO_HIRAGANA.put("chi", "ち");
        ROMAJI_TO_HIRAGANA.put("tsu", "つ");
        ROMAJI_TO_HIRAGANA.put("fu", "ふ");
        ROMAJI_TO_HIRAGANA.put("ji", "じ");
        ROMAJI_TO_HIRAGANA.put("ya", "や");
        ROMAJI_TO_HIRAGANA.put("yu", "ゆ");
        ROMAJI_TO_HIRAGANA.put("yo", "よ");
        ROMAJI_TO_HIRAGANA.put("ye", "いぇ");
        ROMAJI_TO_HIRAGANA.put("wa", "わ");
        ROMAJI_TO_HIRAGANA.put("wo", "を");
        ROMAJI_TO_HIRAGANA.put("wu", "う");
        ROMAJI_TO_HIRAGANA.put("fa", "ふぁ");
        ROMAJI_TO_HIRAGANA.put("fi", "ふぃ");
        ROMAJI_TO_HIRAGANA.put("fe", "ふぇ");
        ROMAJI_TO_HIRAGANA.put("fo", "ふぉ");
        ROMAJI_TO_HIRAGANA.put("ti", "てぃ");
        ROMAJI_TO_HIRAGANA.put("di", "でぃ");
        ROMAJI_TO_HIRAGANA.put("tu", "つ");
        ROMAJI_TO_HIRAGANA.put("du", "づ");
        ROMAJI_TO_HIRAGANA.put("si", "し");
        ROMAJI_TO_HIRAGANA.put("zi", "じ");
        ROMAJI_TO_HIRAGANA.put("hu", "ふ");
        ROMAJI_TO_HIRAGANA.put("va", "ゔぁ");
        ROMAJI_TO_HIRAGANA.put("vi", "ゔぃ");
        ROMAJI_TO_HIRAGANA.put("vu", "ゔ");
        ROMAJI_TO_HIRAGANA.put("ve", "ゔぇ");
        ROMAJI_TO_HIRAGANA.put("vo", "ゔぉ");
        ROMAJI_TO_HIRAGANA.put("nn", "ん");
        ROMAJI_TO_HIRAGANA.put("n'", "ん");
        ROMAJI_TO_HIRAGANA.put("-", "ー");
        String small = "ぁぃぅぇぉ";
        for (int i = 0; i < 5; i++) {
            ROMAJI_TO_HIRAGANA.put("x" + vowels.charAt(i), String.valueOf(small.charAt(i)));
        }
        ROMAJI_TO_HIRAGANA.put("xya", "ゃ");
        ROMAJI_TO_HIRAGANA.put("xyu", "ゅ");
        ROMAJI_TO_HIRAGANA.put("xyo", "ょ");
        ROMAJI_TO_HIRAGANA.put("xtu", "っ");
        ROMAJI_TO_HIRAGANA.put("xtsu", "っ");
        ROMAJI_TO_HIRAGANA.put("ltu", "っ");
        ROMAJI_TO_HIRAGANA.put("xwa", "ゎ");
    }

    /**
     * With useObsoleteKana, "wi" and "we" give ゐ and ゑ; otherwise うぃ and うぇ.
     */
    public final boolean useObsoleteKana;

    public KanaConverter(boolean useObsoleteKana) {
        this.useObsoleteKana = useObsoleteKana;
    }

    public static boolean isHiraganaChar(char c) {
        return (c >= '\u3041' && c <= '\u3096') || c == 'ー';
    }

    public static boolean isKatakanaChar(char c) {
        return (c >= '\u30A1' && c <= '\u30FA') || c == 'ー';
    }

    /**
     * Romaji here is text of ASCII characters only (letters, digits, spaces, punctuation) or
     * Hepburn long vowels with a macron. Empty text is not romaji.
     */
    public boolean isRomaji(String input) {
        if (input == null || input.isEmpty()) return false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c > 0x7F && "āīūēōĀĪŪĒŌ".indexOf(c) < 0) return false;
        }
        return true;
    }

    public boolean isHiragana(String input) {
        if (input == null || input.isEmpty()) return false;
        for (int i = 0; i < input.length(); i++) {
            if (!isHiraganaChar(input.charAt(i))) return false;
        }
        return true;
    }

    public boolean isKatakana(String input) {
        if (input == null || input.isEmpty()) return false;
        for (int i = 0; i < input.length(); i++) {
            if (!isKatakanaChar(input.charAt(i))) return false;
        }
        return true;
    }

    public boolean isKana(String input) {
        if (input == null || input.isEmpty()) return false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!isHiraganaChar(c) && !isKatakanaChar(c)) return false;
        }
        return true;
    }

    /**
     * True when the text holds romaji or katakana that convert can turn into hiragana.
     */
    public boolean needsConversion(String input) {
        if (input == null || input.isEmpty()) return false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == 'ー') continue;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '\u30A1' && c <= '\u30F6')) return true;
        }
        return false;
    }

    public String convert(boolean ignoreCase, String input) {
        return toHiragana(ignoreCase, input);
    }

    public String toHiragana(String input) {
        return toHiragana(true, input);
    }

    /**
     * Romaji and katakana become hiragana; other characters stay. Unless ignoreCase, upper-case
     * romaji gives katakana, as in toKana.
     */
    public String toHiragana(boolean ignoreCase, String input) {
        if (input == null) return null;
        String kana = romajiToKana(katakanaToHiragana(ignoreCase ? input.toLowerCase(Locale.ROOT) : input));
        return ignoreCase ? katakanaToHiragana(kana) : kana;
    }

    /**
     * Lower-case romaji gives hiragana and upper-case romaji gives katakana.
     */
    public String toKana(String input) {
        return input == null ? null : romajiToKana(input);
    }

    public static String katakanaToHiragana(String input) {
        if (input == null) return null;
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            sb.append(c >= '\u30A1' && c <= '\u30F6' ? (char) (c - 0x60) : c);
        }
        return sb.toString();
    }

    public static String hiraganaToKatakana(String input) {
        if (input == null) return null;
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            sb.append(c >= '\u3041' && c <= '\u3096' ? (char) (c + 0x60) : c);
        }
        return sb.toString();
    }

    private String romajiToKana(String input) {
        StringBuilder out = new StringBuilder(input.length());
        int i = 0;
        int n = input.length();
        while (i < n) {
            char c = input.charAt(i);
            boolean upper = Character.isUpperCase(c);
            char lc = Character.toLowerCase(c);
            String rest = input.substring(i).toLowerCase(Locale.ROOT);
            // A doubled consonant other than n is a small tsu before the syllable.
            if (rest.length() > 1 && lc == rest.charAt(1) && "bcdfghjklmpqrstvwxyz".indexOf(lc) >= 0) {
                out.append(upper ? "ッ" : "っ");
                i++;
                continue;
            }
            // "nn" before a vowel or y is ん followed by the n-syllable, as in "konnichiha".
            if (lc == 'n' && rest.length() > 2 && rest.charAt(1) == 'n' && "aiueoy".indexOf(rest.charAt(2)) >= 0) {
                out.append(upper ? "ン" : "ん");
                i++;
                continue;
            }
            // n before a consonant (other than y) or at the end is ん.
            if (lc == 'n' && (rest.length() == 1 || ("aiueoy'n".indexOf(rest.charAt(1)) < 0))) {
                out.append(upper ? "ン" : "ん");
                i++;
                continue;
            }
            String kana = null;
            int len = Math.min(MAX_CHUNK, rest.length());
            for (; len > 0; len--) {
                String chunk = rest.substring(0, len);
                if (useObsoleteKana && chunk.equals("wi")) kana = "ゐ";
                else if (useObsoleteKana && chunk.equals("we")) kana = "ゑ";
                else if (chunk.equals("wi")) kana = "うぃ";
                else if (chunk.equals("we")) kana = "うぇ";
                else kana = ROMAJI_TO_HIRAGANA.get(chunk);
                if (kana != null) break;
            }
            if (kana == null) {
                out.append(c);
                i++;
            } else {
                out.append(upper ? hiraganaToKatakana(kana) : kana);
                i += len;
            }
        }
        return out.toString();
    }
}
