/*
 * Runs the background jobs of several HandlerThread subclasses through one MessageListener,
 * choosing the job by the type fixed at construction: 0 fetches a kanji SVG, 1 runs grammar
 * analysis, 3 loads grammar examples, 4 searches a word and 5 builds a verb conjugation table.
 * Each job checks msg.what, uses msg.obj as a key into the owning thread's pending map, does
 * blocking network or file work and then posts a result task to that thread's mainHandler. Because
 * onMessage returns nothing, results reach callers only through those posted tasks.
 */
package com.belmevex.mytest.utils.word;

import app.callback2.MessageListener;
import app.dispatch.DispatchTask;
import strings.StringConcat;
import dispatch.TaskRunner;

import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.other.JapaneseCharUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.VerbConjugator;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Each thread shown here creates one instance in onLooperPrepared, with its own type, and hands it
 * to a CallbackHandler.
 */
public final class WordMessageCallback implements MessageListener {
    /**
     * The type must match the class of target, because the branch it selects casts target to one
     * thread class; a mismatched pair fails with ClassCastException on its first message.
     */
    public final int type;
    public final HandlerThread target;

    public WordMessageCallback(HandlerThread target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onMessage(Message msg) {
        switch (type) {
            case 0: {
                int svgType = SvgFetchThread.TYPE_DEFAULT;
                SvgFetchThread svgThread = (SvgFetchThread) target;
                // Message 444 carries the character itself. pending maps that character to the id
                // used in the file path, and a missing character or id ends the job without
                // posting anything.
                if (msg.what == 444) {
                    String character = (String) msg.obj;
                    if (character == null) return;
                    String id = (String) svgThread.pending.get(character);
                    if (id == null) return;
                    String svgContent = null;
                    OkHttpClient httpClient = HttpClientHolder.client;
                    // The id is joined between the fixed kanji base path and the ".svg" suffix, so
                    // an id of "abc" requests the file abc.svg under that path.
                    String url = TextNumberHelpers.concat("https://data.dictionary.example/kanji/", id, ".svg");
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.header("Content-Type", "image/svg+xml");
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    try {
                        ResponseBody body = FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).body();
                        if (body != null) {
                            String bodyText = body.string();

                            // Keeps only the span from the first "<svg" to the end of the first
                            // "</svg>" (adding 6, the closing tag's length) and strips newlines
                            // and tabs. A body "<?xml?>\n<svg a>\n</svg>" gives "<svg a></svg>",
                            // and a body lacking either tag leaves svgContent null.
                            if (bodyText.contains("<svg") && bodyText.contains("</svg>")) {
                                int start = bodyText.indexOf("<svg");
                                int end = bodyText.indexOf("</svg>") + 6;
                                svgContent = bodyText.substring(start, end)
                                        .replaceAll("\n", "")
                                        .replaceAll("\t", "");
                            }
                        }
                    } catch (IOException e) {
                        // Network failures and OutOfMemoryError are only logged, so the task below
                        // is still posted, with a null svgContent.
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    DispatchTask task = new DispatchTask(
                            svgThread, character, id, svgContent, 20
                    );
                    // The task carries the character and id along with the content and runs on the
                    // main thread's handler.
                    svgThread.mainHandler.post(task);
                }
                return;
            }
            case 1: {
                GrammarJSONObject result = null;
                OkHttpClient client = GrammarAnalystThread.client;

                GrammarAnalystThread analystThread = (GrammarAnalystThread) target;
                // Message 123 carries an Integer id. pending maps it to "limit()text", and a
                // missing entry or one without "()" ends the job without posting.
                if (msg.what != 123) return;

                Integer messageId = (Integer) msg.obj;
                if (messageId == null) return;

                String message = analystThread.pending.get(messageId);
                if (message == null || !message.contains("()")) return;

                // Splits at the first "()" only (limit 2), so the text may itself contain "()";
                // "3()今日は。" gives limit 3 and text "今日は。". A non-numeric limit stays 0 and, like
                // empty text, ends the job at the next check.
                String[] parts = message.split("\\(\\)", 2);
                int limit = 0;
                try {
                    limit = Integer.parseInt(parts[0].trim());
                } catch (NumberFormatException ignored) {
                }
                String text = parts[1].trim();

                if (limit == 0 || text.isEmpty()) return;

                // Split the text into chunks of more than 100 chars, each ending at a full stop
                ArrayList<String> textList = new ArrayList<>();
                char delim = '。';
                int lengthText = text.length();
                int lengthDiv = 100;
                int start = 0;

                // Each pass finds the first full stop at or after start + 100 and cuts just after
                // it. For a 250-character text with stops at 120 and 180, the first chunk is
                // 0..120, the search from 221 finds nothing, and 121..249 becomes the last chunk.
                // A text of 100 characters or fewer stays one chunk.
                while (start + lengthDiv < lengthText) {
                    int end = text.indexOf(delim, start + lengthDiv);
                    if (end == -1) break;
                    textList.add(text.substring(start, end + 1));
                    start = end + 1;
                }
                // Skipped when the last cut fell exactly at the end of the text, so no empty chunk
                // is sent.
                if (start < lengthText) {
                    textList.add(text.substring(start));
                }

                ArrayList grammars = new ArrayList<>();
                String resResult = "";
                boolean hasResResult = false;
                Gson gson = null;
                // Sends one POST per chunk, with the thread's tableName as dict. The chunks go one
                // after another, so the job holds this thread for the sum of all request times.
                for (String t : textList) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("dict", analystThread.tableName);
                    formBuilder.add("text", t);
                    FormBody form = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://dictionary.example/api/gramanalys");
                    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    requestBuilder.addHeader("Accept", "application/json");
                    requestBuilder.post(form);
                    Request request = requestBuilder.build();
                    try {
                        ResponseBody body = FirebasePerfOkHttpClient.execute(client.newCall(request)).body();
                        if (body == null) {
                            resResult = null;
                        } else {
                            resResult = body.string();
                            // The Gson instance is made on first use and reused for every later
                            // chunk.
                            if (gson == null) {
                                gson = new Gson();
                            }
                            GrammarJSONObject resGram = null;
                            // The body is parsed here only as a check. Malformed JSON or a missing
                            // grammars list sets resResult to "", a null body sets it to null and
                            // an IOException sets it to "", and all three skip the merge below.
                            try {
                                resGram = gson.fromJson(resResult, GrammarJSONObject.class);
                            } catch (JsonSyntaxException ignore) {
                            }
                            if (resGram == null || resGram.getGrammars() == null) {
                                resResult = "";
                            }
                        }
                    } catch (IOException e) {
                        resResult = "";
                        e.printStackTrace();
                    }
                    // A chunk that passed the check is parsed again and its grammars are appended
                    // in chunk order. hasResResult becomes true once any chunk contributes, even
                    // if that chunk's list is empty.
                    if (resResult != null && !resResult.isEmpty()) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        result = gson.fromJson(resResult, GrammarJSONObject.class);
                        grammars.addAll(result.getGrammars());
                        hasResResult = true;
                    }
                }
                // The posted object is always a new GrammarJSONObject holding the merged list,
                // which is empty when every chunk failed. hasResResult separates that case from
                // one where a chunk answered with an empty list.
                result = new GrammarJSONObject();
                result.setGrammars(grammars);

                GrammarResultRunnable task = new GrammarResultRunnable(
                        analystThread, messageId, message, limit, hasResResult, result
                );
                analystThread.mainHandler.post(task);
                return;
            }
            case 2: {

                if (msg.what == 555 && (Integer) msg.obj != null) {
                    throw null;
                }
                return;
            }
            case 3: {
                OkHttpClient client = GrammarExamplesThread.client;
                GrammarExamplesThread examplesThread = (GrammarExamplesThread) target;

                // Message 444 carries an Integer id whose pending value must contain "()". The
                // part after the first "()" is appended to the examples path, so "x()食べる" requests
                // the examples for 食べる.
                if (msg.what == 444) {
                    Integer reqId = (Integer) msg.obj;
                    if (reqId == null) return;

                    String message = examplesThread.pending.get(reqId);
                    if (message == null || !message.contains("()")) return;

                    String[] parts = message.split("\\(\\)");
                    Object result = null;
                    Locale locale = Locale.ENGLISH;
                    String hiraText = StringConcat.concat("https://dictionary.example/api/list_examples/", parts[1]);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(hiraText);
                    Request request = requestBuilder.build();
                    String bodyText = null;
                    try {
                        ResponseBody body = FirebasePerfOkHttpClient.execute(client.newCall(request)).body();
                        if (body != null) {
                            bodyText = body.string();
                            result = bodyText;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The order of this test matters: result is non-null only when bodyText was
                    // set, so bodyText is read only after that check passes. A missing body, an
                    // IOException or an empty body all give the string "empty".
                    if (result == null || bodyText.isEmpty()) result = "empty";
                    // The task receives the split parts together with the raw message and either
                    // the body text or "empty".
                    TaskRunner task = new TaskRunner(
                            examplesThread, reqId, message, parts, result, 11
                    );
                    examplesThread.mainHandler.post(task);
                }
                return;
            }
            case 4: {
                OkHttpClient client = SearchHelperThread.httpClient;
                SearchHelperThread searchThread = (SearchHelperThread) target;

                // Message 54 carries the Integer id queued by enqueueSearch. The pending value is
                // read only now, so an enqueue under the same id that arrives before this point
                // replaces the query.
                if (msg.what == 54) {
                    Integer inputId = (Integer) msg.obj;
                    if (inputId == null) return;

                    WordJSONObject result = null;
                    String message = (String) searchThread.pending.get(inputId);
                    if (message == null) return;

                    String text = "";
                    String lang = "";
                    // Splits "text()lang" at the first "()" and trims both sides, so "食べる()vi"
                    // gives text 食べる and lang vi. A value without "()", or with an empty side,
                    // ends the job without posting.
                    if (message.contains("()")) {
                        int end = message.indexOf("()");
                        text = message.substring(0, end).trim();
                        lang = message.substring(end + 2).trim();
                    }

                    if (text.isEmpty() || lang.isEmpty()) return;

                    String originalText = text;

                    // The ruby-formatted form from PhoneticFormatter replaces the query unless
                    // JapaneseCharUtils.isUnusable rejects it; originalText keeps the caller's
                    // input for the posted task.
                    String phoneticText = PhoneticFormatter.buildRubyText(searchThread.context, text);
                    text = JapaneseCharUtils.isUnusable(phoneticText) ? text : phoneticText;

                    // When there is no connection, no request is made and result stays null, but
                    // the task below is still posted.
                    if (NetworkUtils.isConnected(searchThread.context)) {
                        // Any language code not listed keeps the "jaen" dictionary.
                        String dict = "jaen";
                        switch (lang) {
                            case "es":
                                dict = "jaes";
                                break;
                            case "pt":
                                dict = "japt";
                                break;
                            case "ru":
                                dict = "jaru";
                                break;
                            case "fr":
                                dict = "jafr";
                                break;
                            case "in":
                                dict = "jain";
                                break;
                            case "ko":
                                dict = "jako";
                                break;
                            case "my":
                                dict = "jamy";
                                break;
                            case "de":
                                dict = "jade";
                                break;
                            case "vi":
                                dict = "javi";
                                break;
                            case "zh-CN":
                                dict = "jacn";
                                break;
                            case "zh-TW":
                                dict = "jatw";
                                break;
                        }

                        // The server search runs only for vi, zh-CN, zh-TW and unlisted codes. The
                        // eight excluded languages still get a dict code above, but they go
                        // straight to the translation fallback with result null.
                        if (!lang.equals("es") && !lang.equals("ru")
                                && !lang.equals("fr") && !lang.equals("in")
                                && !lang.equals("ko") && !lang.equals("my")
                                && !lang.equals("de") && !lang.equals("pt")) {
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url("http://rs.dictionary.example/api/search");
                            requestBuilder.header("Content-Type", "application/json; charset=UTF-8");
                            FormBody.Builder formBuilder = new FormBody.Builder();
                            formBuilder.add("dict", dict);
                            formBuilder.add("type", "word");
                            formBuilder.add("query", text);
                            formBuilder.add("limit", "5");
                            formBuilder.add("page", "1");
                            requestBuilder.post(formBuilder.build());

                            try {
                                ResponseBody body = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build())).body();
                                if (body != null) {
                                    String tempJson = body.string();
                                    Gson gson = new Gson();
                                    result = gson.fromJson(tempJson, WordJSONObject.class);
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                // A network error or malformed JSON leaves result null, which
                                // sends the job to the translation fallback below.
                                e.printStackTrace();
                            }
                        }

                        // There are three outcomes. A response without data is replaced by an
                        // object built from the translation. A response with data is sorted
                        // against the query and, if none of its words matches, gets a translation
                        // entry inserted at index 0. A null result is built from the translation
                        // alone. Whenever fetchTranslation returns null, result stays as it was.
                        if (result != null) {
                            if (result.getData() == null || result.getData().isEmpty()) {
                                GoogleTranslateJSONObject googleRes = GoogleTranslateApi.fetchTranslation(lang, text);
                                if (googleRes != null) {
                                    result = GoogleTranslateApi.toWordJson(googleRes, text);
                                }
                            } else {
                                result.sortAndCheckMatches(text);
                                if (!result.isHasMatchesWord()) {
                                    GoogleTranslateJSONObject googleRes = GoogleTranslateApi.fetchTranslation(lang, text);
                                    if (googleRes != null) {
                                        result.getData().add(0, GoogleTranslateApi.buildDatum(googleRes, text));
                                    }
                                }
                            }
                        } else {
                            GoogleTranslateJSONObject googleRes = GoogleTranslateApi.fetchTranslation(lang, text);
                            if (googleRes != null) {
                                result = GoogleTranslateApi.toWordJson(googleRes, text);
                            }
                        }
                    }

                    // originalText, not the ruby form, goes back with the result, which may be
                    // null.
                    TaskRunner task = new TaskRunner(
                            searchThread, inputId, message, originalText, result, 12
                    );
                    searchThread.mainHandler.post(task);
                }
                return;
            }
            case 5: {
                VerbTableThread tableThread = (VerbTableThread) target;

                // Message 115 carries the key itself. Its pending value may be a
                // WordJSONObject.Datum, a TheoryVocabObject or a DictWordApiMazii.WordDataMazii,
                // and each is reduced to the same three values: jpWord, the reading in found, and
                // meansList. Any other or null value leaves meansList null.
                if (msg.what == 115) {
                    Object key = msg.obj;
                    if (key == null) return;

                    ArrayList<WordJSONObject.Mean> meansList = null;
                    String jpWord = "";
                    String found = "";
                    if (tableThread.pending.get(key) instanceof WordJSONObject.Datum) {
                        WordJSONObject.Datum d = (WordJSONObject.Datum) tableThread.pending.get(key);
                        jpWord = d == null || d.getWord() == null ? "" : d.getWord();
                        found = d == null || d.getPhonetic() == null ? "" : d.getPhonetic();
                        meansList = d == null || d.getMeans() == null ? null : d.getMeans();
                    } else if (tableThread.pending.get(key) instanceof TheoryVocabObject) {
                        TheoryVocabObject d = (TheoryVocabObject) tableThread.pending.get(key);
                        jpWord = d == null || d.getWord() == null ? "" : d.getWord();
                        found = d == null || d.getPhonetic() == null ? "" : d.getPhonetic();
                        if (d != null && d.getMeanObject() != null) {
                            // Meanings with null or empty text are dropped while converting to
                            // WordJSONObject.Mean.
                            meansList = new ArrayList<>();
                            for (TheoryVocabObject.MeanObject mo : d.getMeanObject()) {
                                if (mo.getMean() != null && !mo.getMean().isEmpty()) {
                                    meansList.add(new WordJSONObject.Mean(
                                            mo.getMean(), mo.getKind()
                                    ));
                                }
                            }
                        }
                    } else if (tableThread.pending.get(key) instanceof DictWordApiMazii.WordDataMazii) {
                        DictWordApiMazii.WordDataMazii d = (DictWordApiMazii.WordDataMazii) tableThread.pending.get(key);
                        jpWord = d == null || d.getWord() == null ? "" : d.getWord();
                        found = "";
                        if (d != null && d.getPhonetic() != null) {
                            // Takes the first non-empty space-separated token as the reading, so "
                            // かく カク" gives かく; a null phonetic leaves found empty.
                            String[] phOp = d.getPhonetic().split(" ");
                            for (String ph : phOp) {
                                if (!ph.isEmpty()) {
                                    found = ph;
                                    break;
                                }
                            }
                        }
                        meansList = new ArrayList<>();
                        if (d != null && d.getMeans() != null) {
                            for (DictWordApiMazii.MeansMazii m : d.getMeans()) {
                                meansList.add(new WordJSONObject.Mean(
                                        m.getMean(), m.getKind()
                                ));
                            }
                        }
                    }

                    // An empty or missing meaning list ends the job without posting anything.
                    if (meansList == null || meansList.isEmpty()) return;

                    Object result = null;

                    // Meanings are tried in order until one yields a table. A null mean is
                    // skipped, and a mean with kinds moves on when none of them conjugates. The
                    // first mean without a kind ends the loop after the table lookup, whatever
                    // that lookup returns.
                    for (WordJSONObject.Mean mean : meansList) {
                        if (mean == null) continue;

                        ArrayList<String> meanKinds = new ArrayList<>();
                        String meanKind = mean.getKind();

                        if (meanKind != null && !meanKind.isEmpty()) {
                            // Comma-separated kinds are tried one by one and trimmed only when
                            // passed in, so "v5k, vt" tries "v5k" and then "vt", stopping at the
                            // first non-null table.
                            if (meanKind.contains(",")) {
                                String[] arrMeanKinds = meanKind.split(",");
                                meanKinds = new ArrayList<>(Arrays.asList(arrMeanKinds));
                            } else {
                                meanKinds.add(meanKind);
                            }

                            for (String kind : meanKinds) {
                                result = VerbConjugator.conjugate(tableThread.context, jpWord, found, kind.trim());
                                if (result != null) {
                                    break;
                                }
                            }
                            if (result != null) break;
                            continue;
                        }

                        // A mean without kind: look the word up in the conjugation table and stop
                        if (VerbConjugator.prefix == null || VerbConjugator.prefix.isEmpty()) {
                            try {
                                // Keeps the IOException catch valid when the call does not declare it
                                if (false) {
                                    throw (IOException) null;
                                }
                                VerbConjugator.prefix = PhoneticFormatter.readAssetFile(tableThread.context, "conjugation.txt");
                            } catch (IOException e) {
                                VerbConjugator.prefix = "";
                                e.printStackTrace();
                            }
                        }

                        ArrayList<String> regexVerbList = null;
                        if (VerbConjugator.prefix != null) {
                            // First looks for a quoted entry that starts with jpWord followed by
                            // whitespace, then for one that has jpWord between whitespace;
                            // Pattern.quote keeps jpWord's characters literal. The match loses its
                            // quotes and is split on single spaces, so the entry "書く かく v5k" gives
                            // three tokens.
                            Matcher matcher = Pattern.compile("(\"" + Pattern.quote(jpWord) + "\\s+[^\"]*\")").matcher(VerbConjugator.prefix);
                            if (matcher.find()) {
                                String verbFound = matcher.group();
                                verbFound = verbFound.replaceAll("\"", "");
                                regexVerbList = new ArrayList<>(Arrays.asList(verbFound.split(" ")));
                            } else {
                                Matcher matcher2 = Pattern.compile("(\"[^\"]*\\s+" + Pattern.quote(jpWord) + "\\s+[^\"]*\")").matcher(VerbConjugator.prefix);
                                if (matcher2.find()) {
                                    String verbFound = matcher2.group();
                                    verbFound = verbFound.replaceAll("\"", "");
                                    regexVerbList = new ArrayList<>(Arrays.asList(verbFound.split(" ")));
                                }
                            }
                        }

                        // Three tokens are passed as word, reading and kind. Two tokens are passed
                        // as word and kind, with jpWord in the reading slot. Any other count, or
                        // no match, leaves result null.
                        if (regexVerbList != null && !regexVerbList.isEmpty()) {
                            if (regexVerbList.size() == 3) {
                                result = VerbConjugator.conjugate(tableThread.context, regexVerbList.get(0), regexVerbList.get(1), regexVerbList.get(2).trim());
                            } else if (regexVerbList.size() == 2) {
                                result = VerbConjugator.conjugate(tableThread.context, regexVerbList.get(0), jpWord, regexVerbList.get(1).trim());
                            }
                        }
                        break;
                    }

                    // The key and jpWord go back with the table, which is null when no kind
                    // conjugated or no entry matched.
                    DispatchTask task = new DispatchTask(
                            tableThread, key, jpWord, result, 21
                    );
                    tableThread.mainHandler.post(task);
                }
                return;
            }
            default: {

                if (msg.what == 10 && msg.obj != null) {
                    throw null;
                }
                return;
            }
        }
    }
}
