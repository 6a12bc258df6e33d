/*
 * Downloads the SVG stroke drawing for one kanji on a background thread and returns the result to
 * a StrokeCallback on the UI thread. doInBackground requests the file through OkHttp, with
 * Firebase Performance wrapping the call. It cuts the text down to the svg element and strips line
 * breaks and tabs. onPostExecute then passes that string, or null on any miss, to the listener.
 */
package com.belmevex.mytest.utils.rest_api.heyjapan;

import android.os.AsyncTask;

import com.belmevex.mytest.activity.beginner.StrokeCallback;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class KanjiSvgLoader extends AsyncTask<String, Void, String> {
    public final StrokeCallback listener;
    public OkHttpClient client;
    public final String kanji;

    public KanjiSvgLoader(StrokeCallback _listener, String _kanji) {
        this.listener = _listener;
        this.kanji = _kanji;
        // A NoClassDefFoundError while creating the client leaves client null instead of failing
        // construction.
        try {
            this.client = new OkHttpClient();
        } catch (NoClassDefFoundError e) {
            this.client = null;
        }
    }

    @Override
    public final String doInBackground(String... params) {
        // The kanji is appended to the path unchanged and followed by ".svg".
        String url = "https://data.dictionary.example/kanji/" + this.kanji + ".svg";
        Request.Builder builder = new Request.Builder();
        builder.header("Content-Type", "image/svg+xml");
        builder.url(url);
        Request request = builder.build();

        try {
            ResponseBody body = FirebasePerfOkHttpClient.execute(this.client.newCall(request)).body();
            if (body != null) {
                String contentSVG = body.string();
                if (contentSVG.contains("<svg") && contentSVG.contains("</svg>")) {
                    // Keep only the <svg> element, without line breaks or tabs
                    int begin = contentSVG.indexOf("<svg");
                    // Adding 6, the length of "</svg>", keeps the closing tag. If "<svg" starts at
                    // 10 and "</svg>" at 90, substring(10, 96) ends just after the tag.
                    int end = contentSVG.indexOf("</svg>") + 6;
                    return contentSVG.substring(begin, end).replaceAll("\n", "").replaceAll("\t", "");
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Reached for a null body, a body lacking either tag, or a caught IOException or
        // OutOfMemoryError.
        return null;
    }

    @Override
    public final void onPostExecute(String data) {
        super.onPostExecute(data);
        this.listener.onSelect(data);
    }
}
