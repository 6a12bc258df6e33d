/*
 * Translates one English text into a target language on a background thread and stores each
 * successful result in the local translate table. The constructor captures the text, language,
 * callback and view holder, and it checks connectivity once. doInBackground builds a Google
 * Translate request, parses the JSON with Gson and keeps the first sentence's translation.
 * onPostExecute then passes that result and the holder to the callback on the main thread.
 */
package com.belmevex.mytest.utils.other;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.database.GoogleTranslateDbHelper;
import com.belmevex.mytest.utils.word.GoogleTranslateApi;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URLEncoder;

import app.callback2.BindListener;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class TranslateTask extends AsyncTask {

    public final String language;
    public final String text;
    public final BindListener callback;
    public GoogleTranslateDbHelper dbHelper;
    public final boolean isOnline;
    public final TheoryFlashcardKanjiAdapter.ViewHolder viewHolder;


    public TranslateTask(String language, String text, BindListener callback, Context mContext, TheoryFlashcardKanjiAdapter.ViewHolder viewHolder) {
        this.language = language;
        this.text = text;

        this.callback = callback;

        if(dbHelper == null)
            dbHelper = new GoogleTranslateDbHelper(mContext);

        // Connectivity is sampled here, not when the task runs, so a network change between
        // construction and execute goes unseen.
        isOnline = NetworkUtils.isNetworkAvailable(mContext);
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String[] param = (String[]) objects;

        // The literal string "null" marks the absence of a translation: it is returned when
        // offline, on any request or parse failure, or when the response lacks a first sentence.
        String trans = "null";

        if(isOnline) {
            String stringToTranslate = text;
            String tkk = GoogleTranslateApi.getTkk(stringToTranslate);

            String url;
            // A missing tkk token switches to the endpoint that needs no tk parameter; both URLs
            // request English as the source language (sl=en).
            if (tkk == null) {
                url = "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=en&tl=" + language + "&q=" + URLEncoder.encode(stringToTranslate);
            } else {
                url = "https://translate.google.com/translate_a/single?client=webapp&sl=en&tl=" + language + "&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dj=1&ie=UTF-8&oe=UTF-8&tk=" + tkk + "&q=" + URLEncoder.encode(stringToTranslate);
            }

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("charset", "UTF-8");
            builder.addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36");
            Request request = builder.build();

            GoogleTranslateJSONObject translateJSONObject;
            try {
                // Executes synchronously on this worker thread; the Firebase Performance wrapper
                // records the call and returns the normal response.
                ResponseBody responseBody = FirebasePerfOkHttpClient.execute(GoogleTranslateApi.client.newCall(request)).body();
                if (responseBody != null) {
                    String body = responseBody.string();
                    // An empty body is treated as no result, without calling Gson.
                    translateJSONObject = body.isEmpty() ? null : new Gson().fromJson(body, GoogleTranslateJSONObject.class);
                } else {
                    translateJSONObject = null;
                }
            } catch (IOException | JsonSyntaxException e) {
                // Network errors and malformed JSON both fall through to the "null" sentinel
                // instead of failing the task.
                translateJSONObject = null;
                e.printStackTrace();
            }

            if (translateJSONObject == null || translateJSONObject.getSentences() == null
                    || translateJSONObject.getSentences().isEmpty()
                    || translateJSONObject.getSentences().get(0).getTrans() == null) {
                trans = "null";
            } else {
                trans = translateJSONObject.getSentences().get(0).getTrans();
            }

            if(!trans.equals("null")) {
                // Double quotes are stripped only from the stored original text; the request
                // itself used the unmodified text.
                String _text = text.replaceAll("\"", "");
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("language", language);
                values.put("orig", _text);
                values.put("trans", trans);

                db.insert("translate", null, values);

                // The database is opened and closed once for each successful translation.
                db.close();
            }
        }

        return trans;
    }

    @Override
    public final void onPostExecute(Object data) {
        super.onPostExecute(data);

        // doInBackground always returns a String, so the callback receives either the translation
        // or the "null" sentinel.
        if(data != null) {
            String trans = (String) data;

            if(callback != null) {
                callback.onBind(trans, viewHolder);
            }
        }
    }
}
