/*
 * AsyncTask that takes a search term and builds a Google image-search request for it. The first
 * argument is inserted as given into the q parameter, with the URL formatted in the English
 * locale.
 */
package com.belmevex.mytest.utils.word;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class ImageSearchTask extends AsyncTask<String, Void, List<String>> {

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        throw null;
    }

    @Override
    public final List<String> doInBackground(String ...url) {
        List<String> urlList = new ArrayList<>();
        Request.Builder builder = new Request.Builder();
        // Only url[0] is used, and any further arguments are ignored.
        builder.url(String.format(
                Locale.ENGLISH, "https://www.google.com/search?source=lnms&tbm=isch&q=%s",
                url[0]));

        Request request = builder.build();
        throw null;
    }

    @Override
    public final void onPostExecute(List<String> strings) {
        super.onPostExecute(strings);
        throw null;
    }
}
