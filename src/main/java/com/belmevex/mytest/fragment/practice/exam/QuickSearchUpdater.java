/*
 * Runnable that applies a prepared result to the UI, with updateKind choosing one of two targets.
 * Kind 0 fills a QuickSearchView's word header from HTML and sets the save icon by looking up the
 * query in my_vocab.json. Any other kind renders an ExamQuestionFragment's question and
 * explanations into web views. The Object fields change type with the kind: for 0 they are the
 * view, a StringBuilder and a WordDataMazii, otherwise the fragment and two Strings, so a mismatch
 * fails at the casts.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;

import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.my_model.model.TitleExplain;
import com.belmevex.mytest.fragment.explain.ExplainFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.dots.DotClickListener;

public final class QuickSearchUpdater implements Runnable {
    public final int updateKind;
    public final Object target;
    public final String text;
    public final Object extra;
    public final Object wordData;

    public QuickSearchUpdater(int kind, String text, Object target, Object extra, Object wordData) {
        this.updateKind = kind;
        this.target = target;
        this.text = text;
        this.extra = extra;
        this.wordData = wordData;
    }

    @Override
    public final void run() {
        switch (this.updateKind) {
            case 0: {
                StringBuilder extra = (StringBuilder) this.extra;
                QuickSearchView searchView = (QuickSearchView) this.target;
                String text = this.text;
                // ViewUtils.toSpanned is used from API 24 on; older releases fall back to
                // Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    searchView.titleText.setText(ViewUtils.toSpanned(text));
                    searchView.subtitleText.setText(ViewUtils.toSpanned(extra.toString()));
                } else {
                    searchView.titleText.setText(Html.fromHtml(text));
                    searchView.subtitleText.setText(Html.fromHtml(extra.toString()));
                }

                searchView.subtitleText.setVisibility(View.VISIBLE);
                searchView.backIcon.setVisibility(View.VISIBLE);
                searchView.emptyLayout.setVisibility(View.VISIBLE);
                String query = searchView.query;
                String json = DialogHelper.readFileText(searchView.getContext(), "my_vocab.json");
                // Empty file content skips parsing and shows the not-saved icon directly.
                if (!json.isEmpty()) {
                    Type type = new QuickSearchView$1(searchView).getType();
                    List<String> words = null;
                    try {
                        words = new Gson().fromJson(json, type);
                    } catch (JsonSyntaxException e) {
                        // An unreadable file counts as no saved words.
                    }

                    // The lookup trims the query, so "word " matches a saved "word". A parse
                    // failure leaves words null and counts as not saved.
                    if (words != null && words.contains(query.trim())) {
                        searchView.backIcon.setImageResource(R.drawable.ic_adding_vocab);
                        searchView.backIcon.setColorFilter(Color.parseColor("#ffc107"));
                    } else {
                        searchView.backIcon.setImageResource(R.drawable.ic_adding_vocab_empty);
                        searchView.backIcon.setColorFilter(ContextCompat.getColor(searchView.getContext(), R.color.main_color));
                    }
                } else {
                    searchView.backIcon.setImageResource(R.drawable.ic_adding_vocab_empty);
                    searchView.backIcon.setColorFilter(ContextCompat.getColor(searchView.getContext(), R.color.main_color));
                }

                DictWordApiMazii.WordDataMazii word = (DictWordApiMazii.WordDataMazii) this.wordData;
                // Without word data, clearIcon keeps its previous visibility and listener.
                if (word != null) {
                    int mobileId = word.getMobileId();
                    // A mobileId of 0 hides the icon; any other id shows it and is passed to
                    // DotClickListener together with 20.
                    searchView.clearIcon.setVisibility(mobileId == 0 ? View.GONE : View.VISIBLE);
                    searchView.clearIcon.setOnClickListener(new DotClickListener(searchView, mobileId, 20));
                }

                return;
            }
            default: {
                ExamQuestionFragment fragment = (ExamQuestionFragment) this.target;
                // The first run with showProgress clears the flag and, when
                // ResultUtils.isKindMatch(1, question) holds, extracts vocabWords; later runs only
                // re-render.
                if (fragment.showProgress) {
                    fragment.showProgress = false;
                    if (ResultUtils.isKindMatch(1, fragment.question)) {
                        fragment.vocabWords = fragment.extractWordReviews(this.text);
                    }
                }

                boolean rawFormat = fragment.preferences.isRawFormat();
                String extra = (String) this.extra;
                String wordData = (String) this.wordData;
                // Unless raw format is set, both strings are adjusted for HTML. For example, "A_
                // B\nC - D" becomes "A_B<br/>C -D". The patterns have no regex metacharacters, so
                // replaceAll matches them literally.
                if (!rawFormat) {
                    wordData = wordData.replaceAll("_ ", "_").replace("\n", "<br/>").replaceAll("- ", "-").replaceAll(" /", "/").replace("\n", "<br/>");
                    extra = extra.replaceAll("_ ", "_").replace("\n", "<br/>").replaceAll("- ", "-").replaceAll(" /", "/").replace("\n", "<br/>");
                }

                // extra is passed before wordData.
                String html = TextNumberHelpers.concat(extra, wordData);
                WebView webView = fragment.binding.webView;
                QuestionHtmlBuilder htmlTemplate = fragment.htmlTemplate;
                String size = fragment.size;
                boolean nightMode = fragment.preferences.isDarkMode();
                // Loaded with a null base URL and an empty text color; the question uses
                // getFontPath(false), while the explanations below choose the font by language.
                webView.loadDataWithBaseURL(null, htmlTemplate.buildQuestionHtml(html, "", size, fragment.preferences.getFontPath(false), nightMode, 0), "text/html", "utf-8", null);
                ArrayList<?> explains = fragment.explains;
                // Explanations render only when the list and the fragment array both exist; slots
                // with a null fragment are skipped.
                if (explains != null && !explains.isEmpty() && fragment.explainFragments != null) {
                    String textColor = fragment.preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
                    for (int i = 0; i < fragment.explains.size(); i++) {
                        ExplainFragment explainFragment = fragment.explainFragments[i];
                        if (explainFragment != null) {
                            QuestionHtmlBuilder builder = fragment.htmlTemplate;
                            String content = fragment.explains.get(i).getContent();
                            String explainSize = fragment.size;
                            boolean explainNightMode = fragment.preferences.isDarkMode();
                            // getFontPath gets true only when the LANG string resource is "vi".
                            explainFragment.loadHtml(builder.buildQuestionHtml(content, textColor, explainSize, fragment.preferences.getFontPath(fragment.getString(R.string.LANG).equals("vi")), explainNightMode, 0));
                        }
                    }
                }

                return;
            }
        }
    }
}
