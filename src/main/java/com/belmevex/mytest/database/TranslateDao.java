package com.belmevex.mytest.database;

/**
 * The practice player's cache of analysed question text: the grammar analysis stored for a key
 * (question id + "_" + language) in GrammarAnalyzerDb.
 */
public class TranslateDao extends GrammarAnalyzerDb {

    public static boolean exists(String key) {
        return isGrammarAnalyzerSaved(key);
    }

    public static String get(String key) {
        return getGrammarAnalyzer(key);
    }
}
