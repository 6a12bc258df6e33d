/*
 * Reduces a conjugated Japanese word to a dictionary form found in the fastdict.txt asset. Both
 * entry points first fill dictBaseForm and masuEndWith from the conjugation table, then
 * getBaseForm applies getBaseFormOneTime repeatedly, stopping once isExistWord finds the candidate
 * or a step leaves the word unchanged. Each step tries masu endings, then desu endings, then the
 * word's longest known conjugated ending. getBaseFormOneTime relies on both collections being
 * filled, so it is only reached through getTuNguyenThe or getWordBaseForm.
 */
package com.belmevex.mytest.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseForm {
    // Conjugation endings per row; column 0 is the dictionary ending, column 3 the masu stem ending.
    private static final ArrayList<ArrayList<String>> tableConjugationConvertFull = new ArrayList<>(Arrays.asList(
            new ArrayList<>(Arrays.asList("です", "でした", "じゃありません", "であり", "", "", "", "", "", "", "でしょう")),
            new ArrayList<>(Arrays.asList("ます", "ました", "", "", "まして", "", "", "", "", "", "ましょう")),
            new ArrayList<>(Arrays.asList("する", "した", "しない", "し", "して", "", "される", "させる", "すれば", "しろ", "しよう")),
            new ArrayList<>(Arrays.asList("来る", "きた", "こない", "き", "きて", "来られる", "来られる", "来させる", "くれば", "こい", "こよう")),
            new ArrayList<>(Arrays.asList("きる", "きた", "こない", "き", "きて", "きられる", "きられる", "きさせる", "くれば", "こい", "こよう")),
            new ArrayList<>(Arrays.asList("う", "った", "わない", "い", "って", "える", "われる", "わせる", "えば", "え", "おう")),
            new ArrayList<>(Arrays.asList("く", "いた", "かない", "き", "いて", "ける", "かれる", "かせる", "けば", "け", "こう")),
            new ArrayList<>(Arrays.asList("ぐ", "いだ", "がない", "ぎ", "いで", "げる", "がれる", "がせる", "げば", "げ", "ごう")),
            new ArrayList<>(Arrays.asList("す", "した", "さない", "し", "して", "せる", "される", "させる", "せば", "せ", "そう")),
            new ArrayList<>(Arrays.asList("つ", "った", "たない", "ち", "って", "てる", "たれる", "たせる", "てば", "て", "とう")),
            new ArrayList<>(Arrays.asList("ぬ", "んだ", "なない", "に", "んで", "ねる", "なれる", "なせる", "ねば", "ね", "のう")),
            new ArrayList<>(Arrays.asList("ぶ", "んだ", "ばない", "び", "んで", "べる", "ばれる", "ばせる", "べば", "べ", "ぼう")),
            new ArrayList<>(Arrays.asList("む", "んだ", "まない", "み", "んで", "める", "まれる", "ませる", "めば", "め", "もう")),
            new ArrayList<>(Arrays.asList("る", "った", "らない", "り", "って", "れる", "られる", "らせる", "れば", "れ", "ろう")),
            new ArrayList<>(Arrays.asList("る", "った", "", "り", "って", "ありえる", "", "らせる", "れば", "れる", "ろう")),
            new ArrayList<>(Arrays.asList("る", "った", "らない", "い", "って", "りえる", "", "", "", "い", "")),
            new ArrayList<>(Arrays.asList("る", "た", "ない", "-", "て", "られる", "られる", "させる", "れば", "ろ", "よう"))
    ));

    /**
     * Maps each non-empty conjugated ending from column 1 onward to the distinct dictionary
     * endings of the rows containing it, in table order; for example "った" maps to "う", "つ" and
     * "る".
     */
    private static final Map<String, ArrayList<String>> dictBaseForm = new HashMap<>();
    /**
     * Masu stem endings from column 3, used to decide whether a stem left after stripping a masu
     * ending needs further reduction.
     */
    private static final ArrayList<String> masuEndWith = new ArrayList<>();

    public static String getTuNguyenThe(String word, Context context) {
        int rowNumber = tableConjugationConvertFull.size();
        for (int i = 0; i < rowNumber; i++) {
            ArrayList<String> row = tableConjugationConvertFull.get(i);
            for (int k = 1; k < row.size(); k++) {
                if (!row.get(k).equals("") && !row.get(k).equals("-")) {
                    // Lists are merged rather than replaced, so an ending shared by several rows
                    // collects all their dictionary endings; empty and "-" cells are skipped, so
                    // no empty key is stored.
                    if (dictBaseForm.get(row.get(k)) == null)
                        dictBaseForm.put(row.get(k), new ArrayList<>());
                    ArrayList<String> v = dictBaseForm.get(row.get(k));
                    if ((!v.contains(row.get(0)))) v.add(row.get(0));
                }
            }
            if ((!row.get(3).equals("")) && (!row.get(3).equals("-"))) masuEndWith.add(row.get(3));
        }
        String baseWord = getBaseForm(word, context);
        return word.equals(baseWord) ? word : baseWord;
    }

    /**
     * If no step reaches a dictionary word, the original input is returned, so partial reductions
     * never escape.
     */
    private static String getBaseForm(String word, Context context) {
        if (word.equals(""))
            return word;
        String oldWord;
        String temp = oldWord = word;
        boolean flag = false;
        do {
            temp = getBaseFormOneTime(temp, context);
            if (isExistWord(temp, context)) {
                oldWord = temp;
                flag = true;
                break;
            }
            if (temp.equals(oldWord)) {
                break;
            }
            oldWord = temp;
        } while (true);
        return flag || isExistWord(oldWord, context) ? oldWord : word;
    }

    private static String getBaseFormOneTime(String word, Context context) {
        if (word.equals("")) return word;
        int wordLength = word.length();
        // Only the last one to four characters are tried as an ending, never the whole word:
        // length 3 gives 2, length 10 gives 4, and a one-character word is returned as is.
        int limitBaseFormOneTime = wordLength - 1;
        if (limitBaseFormOneTime > 4) limitBaseFormOneTime = 4;
        if (limitBaseFormOneTime == 0) return word;

        // Row 1 holds the masu endings; indexOf starting at wordLength minus the ending length can
        // only match at the very end, so this is a suffix test.
        int lengthTabel = tableConjugationConvertFull.get(1).size();
        for (int k = 0; k < lengthTabel; k++) {
            String te = tableConjugationConvertFull.get(1).get(k);
            if (!te.equals("") && !te.equals("-")) {
                int lastIndex = word.indexOf(te, wordLength - te.length());
                if (lastIndex != -1) {
                    // A "し" before the masu ending means the stem is tried with "する", then "す"; if
                    // neither exists the word comes back unchanged, which ends the loop in
                    // getBaseForm.
                    if (word.indexOf("し" + te, wordLength - (te.length() + 1)) != -1) {
                        String baseWord = word.replaceFirst(("し" + te) + "$", "");
                        String t1 = baseWord + "する";
                        String t2 = baseWord + "す";
                        if (isExistWord(t1, context)) {
                            return t1;
                        } else if (isExistWord(t2, context)) {
                            return t2;
                        }
                        return word;
                    } else {
                        String baseWord = word.replaceFirst(te + "$", "").trim();
                        // A one-character stem, or one not ending in a masu stem ending, just gets
                        // "る". Otherwise the stem is reduced again: "書きます" leaves "書き", whose "き"
                        // maps to "来る", "きる" and "く", giving the first of "書来る", "書きる", "書く" in
                        // the dictionary.
                        if (baseWord.length() == 1 || (baseWord.length() > 0 && !masuEndWith.contains(baseWord.charAt(baseWord.length() - 1) + "")))
                            return baseWord + "る";
                        else
                            return getBaseFormOneTime(baseWord, context);
                    }
                }
            }
        }

        // Row 0 holds the desu endings; a match is stripped without a dictionary check, leaving
        // the rest for the next step.
        lengthTabel = tableConjugationConvertFull.get(0).size();
        for (int k = 0; k < lengthTabel; k++) {
            String teMasu = tableConjugationConvertFull.get(0).get(k);
            if (!teMasu.equals("") && !teMasu.equals("-") && word.indexOf(teMasu, wordLength - teMasu.length()) != -1)
                return word.replaceFirst(teMasu + "$", "");
        }

        int k = limitBaseFormOneTime;
        ArrayList<String> listBaseFormDictionary = null;
        String overNoun = null;
        while (k >= 0) {
            if (dictBaseForm.get((overNoun = word.substring(wordLength - k))) != null && dictBaseForm.get(overNoun).size() != 0) {
                // Cloned because the loop below overwrites entries with whole candidate words,
                // which must not reach the shared map.
                listBaseFormDictionary = (ArrayList<String>) dictBaseForm.get(overNoun).clone();
                break;
            }
            k--;
        }
        if (listBaseFormDictionary == null) return word;
        String r = overNoun + "$";
        int sizeDict = listBaseFormDictionary.size();
        // Each dictionary ending replaces the matched suffix, so "買った" gives "買う", "買つ" and "買る",
        // and the first existing one wins.
        for (k = 0; k < sizeDict; k++)
            listBaseFormDictionary.set(k, word.replaceFirst(r, listBaseFormDictionary.get(k)));
        for (k = 0; k < sizeDict; k++) {
            if (isExistWord(listBaseFormDictionary.get(k), context))
                return listBaseFormDictionary.get(k);
        }
        return word;
    }

    /**
     * Searches the fastdict.txt text, read on every call, for the word bounded by a double quote
     * or whitespace on both sides. A null word counts as existing; a failed read leaves the text
     * empty, so every word is reported missing.
     */
    public static boolean isExistWord(String word, Context context) {
        if (word == null) return true;
        String allWord = "";
        try {
            allWord = StringHelper.getStringFromAsset(context, "fastdict.txt");
        } catch (IOException | OutOfMemoryError ignored) {
        }
        return Pattern.compile("[\"\\s](" + Pattern.quote(word) + ")[\"\\s]").matcher(allWord).find();
    }

    /**
     * Same as getTuNguyenThe with extra guards while filling the collections; callable only within
     * this package.
     */
    static String getWordBaseForm(String word, Context context) {
        int rowNumber = tableConjugationConvertFull.size();
        for (int i = 0; i < rowNumber; i++) {
            ArrayList<String> row = tableConjugationConvertFull.get(i);
            for (int k = 1; k < row.size(); k++) {
                if (!row.get(k).equals("") && !row.get(k).equals("-")) {
                    if (dictBaseForm.get(row.get(k)) == null)
                        dictBaseForm.put(row.get(k), new ArrayList<>());
                    ArrayList<String> v = dictBaseForm.get(row.get(k));
                    if ((v != null && row.get(0) != null && !v.contains(row.get(0)))) v.add(row.get(0));
                }
            }
            if (row.size() >= 4) {
                if ((!row.get(3).equals("")) && (!row.get(3).equals("-"))) {
                    try {
                        masuEndWith.add(row.get(3));
                    } catch (ArrayIndexOutOfBoundsException ignore) {
                    }
                }
            }
        }

        String baseWord = getBaseForm(word, context);
        return word.equals(baseWord) ? word : baseWord;
    }
}
