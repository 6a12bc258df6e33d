/*
 * Guesses the dictionary form of a conjugated Japanese word. deconjugate first strips polite -masu
 * endings, then copula endings, and then looks the word's suffix up in endingCache. It swaps in
 * each cached replacement and returns the first candidate that isInDictionary accepts. The tables
 * are static and shared, and a word that no step changes comes back as it was.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Deconjugator {
    // One row of endings per conjugation class; row 0 holds copula endings, row 1 polite -masu endings.
    public static final ArrayList<ArrayList<String>> conjugationForms = new ArrayList<>(Arrays.asList(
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
     * Single-character strings; a stem left after stripping -masu that ends in one of these is
     * deconjugated again instead of getting る.
     */
    public static final ArrayList<String> endingChars = new ArrayList<>();
    /**
     * Maps a word suffix to its replacement endings, which are tried against the dictionary in
     * list order.
     */
    public static final HashMap<String, ArrayList<String>> endingCache = new HashMap<>();

    public static String deconjugate(Context context, String word) {
        if (word.equals(""))
            return word;

        int size = word.length();
        // Longest suffix to try from the cache, at most 4 and always shorter than the word: 5 or
        // more characters give 4, 3 give 2, and 1 gives 0, which returns the word unchanged.
        size = size >4 ? 4 : size - 1 ;

        String word1, word2, word3;
        int i, j;

        if (size == 0)
            return word;

        // Row 1 is scanned in column order, skipping empty and - entries, and the first ending
        // found at the end of the word decides the result.
        for (i = 0; i < conjugationForms.get(1).size(); i++) {
            String ending = conjugationForms.get(1).get(i);
            if (ending.equals("") || ending.equals("-"))
                continue;

            // Searching from length minus ending length can only find the ending as a suffix, so
            // this works as endsWith.
            if (word.indexOf(ending, word.length() - ending.length()) != -1) {
                // A し before the ending is read as a suru verb: 勉強します strips to 勉強 and tries 勉強する,
                // then 勉強す, keeping the input if neither is listed.
                if (word.indexOf("し" + ending, word.length() - (ending.length() + 1)) != -1) {
                    word3 = word.replaceFirst("し" + ending + "$", "");
                    word1 = TextNumberHelpers.concat(word3, "する");
                    word2 = TextNumberHelpers.concat(word3, "す");
                    if (isInDictionary(context, word1))
                        return word1;
                    else if (isInDictionary(context, word2))
                        return word2;
                    else
                        return word;
                } else {
                    // The $ anchor removes only the final occurrence, so 食べました becomes 食べ.
                    word = word.replaceFirst(ending + "$", "").trim();
                    // A one-character stem, or one whose last character is not in endingChars,
                    // gets る (見 gives 見る, 食べ gives 食べる); otherwise the stem is deconjugated again.
                    // An empty stem, as from ます alone, recurses and returns empty.
                    if (word.length() == 1 || word.length() > 0 &&
                            !endingChars.contains(word.charAt(word.length() - 1) + ""))
                        return word + "る";
                    else
                        return deconjugate(context, word);
                }
            }
        }
        // Copula endings are cut off with no dictionary check, so 学生でした gives 学生.
        for (i = 0; i < conjugationForms.get(0).size(); i++) {
            String ending = conjugationForms.get(0).get(i);
            if (ending.equals("") || ending.equals("-"))
                continue;

            if (word.indexOf(ending, word.length() - ending.length()) != -1) {
                return word.replaceFirst(ending + "$", "");
            }
        }

        // Try the longest cached ending first, then shorter ones.
        String current = null;
        ArrayList<String> answers = null;
        for(i=size;i>=0;i--) {
            current = word.substring(word.length() - i);
            if (endingCache.get(current) != null && endingCache.get(current).size()!=0) {
                // The list is cloned so that rewriting the candidates below leaves the shared
                // cache entry untouched.
                answers = (ArrayList<String>) endingCache.get(current).clone();
                break;
            }
        }
        if (answers == null) {
            return word;
        }
        // Because of the $ anchor only the word's final suffix is replaced: with suffix った and
        // answers [う, つ, る], 買った yields 買う, 買つ and 買る.
        String queda = TextNumberHelpers.concat(current, "$");
        for(j=0;j<answers.size();j++) {
            word1 = word.replaceFirst(queda, answers.get(j));
            answers.set(j, word1);
        }
        // The first candidate the dictionary accepts wins; if none is accepted, the input is
        // returned.
        for(j=0;j<answers.size();j++) {
            word1 = answers.get(j);
            if (isInDictionary(context, word1))
                return answers.get(j);
        }
        return word;
    }

    // Missing input or an invalid pattern counts as found.
    public static boolean isInDictionary(Context context, String word) {
        if (word == null || context == null)
            return true;

        // The dictionary text is fetched through readFileText on every call and then searched with
        // a single regex.
        String dict = DialogHelper.readFileText(context, "fastdict.txt");
        try {
            // word is quoted, so its characters match literally. An entry
            // must have a quote or whitespace on both sides.
            Pattern pattern = Pattern.compile("[\"\\s](" + Pattern.quote(word) + ")[\"\\s]");
            Matcher matcher = pattern.matcher(dict);
            return matcher.find();
        } catch (PatternSyntaxException e) {
            return true;
        }
    }
}
