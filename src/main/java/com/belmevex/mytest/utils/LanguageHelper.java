package com.belmevex.mytest.utils;

import com.belmevex.mytest.utils.other.JapaneseCharUtils;

/**
 * Language checks of search text; the Japanese ones are JapaneseCharUtils'.
 */
public class LanguageHelper {

    /**
     * True for text written in Latin letters only: it has at least one ASCII letter and no
     * Japanese character.
     */
    public static boolean isEnglish(String text) {
        if (text == null) return false;
        boolean hasLetter = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (JapaneseCharUtils.isJapaneseChar(c)) return false;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) hasLetter = true;
        }
        return hasLetter;
    }

    public static boolean isKatakana(String text) {
        return JapaneseCharUtils.isKatakana(text);
    }

    public static boolean isKanji(String text) {
        return JapaneseCharUtils.containsKanji(text);
    }

    public static boolean isKanji(char c) {
        return JapaneseCharUtils.isKanji(c);
    }

    /**
     * True for a kanji or a katakana character, the characters that get a reading above them.
     */
    public static boolean isKanjiWithKata(char c) {
        return JapaneseCharUtils.isKanji(c) || JapaneseCharUtils.isKatakana(c);
    }

    public static boolean stringContainsJapaneseText(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (JapaneseCharUtils.isJapaneseChar(text.charAt(i))) return true;
        }
        return false;
    }
}
