/*
 * Looks up Japanese dictionary entries on a background HandlerThread and hands each result back as
 * JSON on the thread behind the supplied response Handler. queueAutoSearch records the query's
 * language in a concurrent map and sends the query as a message. handleRequest then runs on this
 * thread, reads that language and calls getWord, which queries the search API and falls back to
 * Google Translate. It posts a runnable that checks and removes the map entry before calling the
 * listener. start() must run first so onLooperPrepared creates mRequestHandler, and the listener
 * must be set before any result is posted, since the runnable calls it directly.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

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

public class HandlerThreadSyncWordHelper extends HandlerThread {
    private static final String TAG = "HandlerThreadSearchHelper";
    /**
     * Message code shared by queueAutoSearch and the handler callback, so only this code triggers
     * a search.
     */
    private static final int MESSAGE_SEARCH = 54;
    private static final OkHttpClient client = new OkHttpClient();
    final static String URL_SEARCH = "https://api.dictionary.example/api/search";
    private final Handler mResponseHandler;
    /**
     * Keyed by query text alone, so queueing the same query again replaces its language. It is
     * read on this thread and checked and removed on the response thread, which is why it is
     * concurrent.
     */
    private final ConcurrentMap<String,String> mRequestMap = new ConcurrentHashMap<>();
    private final Context context;
    private Handler mRequestHandler;
    private HandlerSearchHelperListener mHanderListener;

    public HandlerThreadSyncWordHelper(Handler mResponseHandler, Context context){
        super(TAG);
        this.mResponseHandler = mResponseHandler;
        this.context = context;
    }

    @Override
    protected void onLooperPrepared() {
        // Built on this thread's looper, so the callback runs here. msg.obj holds the query that
        // queueAutoSearch put in the message.
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_SEARCH){
                String search_query = (String) msg.obj;
                handleRequest(search_query);
            }
        });
    }

    public void queueAutoSearch(String search_query,String language){
        // The map is written before the message is sent so handleRequest can find the language. If
        // the looper isn't prepared yet, only the map entry is stored and no search runs for it.
        mRequestMap.put(search_query,language);

        if (mRequestHandler!=null){
            mRequestHandler.obtainMessage(MESSAGE_SEARCH,search_query).sendToTarget();
        }
    }

    private void handleRequest(final String search_query) {
        if (search_query == null) return;

        // The entry can be gone if the same query was queued twice and the first result was
        // already delivered. In that case the request returns without a second lookup.
        final String languageDevice  = mRequestMap.get(search_query);

        if (languageDevice == null) return;

        if(search_query.isEmpty() || languageDevice.isEmpty()){
            return;
        }

        // A blocking network lookup, done here so it stays off the response thread.
        final WordJSONObject data = getWord(search_query,languageDevice);
        mResponseHandler.post(() -> {
            // Skip the result if the query was re-queued with another language meanwhile
            String language = mRequestMap.get(search_query);
            // Leaves the newer entry in the map so the later request for that language can still
            // deliver its result.
            if (language != null && !language.equals(languageDevice)) return;

            // Removing the entry makes any still-pending duplicate message for this query stop at
            // the missing-language check.
            mRequestMap.remove(search_query);
            // If getWord returned null (offline or nothing found), Gson serializes it as the
            // string "null".
            mHanderListener.onSuccess(search_query,new Gson().toJson(data));
        });
    }

    private WordJSONObject getWord(String query,String languageDevice){
        // The converted query is used unless LanguageHelper judges it English, in which case the
        // original text is kept.
        String convertedQuery = StringHelper.convertWordQuery(query, context);

        if(!LanguageHelper.isEnglish(convertedQuery)) query = convertedQuery;

        WordJSONObject wordJSONObject = null;

        // With no network the method skips all lookups and returns null.
        if (NetworkUtils.isNetworkAvailable(context)) {
            String dictCode;
            // Maps the device language to a dictionary code. For example "ko" gives "jako", and
            // any unlisted code such as "de" gives "jaen".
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

            String type = "word";

            // For "es", "ru" and "fr" no dictionary request is made, so wordJSONObject stays null
            // and the Google Translate branch below supplies the result.
            if(!languageDevice.equals("es") && !languageDevice.equals("ru") && !languageDevice.equals("fr")) {

                Request.Builder requestBuilder = new Request.Builder().url(URL_SEARCH)
                        .header("Content-Type", "application/json; charset=UTF-8");
                FormBody requestBody = new FormBody.Builder()
                        .add("dict", dictCode)
                        .add("type", type)
                        .add("query", query)
                        .add("limit", "5")
                        .add("page", "1")
                        .build();

                requestBuilder.post(requestBody);

                try {
                    // Synchronous call on this thread. An IOException or bad JSON is only printed,
                    // leaving wordJSONObject null so the fallback runs.
                    Response response = client.newCall(requestBuilder.build()).execute();
                    if (response.body() != null) {
                        String jsonObject = response.body().string();

                        Gson gson = new Gson();
                        wordJSONObject = gson.fromJson(jsonObject, WordJSONObject.class);
                    }

                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Fall back to Google Translate when the dictionary has no (matching) result
            if (wordJSONObject != null) {
                if (wordJSONObject.getData() != null && !wordJSONObject.getData().isEmpty()) {
                    wordJSONObject.sortAndCheckMatches(query);
                    // If no dictionary entry matches the query after sorting, the translation is
                    // inserted at index 0 so it comes first.
                    if (!wordJSONObject.isHasMatchesWord()) {
                        GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", languageDevice, query);
                        if (googleTranslateJSONObject != null)
                            wordJSONObject.getData().add(0, GetGoogleTranslateHelper.convertGoogleTranslate2Datum(googleTranslateJSONObject, query));
                    }
                } else {
                    // Dictionary data was empty, so the whole object is replaced. If the
                    // translation also fails, the empty object is returned unchanged.
                    GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", languageDevice, query);
                    if (googleTranslateJSONObject != null)
                        wordJSONObject = GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
                }
            } else {
                GoogleTranslateJSONObject googleTranslateJSONObject = GetGoogleTranslateHelper.getGoogleTranslate("ja", languageDevice, query);
                if (googleTranslateJSONObject != null)
                    wordJSONObject = GetGoogleTranslateHelper.convertGoogleTranslate2Word(googleTranslateJSONObject, query);
            }
        }

        return wordJSONObject;
    }

    public void setHandlerCheckSeenListener(HandlerSearchHelperListener handlerListener){
        mHanderListener = handlerListener;
    }

    public interface HandlerSearchHelperListener{
        void onSuccess(String seenWord, String json);
    }

    public void clearQueue(){
        // Reads the field once so the null check and the call use the same handler. Map entries
        // are not cleared here.
        Handler requestHandler = mRequestHandler;
        if (requestHandler != null) requestHandler.removeMessages(MESSAGE_SEARCH);
    }
}
