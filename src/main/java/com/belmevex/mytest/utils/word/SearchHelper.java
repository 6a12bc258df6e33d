/*
 * Runs one dictionary search as an AsyncTask and delivers the parsed result to a callback.
 * doInBackground takes a type, query and limit, picks a dictionary from the stored device
 * language, posts the search and deserializes the response into clazz. For word results it adds or
 * substitutes a Google Translate entry when the dictionary has no match. onPostExecute then routes
 * the result by its runtime type to whichever of the word, kanji or example callbacks is set.
 * Callbacks must be set before execute, and the context is dropped after delivery.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.AsyncTask;

import com.belmevex.mytest.listener.ExampleSearchCallback;
import com.belmevex.mytest.listener.KanjiSearchCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordCallback;
import com.belmevex.mytest.data.word.ExampleJSONObject;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.LanguageHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.belmevex.mytest.utils.StringHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("ALL")
public class SearchHelper<T> extends AsyncTask<String, Void, T> {
    final static String URL_SEARCH = "https://api.dictionary.example/api/search";
    private final OkHttpClient client;
    /**
     * Target type for Gson, so the shape of the result is fixed by the caller rather than by the
     * search type.
     */
    private final Class<T> clazz;
    private final VoidCallback onPreExecute;
    private final PreferenceHelper preferenceHelper;
    private WordCallback wordCallback;
    private ExampleSearchCallback exampleCallback;
    private KanjiSearchCallback kanjiSearchCallback;
    private Context context;

    public SearchHelper(VoidCallback onPreExecute, Context context, Class<T> clazz) {
        this.onPreExecute = onPreExecute;
        // Source of the device language read in doInBackground.
        this.preferenceHelper = new PreferenceHelper(context, "eup.mobi.mytest");
        this.client = new OkHttpClient();
        this.clazz = clazz;
        this.context =  context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background work starts.
        if (onPreExecute != null) onPreExecute.execute();
    }

    public void setExampleCallback(ExampleSearchCallback exampleCallback) {
        this.exampleCallback = exampleCallback;
    }

    public void setWordCallback(WordCallback wordCallback) {
        this.wordCallback = wordCallback;
    }

    public void setKanjiSearchCallback(KanjiSearchCallback kanjiSearchCallback) {
        this.kanjiSearchCallback = kanjiSearchCallback;
    }

    // args: type, query, limit
    @Override
    protected T doInBackground(String... args) {
        // args must hold at least three entries: type, raw query and the limit as a string.
        String type = args[0];
        String query = StringHelper.convertWordQuery(args[1], context);

        // Reverts to the raw query when the converted form counts as English, so only non-English
        // conversions are sent.
        if (LanguageHelper.isEnglish(query)) query = args[1];

        T result = null;
        if (NetworkUtils.isNetworkAvailable(context)) {
            String languageDevice = preferenceHelper.getLanguageDevice();
            String dictCode;
            switch (languageDevice) {
                case "en":
                    dictCode = "jaen";
                    break;
                case "vi":
                    dictCode = "javi";
                    break;
                case "zh-CN":
                    dictCode = "jacn";
                    break;
                case "zh-TW":
                    dictCode = "jatw";
                    break;
                case "ko":
                    dictCode = "jako";
                    break;
                case "es":
                    dictCode = "jaes";
                    break;
                case "ru":
                    dictCode = "jaru";
                    break;

                case "fr":
                    dictCode = "jafr";
                    break;
                default:
                    dictCode = "jaen";
                    break;
            }

            // Kanji search only uses the Vietnamese dictionary, otherwise English
            if (type.equals("kanji")) {
                // For example, a kanji search with "ko" first maps to "jako" and is then forced to
                // "jaen"; only "javi" survives.
                if (!dictCode.equals("javi")) dictCode = "jaen";
            }

            // Spanish, Russian and French skip the dictionary request and rely on the Google
            // Translate fallback below.
            if(!languageDevice.equals("es") && !languageDevice.equals("ru") && !languageDevice.equals("fr")) {

                Request.Builder requestBuilder = new Request.Builder().url(URL_SEARCH)
                        .header("Content-Type", "application/json; charset=UTF-8");
                FormBody requestBody = new FormBody.Builder()
                        .add("dict", dictCode)
                        .add("type", type)
                        .add("query", query)
                        .add("limit", args[2])
                        .add("page", "1")
                        .build();

                requestBuilder.post(requestBody);

                try {
                    // Synchronous call on the background thread. Failures and malformed JSON are
                    // printed and leave result null.
                    Response response = client.newCall(requestBuilder.build()).execute();
                    if (response.body() != null) {
                        String jsonObject = response.body().string();

                        Gson gson = new Gson();
                        result = gson.fromJson(jsonObject, clazz);
                    }

                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Fall back to Google Translate when the dictionary has no (matching) word
            if (result instanceof WordJSONObject) {
                WordJSONObject wordJSONObject = (WordJSONObject) result;

                // Matching entries are sorted first, and a translation is added at the front only
                // when none matches the query.
                if (wordJSONObject.getData() != null && !wordJSONObject.getData().isEmpty()) {
                    wordJSONObject.sortAndCheckMatches(query);
                    if (!wordJSONObject.isHasMatchesWord()) {
                        GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", preferenceHelper.getLanguageDevice(), query);
                        if (googleTranslateJSONObject != null)
                            wordJSONObject.getData().add(0, GetGoogleTranslateHelper.convertGoogleTranslate2Datum(googleTranslateJSONObject, query));
                    }
                } else {
                    // Empty dictionary data is swapped for a word built from the translation; if
                    // that fails, the empty object remains.
                    GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", preferenceHelper.getLanguageDevice(), query);
                    if (googleTranslateJSONObject != null)
                        result = (T) GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
                }
            }

            // The cast is unchecked, so with a kanji or example clazz and nothing returned, result
            // becomes a WordJSONObject. onPostExecute then routes it to wordCallback.
            if (result == null) {
                GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", preferenceHelper.getLanguageDevice(), query);
                if (googleTranslateJSONObject != null)
                    result = (T) GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);

        // Checked in this order. A result of a type whose callback is unset, or a null result, is
        // delivered to no one.
        if (result instanceof WordJSONObject && wordCallback != null) {
            wordCallback.execute((WordJSONObject) result);
        } else if (result instanceof KanjiJSONObject && kanjiSearchCallback != null) {
            kanjiSearchCallback.execute((KanjiJSONObject) result);
        } else if (result instanceof ExampleJSONObject && exampleCallback != null) {
            exampleCallback.execute((ExampleJSONObject) result);
        }
        // Drops the context reference once delivery is done, so the task doesn't hold it after
        // finishing.
        context =  null;
    }
}
