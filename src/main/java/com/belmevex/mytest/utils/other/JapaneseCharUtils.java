package com.belmevex.mytest.utils.other;

/**
 * Static checks of Japanese text by Unicode block: kanji (CJK ideographs and the repeat mark 々),
 * hiragana and katakana (with the long-vowel mark ー).
 */
public class JapaneseCharUtils {

    public static boolean isKanji(char c) {
        return (c >= '\u4E00' && c <= '\u9FFF') || (c >= '\u3400' && c <= '\u4DBF') || c == '\u3005';
    }

    public static boolean isHiragana(char c) {
        return c >= '\u3040' && c <= '\u309F';
    }

    public static boolean isKatakana(char c) {
        return (c >= '\u30A0' && c <= '\u30FF') || (c >= '\u31F0' && c <= '\u31FF');
    }

    /**
     * True for a kanji, hiragana or katakana character.
     */
    public static boolean isJapaneseChar(char c) {
        return isKanji(c) || isHiragana(c) || isKatakana(c);
    }

    public static boolean isJapanese(char c) {
        return isJapaneseChar(c);
    }

    public static boolean containsKanji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (isKanji(text.charAt(i))) return true;
        }
        return false;
    }

    public static boolean hasKanji(String text) {
        return containsKanji(text);
    }

    public static boolean containsKatakana(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (isKatakana(text.charAt(i))) return true;
        }
        return false;
    }

    /**
     * True when the text holds a katakana character.
     */
    public static boolean isKatakana(String text) {
        return containsKatakana(text);
    }

    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True for a result that can't stand for the text: null or blank.
     */
    public static boolean isUnusable(String text) {
        return isNullOrBlank(text);
    }

    /**
     * True for a non-empty word made of letters only: no digit, space, punctuation or symbol.
     */
    public static boolean isPlainWord(String word) {
        if (word == null || word.isEmpty()) return false;
        for (int i = 0; i < word.length(); i++) {
            if (!Character.isLetter(word.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isValidWord(String word) {
        return isPlainWord(word);
    }
}
