/*
 * Turns Japanese sentences into HTML in which kanji and katakana words become dictionary links,
 * optionally with ruby furigana, and converts between ruby markup, brace notation and plain text.
 * The two sentence methods share one pipeline: strip tags from a copy, tokenize it with the Sen
 * tagger, wrap the fixed vocabulary entries first, then each remaining token, and the first
 * underlined span last. The furigana builders line up a kana reading with alternating kanji and
 * kana runs to emit one ruby element per run. The two fix lists are built once at class load; the
 * static tagger and converter are created on first use by convertKanjiToHira only.
 */
package com.belmevex.mytest.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;

import com.belmevex.mytest.listener.PhoneticCallback;
import com.belmevex.mytest.data.grammar.PositionCharObject;
import com.belmevex.mytest.utils.wanakana.KanaConverter;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.java.sen.SenFactory;
import net.java.sen.StringTagger;
import net.java.sen.dictionary.Token;

import org.json.JSONException;
import org.json.JSONObject;

import static com.belmevex.mytest.utils.LanguageHelper.isKanji;
import static com.belmevex.mytest.utils.LanguageHelper.isKanjiWithKata;
import static com.belmevex.mytest.utils.LanguageHelper.isKatakana;

public class StringHelper {

    /**
     * Format for one ruby element, filled with base text first and reading second; an empty
     * reading gives an empty rt element, which the furigana builders use for kana runs.
     */
    private static final String tagRuby = "<ruby>%s<rt>%s</rt></ruby>";
    /**
     * Created lazily by convertKanjiToHira and then reused; the sentence methods create their own
     * tagger and converter instead of using these.
     */
    private static StringTagger tagger;
    private static KanaConverter wanaKanaJava;
    /**
     * Multi-character words matched by plain substring search before tokenizing, so each is linked
     * as a whole rather than as the pieces the tagger would split it into.
     */
    private static final List<String> vocabFixList = getVocabFixList();
    /**
     * Fixed hiragana readings that convertKanjiToHira returns without tokenizing; its keys overlap
     * vocabFixList except that 募集 is only in the list and 通って only in the map.
     */
    private static final Map<String, String> hiraVocabFixList = getHiraVocabFixList();

    /**
     * Reads an asset as UTF-8 and appends the lines with no separator, so the returned text has
     * its line breaks removed; an IOException from opening or reading reaches the caller.
     */
    static String getStringFromAsset(Context context, String filePath) throws IOException {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        InputStream is = am.open(filePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Rewrites each relative upload-media path prefix in the HTML to the absolute media address so
     * images load outside the original page location.
     */
    public static String convertImageUrl(String resource) {
        return resource.replaceAll("../../api/upload/media/", "http://jlpt.example/api/upload/media/");
    }

    /**
     * Returns the sentence with dictionary links and, when both hasFurigana and isPhonetic are
     * true, ruby readings; null gives an empty string and a tagger IOException or OutOfMemoryError
     * gives the input back unchanged. In light mode, with no jsonPhonetics, linked words that got
     * no ruby are gathered in wordsPhonetic and handed to the callback as a JSON array together
     * with phoneticId.
     */
    public static String getHtmlFuriganaSentence(String sentence, boolean isDark, boolean hasFurigana, boolean isCutWritten, PhoneticCallback mCallback, int phoneticId, boolean isPhonetic, String jsonPhonetics, boolean cacheAllowed, int beforeSize) {
        if (sentence == null)
            return "";

        List<String> wordsPhonetic = new ArrayList<>();

        String orgSentence = sentence;

        // The written part is only left out of the analysis; the replacements go into the full sentence
        String analysedSentence = sentence;
        if(isCutWritten){
            analysedSentence = sentence.replaceAll("<p class='questionMulti'>.*?</p>", "");
        }

        StringBuilder anKiWords =  new StringBuilder();

        // Keeps fixed entries found in the analysed text, in list order; because they are looked
        // for in the analysed copy, entries that occur only inside the removed question paragraphs
        // are not linked.
        List<String> exactMatches = vocabFixList.stream()
                .filter(analysedSentence::contains)
                .collect(Collectors.toList());

        try {
            List<Token> tokens = new ArrayList<>();
            // Reading text inside rt elements is removed before the other tags, so readings
            // already in the markup are not tokenized as if they were sentence words.
            String textClearTag = analysedSentence.replaceAll("<rt>.*?</rt>", "");
            textClearTag = textClearTag.replaceAll("<.*?>", "");

            // Fills tokens with the tagger's segmentation of the tag-free text; each token's
            // surface is later matched back against the marked-up sentence.
            SenFactory.getStringTagger(null).analyze(textClearTag, tokens);
            KanaConverter wanaKanaJava = new KanaConverter(true);
            // Only the first underlined span is found; words inside it are left for the final step
            // so they get a plain link and never a reading.
            Pattern patten = Pattern.compile("<u>.*?</u>");
            Matcher matcher = patten.matcher(analysedSentence);
            String strUnderline = "";
            if(matcher.find()){
                strUnderline = matcher.group();
            }

            if(!exactMatches.isEmpty()){
                for (String vocabFix: exactMatches) {
                    // An entry that is exactly the underlined text is skipped here and linked by
                    // the final underline step instead; replaceAll wraps every occurrence in the
                    // whole sentence, including the written part kept out of the analysis.
                    if (strUnderline.isEmpty() || !vocabFix.equals(strUnderline.replaceAll("<.*?>", ""))) {
                        sentence = sentence.replaceAll(vocabFix, "<a href='javascript:void(0)' class='dicWin' style='color: " + (isDark ? "#FFA000" : "#1F7064") + "'>" + vocabFix + "</a>");
                        anKiWords.append(vocabFix);
                    }
                }
            }

            // anKiWords is a plain concatenation, so the contains check skips any token that is a
            // substring of a word already handled, for example 人 after 一人 was linked; without it a
            // second replaceAll would wrap the already linked copies again.
            for (Token token : tokens) {
                String word = token.getSurface();
                if(TextUtils.isEmpty(word)
                        || (anKiWords.toString().contains(word) || word.equals("明")))
                    continue;

                // Tokens with no character that passes isKanjiWithKata are skipped before reaching
                // anKiWords, so pure-kana tokens never block later words.
                boolean containKanj = false;
                int wlen = word.length();
                for(int i = 0; i < wlen; i++){
                    if(isKanjiWithKata(word.charAt(i))){
                        containKanj = true;
                        break;
                    }
                }
                if (!containKanj)
                    continue;

                if ((strUnderline.isEmpty() || !strUnderline.contains(word)) && LanguageHelper.stringContainsJapaneseText(word)) {

                    // The reading branch runs only when both hasFurigana and isPhonetic are true
                    // and the token has at least one reading; otherwise the word is only linked,
                    // and only if it passes isKanji or isKatakana.
                    if(hasFurigana && token.getMorpheme() != null &&
                            token.getMorpheme().getReadings() != null && !token.getMorpheme().getReadings().isEmpty() && isPhonetic){
                        // The tagger's first reading is converted to hiragana so it can be
                        // compared with the surface; a reading equal to the surface means the word
                        // needs no ruby.
                        String mana = token.getMorpheme().getReadings().get(0);
                        if(mana != null){
                            mana = wanaKanaJava.toHiragana(mana);
                            if (mana != null && !mana.equals(word)) {
                                // Mixed words that pass neither isKanji nor isKatakana get ruby
                                // with no link, in both colour modes.
                                if (!isKanji(word) && !LanguageHelper.isKatakana(word)) {
                                    sentence = sentence.replaceAll(word, "<ruby>" + word + "<rt>" + mana + "</rt></ruby>");
                                } else {
                                    if(isDark){
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'><ruby>" + word + "<rt>" + mana + "</rt></ruby></a>");
                                    } else {
                                        String friga = "<rt>" + mana + "</rt>";
                                        // With a phonetics JSON, a ruby element is only added when
                                        // the sentence does not already hold this exact reading in
                                        // an rt element, so a reading given in the source text is
                                        // not doubled.
                                        if(jsonPhonetics != null && !jsonPhonetics.isEmpty()){
                                            try {
                                                JSONObject json = new JSONObject(jsonPhonetics);
                                                // getString throws JSONException when the word has
                                                // no key, which drops to the catch and leaves a
                                                // plain link; a found value replaces the word as the
                                                // ruby base text.
                                                String textFriga = json.getString(word);
                                                if (sentence.contains(friga)) {
                                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                                                } else {
                                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'><ruby>" + textFriga + "<rt>" + mana + "</rt></ruby></a>");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                                            }
                                        } else {
                                            // Without a phonetics JSON the word is only linked and
                                            // remembered, and the list is sent to the callback at
                                            // the end.
                                            wordsPhonetic.add(word);
                                            sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                                        }
                                    }
                                }
                            } else {
                                if (isKanji(word) || LanguageHelper.isKatakana(word)) {
                                    if(isDark){
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                                    } else {
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                                    }
                                }
                            }
                        } else {
                            if (isKanji(word) || LanguageHelper.isKatakana(word)){
                                if(isDark){
                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                                } else {
                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                                }
                            }
                        }
                    } else {
                        if (isKanji(word) || LanguageHelper.isKatakana(word)){
                            if(isDark){
                                sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                            } else {
                                sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + word + "</a>");
                            }
                        }
                    }
                }
                // Recorded whether or not it was wrapped, so later tokens contained in it are
                // skipped.
                anKiWords.append(word);
            }

            // Runs after all tokens so the underlined word is wrapped once, with a literal
            // replace; returning here skips the callback below.
            if (!strUnderline.isEmpty()) {
                String underlinedText = strUnderline.replaceAll("<.*?>", "");
                if (isKanji(underlinedText) || LanguageHelper.isKatakana(underlinedText)) {
                    if(isDark){
                        return sentence.replace(underlinedText, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + underlinedText + "</a>");
                    }
                    return sentence.replace(underlinedText, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + underlinedText + "</a>");
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            // The original input is returned, so any links added before the failure are discarded.
            return orgSentence;
        }
        // The callback gets the JSON array even when it is empty, as long as cacheAllowed is true.
        if(mCallback != null && cacheAllowed){
            mCallback.execute(new Gson().toJson(wordsPhonetic), phoneticId);
        }
        return sentence;
    }
    /**
     * Follows the same pipeline as getHtmlFuriganaSentence without the isPhonetic, JSON or
     * callback steps: readings are added whenever hasFurigana is true, light-mode token links use
     * a different colour, and the finished sentence is wrapped in a coloured font element. Null
     * gives an empty string; a tagger IOException or OutOfMemoryError gives the input back.
     */
    public static String getHtmlFuriganaExample(String sentence, boolean isDark, boolean hasFurigana, boolean isCutWritten) {
        if (sentence == null)
            return "";

        String orgSentence = sentence;

        // The written part is only left out of the analysis; the replacements go into the full sentence
        String analysedSentence = sentence;
        if(isCutWritten){
            analysedSentence = sentence.replaceAll("<p class='questionMulti'>.*?</p>", "");
        }

        StringBuilder anKiWords =  new StringBuilder();

        try {

            List<String> exactMatches = vocabFixList.stream()
                    .filter(analysedSentence::contains)
                    .collect(Collectors.toList());

            List<Token> tokens = new ArrayList<>();
            String textClearTag = analysedSentence.replaceAll("<rt>.*?</rt>", "");
            textClearTag = textClearTag.replaceAll("<.*?>", "");
            SenFactory.getStringTagger(null).analyze(textClearTag, tokens);
            KanaConverter wanaKanaJava = new KanaConverter(true);
            Pattern patten = Pattern.compile("<u>.*?</u>");
            Matcher matcher = patten.matcher(analysedSentence);
            String strUnderline = "";
            if(matcher.find()){
                strUnderline = matcher.group();
            }

            if(!exactMatches.isEmpty()){
                for (String vocabFix: exactMatches) {
                    if (strUnderline.isEmpty() || !vocabFix.equals(strUnderline.replaceAll("<.*?>", ""))) {
                        sentence = sentence.replaceAll(vocabFix, "<a href='javascript:void(0)' class='dicWin' style='color: " + (isDark ? "#FFA000" : "#1F7064") + "'>" + vocabFix + "</a>");
                        anKiWords.append(vocabFix);
                    }
                }
            }

            for (Token token : tokens) {
                String word = token.getSurface();
                if(TextUtils.isEmpty(word)
                        || (anKiWords.toString().contains(word) || word.equals("明")))
                    continue;

                boolean containKanj = false;
                int wlen = word.length();
                for(int i = 0; i < wlen; i++){
                    if(isKanjiWithKata(word.charAt(i))){
                        containKanj = true;
                        break;
                    }
                }
                if (!containKanj)
                    continue;

                if ((strUnderline.isEmpty() || !strUnderline.contains(word)) && LanguageHelper.stringContainsJapaneseText(word)) {

                    if(hasFurigana && token.getMorpheme() != null &&
                            token.getMorpheme().getReadings() != null && !token.getMorpheme().getReadings().isEmpty()){
                        String mana = token.getMorpheme().getReadings().get(0);
                        if(mana != null){
                            mana = wanaKanaJava.toHiragana(mana);
                            if (mana != null && !mana.equals(word)) {
                                if (!isKanji(word) && !LanguageHelper.isKatakana(word)) {
                                    sentence = sentence.replaceAll(word, "<ruby>" + word + "<rt>" + mana + "</rt></ruby>");
                                } else {
                                    if(isDark){
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'><ruby>" + word + "<rt>" + mana + "</rt></ruby></a>");
                                    } else {
                                        // In light mode a reading is always emitted inside the
                                        // link here, unlike getHtmlFuriganaSentence, which
                                        // consults the phonetics JSON.
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #2f87cf'><ruby>" + word + "<rt>" + mana + "</rt></ruby></a>");
                                    }
                                }
                            } else {
                                if (isKanji(word) || LanguageHelper.isKatakana(word)) {
                                    if(isDark){
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                                    } else {
                                        sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #2f87cf'>" + word + "</a>");
                                    }
                                }
                            }
                        } else {
                            if (isKanji(word) || LanguageHelper.isKatakana(word)){
                                if(isDark){
                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                                } else {
                                    sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #2f87cf'>" + word + "</a>");
                                }
                            }
                        }
                    } else {
                        if (isKanji(word) || LanguageHelper.isKatakana(word)){
                            if(isDark){
                                sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + word + "</a>");
                            } else {
                                sentence = sentence.replaceAll(word, "<a href='javascript:void(0)' class='dicWin' style='color: #2f87cf'>" + word + "</a>");
                            }
                        }
                    }
                }
                anKiWords.append(word);
            }

            // Like the sentence version this returns early, so a sentence with an underlined kanji
            // or katakana word comes back without the outer font element.
            if (!strUnderline.isEmpty()) {
                String underlinedText = strUnderline.replaceAll("<.*?>", "");
                if (isKanji(underlinedText) || LanguageHelper.isKatakana(underlinedText)) {
                    if(isDark){
                        return sentence.replace(underlinedText, "<a href='javascript:void(0)' class='dicWin' style='color: #FFA000'>" + underlinedText + "</a>");
                    }
                    return sentence.replace(underlinedText, "<a href='javascript:void(0)' class='dicWin' style='color: #1F7064'>" + underlinedText + "</a>");
                }
            }

            // Only reached when no early underline return happened.
            sentence =  "<font color=\"#c3524c\">" + sentence + "</font>";

            return sentence;
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return orgSentence;
        }
    }

    /**
     * Order matters because entries are wrapped in this order and each one is added to the
     * handled-word text, which can block later entries and tokens that are substrings of it.
     */
    private static List<String> getVocabFixList(){
        List<String> vocabList = new ArrayList<>();
        vocabList.add("四割引き");
        vocabList.add("一人");
        vocabList.add("1人");
        vocabList.add("二人");
        vocabList.add("2人");
        vocabList.add("十個");
        vocabList.add("二日目");
        vocabList.add("人々");
        vocabList.add("数億円");
        vocabList.add("募集");
        return vocabList;
    }

    /**
     * Readings are returned as is by convertKanjiToHira, bypassing the tagger for these spellings.
     */
    private static Map<String, String> getHiraVocabFixList(){
        Map<String, String> vocabList = new HashMap<>();
        vocabList.put("四割引き", "よんわりびき");
        vocabList.put("一人", "ひとり");
        vocabList.put("1人", "ひとり");
        vocabList.put("二人", "ふたり");
        vocabList.put("2人", "ふたり");
        vocabList.put("十個", "じゅうこ");
        vocabList.put("二日目", "ふつかめ");
        vocabList.put("人々", "ひとびと");
        vocabList.put("数億円", "すうおくえん");
        vocabList.put("通って", "かよって");
        return vocabList;
    }


    //region convert string to hex
    public static String stringToHex(String base) {
        // Folds the characters into one int as sum*10 plus the char code, then prints it in hex;
        // for "AB" that is 65*10+66=716, giving "2cc". Long inputs wrap around in int arithmetic,
        // so the result can be negative and print as eight hex digits.
        int sum = 0;
        for (int i = 0; i < base.length(); i++)
            sum = (sum * 10) + base.charAt(i);
        return Integer.toHexString(sum);
    }
    //endregion

    //region convert string japanese to furigana
    /**
     * Builds ruby markup that puts the kana reading over each kanji group.
     *
     * @param kanji sentence with kanji
     * @param kana  reading of the sentence
     * @return ruby markup, or the input when it has no kanji
     */
    static String stringToFurigana(String kanji, String kana) {
        String result = kanji;
        ArrayList<Integer> positionOfEachKanjis = new ArrayList<>();
        StringBuilder furiganaBuilder = new StringBuilder();
        int positionOfFirstKanji = -1;
        StringBuilder kanji2 = new StringBuilder(kanji);
        StringBuilder kana2;
        // Find the position of the first kanji in the sentence
        for (int i = 0; i < kanji.length(); i++) {
            // Only the first kanji is needed to split off a leading kana prefix; with no kanji at
            // all the input is returned unchanged.
            if (isKanji(kanji.charAt(i))) {
                positionOfFirstKanji = i;
                break;
            }
        }
        if (positionOfFirstKanji == -1)
            return result;
        try {
            // A leading kana prefix becomes a ruby element with an empty reading, and the same
            // number of non-space characters is cut from the front of the reading; this assumes
            // the reading begins with that same kana.
            if (positionOfFirstKanji > 0) {
                String temp = kanji.substring(0, positionOfFirstKanji);
                furiganaBuilder.append(String.format(tagRuby, temp, ""));
                kanji2 = new StringBuilder(kanji.substring(positionOfFirstKanji));
                // Spaces are removed from the reading so kana runs can be found in it by indexOf
                // regardless of spacing.
                kana2 = new StringBuilder(kana.replace(" ", "").substring(temp.replace(" ", "").length()));
            } else {
                kana2 = new StringBuilder(kana.replace(" ", ""));
            }

            // Delete if exist space character before another kanji character
            for (int i = 0; i < kanji2.length() - 2; i++) {
                // Removes a space that sits between a kanji and a following kanji or space, so
                // adjacent kanji stay in one run; spaces next to kana are kept.
                if (isKanji(kanji2.charAt(i)) && kanji2.charAt(i + 1) == ' ' && (isKanji(kanji2.charAt(i + 2))
                        || kanji2.charAt(i + 2) == ' '))
                    kanji2 = new StringBuilder(kanji2.substring(0, (i + 1)) + kanji2.substring((i + 2)));
            }
            // Get array of position of each kanjis, hiraganas and katakanas
            boolean yesKanji = true;
            // Records each index where the text switches between kanji and non-kanji, starting
            // with the first kanji, so even slots start kanji runs and odd slots start kana runs;
            // "食べ物" gives [0, 1, 2], assuming isKanji accepts 食 and 物 but not べ.
            for (int i = 0; i < kanji2.length(); i++) {
                if (isKanji(kanji2.charAt(i)) == yesKanji) {
                    positionOfEachKanjis.add(i);
                    yesKanji = !yesKanji;
                }
            }
            // Create furigana
            if (positionOfEachKanjis.size() == 1) {
                // A single entry means the whole text is one kanji run, which takes the whole
                // reading; the reading is left empty when it equals the text.
                furiganaBuilder.append(String.format(tagRuby, kanji2.toString(),
                        kanji2.toString().trim().equals(kana2.toString()) ? "" : kana2.toString()));
            } else
                for (int i = 0; i < positionOfEachKanjis.size(); i += 2) {
                    // Case where the last run is kana: its text is looked up in the remaining
                    // reading and whatever precedes it is the reading of the kanji run; for "読む"
                    // with "よむ", む is found at 1, so 読 gets よ and む gets an empty reading.
                    if (i + 1 == positionOfEachKanjis.size() - 1) {
                        String char2 = kanji2.toString().substring(positionOfEachKanjis.get(i + 1));
                        String kanaString = kana2.toString();
                        // A match at index 0 counts as not found, since it would leave the kanji
                        // run with an empty reading.
                        int position = kanaString.indexOf(char2.replace(" ", ""));
                        String char1;
                        if (position > 0) {
                            char1 = kanaString.substring(0, position);
                        } else {
                            // Retries with わ read as は, so a は in the text still matches a reading
                            // that spells it わ.
                            position = kanaString.replace("わ", "は").indexOf(char2.replace(" ", ""));
                            char1 = position > 0 ? kanaString.substring(0, position) : "";
                        }
                        String charKana = kanji2.toString().substring(positionOfEachKanjis.get(i), positionOfEachKanjis.get(i + 1));
                        furiganaBuilder.append(String.format(tagRuby, charKana, charKana.trim().equals(char1.trim()) ? "" : char1)).append(String.format(tagRuby, char2, ""));
                    } else if (i == positionOfEachKanjis.size() - 1) {
                        // Case where the last run is kanji: it takes all of the reading that is
                        // left.
                        String charKana = kanji2.toString().substring(positionOfEachKanjis.get(i));
                        furiganaBuilder.append(String.format(tagRuby, charKana, charKana.trim().equals(kana2.toString()) ? "" : kana2.toString()));
                    } else {
                        // General case, a kanji run followed by a kana run: continuing the 食べ物
                        // example, べ is searched in たべもの from index 1 (the kanji run's length, so
                        // the kanji's own reading cannot match), found at 1, so 食 gets た and べ an
                        // empty reading.
                        String kanaOfFirstKanji = kanji2.toString().substring(positionOfEachKanjis.get(i), positionOfEachKanjis.get(i + 1));
                        String charFollowingBetweenTwoKanji = kanji2.toString().substring(positionOfEachKanjis.get(i + 1), positionOfEachKanjis.get(i + 2));
                        int position = kana2.toString().indexOf(charFollowingBetweenTwoKanji.replace(" ", ""), kanaOfFirstKanji.length());
                        String kanaOfFollowingKanji;
                        if (position > 0) {
                            kanaOfFollowingKanji = kana2.toString().substring(0, position);
                        } else {
                            position = kana2.toString().replace("わ", "は").indexOf(charFollowingBetweenTwoKanji.replace(" ", ""));
                            if (position > 0) {
                                kanaOfFollowingKanji = kana2.toString().substring(0, position);
                            } else {
                                // If the kana run cannot be found even with the わ/は retry, the
                                // kanji gets no reading and the cut below advances by the kanji
                                // run's length instead.
                                position = kanaOfFirstKanji.length();
                                kanaOfFollowingKanji = "";
                            }
                        }
                        furiganaBuilder.append(String.format(tagRuby, kanaOfFirstKanji, kanaOfFirstKanji.trim().equals(kanaOfFollowingKanji.trim()) ? "" : kanaOfFollowingKanji)).append(String.format(tagRuby, charFollowingBetweenTwoKanji, ""));
                        // Drops the consumed reading and the kana run, so たべもの becomes もの, which
                        // the last kanji run 物 then takes.
                        kana2 = new StringBuilder(kana2.toString().substring(position + charFollowingBetweenTwoKanji.replace(" ", "").trim().length()));
                    }
                }
            result = furiganaBuilder.toString();
        } catch (StringIndexOutOfBoundsException e) {
            // Any index that runs past the reading makes the whole conversion fall back to the
            // original text.
            return result;
        }
        return result;
    } // end function convert Japanese to Furigana
    //endregion

    //region convert html to string
    public static String htlm2Furigana(String html) {
        // Converts ruby markup to brace form, so <ruby>食<rt>た</rt></ruby> becomes {食;た}; only rt
        // closings followed directly by a ruby closing become the closing brace, and Html.fromHtml
        // then strips the remaining tags and decodes entities.
        String s = html.replaceAll("<ruby>", "{")
                .replaceAll("<rt>", ";")
                .replaceAll("</rt></ruby>", "}");
        return Html.fromHtml(s).toString();
    }
    //endregion

    //region convert html to string
    static String html2String(String html) {
        // Drops ruby wrappers and removes rt elements whose content is only word characters or
        // hyphens; (?U) makes \w match kana and kanji, so readings are removed rather than kept as
        // text.
        return Html.fromHtml(html
                .replaceAll("/</?span[^>]*>/g", "")
                .replaceAll("<ruby>", "")
                .replaceAll("</ruby>", "")
                .replaceAll("(?U)<rt>[\\w-]+</rt>", "")).toString();
    }
    //endregion

    //region convert sentence to furigana sentence
    static String enableFurigana(String inputString) {
        StringBuilder output = new StringBuilder();
        // Entries are tab-separated and fields within an entry space-separated; an entry with one
        // or two fields emits its first field, three fields emit {first;third}, and entries with
        // more fields are dropped, so "A x B" gives {A;B}.
        String[] s = inputString.split("\t");
        for (String s2 : s) {
            String[] words = s2.split(" ");
            if (words.length <= 2) {
                output.append(words[0]);
            } else if (words.length == 3) {
                String word1 = words[0];
                String word3 = words[2];
                output.append("{");
                output.append(word1);
                output.append(";");
                output.append(word3);
                output.append("}");
            }
        }
        return output.toString();
    }
    //endregion

    //region convert word query
    public static String convertWordQuery(String queryString, Context context) {

        // The verb table is initialised on every call before any lookup.
        com.belmevex.mytest.utils.other.VerbConjugator.initVerbTable();

        // Romaji input is converted to kana first, so the base-form lookup always sees Japanese
        // text.
        KanaConverter wk = new KanaConverter(false);
        String jpString;
        if (wk.isRomaji(queryString))
            jpString = wk.toKana(queryString);
        else
            jpString = queryString;
        // A blank or whitespace-only query skips the lookup and is returned unchanged.
        if (!queryString.replaceAll("\\s+", "").equals("")) {
            // The base form is looked up only when BaseForm.isExistWord rejects the word, and used
            // only when it differs from the input.
            if (!(BaseForm.isExistWord(jpString, context))) {
                String oriVerb = BaseForm.getWordBaseForm(jpString, context);
                if (!oriVerb.equals(jpString))
                    jpString = oriVerb;
            }
        } else jpString = null;
        return jpString != null ? jpString : queryString;
    } // end function convert word query
    //endregion

    //region convert sentence to furigana sentence
    public static String stringToFuriganaAdvance(String kanji, String kana) {
        // Holds the unchanged input until the furigana is built
        String result = kanji;
        // Works like stringToFurigana but first removes 、 and 。 from both texts, builds the ruby
        // markup without them, and puts each mark back after the same character it followed. It
        // returns the input when there is no kanji, a single ruby element with an empty reading
        // around the whole input when the reading is null or empty, and the input if an index runs
        // past the reading.
        ArrayList<Integer> positionOfEachKanjis = new ArrayList<>();
        StringBuilder furiganaBuilder = new StringBuilder();
        int positionOfFirstKanji = -1;
        StringBuilder kanji2 = new StringBuilder(kanji);
        StringBuilder kana2;

        // Each record holds the mark, the character before it, and how many earlier occurrences of
        // that character come before it, so the mark can be found again in the finished markup.
        List<PositionCharObject> positionSpecialCharacters = new ArrayList<>();
        List<Character> specialCharacters = new ArrayList<>();
        specialCharacters.add('、');
        specialCharacters.add('。');

        String kanjiTmp = kanji;
        String kanaTmp = kana;
        for (char specialChar: specialCharacters) {
            // Searching from index 1 guarantees a character before the mark; a mark at index 0 is
            // never recorded or removed.
            int pos = 1;
            while (kanjiTmp.contains(specialChar+"")) {
                pos = kanjiTmp.indexOf(specialChar, pos);
                if (pos == -1)
                    break;

                char charInSentence = kanjiTmp.charAt(pos - 1);

                // Counts earlier occurrences of the preceding character, a zero-based occurrence
                // index; in "行く、行く。" the 、 follows the first く (0) and the 。 follows the second く
                // (1).
                int searchIndex = -1;
                int countCharPrevious = -1;
                while (searchIndex < pos - 1){
                    searchIndex = kanjiTmp.indexOf(charInSentence, searchIndex + 1);
                    countCharPrevious ++;
                }

                positionSpecialCharacters.add(new PositionCharObject(specialChar, countCharPrevious, charInSentence));

                // Removing the first occurrence keeps later positions aligned with the text the
                // following records are counted against.
                kanjiTmp = kanjiTmp.replaceFirst(specialChar+"", "");
            }
            // The reading loses every mark at once, since it carries no positions to restore.
            if (kanaTmp != null)
                kanaTmp = kanaTmp.replace(specialChar+"", "");
        }

        // From here on kanji and kana are the mark-free texts, while result still holds the
        // original input for the early returns.
        kanji = kanjiTmp;
        kana = kanaTmp;

        // Find the position of the first kanji in the sentence
        for (int i = 0; i < kanji.length(); i++) {
            if (isKanji(kanji.charAt(i))) {
                positionOfFirstKanji = i;
                break;
            }
        }
        if (positionOfFirstKanji == -1)
            return result;

        // Checked after the kanji test, so text without kanji is returned as is even when there is
        // no reading.
        if(kana == null
                || kana.isEmpty())
            return String.format(tagRuby, result, "");

        try {
            if (positionOfFirstKanji > 0) {
                String temp = kanji.substring(0, positionOfFirstKanji);
                furiganaBuilder.append(String.format(tagRuby, temp, ""));
                kanji2 = new StringBuilder(kanji.substring(positionOfFirstKanji));
                kana2 = new StringBuilder(kana.replace(" ", "").substring(temp.replace(" ", "").length()));
            } else {
                kanji2 = new StringBuilder(kanji);
                kana2 = new StringBuilder(kana.replace(" ", ""));
            }

            // Delete if exist space character before another kanji character
            for (int i = 0; i < kanji2.length() - 2; i++) {
                if (isKanji(kanji2.charAt(i)) && kanji2.charAt(i + 1) == ' ' && (isKanji(kanji2.charAt(i + 2))
                        || kanji2.charAt(i + 2) == ' '))
                    kanji2 = new StringBuilder(kanji2.substring(0, (i + 1)) + kanji2.substring((i + 2)));
            }
            // Get array of position of each kanjis, hiraganas and katakanas
            boolean yesKanji = true;
            for (int i = 0; i < kanji2.length(); i++) {
                if (isKanji(kanji2.charAt(i)) == yesKanji) {
                    positionOfEachKanjis.add(i);
                    yesKanji = !yesKanji;
                }
            }
            // Create furigana
            if (positionOfEachKanjis.size() == 1) {
                furiganaBuilder.append(String.format(tagRuby, kanji2.toString(),
                        kanji2.toString().trim().equals(kana2.toString()) ? "" : kana2.toString()));
            } else
                for (int i = 0; i < positionOfEachKanjis.size(); i += 2) {
                    if (i + 1 == positionOfEachKanjis.size() - 1) {
                        String char2 = kanji2.toString().substring(positionOfEachKanjis.get(i + 1));
                        String kanaString = kana2.toString();
                        int position = kanaString.indexOf(char2.replace(" ", ""));
                        String char1;
                        if (position > 0) {
                            char1 = kanaString.substring(0, position);
                        } else {
                            position = kanaString.replace("わ", "は").indexOf(char2.replace(" ", ""));
                            char1 = position > 0 ? kanaString.substring(0, position) : "";
                        }
                        String charKana = kanji2.toString().substring(positionOfEachKanjis.get(i), positionOfEachKanjis.get(i + 1));
                        furiganaBuilder.append(String.format(tagRuby, charKana, charKana.trim().equals(char1.trim()) ? "" : char1)).append(String.format(tagRuby, char2, ""));
                    } else if (i == positionOfEachKanjis.size() - 1) {
                        String charKana = kanji2.toString().substring(positionOfEachKanjis.get(i));
                        furiganaBuilder.append(String.format(tagRuby, charKana, charKana.trim().equals(kana2.toString()) ? "" : kana2.toString()));
                    } else {
                        String kanaOfFirstKanji = kanji2.toString().substring(positionOfEachKanjis.get(i), positionOfEachKanjis.get(i + 1));
                        String charFollowingBetweenTwoKanji = kanji2.toString().substring(positionOfEachKanjis.get(i + 1), positionOfEachKanjis.get(i + 2));
                        int position = kana2.toString().indexOf(charFollowingBetweenTwoKanji.replace(" ", ""), kanaOfFirstKanji.length());
                        String kanaOfFollowingKanji;
                        if (position > 0) {
                            kanaOfFollowingKanji = kana2.toString().substring(0, position);
                        } else {
                            position = kana2.toString().replace("わ", "は").indexOf(charFollowingBetweenTwoKanji.replace(" ", ""));
                            if (position > 0) {
                                kanaOfFollowingKanji = kana2.toString().substring(0, position);
                            } else {
                                position = kanaOfFirstKanji.length();
                                kanaOfFollowingKanji = "";
                            }
                        }
                        furiganaBuilder.append(String.format(tagRuby, kanaOfFirstKanji, kanaOfFirstKanji.trim().equals(kanaOfFollowingKanji.trim()) ? "" : kanaOfFollowingKanji)).append(String.format(tagRuby, charFollowingBetweenTwoKanji, ""));
                        kana2 = new StringBuilder(kana2.toString().substring(position + charFollowingBetweenTwoKanji.replace(" ", "").trim().length()));
                    }
                }
            result = furiganaBuilder.toString();
        } catch (StringIndexOutOfBoundsException e) {
            return result;
        }

        // Put the removed punctuation back after the character that preceded it
        if(!positionSpecialCharacters.isEmpty()){
            // Records are applied in the order made, and each search runs on the result as updated
            // by earlier insertions.
            for (PositionCharObject obj: positionSpecialCharacters) {
                int searchIndex = -1;
                int posPre = -1;
                while (searchIndex < obj.getPos()) {
                    // Finds the next occurrence of the preceding character in the markup.
                    posPre = result.indexOf(obj.getCharactPre(), posPre + 1);
                    if (posPre == -1)
                        break;
                    else if(result.indexOf('<', posPre) == result.indexOf("</rt>", posPre)){
                        // An occurrence whose next tag is the closing rt lies inside a reading and
                        // is not counted, so only base-text characters match the recorded
                        // occurrence index.
                        posPre ++;
                        continue;
                    }
                    searchIndex++;
                    if (searchIndex == obj.getPos()) {
                        // If the character is directly followed by an rt element it is a ruby
                        // base, so the insertion point moves to the final > of that ruby closing
                        // tag and the mark lands after the whole element.
                        if(result.indexOf("<rt>", posPre) > 0
                                && result.indexOf("<rt>", posPre) == posPre + 1)
                            posPre = result.indexOf("</ruby>", posPre) + 6;
                        // The mark is inserted with a trailing space; if the character is never
                        // found the mark is left out.
                        result = result.substring(0, posPre + 1) + obj.getCharact() + " " + result.substring(posPre + 1);
                        break;
                    }
                }
            }
        }
        return result;
    } // end function convert Japanese to Furigana
    //endregion

    //region convert kanji to hiragana
    public static String convertKanjiToHira(String word, String mana){
        // Listed spellings return their fixed reading without tokenizing.
        if(hiraVocabFixList.containsKey(word)){
            return hiraVocabFixList.get(word);
        }
        // The shared tagger and converter are created on first use and reused by later calls.
        if(tagger == null){
            tagger = SenFactory.getStringTagger(null);
        }
        if (wanaKanaJava == null)
            wanaKanaJava = new KanaConverter(false);
        List<Token> tokens = new ArrayList<>();
        // On IOException the token list stays empty and the caller's reading is used.
        try {
            tagger.analyze(word, tokens);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The tagger's reading replaces the caller's only when the word is a single token with at
        // least one reading; multi-token words keep the reading passed in.
        if(tokens.size() == 1 &&
                tokens.get(0).getMorpheme() != null &&
                tokens.get(0).getMorpheme().getReadings() != null && !tokens.get(0).getMorpheme().getReadings().isEmpty()){
            mana = tokens.get(0).getMorpheme().getReadings().get(0);
        }
        // The chosen reading is returned in hiragana, converting it only when it is not already
        // hiragana.
        if(!wanaKanaJava.isHiragana(mana))
            return wanaKanaJava.toHiragana(mana);
        return mana;
    }
    //endregion

    //region analysis sentence to words
    public static String analysisSentenceToWords(String sentence){
        // Collects the words to look up: matched fixed entries first, then the first underlined
        // word without its tags, then tokens that pass isKanji or isKatakana, with no duplicates;
        // the result is a JSON array of them, or an empty string when none were found.
        List<String> anKiWords =  new ArrayList<>();

        List<String> exactMatches = vocabFixList.stream()
                .filter(sentence::contains)
                .collect(Collectors.toList());

        if(!exactMatches.isEmpty()){
            for (String vocabFix: exactMatches) {
                anKiWords.add(vocabFix);
            }
        }

        Pattern patten = Pattern.compile("<u>.*?</u>");
        Matcher matcher = patten.matcher(sentence);
        boolean containsUnderline = matcher.find();
        if(containsUnderline) {
            String word = matcher.group().replaceAll("<.*?>", "");
            if(!anKiWords.contains(word))
                anKiWords.add(word);
        }

        List<Token> tokens = new ArrayList<>();

        try {
            StringTagger tagger = SenFactory.getStringTagger(null);

            tagger.analyze(sentence, tokens);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Tokens that are empty or already collected are skipped, so a fixed entry or the
        // underlined word appears once even if the tagger also returns it.
        for (Token token : tokens) {
            String word = token.getSurface();
            if(word == null
                    || word.isEmpty())
                continue;

            if ((LanguageHelper.isKanji(word) || isKatakana(word))
                    && !anKiWords.contains(word)) {
                anKiWords.add(word);
            }
        }

        // An empty string, not an empty JSON array, signals that no words were collected.
        if(!anKiWords.isEmpty())
            return new Gson().toJson(anKiWords);
        else return "";
    }
    //endregion
}
