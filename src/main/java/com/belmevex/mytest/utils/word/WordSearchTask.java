package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.AsyncTask;

import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.dict.camera.TextRecognitionCallback;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.JapaneseCharUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.FormBody;

/**
 * Looks up a word in the background. Execute with type, query and limit, in that order.
 */
public class WordSearchTask<T> extends AsyncTask<String, Void, T> {
    public Context context;
    public final OkHttpClient httpClient;
    public final PreferenceHelper settings;
    public TextRecognitionCallback callback;
    public final Class<T> responseClass;
    public WordSearchTask(Context context) {
        this.settings = AppSession.getInstance(context).preferences;
        this.httpClient = new OkHttpClient();
        // Server replies are always parsed as GoogleTranslateJSONObject, whatever T is.
        this.responseClass = (Class<T>) GoogleTranslateJSONObject.class;
        this.context = context;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final T doInBackground(String... params) {
        String type = params[0];
        String query = params[1];
        // If the ruby conversion comes back blank, the raw query is used instead.
        query = PhoneticFormatter.buildRubyText(context, query);
        if (JapaneseCharUtils.isNullOrBlank(query)) {
            query = params[1];
        }

        Object result = null;

        // When offline, no request is made and null is returned.
        if (NetworkUtils.isNetworkAvailable(context)) {
            PreferenceHelper settings = this.settings;
            String language = settings.getLanguageDevice();

            String dict;
            // Unlisted languages use the English dictionary. "in" is the legacy Java code for
            // Indonesian.
            switch (language) {
                case "fr":
                    dict = "jafr";
                    break;
                case "es":
                    dict = "jaes";
                    break;
                case "ru":
                    dict = "jaru";
                    break;
                case "zh-CN":
                    dict = "jacn";
                    break;
                case "zh-TW":
                    dict = "jatw";
                    break;
                case "vi":
                    dict = "javi";
                    break;
                case "my":
                    dict = "jamy";
                    break;
                case "ko":
                    dict = "jako";
                    break;
                case "in":
                    dict = "jain";
                    break;
                case "de":
                    dict = "jade";
                    break;
                case "pt":
                    dict = "japt";
                    break;
                default:
                    dict = "jaen";
                    break;
            }

            // Kanji searches use the English dictionary for every language except Vietnamese.
            if (type.equals("kanji") && !dict.equals("javi")) {
                dict = "jaen";
            }

            // Only English, Chinese, Vietnamese and unlisted languages query the search server.
            // The rest leave result null and go straight to the translation fallback below.
            if (!language.equals("es") && !language.equals("ru") && !language.equals("fr") && !language.equals("in") && !language.equals("ko") && !language.equals("my") && !language.equals("de") && !language.equals("pt")) {
                Request.Builder builder = new Request.Builder();
                builder.url("http://rs.wordsearch.example/api/search");
                builder.header("Content-Type", "application/json; charset=UTF-8");
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("dict", dict);
                formBuilder.add("type", type);
                formBuilder.add("query", query);
                formBuilder.add("limit", params[2]);
                formBuilder.add("page", "1");
                builder.post(formBuilder.build());
                Request request = builder.build();
                String json;

                try {
                    // A null body, an I/O error or malformed JSON leaves result null, which
                    // triggers the fallback.
                    ResponseBody body = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request)).body();
                    if (body != null) {
                        json = body.string();
                        result = new Gson().fromJson(json, responseClass);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (result instanceof WordJSONObject) {
                WordJSONObject wordJson = (WordJSONObject) result;

                // With no matching word, the translation is put first at index 0. Empty data is
                // replaced by a converted translation when one arrives.
                if (wordJson.getData() != null && !wordJson.getData().isEmpty()) {
                    wordJson.sortAndCheckMatches(query);
                    if (!wordJson.isHasMatchesWord()) {
                        GoogleTranslateJSONObject googleJson = GoogleTranslateApi.fetchTranslation(settings.getLanguageDevice(), query);
                        if (googleJson != null) {
                            wordJson.getData().add(0, GoogleTranslateApi.buildDatum(googleJson, query));
                        }
                    }
                } else {
                    GoogleTranslateJSONObject googleJson = GoogleTranslateApi.fetchTranslation(settings.getLanguageDevice(), query);
                    if (googleJson != null) {
                        result = GoogleTranslateApi.toWordJson(googleJson, query);
                    }
                }
            } else if (result instanceof GoogleTranslateJSONObject) {
                return (T) result;
            }

            // Reached when nothing was parsed. The translation is returned raw when responseClass
            // accepts it, otherwise it is converted.
            if (result == null) {
                GoogleTranslateJSONObject googleJson = GoogleTranslateApi.fetchTranslation(settings.getLanguageDevice(), query);
                if (googleJson != null) {
                    if (responseClass.isAssignableFrom(GoogleTranslateJSONObject.class)) {
                        return (T) googleJson;
                    }
                    result = GoogleTranslateApi.toWordJson(googleJson, query);
                }
            }
        }

        return (T) result;
    }

    @Override
    public final void onPostExecute(T result) {
        super.onPostExecute(result);

        // Only GoogleTranslateJSONObject results reach the callback; null and word results are not
        // delivered.
        if (result instanceof WordJSONObject) {
        } else if (result instanceof GoogleTranslateJSONObject) {
            if (callback != null) {
                callback.onData(result);
            }
        }

        // Releases the Context once finished. An AsyncTask instance runs only once, so the
        // reference is not needed again.
        context = null;
    }
}
