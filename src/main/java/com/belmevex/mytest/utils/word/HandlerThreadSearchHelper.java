/*
 * Searches a dictionary service for a query for each list position on a background looper, and
 * posts the result as JSON to the response handler. When the dictionary has nothing useful, it
 * falls back to the online translator. queueAutoSearch stores "query()dict" in a concurrent map
 * and sends a message. handleRequest splits the key, builds a WordJSONObject through getWord and
 * posts it, dropping the result if the position was queued again with another key. getWord may
 * convert the query, maps the language code to a dictionary name, sends a form request, then
 * merges the reply with translator output or replaces it.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.LanguageHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.StringHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HandlerThreadSearchHelper extends HandlerThread {

    private static final String TAG = "HandlerThreadSearchHelper";
    private static final int MESSAGE_SEARCH = 54;
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;
    private final Context context;
    private Handler mRequestHandler;
    private HandlerSearchHelperListener mHanderListener;

    public interface HandlerSearchHelperListener {
        void onSuccess(int position, String query, String json);
    }

    public HandlerThreadSearchHelper(Handler responseHandler, Context context) {
        super(TAG);
        mResponseHandler = responseHandler;
        this.context = context;
    }

    @Override
    protected void onLooperPrepared() {
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_SEARCH) {
                Integer request = (Integer) msg.obj;
                handleRequest(request);
            }
        });
    }

    public void queueAutoSearch(Integer position, String query, String dict) {
        if (query == null) {
            mRequestMap.remove(position);
        } else {
            // Query "taberu" with dict "vi" is stored as "taberu()vi". Queuing the same position
            // again overwrites it.
            mRequestMap.put(position, query + "()" + dict);
            // Until onLooperPrepared has run, the entry is stored but no message is sent.
            if (mRequestHandler != null) {
                Message message = mRequestHandler.obtainMessage(MESSAGE_SEARCH, position);
                message.sendToTarget();
            }
        }
    }

    private void handleRequest(final Integer position) {
        if (position == null) return;

        final String key = mRequestMap.get(position);
        if (key == null) return;

        String word = "";
        String dict = "";
        // Splits at the first "()" and trims both sides. A key without "()" leaves both parts
        // empty, and the request is dropped without a callback.
        if (key.contains("()")) {
            int index = key.indexOf("()");
            word = key.substring(0, index).trim();
            dict = key.substring(index + 2).trim();
        }
        if (word.isEmpty() || dict.isEmpty()) return;

        WordJSONObject wordJSONObject = getWord(word, dict);

        String finalWord = word;
        mResponseHandler.post(() -> {
            if(mRequestMap.get(position) != null && !mRequestMap.get(position).equals(key)) {
                return;
            }
            mRequestMap.remove(position);
            // When getWord returned null, as it does offline, Gson serialises it as the text
            // "null".
            mHanderListener.onSuccess(position, finalWord, new Gson().toJson(wordJSONObject));
        });
    }

    static final String URL_SEARCH = "http://rs.dict.example/api/search";
    private final static OkHttpClient client = new OkHttpClient();

    private WordJSONObject getWord(String query, String dict) {
        WordJSONObject wordJSONObject = null;
        // The converted query replaces the original only when LanguageHelper does not classify it
        // as English, so English input is sent as typed.
        String convertedQuery = StringHelper.convertWordQuery(query, context);
        if (!LanguageHelper.isEnglish(convertedQuery)) {
            query = convertedQuery;
        }
        // Network availability is checked for each request. When offline, the method returns null
        // without any lookup.
        if (NetworkUtils.isNetworkAvailable(context)){
            String dictName;
            // Unrecognised codes use "jaen"; "zh-CN", for example, gives "jacn".
            switch (dict) {
                case "vi":
                    dictName = "javi";
                    break;
                case "ko":
                    dictName = "jako";
                    break;
                case "es":
                    dictName = "jaes";
                    break;
                case "fr":
                    dictName = "jafr";
                    break;
                case "ru":
                    dictName = "jaru";
                    break;
                case "zh-TW":
                    dictName = "jatw";
                    break;
                case "zh-CN":
                    dictName = "jacn";
                    break;
                default:
                    dictName = "jaen";
                    break;
            }

            // For "es", "ru" and "fr" no dictionary request is sent. wordJSONObject stays null, so
            // the result comes only from the translator branch below.
            if (!dict.equals("es") && !dict.equals("ru") && !dict.equals("fr")) {
                Request.Builder builder = new Request.Builder().url(URL_SEARCH)
                        .header("Content-Type", "application/json; charset=UTF-8");
                // Asks for the first page of at most five word entries.
                builder.post(new FormBody.Builder()
                        .add("dict", dictName)
                        .add("type", "word")
                        .add("query", query)
                        .add("limit", "5")
                        .add("page", "1")
                        .build());

                Response response;
                try {
                    response = client.newCall(builder.build()).execute();

                    if (response.body() != null) {
                        String json = response.body().string();
                        wordJSONObject = new Gson().fromJson(json, WordJSONObject.class);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (wordJSONObject != null) {
                // An empty dictionary reply is replaced entirely by a word object built from the
                // Japanese-to-dict translation. If the translator returns null, the empty reply is
                // kept.
                if (wordJSONObject.getData() == null || wordJSONObject.getData().isEmpty()) {
                    //has not word available
                    GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", dict, query);
                    if (googleTranslateJSONObject != null) {
                        wordJSONObject = GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
                    }
                } else {
                    // After the entries are sorted against the query, a missing exact match puts
                    // the translation at index 0, ahead of the dictionary entries.
                    wordJSONObject.sortAndCheckMatches(query);
                    if (!wordJSONObject.isHasMatchesWord()) {
                        //append google translate to current list word data
                        GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", dict, query);
                        if (googleTranslateJSONObject != null) {
                            wordJSONObject.getData().add(0, GetGoogleTranslateHelper.convertGoogleTranslate2Datum(googleTranslateJSONObject, query));
                        }
                    }
                }
            } else {
                // The dictionary gave nothing usable, so the converted translation becomes the
                // whole result. It is null if the translator also fails.
                GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", dict, query);
                if (googleTranslateJSONObject != null) {
                    wordJSONObject = GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
                }
            }
        }

        return wordJSONObject;
    }

    public void setHandlerCheckSeenListener(HandlerSearchHelperListener handlerCheckSeenListener) {
        this.mHanderListener = handlerCheckSeenListener;
    }

    public void clearQueue() {
        // Only pending messages are removed and map entries stay. Before the looper has started
        // there is no request handler and nothing is queued.
        if (mRequestHandler != null) {
            mRequestHandler.removeMessages(MESSAGE_SEARCH);
        }
    }
}
