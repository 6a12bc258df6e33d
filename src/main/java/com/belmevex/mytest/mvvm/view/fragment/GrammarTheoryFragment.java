/*
 * Shows one grammar theory entry, which is passed in as JSON text in the fragment's arguments.
 * onCreateView inflates the layout, looks up each required child view and wraps them in a binding,
 * throwing if any is missing. onViewCreated then parses the JSON with Gson, fills the title,
 * meaning and note views sized by the user's font offset, and builds one HTML string from the
 * structure, about, fun fact, caution, synonym and example sections. A non-empty string goes with
 * the fragment to a background task, and the WebView gets a JavaScript bridge. onViewCreated reads
 * binding and preferenceHelper, so it depends on onCreateView having run first.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import binding.FragmentGrammarTheoryBinding;

import app.callback2.WebViewJsBridge;

import views.ViewFinder;

public class GrammarTheoryFragment extends BaseEventFragment {
    /**
     * Supplied directly by newInstance instead of through the arguments Bundle, so only the JSON
     * text is kept in the arguments.
     */
    public TextSpeaker textSpeaker;
    /**
     * Set in onCreateView and null until then, which is why onDestroy checks it before touching
     * the WebView.
     */
    public FragmentGrammarTheoryBinding binding;
    /** The app's settings: text size, language and night mode of the grammar page. */
    public PreferenceHelper preferenceHelper;

    /**
     * The JSON is stored under the key JSON_DATA, which onViewCreated reads back.
     */
    public static GrammarTheoryFragment newInstance(String jsonData, TextSpeaker textSpeaker) {
        GrammarTheoryFragment fragment = new GrammarTheoryFragment();
        Bundle args = new Bundle();
        args.putString("JSON_DATA", jsonData);
        fragment.setArguments(args);
        fragment.textSpeaker = textSpeaker;
        return fragment;
    }

    /**
     * Adds the user's offset to a default size in sp. An offset of 0, or a sum of 0 or less, falls
     * back to the default. For example, offset 2 with default 17 gives 19sp, while offset -20 with
     * default 17 sums to -3 and so gives 17sp.
     */
    public static void applyTextSize(TextView view, int base, int defaultSp) {
        if (base != 0 && base + defaultSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, base + defaultSp);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSp);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grammar_theory, container, false);
        // Read here so it is ready before onViewCreated uses the font offset and locale code.
        preferenceHelper = AppSession.getInstance(inflater.getContext()).preferences;
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.pb_loading;
        // Each lookup runs only if the previous view was found, and id is updated before each one.
        // On failure it still holds the id of the view that was missing.
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, view);
        if (progressBar != null) {
            id = R.id.qr_exam_over_view_view;
            FuriganaTextView title = (FuriganaTextView) ViewFinder.findChildViewById(R.id.qr_exam_over_view_view, view);
            if (title != null) {
                id = R.id.tv_mean;
                TextView mean = (TextView) ViewFinder.findChildViewById(R.id.tv_mean, view);
                if (mean != null) {
                    id = R.id.note;
                    TextView note = (TextView) ViewFinder.findChildViewById(R.id.note, view);
                    if (note != null) {
                        id = R.id.web_view_2;
                        WebView webView = (WebView) ViewFinder.findChildViewById(R.id.web_view_2, view);
                        if (webView != null) {
                            // The inflated root is cast to NestedScrollView and returned as the
                            // fragment's view once all five children are found.
                            NestedScrollView root = (NestedScrollView) view;
                            binding = new FragmentGrammarTheoryBinding(root, progressBar, title, mean, note, webView);
                            return root;
                        }
                    }
                }
            }
        }
        // For example, if tv_mean is absent, id is still R.id.tv_mean and the message names that
        // resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // The blank page is loaded and the history, cache and child views are cleared before
        // destroy, because a WebView must not be used after destroy is called. super runs last.
        if (binding != null) {
            binding.webView.loadUrl("about:blank");
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TheoryGrammarObject theoryGrammarObject = null;
        Bundle bundle = getArguments();
        // Missing arguments, a missing key or an empty string all leave the object null.
        if (bundle != null && bundle.containsKey("JSON_DATA")) {
            String jsonData = bundle.getString("JSON_DATA", "");
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    theoryGrammarObject = new Gson().fromJson(jsonData, TheoryGrammarObject.class);
                } catch (JsonSyntaxException e) {
                    // Malformed data leaves the object null and nothing is shown
                }
            }
        }

        // Without parsed data the views keep their layout defaults and the WebView is never
        // configured.
        if (theoryGrammarObject == null) {
            return;
        }

        // The title defaults to 20sp and the meaning and note to 17sp before the offset is added.
        int fontSize = preferenceHelper.getFontSizeOffset();
        applyTextSize(binding.title, fontSize, 20);
        applyTextSize(binding.mean, fontSize, 17);
        applyTextSize(binding.note, fontSize, 17);

        // A null key becomes an empty title. Tags are stripped before the text is converted to
        // plain text.
        String title = DialogHelper.stripHtmlTags(theoryGrammarObject.getKey() != null ? theoryGrammarObject.getKey() : "");
        binding.title.setText(PhoneticFormatter.htmlToPlainText(title));

        if (theoryGrammarObject.getNote() != null && !theoryGrammarObject.getNote().isEmpty()) {
            String cleanNote = theoryGrammarObject.getNote();
            // For any locale other than en, paragraph and bold tags are removed so the note shows
            // as inline text. With en the tags stay and Html.fromHtml renders them.
            if (!preferenceHelper.getLocaleCode().equals("en")) {
                cleanNote = cleanNote.replaceAll("<p>", "");
                cleanNote = cleanNote.replaceAll("</p>", "");
                cleanNote = cleanNote.replaceAll("<strong>", "");
                cleanNote = cleanNote.replaceAll("</strong>", "");
            }
            binding.note.setText(Html.fromHtml(cleanNote));
            binding.note.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the note's space in the layout.
            binding.note.setVisibility(View.INVISIBLE);
        }

        binding.mean.setText(theoryGrammarObject.getMean() != null ? theoryGrammarObject.getMean() : "");

        // Each section below appends a div with class grammar_theory_structure only when its text
        // is present, so an entry with none of them yields an empty string.
        StringBuilder html = new StringBuilder();

        String mean = theoryGrammarObject.getStructure();
        if (mean != null && !mean.isEmpty()) {
            if (!preferenceHelper.getLocaleCode().equals("en")) {
                mean = mean.replaceAll("<p>", "");
                mean = mean.replaceAll("</p>", "");
                mean = mean.replaceAll("<strong>", "");
                mean = mean.replaceAll("</strong>", "");
            }
            html.append("<div class=\"grammar_theory_structure\"><strong>");
            html.append(getString(R.string.structure));
            html.append(" </strong>").append(mean).append("</div>");
        }

        mean = theoryGrammarObject.getAbout();
        if (mean != null && !mean.isEmpty()) {
            if (!preferenceHelper.getLocaleCode().equals("en")) {
                mean = mean.replaceAll("<p>", "");
                mean = mean.replaceAll("</p>", "");
                mean = mean.replaceAll("<strong>", "");
                mean = mean.replaceAll("</strong>", "");
            }
            html.append("<div class=\"grammar_theory_structure\"><strong>");
            html.append(getString(R.string.about));
            html.append(" </strong>");
            // The about section repeats the entry's key, then a line break, then the about text.
            AppHelpers.append(html, theoryGrammarObject.getKey() != null ? theoryGrammarObject.getKey() : "", "<br>", mean, "</div>");
        }

        mean = theoryGrammarObject.getFun_fact();
        if (!mean.isEmpty()) {
            if (!preferenceHelper.getLocaleCode().equals("en")) {
                mean = mean.replaceAll("<p>", "");
                mean = mean.replaceAll("</p>", "");
                mean = mean.replaceAll("<strong>", "");
                mean = mean.replaceAll("</strong>", "");
            }
            // The fun fact and caution headings are wrapped in font tags with their own colors and
            // followed by a line break before the text.
            html.append("<div class=\"grammar_theory_structure\"><font color='#cb5a5a'><strong>");
            html.append(getString(R.string.fun_fact));
            html.append(" </strong></font><br>").append(mean).append("</div>");
        }

        mean = theoryGrammarObject.getCaution();
        if (!mean.isEmpty()) {
            if (!preferenceHelper.getLocaleCode().equals("en")) {
                mean = mean.replaceAll("<p>", "");
                mean = mean.replaceAll("</p>", "");
                mean = mean.replaceAll("<strong>", "");
                mean = mean.replaceAll("</strong>", "");
            }
            html.append("<div class=\"grammar_theory_structure\"><font color='#fb9c08'><strong>");
            html.append(getString(R.string.caution));
            html.append(" </strong></font><br>").append(mean).append("</div>");
        }

        ArrayList<TheoryGrammarObject.Example> examples = theoryGrammarObject.getSynonyms();
        // i counts synonyms to place them in rows. It is not reset for the examples, which do not
        // use it.
        int i = 0;
        if (examples != null && !examples.isEmpty()) {
            html.append("<div class=\"grammar_theory_structure\"><strong>");
            html.append(getString(R.string.synonyms));
            html.append(" </strong>");
            for (TheoryGrammarObject.Example example : examples) {
                // Paragraph, span and bold tags are removed from both the text and its meaning,
                // whatever the locale, so each fits inside the box's own paragraphs.
                String e = example.getExample() != null ? example.getExample() : "";
                e = e.replaceAll("<p>", "");
                e = e.replaceAll("<span>", "");
                e = e.replaceAll("</p>", "");
                e = e.replaceAll("</span>", "");
                e = e.replaceAll("<strong>", "");
                e = e.replaceAll("</strong>", "");

                String m = example.getMean() != null ? example.getMean() : "";
                m = m.replaceAll("<p>", "");
                m = m.replaceAll("<span>", "");
                m = m.replaceAll("</p>", "");
                m = m.replaceAll("</span>", "");
                m = m.replaceAll("<strong>", "");
                m = m.replaceAll("</strong>", "");

                // Synonyms are laid out two per container row
                if (i % 2 == 0) {
                    html.append("<div class=\"container\">");
                }
                AppHelpers.append(html, "<div class=\"box\"><p>", e, "</p><p>", m);
                html.append("</p></div>");
                // A row closes after its second item or after the last item. With three synonyms,
                // item 0 opens a row, item 1 closes it, and item 2 opens and closes a row of one.
                if (i % 2 == 1 || i == examples.size() - 1) {
                    html.append("</div>");
                }
                i++;
            }
            // Closes the grammar_theory_structure div of the synonym section.
            html.append("</div>");
        }

        examples = theoryGrammarObject.getExamples();
        if (examples != null && !examples.isEmpty()) {
            html.append("<div class=\"grammar_theory_structure\"><strong>");
            html.append(getString(R.string.examples));
            html.append(" </strong>");
            for (TheoryGrammarObject.Example example : examples) {
                String e = example.getExample() != null ? example.getExample() : "";
                e = e.replaceAll("<p>", "");
                e = e.replaceAll("<span>", "");
                e = e.replaceAll("</p>", "");
                e = e.replaceAll("</span>", "");
                e = e.replaceAll("<strong>", "");
                e = e.replaceAll("</strong>", "");

                String m = example.getMean() != null ? example.getMean() : "";
                m = m.replaceAll("<p>", "");
                m = m.replaceAll("<span>", "");
                m = m.replaceAll("</p>", "");
                m = m.replaceAll("</span>", "");
                m = m.replaceAll("<strong>", "");
                m = m.replaceAll("</strong>", "");

                // Each example becomes a block with an icon before the text and another after it.
                // Both icon divs carry the example text in a data-badges attribute, and the text
                // block shows the example and its meaning as two paragraphs.
                AppHelpers.append(html, "<div class=\"example\"><div data-badges=\"", e,
                        "\" class=\"relative_img\"><svg xmlns=\"http://www.w3.org/2000/svg\"\n" +
                        "     width=\"24\"\n" +
                        "     height=\"24\"\n" +
                        "     viewBox=\"0 0 24 24\">\n" +
                        "  <path d=\"M3,9v6h4l5,5L12,4L7,9L3,9z\n" +
                        "           M16.5,12c0,-1.77 -1.02,-3.29 -2.5,-4.03v8.05\n" +
                        "           c1.48,-0.73 2.5,-2.25 2.5,-4.02z\n" +
                        "           M14,3.23v2.06c2.89,0.86 5,3.54 5,6.71s-2.11,5.85 -5,6.71\n" +
                        "           v2.06c4.01,-0.91 7,-4.49 7,-8.77s-2.99,-7.86 -7,-8.77z\"\n" +
                        "        fill=\"#48BCAA\"/>\n" +
                        "</svg>\n" +
                        "</div><div class=\"text-block\"><p>", e);
                AppHelpers.append(html, "</p><p>", m, "</p></div><div data-badges=\"", e);
                html.append("\" class=\"relative_img_2\">" +
                        "<svg viewBox=\"0 0 24 24\" xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\" data-name=\"FILE_COPY\" class=\" undefined\"><path d=\"M15 1H4c-1.1 0-2 .9-2 2v13c0 .55.45 1 1 1s1-.45 1-1V4c0-.55.45-1 1-1h10c.55 0 1-.45 1-1s-.45-1-1-1Zm.59 4.59 4.83 4.83c.37.37.58.88.58 1.41V21c0 1.1-.9 2-2 2H7.99C6.89 23 6 22.1 6 21l.01-14c0-1.1.89-2 1.99-2h6.17c.53 0 1.04.21 1.42.59ZM15 12h4.5L14 6.5V11c0 .55.45 1 1 1Z\" fill=\"#737373\"></path></svg>" +
                        "</div></div>");
            }
            html.append("</div>");
        }

        // An empty string means no section was present, so the WebView is hidden.
        String htmlBreak = html.toString();
        if (!htmlBreak.isEmpty()) {
            binding.webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = binding.webView.getSettings();
            binding.webView.setVisibility(View.VISIBLE);
            // JavaScript must be on for page scripts to call the bridge registered below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            WebViewJsBridge jsBridge = new WebViewJsBridge();

            jsBridge.fragment = new ExamSelectHandler(this, 2);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setLoadsImagesAutomatically(false);
            // The last cache mode set wins, so the page loads with LOAD_NO_CACHE.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Page scripts reach the bridge object under the name JSInterface, and it holds an
            // ExamSelectHandler built for this fragment.
            binding.webView.addJavascriptInterface(jsBridge, "JSInterface");
            binding.webView.setBackgroundColor(Color.TRANSPARENT);
            binding.webView.setVerticalScrollBarEnabled(false);

            // The StringBuilder itself, not htmlBreak, goes to DelayedTextTask together with this
            // fragment and the value 1. shutdown lets the one queued task finish and then ends the
            // executor's thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DelayedTextTask(html, this, 1));
            executor.shutdown();
        } else {
            // GONE removes the WebView from the layout when there is nothing to show.
            binding.webView.setVisibility(View.GONE);
        }
    }
}
