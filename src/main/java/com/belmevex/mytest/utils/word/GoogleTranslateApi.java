/*
 * Fetches a Japanese-to-target-language translation from Google Translate and reshapes it into the
 * app's word format. fetchTranslation first asks getTkk for a token. getTkk reuses
 * TokenGenerator.tokenSeed while that seed matches the current hour, and otherwise scrapes a new
 * seed from the Translate home page. With a token the webapp endpoint is called, and without one
 * the gtx endpoint. toWordJson then turns the parsed reply into a WordJSONObject: a main Datum
 * from buildDatum, followed by one Datum per related word.
 */
package com.belmevex.mytest.utils.word;

import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GoogleTranslateApi {
    /**
     * One client is shared by getTkk and fetchTranslation for every request.
     */
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * The capture is non-greedy, so it ends at the first closing quote after tkk:'.
     */
    public static final Pattern tkkPattern = Pattern.compile("tkk:'(.*?)'");

    /**
     * Returns a Datum marked true with an empty second field. Its meaning list is empty when
     * neither dict nor sentences has content.
     */
    public static WordJSONObject.Datum buildDatum(GoogleTranslateJSONObject googleTranslateJSONObject,
                                                   String wordSource) {
        ArrayList<WordJSONObject.Mean> listMean = new ArrayList<>();
        String strPronunciation = "";

        // Pronunciation comes from the source transliteration of the second sentence
        if (googleTranslateJSONObject.getSentences() != null && googleTranslateJSONObject.getSentences().size() > 1) {
            GoogleTranslateJSONObject.Sentence sentence1 = googleTranslateJSONObject.getSentences().get(1);
            strPronunciation = sentence1.getSrcTranslit();
        }

        // Extract means
        if (googleTranslateJSONObject.getDict() != null && !googleTranslateJSONObject.getDict().isEmpty()) {
            // Each entry yields exactly one Mean, even when it has no terms (empty text) or no pos
            // (empty class).
            for (GoogleTranslateJSONObject.Dict dict : googleTranslateJSONObject.getDict()) {
                StringBuilder strMean = new StringBuilder();
                String strClass_word = "";

                if (dict.getPos() != null) {
                    strClass_word = dict.getPos();
                }

                if (dict.getTerms() != null) {
                    for (String term : dict.getTerms()) {
                        // Terms ["dog", "hound"] give "dog, hound"; the separator is added only
                        // after the builder already holds text.
                        strMean.append(strMean.length() == 0 ? term : ", " + term);
                    }
                }

                listMean.add(new WordJSONObject.Mean(strMean.toString(), strClass_word));
            }
        } else if (googleTranslateJSONObject.getSentences() != null && !googleTranslateJSONObject.getSentences().isEmpty()) {
            // Without dictionary entries, the sentence translations are joined as the meaning
            StringBuilder strMean = new StringBuilder();
            for (GoogleTranslateJSONObject.Sentence sentence : googleTranslateJSONObject.getSentences()) {
                if (sentence.getTrans() != null) {
                    // Null translations are skipped, so sentences with trans "a", null and "b"
                    // give "a, b".
                    strMean.append(strMean.length() == 0 ? sentence.getTrans() : ", " + sentence.getTrans());
                }
            }
            listMean.add(new WordJSONObject.Mean(strMean.toString(), ""));
        }

        return new WordJSONObject.Datum(true, "", wordSource, strPronunciation, listMean);
    }

    public static WordJSONObject toWordJson(GoogleTranslateJSONObject googleTranslateJSONObject,
                                             String wordSource) {
        WordJSONObject wordJSONObject = new WordJSONObject();
        ArrayList<WordJSONObject.Datum> datumList = new ArrayList<>();

        // The looked-up word always comes first, marked true. Related words follow, marked false,
        // with an empty pronunciation and a null meaning list.
        datumList.add(buildDatum(googleTranslateJSONObject, wordSource));

        // Add related words as secondary entries
        if (googleTranslateJSONObject.getRelatedWords() != null &&
            googleTranslateJSONObject.getRelatedWords().getWord() != null) {
            for (String relatedWord : googleTranslateJSONObject.getRelatedWords().getWord()) {
                datumList.add(new WordJSONObject.Datum(false, "", relatedWord, "", null));
            }
        }

        wordJSONObject.setData(datumList);
        return wordJSONObject;
    }

    /**
     * The source language is fixed to Japanese (sl=ja) in both URLs, and langCode sets only the
     * target. Returns null when the body is missing or empty, or when the request or the JSON
     * parsing fails.
     */
    public static GoogleTranslateJSONObject fetchTranslation(String langCode, String word) {
        GoogleTranslateJSONObject dataObject = null;
        // Both getTkk and the execute call below block on the network, so callers must run this
        // off the main thread.
        String tkk = getTkk(word);
        String translateUrl;

        // Without a token the gtx endpoint is used with the URL-encoded word; the webapp
        // endpoint takes the tk value and the URL-encoded word.
        if (tkk == null) {
            translateUrl = "https://translate.googleapis.com/translate_a/single?" +
                    "client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at" +
                    "&sl=ja&tl=" +
                    langCode +
                    "&q=" +
                    URLEncoder.encode(word);
        } else {
            String escapedContent = URLEncoder.encode(word);
            translateUrl = "https://translate.google.com/translate_a/single" +
                    "?client=webapp&sl=ja&tl=" + langCode +
                    "&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t" +
                    "&dj=1&ie=UTF-8&oe=UTF-8&tk=" + tkk + "&q=" + escapedContent;
        }

        Request.Builder builderRes = new Request.Builder();
        builderRes.url(translateUrl);
        builderRes.header("charset", "UTF-8");
        builderRes.addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36");

        Request request = builderRes.build();
        try {
            // This is a synchronous OkHttp call, routed through Firebase Performance for
            // monitoring.
            Response resTranslate = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody body = resTranslate.body();

            if (body != null) {
                String jsonStr = body.string();
                if (jsonStr.isEmpty()) return null;
                Gson gson = new Gson();
                dataObject = gson.fromJson(jsonStr, GoogleTranslateJSONObject.class);
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }

        return dataObject;
    }

    public static String getTkk(String word) {
        // This is the number of hours since the epoch; for example, 7,200,000 ms gives 2.
        long hour = System.currentTimeMillis() / 3_600_000L;
        String tkk = TokenGenerator.tokenSeed;

        // The cached seed is reused while its hour prefix matches the current hour
        if (tkk.contains(".")) {
            long cachedHour = Long.parseLong(tkk.substring(0, tkk.indexOf(".")));
            if (cachedHour == hour) {
                return TokenGenerator.generateToken(word);
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url("https://translate.google.com");
        Request homeRequest = builder.build();

        try {
            Response resHome = FirebasePerfOkHttpClient.execute(client.newCall(homeRequest));
            ResponseBody bodyHome = resHome.body();

            if (bodyHome != null) {
                String htmlHome = bodyHome.string();
                Matcher m = tkkPattern.matcher(htmlHome);
                if (m.find()) {
                    // group(0) includes the tkk:'…' wrapper. The replaceAll below strips it,
                    // leaving the same text as group(1).
                    String tkkRaw = m.group(0);
                    if (tkkRaw == null) return null;
                    // The seed is stored globally, so later calls can reuse it while its prefix
                    // matches the current hour.
                    TokenGenerator.tokenSeed = tkkRaw.replaceAll("tkk:'(.*?)'", "$1");
                    return TokenGenerator.generateToken(word);
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            // A failed fetch or a missing match returns null, which makes fetchTranslation use the
            // gtx endpoint.
            e.printStackTrace();
        }

        return null;
    }
}
