/*
 * Converts one example text to HTML on a background thread. The optional start callback runs
 * first, getHtmlFuriganaExample builds the markup from the first argument, and spaced-out tags in
 * the result are repaired before the finish callback receives it.
 */
package com.belmevex.mytest.utils;

import android.os.AsyncTask;

import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;

public class LoadExampleHelper extends AsyncTask<String, Void, String> {

    private final StringCallback onPostQuestion;
    private final VoidCallback onPreQuestion;

    public LoadExampleHelper(VoidCallback onPreQuestion, StringCallback onPostQuestion) {
        this.onPreQuestion = onPreQuestion;
        this.onPostQuestion = onPostQuestion;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The start callback is optional, and a null one is skipped.
        if (onPreQuestion != null) onPreQuestion.execute();
    }

    @Override
    protected String doInBackground(String... jsonstr) {
        // Joins every underscore-space pair before conversion, so "a_ b" becomes "a_b".
        String text = jsonstr[0].replaceAll("_ ", "_");
        // Needs at least two execute arguments; the last flag is true only when the second
        // argument is non-null and non-empty.
        return StringHelper.getHtmlFuriganaExample(text, false, false, jsonstr[1] != null && !jsonstr[1].isEmpty());
    }

    @Override
    protected void onPostExecute(String jsonstr) {
        // Runs on the main thread, and earlier replacements feed later ones: once " /" is
        // collapsed, "< /b>" has already become "</b>".
        super.onPostExecute(jsonstr);
        // remove stray spaces inside the generated HTML tags
        jsonstr = jsonstr.replaceAll("_ ", "_").replace("\n", "<br/>")
                .replaceAll("- ", "-")
                .replaceAll(" /", "/")
                .replaceAll("< b>", "<b>")
                .replaceAll("<b >", "<b>")
                .replaceAll("</b >", "</b>")
                .replaceAll("< /b>", "</b>")
                .replaceAll("< p>", "<p>")
                .replaceAll("<p >", "<p>")
                .replaceAll("</p >", "</p>")
                .replaceAll("< /p>", "</p>")
                .replaceAll("< p", "<p")
                .replaceAll("< b", "<b")
                .replaceAll("</ p>", "</p>")
                .replaceAll("</ b>", "</b>")
                .replaceAll("< o: p>", "<o:p>")
                .replaceAll("</ o: p>", "</o:p>")
                .replaceAll("P 10", "P10");
        onPostQuestion.execute(jsonstr);
    }
}
