/*
 * Marks up Japanese words in an HTML passage on a background thread and hands the marked-up string
 * to a listener on the UI thread. doInBackground strips ruby readings and tags, splits the text
 * into tokens with the Sen tagger, and passes irregular words from PhoneticFormatter and
 * qualifying tokens through PhoneticFormatter.highlightWord. checkedWord is shared across both
 * passes so a surface handled once is not wrapped again. onPreExecute runs the optional callback
 * before work starts, and onPostExecute tidies spacing inside tags before calling the listener.
 */
package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.sen.SenFactory;
import net.java.sen.StringTagger;
import net.java.sen.dictionary.Token;

import app.callback2.Command;
import app.callback2.SelectListener;

public class KeywordHighlightTask extends AsyncTask<String, Void, String> {

    public final Command preExecuteCallback;
    public final SelectListener resultListener;

    /**
     * preExecuteCallback may be null, since onPreExecute checks it, but resultListener is called
     * without a check in onPostExecute.
     */
    public KeywordHighlightTask(Command preExecuteCallback, SelectListener resultListener) {
        this.preExecuteCallback = preExecuteCallback;
        this.resultListener = resultListener;
    }

    @Override
    public final String doInBackground(String... strings) {
        // Every underscore-space pair becomes a plain underscore before any matching;
        // onPostExecute repeats the same step on the result.
        String body = strings[0].replaceAll("_ ", "_");
        String questionMulti = strings[1];
        // A null or empty second argument means no multi-question paragraphs are removed.
        boolean isQuestionMulti = questionMulti != null && !questionMulti.isEmpty();

        ArrayList<String> wordIrregular = PhoneticFormatter.irregularWords;

        if (body == null)
            return "";

        String tmp = "";
        if (isQuestionMulti) {
            // The non-greedy match removes each questionMulti paragraph separately, so text
            // between two of them survives. tmp only decides which words to mark; the edits are
            // made to the full body in newsBodyTag.
            tmp = body.replaceAll("<p class='questionMulti'>.*?</p>", "");
        } else tmp = body;

        StringBuilder checkedWord = new StringBuilder();
        ArrayList<String> irregularWords = new ArrayList<>();
        // Words are matched by plain substring, so a listed word inside a longer word is still
        // picked.
        for (String word : wordIrregular)
            if (tmp.contains(word))
                irregularWords.add(word);

        String newsBodyTag = body;

        try {
            StringTagger tagger = SenFactory.getStringTagger(null);

            List<Token> tokens = new ArrayList<>();
            // Ruby readings go first and then all other tags, so the tagger sees only base text;
            // for example "<ruby>漢<rt>かん</rt></ruby>字" becomes "漢字".
            String toAnalyse = tmp.replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
            tagger.analyze(toAnalyse, tokens);

            Pattern r = Pattern.compile("<u>.*?</u>");
            Matcher m = r.matcher(tmp);
            // Only the first underlined span is kept, with its tags; later underlined spans are
            // ignored.
            String filteredWord = m.find() ? m.group() : "";

            if (!irregularWords.isEmpty()) {
                for (String word : irregularWords) {
                    // The irregular word equal to the underlined text is skipped so it is marked
                    // only once, at the end.
                    if (!filteredWord.isEmpty() && word.equals(filteredWord.replaceAll("<.*?>", ""))) continue;
                    newsBodyTag = PhoneticFormatter.highlightWord(newsBodyTag, word, false);
                    // checkedWord is one concatenated string, so the later contains test also
                    // skips any token that is a substring of an already handled word.
                    checkedWord.append(word);
                }
            }

            for (Token token : tokens) {
                String tempWord = token.getSurface();
                // The single token "明" is never marked.
                if (tempWord != null && !tempWord.isEmpty() && !checkedWord.toString().contains(tempWord) && !tempWord.equals("明")) {
                    boolean isFind = false;
                    // The loop stops at the first Japanese character. A token with none is neither
                    // marked nor recorded.
                    for (int i = 0, len = tempWord.length(); i < len && !isFind; ++i) {
                        char c = tempWord.charAt(i);
                        if (JapaneseCharUtils.isJapaneseChar(c)) {
                            // Marking needs all three: the token is outside the underlined span,
                            // is a plain word, and has kanji or katakana. A hiragana-only token is
                            // recorded but not wrapped.
                            if (filteredWord.isEmpty() || !filteredWord.contains(tempWord))
                                if (JapaneseCharUtils.isPlainWord(tempWord))
                                    if (JapaneseCharUtils.containsKanji(tempWord) || JapaneseCharUtils.containsKatakana(tempWord))
                                        newsBodyTag = PhoneticFormatter.highlightWord(newsBodyTag, tempWord, false);

                            checkedWord.append(tempWord);
                            isFind = true;
                        }
                    }
                }
            }

            // An underlined word with kanji or katakana is marked last, and that result is
            // returned without the font wrapper used below.
            if (!filteredWord.isEmpty()) {
                filteredWord = filteredWord.replaceAll("<.*?>", "");

                if (JapaneseCharUtils.containsKanji(filteredWord) || JapaneseCharUtils.containsKatakana(filteredWord))
                    return PhoneticFormatter.highlightWord(newsBodyTag, filteredWord, false);
            }

            return "<font color=\"#c3524c\">" + newsBodyTag + "</font>";
        } catch (IOException | OutOfMemoryError e) {
            return body;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        // Newlines become <br/>, spaces after hyphens and before slashes are dropped, and
        // space-split b, p and o:p tags are rejoined; for example "< /p>" becomes "</p>".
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
        resultListener.onSelect(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (preExecuteCallback != null)
            preExecuteCallback.execute();
    }

}
