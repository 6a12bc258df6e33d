/*
 * Builds HTML for one question sentence on a background thread, in the same order of start
 * callback, conversion, tag repair and finish callback as the example loader, but through
 * getHtmlFuriganaSentence. The phonetic callback, index, data flag, JSON, first flag and level are
 * set at construction and passed unchanged to that call. The shorter constructors leave them null,
 * zero or false.
 */
package com.belmevex.mytest.utils;

import android.os.AsyncTask;

import com.belmevex.mytest.listener.PhoneticCallback;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;

public class LoadQuestionHelper extends AsyncTask<String, Void, String> {

    private VoidCallback onPreQuestion;
    private final StringCallback onPostQuestion;
    private PhoneticCallback phoneticCallback;
    private int index;
    private boolean isDataExists;
    private String json;
    private boolean isFirst;
    private int level;

    /**
     * Leaves the start callback null, so onPreExecute adds nothing beyond the base call.
     */
    public LoadQuestionHelper(StringCallback onPostQuestion) {
        this.onPostQuestion = onPostQuestion;
    }

    public LoadQuestionHelper(VoidCallback onPreQuestion, StringCallback onPostQuestion) {
        this.onPreQuestion = onPreQuestion;
        this.onPostQuestion = onPostQuestion;
    }

    /**
     * Captures all the state that doInBackground forwards; it stays fixed for this task's single
     * run.
     */
    public LoadQuestionHelper(VoidCallback onPreQuestion, StringCallback onPostQuestion, PhoneticCallback phoneticCallback, int index, boolean isDataExists, String json, boolean isFirst, int level) {
        this.onPreQuestion = onPreQuestion;
        this.onPostQuestion = onPostQuestion;
        this.phoneticCallback = phoneticCallback;
        this.index = index;
        this.isDataExists = isDataExists;
        this.json = json;
        this.isFirst = isFirst;
        this.level = level;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (onPreQuestion != null) onPreQuestion.execute();
    }

    @Override
    protected String doInBackground(String... jsonstr) {
        // Underscore-space pairs are joined first, so "x_ y" becomes "x_y".
        String text = jsonstr[0].replaceAll("_ ", "_");

        // Reads two arguments. The fourth parameter is true only when the second argument is
        // non-null and non-empty, and the second and third parameters are fixed at false and true.
        return StringHelper.getHtmlFuriganaSentence(text, false, true, jsonstr[1] != null && !jsonstr[1].isEmpty(), phoneticCallback, index, isDataExists, json, isFirst, level);
    }

    @Override
    protected void onPostExecute(String jsonstr) {
        // Cleanup order matters: " /" is collapsed before the tag rules, so "< /p>" already
        // becomes "</p>" there, while "< p>" needs its own rule.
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
        // The repaired HTML goes to the caller on the main thread.
        onPostQuestion.execute(jsonstr);
    }
}
