/*
 * Static helpers that query Google Translate and shape the response for the dictionary screens:
 * synsets, the first translated sentence, a combined word_meanings_kana string, or the raw parsed
 * object. Each public lookup first calls getToken; a null token selects the gtx endpoint,
 * otherwise the webapp endpoint with tk. All share one static OkHttpClient and parse into
 * GoogleTranslateJSONObject. The two converters build dictionary-style WordJSONObject data from
 * that response.
 */
package com.belmevex.mytest.utils.word;

import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetGoogleTranslateHelper {
    /**
     * Shared by every static method here, including the token page fetch.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Captures the key between the quotes after "tkk:" in the Google Translate page source.
     */
    private static final Pattern PATTERN_TOKEN_KEY = Pattern.compile("tkk:'(.*?)'");

    /**
     * Returns an empty list when the request or parse fails; otherwise whatever the response holds
     * as synsets.
     */
    public static List<GoogleTranslateJSONObject.Synset> getSynsetsWithWord(String sl, String tl, String word) {
        GoogleTranslateJSONObject responseObject = null;

        String token = getToken(word);

        // Without a token, the gtx client URL is used. With a token, the webapp URL carries tk.
        // The word is URL-encoded in both.
        String url = (token == null)? String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", sl, tl, URLEncoder.encode(word)
        ) : String.format(
                "https://translate.google.com/translate_a/single?client=webapp&sl=%s&tl=%s&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=%s&q=%s", sl, tl, token, URLEncoder.encode(word)
        );

        Request request = new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build();
        try {
            Response response = client.newCall(request).execute();

            String content = response.body().string();
            responseObject = new Gson().fromJson(content, GoogleTranslateJSONObject.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A failed request or unparsable body leaves responseObject null, which maps to an empty
        // list.
        if(responseObject == null) return new ArrayList<>();
        return responseObject.getSynsets();
    }

    /**
     * Returns only the first sentence's translation, or null when there is no body, no sentences
     * or an error.
     */
    public static String getSentencesTrans(String sl, String tl, String word) {
        String languageTranslator = null;

        String token = getToken(word);

        String url = (token == null)? String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", sl, tl, URLEncoder.encode(word)
        ) : String.format(
                "https://translate.google.com/translate_a/single?client=webapp&sl=%s&tl=%s&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=%s&q=%s", sl, tl, token, URLEncoder.encode(word)
        );

        // The headers are added only on the gtx path; the webapp request with tk is sent bare.
        Request request = (token == null)? new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build() : new Request.Builder()
                    .url(url)
                    .build();
        try {
            Response response = client.newCall(request).execute();

            if(response.body() != null) {
                String content = response.body().string();
                GoogleTranslateJSONObject responseObject = new Gson().fromJson(content, GoogleTranslateJSONObject.class);
                if(responseObject != null && responseObject.getSentences() != null && !responseObject.getSentences().isEmpty())
                    languageTranslator = responseObject.getSentences().get(0).getTrans();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return languageTranslator;
    }

    /**
     * Builds "word_meanings_kana"; for example, with word "inu", first translation "Dog", dict
     * terms "dog" and "hound", and a second sentence transliterated "inu", the result is "inu_Dog,
     * hound_inu".
     */
    public static String getTransWithWord(String sl, String tl, String word) {
        GoogleTranslateJSONObject responseObject = null;
        StringBuilder transBuilder = null;
        String trans = "";

        String token = getToken(word);

        String url = (token == null)? String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", sl, tl, URLEncoder.encode(word)
        ) : String.format(
                "https://translate.google.com/translate_a/single?client=webapp&sl=%s&tl=%s&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=%s&q=%s", sl, tl, token, URLEncoder.encode(word)
        );

        String content = "";

        Request request = new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build();
        try {
            Response response = client.newCall(request).execute();

            if(response.body() != null)
                content = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An I/O failure leaves content "", which parses to null and is handled by the else branch
        // returning "".
        try {
            responseObject = new Gson().fromJson(content, GoogleTranslateJSONObject.class);
        } catch (JsonSyntaxException e) {
            return "";
        }
        if(responseObject != null && responseObject.getSentences() != null && !responseObject.getSentences().isEmpty()) {
            transBuilder = new StringBuilder();
            if(responseObject.getSentences().get(0).getTrans() != null) {
                trans = responseObject.getSentences().get(0).getTrans();
                transBuilder = new StringBuilder(trans);
            }
            if(responseObject.getDict() != null && !responseObject.getDict().isEmpty()) {
                for(GoogleTranslateJSONObject.Dict dict : responseObject.getDict()) {
                    if(dict.getTerms() != null && !dict.getTerms().isEmpty()) {
                        for(String term : dict.getTerms()) {
                            // Terms equal to the first translation, ignoring case and surrounding
                            // spaces, are skipped so it is not listed twice.
                            if(!trans.toLowerCase().equals(term.trim().toLowerCase())) {
                                transBuilder.append(", ").append(term);
                            }

                        }
                    }
                }
            }
        } else {
            return "";
        }
        // With only one sentence there is no transliteration, so the kana part is a single space.
        String kana = " ";
        if(responseObject.getSentences().size() > 1) {
            kana = responseObject.getSentences().get(1).getSrcTranslit();
        }

        return word + "_" + transBuilder.toString() + "_" + kana;
    }

    /**
     * Signals failure with the literal string "null" rather than a null reference, so callers must
     * compare against that text.
     */
    public static String getTranslateWord(String sl, String tl, String word) {
        GoogleTranslateJSONObject responseObject = null;

        String token = getToken(word);

        String url = (token == null)? String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", sl, tl, URLEncoder.encode(word)
        ) : String.format(
                "https://translate.google.com/translate_a/single?client=webapp&sl=%s&tl=%s&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=%s&q=%s", sl, tl, token, URLEncoder.encode(word)
        );

        String content;

        Request request = new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build();
        try {
            Response response = client.newCall(request).execute();

            content = response.body().string();
            responseObject = new Gson().fromJson(content, GoogleTranslateJSONObject.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            return "null";
        }

        if(responseObject != null && responseObject.getSentences() != null && !responseObject.getSentences().isEmpty()
                && responseObject.getSentences().get(0).getTrans() != null) {
            return responseObject.getSentences().get(0).getTrans();
        } else {
            return "null";
        }
    }

    /**
     * Failures are caught inside and produce a null return rather than a thrown exception.
     */
    public static GoogleTranslateJSONObject getGoogleTranslate(String sl, String tl, String content_1) throws JsonSyntaxException {
        GoogleTranslateJSONObject responseObject = null;

        String token = getToken(content_1);

        String url = (token == null)? String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", sl, tl, URLEncoder.encode(content_1)
        ) : String.format(
                "https://translate.google.com/translate_a/single?client=webapp&sl=%s&tl=%s&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=%s&q=%s", sl, tl, token, URLEncoder.encode(content_1)
        );

        String content;

        Request request = new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build();
        try {
            Response response = client.newCall(request).execute();

            content = response.body().string();
            responseObject = new Gson().fromJson(content, GoogleTranslateJSONObject.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }

        return responseObject;
    }

    /**
     * Same conversion as in GetDetailWordHelper: the translation first, then one meaning-less
     * Datum per related word.
     */
    public static WordJSONObject convertGoogleTranslate2Word(GoogleTranslateJSONObject object, String content) {
        WordJSONObject wordJSONObject = new WordJSONObject();
        ArrayList<WordJSONObject.Datum> data = new ArrayList<>();
        data.add(convertGoogleTranslate2Datum(object, content));
        if(object.getRelatedWords() != null && object.getRelatedWords().getWord() != null) {
            for(String word : object.getRelatedWords().getWord()) {
                data.add(new WordJSONObject.Datum(false, "", word, "", null));
            }
        }
        wordJSONObject.setData(data);
        return wordJSONObject;
    }

    /**
     * The kana comes from the second sentence's transliteration; meanings come from dict entries
     * when present, otherwise from all sentence translations joined into one Mean.
     */
    public static WordJSONObject.Datum convertGoogleTranslate2Datum(GoogleTranslateJSONObject object, String content) {
        ArrayList<WordJSONObject.Mean> means = new ArrayList<>();
        String kana = "";
        if(object.getSentences() != null && object.getSentences().size() > 1) {
            kana = object.getSentences().get(1).getSrcTranslit();
        }
        if(object.getDict() == null || object.getDict().isEmpty()) {
            if(object.getSentences() != null && !object.getSentences().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for(GoogleTranslateJSONObject.Sentence sentence: object.getSentences()){
                    if(sentence.getTrans() != null) {
                        String meaning = sentence.getTrans();
                        String separate = (stringBuilder.length() == 0)? "" : ", ";
                        stringBuilder.append(separate + meaning);
                    }
                }
                means.add(new WordJSONObject.Mean(stringBuilder.toString(), ""));
            }
        } else {
            for(GoogleTranslateJSONObject.Dict dict : object.getDict()){
                StringBuilder stringBuilder = new StringBuilder();
                String type = (dict.getPos() != null)? dict.getPos() : "";
                if (dict.getTerms() != null) {
                    for(String term : dict.getTerms()) {
                        String separate = (stringBuilder.length() == 0)? "" : ", ";
                        stringBuilder.append(separate + term);
                    }
                }
                means.add(new WordJSONObject.Mean(stringBuilder.toString(), type));
            }
        }
        WordJSONObject.Datum datum = new WordJSONObject.Datum(true, "", content, kana, means);
        datum.setSynsetArrayList(object.getSynsets());
        return datum;
    }

    /**
     * Returns null when no key is reusable and the page fetch or pattern match fails, which makes
     * callers use the gtx URL.
     */
    public static String getToken(String content) {
        String token = null;
        long currentTime = System.currentTimeMillis();
        // Whole hours since the epoch; for example at 7,200,000 ms this is 2, so a stored key
        // "2.12345" would match.
        long hours = TimeUnit.MILLISECONDS.toHours(currentTime);
        TokenGenerator tokenGenerator = new TokenGenerator();
        String tokenKey = tokenGenerator.getTokenKey();

        // The cached key is reused only while it was issued in the current hour
        if (tokenKey.contains(".") && Long.parseLong(tokenKey.substring(0, tokenKey.indexOf("."))) == hours) {
            token = tokenGenerator.token(content);
            return token;
        }

        // Otherwise the Translate home page is fetched to read a fresh key from its source.
        Request request = new Request.Builder().url("https://translate.google.com").build();
        try {
            Response response = client.newCall(request).execute();
            if(response.body() != null) {
                String content_temp = response.body().string();
                Matcher matcherToken = PATTERN_TOKEN_KEY.matcher(content_temp);
                if (matcherToken.find()) {
                    // The replaceAll leaves only the captured group, the same value as group(1).
                    String key = matcherToken.group(0).replaceAll("tkk:'(.*?)'", "$1");
                    tokenGenerator = new TokenGenerator(key);
                    token = tokenGenerator.token(content);
                    return token;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }

}
