/*
 * Produces display forms of Japanese text for HTML views: kana readings from a fixed table or the
 * Sen tagger, dictionary base forms via Deconjugator, dicWin anchors around notable words, theme
 * colours on those anchors, and ruby markup that pairs kanji runs with slices of a reading.
 * getReading creates the static tagger and kana converter lazily and reuses them on later calls.
 * linkAndCleanHtml runs linkKnownWords, which calls highlightWord for each chosen word, and then
 * tidies spacing inside tags. recolorDicLinks restyles the anchors that highlightWord writes.
 * addRubyTagsByPosition follows addRubyTags but strips 、 and 。 before pairing and restores them in
 * the markup, and htmlToPlainText turns such markup back into braced text.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.text.Html;

import com.belmevex.mytest.data.grammar.PositionCharObject;
import com.belmevex.mytest.utils.wanakana.KanaConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.sen.SenFactory;
import net.java.sen.StringTagger;
import net.java.sen.dictionary.Token;

public class PhoneticFormatter {
    /**
     * Created by the first getReading call that gets past readingMap and reused afterwards;
     * linkKnownWords takes its own tagger from SenFactory instead.
     */
    public static StringTagger tagger;
    /**
     * Also created lazily by getReading; buildRubyText builds a separate converter on each call.
     */
    public static KanaConverter kanaConverter;
    /**
     * linkKnownWords searches for these by plain substring containment before tagging, so a found
     * word is wrapped whole unless it equals the underlined text; tokens contained in a wrapped
     * word are then skipped.
     */
    public static final ArrayList<String> irregularWords = new ArrayList<String>() {
        {
            add("四割引き");
            add("一人");
            add("1人");
            add("二人");
            add("2人");
            add("十個");
            add("二日目");
            add("人々");
            add("数億円");
            add("募集");
        }
    };
    /**
     * getReading returns these readings with no tagging at all. A key matches only when it equals
     * the whole word, so "二人" hits but "二人で" goes to the tagger.
     */
    public final static HashMap<String, String> readingMap = new HashMap<String, String>() {{
        put("四割引き", "よんわりびき");
        put("一人", "ひとり");
        put("1人", "ひとり");
        put("二人", "ふたり");
        put("2人", "ふたり");
        put("十個", "じゅうこ");
        put("二日目", "ふつかめ");
        put("人々", "ひとびと");
        put("数億円", "すうおくえん");
        put("通って", "かよって");
    }};

    /**
     * Prefers readingMap, then the first reading of the tagger's only token, and otherwise keeps
     * the reading passed in, which must then be non-null. If tagging fails or splits the word into
     * more than one token, the passed reading stays in use. The chosen reading is then brought to
     * hiragana by the loop below.
     */
    public static String getReading(String word, String reading) {
        if(readingMap.containsKey(word)) return readingMap.get(word);
        if(tagger == null) {
            tagger = SenFactory.getStringTagger(null);
        }
        if(kanaConverter == null)
            kanaConverter = new KanaConverter(false);

        ArrayList<Token> listToken = new ArrayList<>();
        try {
            tagger.analyze(word, listToken);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(listToken.size() == 1){
            if(listToken.get(0).getMorpheme() != null
                    && listToken.get(0).getMorpheme().getReadings() != null
                    && !listToken.get(0).getMorpheme().getReadings().isEmpty())
                reading = listToken.get(0).getMorpheme().getReadings().get(0);
        }

        // At the first non-hiragana character, convert romaji or an all-katakana reading to hiragana
        for (int i = 0; i < reading.length(); i++) {
            // Hiragana (U+3041 to U+3096) is skipped, and the first other character decides the
            // conversion for the whole string and ends the loop, so an all-hiragana reading comes
            // back unchanged. Example: the tagger reading "タベル" stops at "タ", is not romaji,
            // passes the katakana check and becomes "たべる".
            char hi = reading.charAt(i);
            if (hi >= '\u3041' && hi <= '\u3096') continue;
            if (kanaConverter.isRomaji(reading)) {
                reading = kanaConverter.toHiragana(true, reading);
            } else {
                for (int j = 0; j < reading.length(); j++) {
                    char ka = reading.charAt(j);
                    // Any character outside U+30A1 to U+30FA, such as the prolonged sound mark
                    // U+30FC or a hiragana in a mixed reading, makes the reading return
                    // unconverted.
                    if (ka < '\u30A1' || ka > '\u30FA') return reading;
                }
                reading = KanaConverter.katakanaToHiragana(reading);
            }
            // The converted reading is not scanned again.
            break;
        }
        return reading;
    }
    /**
     * Returns a base form, not ruby markup. Romaji is turned into hiragana, and a dictionary hit
     * is returned at once. Otherwise Deconjugator.deconjugate is applied repeatedly until a
     * dictionary word appears or the text stops changing. When no step reaches the dictionary, the
     * hiragana-converted input is returned.
     */
    public static String buildRubyText(Context context, String jpText){
        VerbConjugator.initVerbTable();
        String formated = jpText;

        KanaConverter kanaConverter = new KanaConverter(false);
        if(kanaConverter.isRomaji(jpText))
            formated = kanaConverter.toHiragana(false, jpText);

        // An empty jpText sets formated to null, which the final return turns back into jpText
        // itself.
        if(!jpText.replace("\\s+", "").equals("")) {
            if (!Deconjugator.isInDictionary(context, formated)) {
                //============FIND VERB========================================
                for (int i = 0; i < Deconjugator.conjugationForms.size(); i++) {
                    // Column 0 of each conjugationForms row is a type, and columns 1 onward are
                    // endings. Each ending other than "" and "-" maps in endingCache to the list
                    // of types it can belong to. The contains check keeps those lists free of
                    // duplicates even though the table is walked again on every call. Example:
                    // rows [A, "x"] and [B, "x"] leave endingCache "x" as [A, B].
                    for (int j = 1; j < Deconjugator.conjugationForms.get(i).size(); j++) {
                        if (!Deconjugator.conjugationForms.get(i).get(j).equals("")
                                && !Deconjugator.conjugationForms.get(i).get(j).equals("-")) {
                            if (Deconjugator.endingCache.get(Deconjugator.conjugationForms.get(i).get(j)) == null)
                                Deconjugator.endingCache.put(Deconjugator.conjugationForms.get(i).get(j), new ArrayList<>());
                            // add the inflection to the cache with type
                            ArrayList<String> cache2 = Deconjugator.endingCache.get(Deconjugator.conjugationForms.get(i).get(j));
                            if (cache2 != null
                                    && Deconjugator.conjugationForms.get(i).get(0) != null
                                    && !cache2.contains(Deconjugator.conjugationForms.get(i).get(0)))
                                cache2.add(Deconjugator.conjugationForms.get(i).get(0));
                        }
                    }
                    // Rows with at least four columns also add their column-3 ending to
                    // Deconjugator.endingChars, again skipping "" and "-".
                    if (Deconjugator.conjugationForms.get(i).size() >= 4
                            && !Deconjugator.conjugationForms.get(i).get(3).equals("")
                            && !Deconjugator.conjugationForms.get(i).get(3).equals("-")) {
                        try {
                            Deconjugator.endingChars.add(Deconjugator.conjugationForms.get(i).get(3));
                        } catch (ArrayIndexOutOfBoundsException ignored) {
                        }
                    }
                }
                //=============================================================
                String w = formated;
                if (!formated.equals("")) {
                    boolean isGetInDic = false;
                    // Each pass feeds the last result back into deconjugate, and the loop ends
                    // only through one of its two breaks. Example: if w reduces to b1, b1 to b2,
                    // and b2 is in the dictionary, w ends as b2. If b2 instead reduces to itself,
                    // the loop stops at b2 with isGetInDic still false.
                    while (true) {
                        String base = Deconjugator.deconjugate(context, w);
                        if (Deconjugator.isInDictionary(context, base)) {
                            w = base;
                            isGetInDic = true;
                            break;
                        }
                        if (base.equals(w)) break;
                        w = base;
                    }
                    // Without a dictionary hit, the partly reduced text is dropped and the
                    // converted input is returned as is.
                    if (!isGetInDic && !Deconjugator.isInDictionary(context, w)) w = formated;
                }
                if(formated.equals(w)) w = formated;
                if (!w.equals(formated)) formated = w;
            }
        } else formated = null;
        return formated != null ? formated : jpText;
    }
    /**
     * Wraps every occurrence of w in a dicWin anchor; String.replace matches literally, not as a
     * regex. isSoundMode only switches the inline colour. A second call with the same word wraps
     * it again inside the first anchor, so linkKnownWords checks covered text before each token.
     */
    public static String highlightWord(String htmlText, String w, boolean isSoundMode) {
        if(isSoundMode) return htmlText
                .replace(w, "<a href='javascript:void(0)' class='dicWin' style='color: #BF9860;font-weight: 900;'>" + w +"</a>");
        else return htmlText
                .replace(w, "<a href='javascript:void(0)' class='dicWin' style='color: #006A63;font-weight: 900;'>" + w +"</a>");
    }

    /**
     * isSoundMode and isDarkMode together pick one of four colours. The font weight depends on
     * isSoundMode alone: 900 with it, 500 without.
     */
    public static String recolorDicLinks(String html, boolean isDarkMode, boolean isSoundMode) {
        // Xác định màu sắc theo theme và mode
        String color;
        if (isSoundMode) {
            color = isDarkMode ? "#CCEFED" : "#006A63";
        } else {
            color = isDarkMode ? "#F2F3F3" : "#292E2E";
        }
        
        String fontWeight = isSoundMode ? "900" : "500";

        // Xác định vùng span badge để bỏ qua (tránh đưa màu vào span này)
        Pattern spanPattern = Pattern.compile("<span\\s+[^>]*data-badges=['\"][^'\"]*['\"][^>]*>.*?</span>", Pattern.DOTALL);
        Matcher spanMatcher = spanPattern.matcher(html);
        ArrayList<int[]> spanRanges = new ArrayList<>();
        while (spanMatcher.find()) {
            spanRanges.add(new int[]{spanMatcher.start(), spanMatcher.end()});
        }

        // Duyệt qua tất cả thẻ <a> có class='dicWin'
        Pattern aPattern = Pattern.compile("<a([^>]*class=['\"]dicWin['\"][^>]*)>");
        Matcher aMatcher = aPattern.matcher(html);
        StringBuffer sb = new StringBuffer();

        // appendReplacement copies the text since the previous match and then the replacement.
        // quoteReplacement stops a dollar sign or backslash in the tag from being read as a group
        // reference.
        while (aMatcher.find()) {
            int start = aMatcher.start();
            // Kiểm tra xem tag <a> này có nằm trong vùng span badge không
            boolean insideBadge = false;
            for (int[] range : spanRanges) {
                if (start >= range[0] && start < range[1]) {
                    insideBadge = true;
                    break;
                }
            }
            if (insideBadge) {
                // Tag này nằm trong badge, bỏ qua không xử lý màu
                aMatcher.appendReplacement(sb, Matcher.quoteReplacement(aMatcher.group()));
                continue;
            }
            String attrs = aMatcher.group(1);
            if (attrs == null) continue;

            // Find existing style attribute
            Pattern stylePattern = Pattern.compile("style=['\"]([^'\"]*)['\"]");
            Matcher styleMatcher = stylePattern.matcher(attrs);
            String newAttrs = attrs;
            // Only declarations ending in ';' are rewritten, so a trailing "color: red" with no
            // semicolon keeps its value. Example: style='color: #000;font-weight: 400;' in dark
            // sound mode becomes style="color: #CCEFED;font-weight: 900;", now in double quotes.
            if (styleMatcher.find()) {
                String styleAttr = styleMatcher.group(0);
                String styleContent = styleMatcher.group(1);
                if (styleAttr != null && styleContent != null) {
                    String updatedStyle = styleContent
                            .replaceAll("color:\\s*[^;]+;", "color: " + color + ";")
                            .replaceAll("font-weight:\\s*[^;]+;", "font-weight: " + fontWeight + ";");
                    newAttrs = newAttrs.replace(styleAttr, "style=\"" + updatedStyle + "\"");
                } else {
                    newAttrs += " style=\"color: " + color + ";font-weight: " + fontWeight + ";\"";
                }
            } else {
                // An anchor with no style attribute gets one appended after its other attributes.
                newAttrs += " style=\"color: " + color + ";font-weight: " + fontWeight + ";\"";
            }
            aMatcher.appendReplacement(sb, Matcher.quoteReplacement("<a" + newAttrs + ">"));
        }
        // appendTail adds everything after the last anchor; without it the rest of the HTML would
        // be lost.
        aMatcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Wraps notable words in dicWin anchors: irregularWords first, then tagger tokens with kanji
     * or katakana, then the first underlined word. Words are found in a tag-free copy of the text
     * but wrapped in the full inputText. So with isFromQuestion, a word found elsewhere is still
     * wrapped inside the removed questionMulti paragraphs.
     */
    public static String linkKnownWords(String inputText, boolean isSoundMode, boolean isFromQuestion) {
        if(inputText == null) return "";
        String text = inputText;
        if(isFromQuestion) text = inputText.replaceAll("<p class='questionMulti'>.*?</p>", "");

        StringBuilder replaceString = new StringBuilder();
        ArrayList<String> lw = new ArrayList<>();
        for(String s : irregularWords)
            if(text.contains(s)) lw.add(s);

        try {
            ArrayList<Token> listToken = new ArrayList<>();
            // rt contents are removed first so readings are not tagged as words of their own. The
            // second pass strips every remaining tag but keeps the ruby base text.
            String plainText = text.replaceAll("<rt>.*?</rt>", "");
            plainText = plainText.replaceAll("<.*?>", "");

            SenFactory.getStringTagger(null).analyze(plainText, listToken);

            String replace = inputText;
            String extractUnder = "";
            // Only the first <u> element counts, and its text is left to the final step.
            Pattern ptn = Pattern.compile("<u>.*?</u>");
            Matcher mt = ptn.matcher(text);
            if (mt.find()) {
                extractUnder = mt.group();
            }
            if (!lw.isEmpty()) {
                for (String w : lw) {
                    // An irregular word equal to the underlined text is left for the final step.
                    // Each wrapped word is appended to replaceString, and later tokens are tested
                    // against it by containment. Example: after "二人" is wrapped, a token "人" is
                    // contained in replaceString and skipped.
                    if(extractUnder.isEmpty() || !w.equals(extractUnder.replaceAll("<.*?>", ""))) {
                        replace = highlightWord(replace, w, isSoundMode);
                        replaceString.append(w);
                    }
                }
            }

            // A token is skipped when it is empty, already contained in replaceString, or equal to
            // "明". At its first Japanese character, it is wrapped only if it lies outside the
            // underlined text, passes isValidWord, and has kanji or is katakana. Either way it is
            // recorded as covered and the character scan stops, so tokens with no Japanese
            // character are never recorded.
            for (Token rec : listToken) {
                String ckRc = rec.getSurface() != null ? rec.getSurface() : "";
                if (ckRc.isEmpty() || replaceString.toString().contains(ckRc)
                        || ckRc.equals("明")) continue;
                for (int i = 0; i < ckRc.length(); i++) {
                    if (JapaneseCharUtils.isJapanese(ckRc.charAt(i))) {
                        boolean isNotUnderlined = extractUnder.isEmpty() || !extractUnder.contains(ckRc);
                        if (isNotUnderlined && JapaneseCharUtils.isValidWord(ckRc)
                                && (JapaneseCharUtils.hasKanji(ckRc) || JapaneseCharUtils.isKatakana(ckRc))) {
                            replace = highlightWord(replace, ckRc, isSoundMode);
                        }
                        replaceString.append(ckRc);
                        break;
                    }
                }
            }

            // The underlined word goes last, with its tags removed, and is wrapped only when it
            // has kanji or is katakana.
            if (!extractUnder.isEmpty()) {
                extractUnder = extractUnder.replaceAll("<.*?>", "");
                if (JapaneseCharUtils.hasKanji(extractUnder) || JapaneseCharUtils.isKatakana(extractUnder))
                    replace = highlightWord(replace, extractUnder, isSoundMode);
            }

        return replace;
        } catch (IOException | OutOfMemoryError e) {
            return inputText;
        }
    }

    /**
     * "_ " is collapsed before tagging so underscore runs stay joined, and again on the result.
     * Each newline then becomes <br/>, and spaced forms of the b, p and o:p tags are closed up.
     * Exact patterns such as "< p>" run before the looser "< p" and "< b". str and question must
     * be non-null, and a non-empty question turns on questionMulti removal in linkKnownWords.
     */
    public static String linkAndCleanHtml(String str, String question, boolean isSoundMode) {
        return linkKnownWords(str.replaceAll("_ ", "_"), isSoundMode, !question.isEmpty())
                .replaceAll("_ ", "_")
                .replace("\n", "<br/>")
                .replaceAll("- ", "-")
                .replaceAll(" /", "/")
                .replaceAll("< b>", "<b>")
                .replaceAll("<b >", "<b>")
                .replaceAll("</b >", "</b>")
                .replaceAll("< /b>", "</b>")
                .replaceAll("< p>", "<p>")
                .replaceAll("<p >", "<p>")
                .replaceAll("</p >", "</p>")
                .replaceAll("< /p>", "</p>")
                .replaceAll("< p", "<p")
                .replaceAll("< b", "<b")
                .replaceAll("</ p>", "</p>")
                .replaceAll("</ b>", "</b>")
                .replaceAll("< o: p>", "<o:p>")
                .replaceAll("</ o: p>", "</o:p>")
                .replaceAll("P 10", "P10")
                ;
    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, so line breaks in the file do
     * not appear in the result. Any failure, a checked IOException included, is rethrown unchanged
     * through sneakyThrow instead of being wrapped.
     */
    public static String readAssetFile(Context activity, String filePath) {
        try{
            StringBuilder data = new StringBuilder();
            InputStream objInputStream = activity.getAssets().open(filePath);
            BufferedReader objReader = new BufferedReader(new InputStreamReader(objInputStream, "UTF-8"));
            String valueIn;
            while ((valueIn = objReader.readLine()) != null) {
                data.append(valueIn);
            }
            objReader.close();
            return data.toString();
        }catch (Throwable e)
        {
            throw sneakyThrow(e);
        }

    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at runtime, so the original throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

    public static String htmlToPlainText(String html) {
        // Opening ruby becomes "{", rt becomes ";", and only an adjacent "</rt></ruby>" pair
        // closes the brace. A lone </ruby> is removed as a tag by fromHtml and leaves the brace
        // open.
        html = html.replaceAll("<ruby>", "{");
        html = html.replaceAll("<rt>", ";");
        html = html.replaceAll("</rt></ruby>", "}");

        // Html.fromHtml drops the remaining tags and decodes entities, and toString keeps just the
        // characters.
        String plainText = Html.fromHtml(html).toString();

        return plainText;
    }

    /**
     * Splits the text after any leading non-kanji into alternating kanji and kana runs. Each kanji
     * run gets the slice of readText before the next kana run, and kana runs get an empty rt. A
     * reading that runs short throws StringIndexOutOfBoundsException, and the untouched
     * originalText is returned.
     */
    public static String addRubyTags(String originalText, String readText) {
        ArrayList<Integer> list = new ArrayList<>();
        StringBuilder readairig = new StringBuilder();

        int indexNan = -1;

        for (int i = 0; i < originalText.length(); i++) {
            if (JapaneseCharUtils.isKanji(originalText.charAt(i))) {
                indexNan = i;
                break;
            }
        }

        if (indexNan == -1) return originalText; // Nếu không có ký tự Kanji, trả về nguyên văn

        try {
            StringBuilder orsb;
            StringBuilder re;

            // Text before the first kanji is emitted with an empty reading. The same number of
            // characters, spaces removed, is cut from the front of the reading, so the reading
            // must start with that text.
            if (indexNan > 0) { // Trường hợp có kana hoặc ký tự khác trước kanji đầu tiên
                String htm = originalText.substring(0, indexNan);
                readairig.append("<ruby>" + htm + "<rt></rt></ruby>");

                String str = originalText.substring(indexNan);
                orsb = new StringBuilder(str);
                re = new StringBuilder(readText.replace(" ", "").substring(htm.replace(" ", "").length())); // Lấy phần cách đọc còn lại
            } else { // Kanji nằm ngay từ đầu
                orsb = new StringBuilder(originalText);
                re = new StringBuilder(readText.replace(" ", ""));
            }

            // Remove a space between a kanji and a following kanji or space
            for (int i = 0; i < orsb.length() - 2; i++) {
                // Example: "日 本" becomes "日本", while a space between a kanji and a kana is kept.
                if (JapaneseCharUtils.isKanji(orsb.charAt(i)) &&
                        orsb.charAt(i + 1) == ' ' &&
                        (JapaneseCharUtils.isKanji(orsb.charAt(i + 2)) || orsb.charAt(i + 2) == ' ')) {
                    String ah = orsb.substring(0, i + 1) + orsb.substring(i + 2);
                    orsb = new StringBuilder(ah);
                }
            }

            // Tách các phần kanji và kana
            boolean isNan = true;
            // list records where each run starts. isNan starts true, so index 0, a kanji because
            // orsb begins at the first kanji, goes in first, and each switch between kanji and
            // non-kanji adds the next index. Even positions in list start kanji runs and odd ones
            // start kana runs. Example: "食べ物" gives [0, 1, 2].
            for (int i = 0; i < orsb.length(); i++) {
                boolean isNn = JapaneseCharUtils.isKanji(orsb.charAt(i));
                if (isNn == isNan) {
                    list.add(i);
                    isNan = !isNan;
                }
            }

            // Tạo các thẻ <ruby>
            if(list.size() == 1){
                // A single run means everything from here is kanji, so the whole remaining reading
                // goes on it.
                String rt = "";
                if(!orsb.toString().trim().equals(re.toString())) rt = re.toString();
                readairig.append("<ruby>" + orsb.toString() + "<rt>" + rt + "</rt></ruby>");
            }else {
                // Each pass takes the kanji run at i with the kana run at i+1. Example: "聞き取る"
                // with "ききとる" gives [0, 1, 2, 3]. At i 0 the search for "き" starts at 1, the
                // length of "聞", so 聞 gets "き" and re drops to "とる". At i 2 the last-pair branch
                // finds "る" at 1, so 取 gets "と".
                for (int i = 0; i < list.size(); i += 2) {
                    if (i + 1 == list.size() - 1) {
                        String kana = orsb.toString().substring(list.get(i + 1)); // Phần kana còn lại
                        // The final kana run is searched from the start of what remains, and a
                        // match at 0 counts as not found, which gives an empty reading. When the
                        // reading writes the particle は as わ, the retry on a copy with わ turned
                        // into は finds it. Example: "今日は" with "きょうわ" matches at 3, so 今日 gets
                        // "きょう".
                        int indexNextKana = re.toString().indexOf(kana.replace(" ", ""));
                        String furig = "";

                        if (indexNextKana > 0) {
                            furig = re.toString().substring(0, indexNextKana);
                        } else {
                            indexNextKana = re.toString().replace("わ", "は").indexOf(kana.replace(" ", ""));
                            if (indexNextKana > 0) furig = re.toString().substring(0, indexNextKana);
                        }

                        String htm = orsb.toString().substring(list.get(i), list.get(i + 1));
                        String rt = "";

                        if (!htm.trim().equals(furig.trim())) rt = furig;

                        readairig.append("<ruby>" + htm + "<rt>" + rt + "</rt></ruby>");
                        readairig.append("<ruby>" + kana + "<rt></rt></ruby>");
                    } else if (i == list.size() - 1) { // Nếu chỉ còn kana cuối cùng
                        String str = orsb.toString().substring(list.get(i));
                        String rt = "";

                        if (!str.trim().equals(re.toString())) rt = re.toString();
                        readairig.append("<ruby>" + str + "<rt>" + rt + "</rt></ruby>");
                    } else {
                        String curTex = orsb.toString().substring(list.get(i), list.get(i + 1)); // kanji
                        String nextText = orsb.toString().substring(list.get(i + 1), list.get(i + 2)); // kana
                        String rt = "";

                        // Starting at curTex.length() relies on each kanji having at least one
                        // reading character, so kana inside the kanji's own reading is not
                        // matched. In "聞き取る", a search from 0 would find "き" at 0 and give no
                        // reading.
                        int indexNextKana = re.toString().indexOf(nextText.replace(" ", ""), curTex.length());

                        if (indexNextKana > 0) {
                            rt = re.toString().substring(0, indexNextKana);
                        } else {
                            // If even the retry fails, rt stays empty, and re is advanced one
                            // character per kanji before the kana run is skipped.
                            indexNextKana = re.toString().replace("わ", "は").indexOf(nextText.replace(" ", ""));

                            if (indexNextKana > 0)
                                rt = re.toString().substring(0, indexNextKana);
                            else indexNextKana = curTex.length();
                        }

                        if (curTex.trim().equals(rt.trim())) rt = "";
                        readairig.append("<ruby>" + curTex + "<rt>" + rt + "</rt></ruby>");
                        readairig.append("<ruby>" + nextText + "<rt></rt></ruby>");
                        // Drops this pair's reading and the kana run's length from re, so the next
                        // search starts at the next kanji's reading.
                        re = new StringBuilder(re.toString().substring(indexNextKana + nextText.replace(" ", "").trim().length()));
                    }
                }
            }
        }catch(StringIndexOutOfBoundsException e){
            return originalText;
        }
        // Trả về chuỗi HTML <ruby> đầy đủ
        return readairig.toString();
    }
    /**
     * Works like addRubyTags with htmlWord as the reading, except that 、 and 。 are removed from
     * both strings before pairing and put back into the markup afterwards. The early returns give
     * back the text with its punctuation, through or.
     */
    public static String addRubyTagsByPosition(String originalText, String htmlWord) {
        ArrayList<Integer> list = new ArrayList<>();
        StringBuilder readairig = new StringBuilder();
        ArrayList<PositionCharObject> listPos = new ArrayList<>();
        String or = originalText;
        ArrayList<Character> listChacter = new ArrayList<>();
        listChacter.add('、');
        listChacter.add('。');

        // Remove the punctuation and remember which occurrence of the preceding character it followed
        for (char ch : listChacter) {
            // Every mark is removed from the reading outright. In the text, each mark is recorded
            // as the n-th occurrence, counted from 0, of the character before it, and then
            // removed. The search restarts at the same index, which now holds the next character.
            // Scanning from index 1 keeps charAt(pos - 1) in range. Example: in "今日、晴れ" the 、
            // follows the first 日, so countPos is 0.
            htmlWord = htmlWord.replace(String.valueOf(ch),"");
            if(originalText.contains(String.valueOf(ch))) {
                int pos = 1;
                while (true) {
                    pos = originalText.indexOf(ch, pos);
                    if (pos == -1) break;
                    char preCharact = originalText.charAt(pos - 1);
                    int countPos = -1, start = -1;
                    while (start < pos - 1) {
                        start = originalText.indexOf(preCharact, start+1);
                        countPos++;
                    }
                    listPos.add(new PositionCharObject(ch, countPos, preCharact));

                    originalText = originalText.replaceFirst(String.valueOf(ch), "");
                }
            }
        }

        int indexNan = -1;

        for (int i = 0; i < originalText.length(); i++) {
            if (JapaneseCharUtils.isKanji(originalText.charAt(i))) {
                indexNan = i;
                break;
            }
        }

        if (indexNan == -1) return or; // Nếu không có ký tự Kanji, trả về nguyên văn
        // An empty reading yields one ruby element over the whole original text with an empty rt.
        if (htmlWord == null || htmlWord.isEmpty())
            return "<ruby>" + or + "<rt></rt></ruby>";

        try {
            StringBuilder orsb;
            StringBuilder re;

            if (indexNan > 0) { // Trường hợp có kana hoặc ký tự khác trước kanji đầu tiên
                String htm = originalText.substring(0, indexNan);
                readairig.append("<ruby>" + htm + "<rt></rt></ruby>");

                String str = originalText.substring(indexNan);
                orsb = new StringBuilder(str);
                re = new StringBuilder(htmlWord.replace(" ", "").substring(htm.replace(" ", "").length())); // Lấy phần cách đọc còn lại
            } else { // Kanji nằm ngay từ đầu
                orsb = new StringBuilder(originalText);
                re = new StringBuilder(htmlWord.replace(" ", ""));
            }

            // Remove a space between a kanji and a following kanji or space
            for (int i = 0; i < orsb.length() - 2; i++) {
                if (JapaneseCharUtils.isKanji(orsb.charAt(i)) &&
                        orsb.charAt(i + 1) == ' ' &&
                        (JapaneseCharUtils.isKanji(orsb.charAt(i + 2)) || orsb.charAt(i + 2) == ' ')) {
                    String ah = orsb.substring(0, i + 1) + orsb.substring(i + 2);
                    orsb = new StringBuilder(ah);
                }
            }

            // Tách các phần kanji và kana
            boolean isNan = true;
            // Runs are found on the text with its punctuation removed, so a mark between two kanji
            // does not break them into separate runs.
            for (int i = 0; i < orsb.length(); i++) {
                boolean isNn = JapaneseCharUtils.isKanji(orsb.charAt(i));
                if (isNn == isNan) {
                    list.add(i);
                    isNan = !isNan;
                }
            }

            // Tạo các thẻ <ruby>
            if(list.size() == 1){
                String rt = "";
                if(!orsb.toString().trim().equals(re.toString())) rt = re.toString();
                readairig.append("<ruby>" + orsb.toString() + "<rt>" + rt + "</rt></ruby>");
            }else {
                for (int i = 0; i < list.size(); i += 2) {
                    if (i + 1 == list.size() - 1) {
                        String kana = orsb.toString().substring(list.get(i + 1)); // Phần kana còn lại
                        int indexNextKana = re.toString().indexOf(kana.replace(" ", ""));
                        String furig = "";

                        if (indexNextKana > 0) {
                            furig = re.toString().substring(0, indexNextKana);
                        } else {
                            indexNextKana = re.toString().replace("わ", "は").indexOf(kana.replace(" ", ""));
                            if (indexNextKana > 0) furig = re.toString().substring(0, indexNextKana);
                        }

                        String htm = orsb.toString().substring(list.get(i), list.get(i + 1));
                        String rt = "";

                        if (!htm.trim().equals(furig.trim())) rt = furig;

                        readairig.append("<ruby>" + htm + "<rt>" + rt + "</rt></ruby>");
                        readairig.append("<ruby>" + kana + "<rt></rt></ruby>");
                    } else if (i == list.size() - 1) { // Nếu chỉ còn kana cuối cùng
                        String str = orsb.toString().substring(list.get(i));
                        String rt = "";

                        if (!str.trim().equals(re.toString())) rt = re.toString();
                        readairig.append("<ruby>" + str + "<rt>" + rt + "</rt></ruby>");
                    } else {
                        String curTex = orsb.toString().substring(list.get(i), list.get(i + 1)); // kanji
                        String nextText = orsb.toString().substring(list.get(i + 1), list.get(i + 2)); // kana
                        String rt = "";

                        int indexNextKana = re.toString().indexOf(nextText.replace(" ", ""), curTex.length());

                        if (indexNextKana > 0) {
                            rt = re.toString().substring(0, indexNextKana);
                        } else {
                            indexNextKana = re.toString().replace("わ", "は").indexOf(nextText.replace(" ", ""));

                            if (indexNextKana > 0)
                                rt = re.toString().substring(0, indexNextKana);
                            else indexNextKana = curTex.length();
                        }

                        if (curTex.trim().equals(rt.trim())) rt = "";
                        readairig.append("<ruby>" + curTex + "<rt>" + rt + "</rt></ruby>");
                        readairig.append("<ruby>" + nextText + "<rt></rt></ruby>");

                        re = new StringBuilder(re.toString().substring(indexNextKana + nextText.replace(" ", "").trim().length()));
                    }
                }
            }
        }catch(StringIndexOutOfBoundsException e){
            return or;
        }
        String result = readairig.toString();

        // Put the removed punctuation back after the remembered occurrence of its preceding character
        if(!listPos.isEmpty())
        for(PositionCharObject p : listPos){
            int pos = -1, start = -1;
            while (pos < p.getPos()) {
                start = result.indexOf(p.getCharactPre(), start + 1);
                if(start == -1) break;
                else if(result.indexOf('<', start) == result.indexOf("</rt>", start)) {
                    start++;
                    continue;
                }
                pos++;
                if(pos == p.getPos()){
                    // When the match is the last character of a ruby base, directly followed by
                    // "<rt>", start moves to the '>' of the next "</ruby>", so the mark and its
                    // trailing space land after the element. Example: in
                    // "<ruby>今日<rt>きょう</rt></ruby>", 、 goes right after "</ruby>".
                    if(result.indexOf("<rt>", start) > 0 && result.indexOf("<rt>", start) == start+1) {
                        start = result.indexOf("</ruby>", start) + 6;
                    }
                    result = result.substring(0, start + 1) + p.getCharact() + " " + result.substring(start + 1);
                    break;
                }
            }
        }
        return result;
    }

    /** The word's reading from getReading, in plain kana as shown inside the 「」 of word cards. */
    public static String format(String word, String reading) {
        // Example: format("二人", anything) returns "ふたり" from readingMap without tagging.
        return getReading(word, reading);
    }

    /** A grammar key as plain text, its ruby readings kept in braces. */
    public static String format(String text) {
        // Example: "<ruby>行<rt>い</rt></ruby>く" becomes "{行;い}く".
        return htmlToPlainText(text);
    }
}
