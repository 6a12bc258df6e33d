package com.belmevex.mytest.utils.word;

import android.content.Context;

import com.belmevex.mytest.R;

import java.util.HashMap;

/**
 * Maps abbreviation keys to labels from string resources. Lookups are case-sensitive.
 */
public class AbbreviationMap {
    /**
     * Null until the first call with a non-null context. Once filled it is never rebuilt, so
     * labels stay in the language of that first context.
     */
    public static HashMap abbreviations;

    public static String expandAbbreviation(Context context, String abbr) {
        // Without a context nothing is looked up and the map stays unbuilt. The abbreviation comes
        // back as is, or as an empty string when it is null.
        if (context == null) {
            return abbr == null ? "" : abbr;
        }
        // Filled once, lazily, from whichever context arrives first. An abbreviation expands only
        // if it has a key here.
        if (abbreviations == null) {
            abbreviations = new HashMap();
            abbreviations.put("abbr", context.getString(R.string.abbr));
            abbreviations.put("adj", context.getString(R.string.adj));
            abbreviations.put("adj-i", context.getString(R.string.adj_i));
            abbreviations.put("adj-na", context.getString(R.string.adj_na));
            abbreviations.put("adj-no", context.getString(R.string.adj_no));
            abbreviations.put("adj-pn", context.getString(R.string.adj_pn));
            abbreviations.put("adj-s", context.getString(R.string.adj_s));
            abbreviations.put("adj-t", context.getString(R.string.adj_t));
            abbreviations.put("adv", context.getString(R.string.adv));
            abbreviations.put("adv-n", context.getString(R.string.adv_n));
            abbreviations.put("adv-to", context.getString(R.string.adv_to));
            abbreviations.put("arch", context.getString(R.string.arch));
            abbreviations.put("ateji", context.getString(R.string.ateji));
            abbreviations.put("aux", context.getString(R.string.aux));
            abbreviations.put("aux-v", context.getString(R.string.aux_v));
            abbreviations.put("aux-adj", context.getString(R.string.aux_adj));
            abbreviations.put("Buddh", context.getString(R.string.Buddh));
            abbreviations.put("chn", context.getString(R.string.chn));
            abbreviations.put("col", context.getString(R.string.col));
            abbreviations.put("comp", context.getString(R.string.comp));
            abbreviations.put("conj", context.getString(R.string.conj));
            abbreviations.put("derog", context.getString(R.string.derog));
            abbreviations.put("ek", context.getString(R.string.ek));
            abbreviations.put("exp", context.getString(R.string.exp));
            abbreviations.put("fam", context.getString(R.string.fam));
            abbreviations.put("fem", context.getString(R.string.fem));
            abbreviations.put("food", context.getString(R.string.food));
            abbreviations.put("geom", context.getString(R.string.geom));
            abbreviations.put("gikun", context.getString(R.string.gikun));
            abbreviations.put("gram", context.getString(R.string.gram));
            abbreviations.put("hon", context.getString(R.string.hon));
            abbreviations.put("hum", context.getString(R.string.hum));
            abbreviations.put("id", context.getString(R.string.id));
            abbreviations.put("int", context.getString(R.string.inti));
            // Keys differ by case only, so "iK"/"ik", "oK"/"ok" and "uK"/"uk" are separate
            // entries, each with its own resource.
            abbreviations.put("iK", context.getString(R.string.ik_lower));
            abbreviations.put("ik", context.getString(R.string.ik_title));
            abbreviations.put("io", context.getString(R.string.io));
            abbreviations.put("iv", context.getString(R.string.iv));
            abbreviations.put("kyb", context.getString(R.string.kyb));
            abbreviations.put("ksb", context.getString(R.string.ksb));
            abbreviations.put("ktb", context.getString(R.string.ktb));
            abbreviations.put("ling", context.getString(R.string.ling));
            abbreviations.put("MA", context.getString(R.string.MA));
            abbreviations.put("male", context.getString(R.string.male));
            abbreviations.put("math", context.getString(R.string.math));
            abbreviations.put("mil", context.getString(R.string.mil));
            abbreviations.put("m-sl", context.getString(R.string.m_sl));
            abbreviations.put("n", context.getString(R.string.n));
            abbreviations.put("n-adv", context.getString(R.string.n_adv));
            abbreviations.put("n-pref", context.getString(R.string.n_pref));
            abbreviations.put("n-suf", context.getString(R.string.n_suf));
            abbreviations.put("n-t", context.getString(R.string.n_t));
            abbreviations.put("neg", context.getString(R.string.neg));
            abbreviations.put("neg-v", context.getString(R.string.neg_v));
            abbreviations.put("obs", context.getString(R.string.obs));
            abbreviations.put("obsc", context.getString(R.string.obsc));
            abbreviations.put("oK", context.getString(R.string.ok_lower));
            abbreviations.put("ok", context.getString(R.string.ok_title));
            abbreviations.put("osk", context.getString(R.string.osk));
            abbreviations.put("physics", context.getString(R.string.physics));
            abbreviations.put("pol", context.getString(R.string.pol));
            abbreviations.put("pref", context.getString(R.string.pref));
            abbreviations.put("prt", context.getString(R.string.prt));
            abbreviations.put("qv", context.getString(R.string.qv));
            abbreviations.put("rare", context.getString(R.string.rare));
            abbreviations.put("sl", context.getString(R.string.sl));
            abbreviations.put("suf", context.getString(R.string.suf));
            abbreviations.put("tsb", context.getString(R.string.tsb));
            abbreviations.put("uK", context.getString(R.string.uk_lower));
            abbreviations.put("uk", context.getString(R.string.uk_title));
            abbreviations.put("v", context.getString(R.string.v));
            abbreviations.put("v1", context.getString(R.string.v1));
            abbreviations.put("v5aru", context.getString(R.string.v5aru));
            abbreviations.put("v5b", context.getString(R.string.v5b));
            abbreviations.put("v5g", context.getString(R.string.v5g));
            abbreviations.put("v5k", context.getString(R.string.v5k));
            abbreviations.put("v5k-s", context.getString(R.string.v5k_s));
            abbreviations.put("v5m", context.getString(R.string.v5m));
            abbreviations.put("v5n", context.getString(R.string.v5n));
            abbreviations.put("v5r", context.getString(R.string.v5r));
            abbreviations.put("v5r-i", context.getString(R.string.v5r_i));
            abbreviations.put("v5s", context.getString(R.string.v5s));
            abbreviations.put("v5t", context.getString(R.string.v5t));
            abbreviations.put("v5u", context.getString(R.string.v5u));
            abbreviations.put("v5u-s", context.getString(R.string.v5u_s));
            abbreviations.put("v5uru", context.getString(R.string.v5uru));
            abbreviations.put("vi", context.getString(R.string.vi));
            abbreviations.put("vk", context.getString(R.string.vk));
            abbreviations.put("vs", context.getString(R.string.vs));
            abbreviations.put("vs-i", context.getString(R.string.vs_i));
            abbreviations.put("vt", context.getString(R.string.vt));
            abbreviations.put("vulg", context.getString(R.string.vulg));
            abbreviations.put("vz", context.getString(R.string.vz));
            abbreviations.put("X", context.getString(R.string._X));
            abbreviations.put("v5", context.getString(R.string.v5));
            abbreviations.put("ng", context.getString(R.string.ng));
        }
        // Unknown keys are returned unchanged. A null abbr comes back as null here, unlike the
        // empty string of the no-context path.
        return abbreviations.get(abbr) != null ? (String)abbreviations.get(abbr) : abbr;
    }
}
