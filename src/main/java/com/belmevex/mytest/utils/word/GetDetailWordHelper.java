/*
 * Looks up a Japanese dictionary entry in the background and hands the result to a UI callback as
 * a JSON string. The optional pre-callback runs first. doInBackground then posts the search form
 * to the Mazii search API, and for "word" searches it may add entries built from a Google
 * Translate lookup. onPostExecute delivers whatever string, or null, came out of the background
 * step. The two private converters turn a Google Translate response into the same WordJSONObject
 * shape the dictionary API returns, so callers see one format.
 */
package com.belmevex.mytest.utils.word;

import android.net.Uri;
import android.os.AsyncTask;

import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetDetailWordHelper extends AsyncTask<String, Void, String> {
    /**
     * Optional; onPreExecute checks it for null before running it on the UI thread.
     */
    private VoidCallback onPreExecute;
    private StringCallback stringCallback;
    /**
     * One client per task instance, shared by the dictionary request and the Google fallback
     * inside the same run.
     */
    private final OkHttpClient client = new OkHttpClient();

    public GetDetailWordHelper(VoidCallback onPreExecute, StringCallback stringCallback) {
        this.onPreExecute = onPreExecute;
        this.stringCallback = stringCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(onPreExecute != null) {
            onPreExecute.execute();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects at least five parameters in the order dict code, search type, query, limit,
        // page; fewer throw an ArrayIndexOutOfBoundsException that none of the catch blocks below
        // handle.
        try {
            FormBody body = new FormBody.Builder()
                    .add("dict", strings[0])
                    .add("type", strings[1])
                    .add("query", strings[2])
                    .add("limit", strings[3])
                    .add("page", strings[4])
                    .build();
            Request request = new Request.Builder()
                    .url("https://mazii.net/api/search")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Accept", "application/json")
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            if(response.body() != null) {
                // Only "word" searches are parsed and possibly given Google entries; every other
                // type returns the raw response body unchanged.
                if(strings[1].equals("word")) {
                    WordJSONObject object = null;
                    // The parse error is caught here so object stays null and the Google fallback
                    // still runs instead of the whole lookup failing.
                    try {
                        object = new Gson().fromJson(response.body().string(), WordJSONObject.class);
                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Maps the dictionary code to a Google target language; a code not listed,
                    // such as "jafr", keeps the default "en".
                    String lang = "en";
                    switch (strings[0]) {
                        case "jaen":
                            lang = "en";
                            break;
                        case "javi":
                            lang = "vi";
                            break;
                        case "jatw":
                            lang = "zh-TW";
                            break;
                        case "jacn":
                            lang = "zh-CN";
                            break;
                        case "jako":
                            lang = "ko";
                            break;
                    }
                    // A missing or empty result list is replaced entirely by a Word built from
                    // Google; if Google also fails, object keeps its previous value.
                    if(object == null || object.getData() == null || object.getData().isEmpty()) {
                        GoogleTranslateJSONObject translation = getGoogleTranslate(lang, strings[2]);
                        if(translation != null) {
                            object = convertGoogleTranslate2Word(translation, strings[2]);
                        }
                    } else {
                        // sortAndCheckMatches must run before isHasMatchesWord is read; when it
                        // reports no match, the Google entry is inserted at index 0 ahead of the
                        // dictionary results.
                        object.sortAndCheckMatches(strings[2]);
                        if(!object.isHasMatchesWord()) {
                            GoogleTranslateJSONObject translation = getGoogleTranslate(lang, strings[2]);
                            if(translation != null) {
                                object.getData().add(0, convertGoogleTranslate2Datum(translation, strings[2]));
                            }
                        }
                    }
                    // If neither source produced anything, object is null and Gson serializes it
                    // as the text "null", not a null reference.
                    return new Gson().toJson(object);
                } else {
                    // The body can be read only once, so each branch calls string() a single time.
                    return response.body().string();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Reached on any caught I/O or parse failure, or when the response has no body.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs on the UI thread and passes the null result straight through on failure.
        stringCallback.execute(s);
    }

    /**
     * The first entry comes from the translation itself; each related word then becomes an extra
     * Datum built with false, empty strings and no meanings.
     */
    private WordJSONObject convertGoogleTranslate2Word(GoogleTranslateJSONObject object, String content) {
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

    private WordJSONObject.Datum convertGoogleTranslate2Datum(GoogleTranslateJSONObject object, String content) {
        ArrayList<WordJSONObject.Mean> means = new ArrayList<>();
        String kana = "";
        // The reading is taken from the second sentence's transliteration, so with zero or one
        // sentence kana stays "".
        if(object.getSentences() != null && object.getSentences().size() > 1) {
            kana = object.getSentences().get(1).getSrcTranslit();
        }
        if(object.getDict() == null || object.getDict().isEmpty()) {
            // Without dictionary entries, every non-null sentence translation is joined into one
            // Mean with an empty type, e.g. "cat", null, "kitty" gives "cat, kitty".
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
            // Each dictionary entry becomes its own Mean: its terms joined by ", " and its part of
            // speech, or "" when absent.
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
        // Synsets are copied over whether or not they are present.
        datum.setSynsetArrayList(object.getSynsets());
        return datum;
    }

    /**
     * Source language is always "ja" and the query is URI-encoded; returns null when the request
     * fails, the body is missing or the JSON does not parse.
     */
    private GoogleTranslateJSONObject getGoogleTranslate(String lang,String content) throws JsonSyntaxException {
        GoogleTranslateJSONObject object = null;

        String url = String.format(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=%s&tl=%s&q=%s", "ja", lang, Uri.encode(content)
        );
        Request request = new Request.Builder()
                .url(url)
                .header("charset", "UTF-8")
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36")
                .build();

        try {
            Response response = client.newCall(request).execute();
            if(response.body() != null) {
                object = new Gson().fromJson(response.body().string(), GoogleTranslateJSONObject.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

}
