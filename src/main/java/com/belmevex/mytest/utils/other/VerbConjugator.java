/*
 * Builds a list of labelled Japanese verb forms from a dictionary-form verb by replacing its
 * ending with suffixes stored for each verb-type code. initVerbTable fills the shared static table
 * once. conjugate reads that table without a null check, so the table must be initialised before
 * the first conjugate call. Each form is a VerbObj that pairs a localized label from string
 * resources with the conjugated key; the reading passed as text appears only in the base form.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.VerbObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class VerbConjugator {
    public static String prefix;
    /**
     * Maps a verb-type code such as "v5k" to an 11-element suffix array; it stays null until
     * initVerbTable runs.
     */
    public static HashMap verbEndings = null;

    /**
     * Returns null when text is null or verbTypes has no table entry. Otherwise the list always
     * starts with the base form and ends with the negative imperative.
     */
    public static ArrayList conjugate(Context mContext, String key, String text, String verbTypes) {

        if (text == null) {
            return null;
        }

        String[] endings = null;

        if (verbEndings.get(verbTypes) != null) {
            endings = ((String[]) verbEndings.get(verbTypes));
        }

        if (endings == null) {
            return null;
        }

        // A key that lacks the dictionary ending gets it appended, and so does the reading: with
        // "vs", key 勉強 and text べんきょう become 勉強する and べんきょうする.
        if (!key.contains(endings[0])) {
            key += endings[0];
            text += endings[0];
        }
        ArrayList result = new ArrayList();
        String base_form = key + "/" + text;
        String meaning = mContext.getString(R.string.base_form);

        // The base form shows "key/text" unless the two are identical, for example 読む/よむ, but just
        // よむ when both are よむ.
        base_form = key.equals(text) ? key : base_form;
        result.add(new VerbObj(meaning, base_form));

        //--- past tense
        Pattern endPattern = Pattern.compile(endings[0] + "$");
        // The anchored pattern swaps only the final ending: for "v5m", 読む becomes 読んだ.
        String past = endPattern.matcher(key).replaceAll(endings[1]);

        meaning = mContext.getString(R.string.past_tense);
        result.add(new VerbObj(meaning, past));

        //--- negative
        boolean hasNegative = true;
        // An empty negative suffix, as in "v5r-i", falls back to replacing する or くる inside the
        // key; any other verb of such a type gets no negative entry at all.
        if (!endings[2].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[2]);
            meaning = mContext.getString(R.string.negative);
        } else {
            if (key.contains("する")) {
                past = key.replace("する", "しない");
            } else if (key.contains("くる")) {
                past = key.replace("くる", "こない");
            } else {
                hasNegative = false;
            }
            meaning = mContext.getString(R.string.negative);
        }

        if (hasNegative) {
            result.add(new VerbObj(meaning, past));
        }

        //--- polite
        if (!endings[3].equals("")) {
            // "-" means the polite stem is the key with its ending removed: for "v1", 食べる gives
            // 食べます, while "v5m" gives 読みます through the stem み.
            if (endings[3].equals("-")) {
                past = endPattern.matcher(key).replaceAll("") + "ます";
            } else {
                past = endPattern.matcher(key).replaceAll(endings[3]) + "ます";
            }
            meaning = mContext.getString(R.string.polite);
        }
        result.add(new VerbObj(meaning, past));

        //--- te-form
        if (!endings[4].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[4]);
            meaning = mContext.getString(R.string.te_form);
            result.add(new VerbObj(meaning, past));
        }

        //--- potential
        if (!endings[5].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[5]);
            meaning = mContext.getString(R.string.potential_forms);
            result.add(new VerbObj(meaning, past));
        }

        //--- passive
        if (!endings[6].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[6]);
            meaning = mContext.getString(R.string.passive_forms);
            result.add(new VerbObj(meaning, past));
        }

        //--- causative
        if (!endings[7].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[7]);
            meaning = mContext.getString(R.string.causative_forms);
            result.add(new VerbObj(meaning, past));
        }

        //--- causative passive: the causative form conjugated like a v5r verb
        if (!endings[6].equals("") && !endings[7].equals("")) {
            // Runs only when both the passive and causative suffixes exist, so past still holds
            // the causative form here. For 読む, 読ませる then takes the "v5r" passive suffix and
            // becomes 読ませられる.
            String[] endings_u = null;

            if (verbEndings.get("v5r") != null) {
                endings_u = (String[]) verbEndings.get("v5r");
            }
            // The "v5r" entry exists once initVerbTable has run, so endings_u is non-null here.
            Pattern endPattern_u = Pattern.compile(endings_u[0] + "$");
            String past_endPattern = endPattern_u.matcher(past).replaceAll(endings_u[6]);
            meaning = mContext.getString(R.string.causative_passive_forms);
            result.add(new VerbObj(meaning, past_endPattern));
        }

        //--- Conditional
        if (!endings[8].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[8]);
            meaning = mContext.getString(R.string.conditional);
            result.add(new VerbObj(meaning, past));
        }

        //--- Imperative
        if (!endings[9].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[9]);
            meaning = mContext.getString(R.string.imperative);
            result.add(new VerbObj(meaning, past));
        }

        //--- Volitional
        if (!endings[10].equals("")) {
            past = endPattern.matcher(key).replaceAll(endings[10]);
            meaning = mContext.getString(R.string.volitional_forms);
            result.add(new VerbObj(meaning, past));
        }

        //--- Imperative negative
        past = key + "な";
        meaning = mContext.getString(R.string.imperative_negative);
        result.add(new VerbObj(meaning, past));

        return result;
    }

    public static void initVerbTable() {
        // Repeat calls return early and keep the first table.
        if (verbEndings != null) {
            return;
        }

        verbEndings = new HashMap();

        // 0:dict-ending, 1:past, 2:neg, 3:polite stem, 4:te-form, 5:potential, 6:passive, 7:causative, 8:conditional, 9:imperative, 10:volitional
        verbEndings.put("vs", new String[]{"する", "した", "しない", "し", "して", "できる", "される", "させる", "すれば", "しろ", "しよう"});

        verbEndings.put("vk", new String[]{"来る", "きた", "こない", "き", "きて", "来られる", "来られる", "来させる", "くれば", "こい", "こよう"});

        verbEndings.put("v5u", new String[]{"う", "った", "わない", "い", "って", "える", "われる", "わせる", "えば", "え", "おう"});

        verbEndings.put("v5u-s", new String[]{"う", "うた", "わない", "い", "うて", "える", "われる", "わせる", "えば", "え", "おう"});

        verbEndings.put("v5k", new String[]{"く", "いた", "かない", "き", "いて", "ける", "かれる", "かせる", "けば", "け", "こう"});

        verbEndings.put("v5k-s", new String[]{"く", "った", "かない", "き", "って", "ける", "かれる", "かせる", "けば", "け", "こう"});

        verbEndings.put("v5g", new String[]{"ぐ", "いだ", "がない", "ぎ", "いで", "げる", "がれる", "がせる", "げば", "げ", "ごう"});

        verbEndings.put("v5s", new String[]{"す", "した", "さない", "し", "して", "せる", "される", "させる", "せば", "せ", "そう"});

        verbEndings.put("v5t", new String[]{"つ", "った", "たない", "ち", "って", "てる", "たれる", "たせる", "てば", "て", "とう"});

        verbEndings.put("v5n", new String[]{"ぬ", "んだ", "なない", "に", "んで", "ねる", "なれる", "なせる", "ねば", "ね", "のう"});

        verbEndings.put("v5b", new String[]{"ぶ", "んだ", "ばない", "び", "んで", "べる", "ばれる", "ばせる", "べば", "べ", "ぼう"});

        verbEndings.put("v5m", new String[]{"む", "んだ", "まない", "み", "んで", "める", "まれる", "ませる", "めば", "め", "もう"});

        verbEndings.put("v5r", new String[]{"る", "った", "らない", "り", "って", "れる", "られる", "らせる", "れば", "れ", "ろう"});

        // Empty strings mark forms that this type lacks. conjugate leaves out the te-form,
        // potential, passive, causative, conditional, imperative or volitional entry whose slot is
        // empty, and a missing passive or causative also removes the causative passive.
        verbEndings.put("v5r-i", new String[]{"る", "った", "", "り", "って", "りえる", "", "らせる", "れば", "れ", "ろう"});

        verbEndings.put("v5aru", new String[]{"る", "った", "らない", "い", "って", "りえる", "", "", "", "い", ""});

        // For "v1" the stem is simply the key without る, so 食べる gives 食べた, 食べない and 食べよう.
        verbEndings.put("v1", new String[]{"る", "た", "ない", "-", "て", "られる", "られる", "させる", "れば", "ろ", "よう"});
    }
}
