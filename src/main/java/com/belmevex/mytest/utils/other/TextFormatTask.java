/*
 * Runs PhoneticFormatter.linkKnownWords over a passage on a background thread. execute takes the
 * body and a multi-question marker as its two arguments. onPostExecute applies the same spacing
 * and tag clean-up chain as KeywordHighlightTask.
 */
package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

public class TextFormatTask extends AsyncTask<String, Void, String> {

    @Override
    public final String doInBackground(String... strings) {
        // The first argument must not be null; underscore-space pairs are joined before linking.
        String body = strings[0].replaceAll("_ ", "_");
        String questionMulti = strings[1];
        // A null or empty second argument means the text is linked without multi-question
        // handling.
        boolean isQuestionMulti = questionMulti != null && !questionMulti.isEmpty();
        // Linking the words of the whole text is delegated to linkKnownWords, and the multi-question flag
        // is passed through.
        return PhoneticFormatter.linkKnownWords(body, false, isQuestionMulti);
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        result = result.replaceAll("_ ", "_")
                .replace("\n", "<br/>")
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

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

}
