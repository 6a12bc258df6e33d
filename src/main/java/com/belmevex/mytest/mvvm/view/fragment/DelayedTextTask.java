/*
 * A single Runnable that carries three delayed UI steps, chosen by kind: 0 runs a debounced theory
 * search for SearchTextWatcher, 1 fills the grammar HTML template for a GrammarTheoryFragment, and
 * 2 (or any other value) shows that HTML in the fragment's WebView. Kind 1 schedules kind 2
 * itself, 500 ms later on the main looper, so the page is built first and shown afterwards. Text
 * and target are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Pair;
import android.view.View;

import androidx.activity.t_2;

import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;

import java.util.concurrent.Executors;

public final class DelayedTextTask implements Runnable {
    /**
     * Kind picks the branch in run, and target and text must match it: a SearchTextWatcher with an
     * Editable for 0, a GrammarTheoryFragment with a StringBuilder for 1, and a
     * GrammarTheoryFragment with a String otherwise.
     */
    public final int kind;
    public final Object target;
    public final CharSequence text;

    public DelayedTextTask(CharSequence text, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchTextWatcher watcher = (SearchTextWatcher) this.target;
                // The Editable is the live search field, so this reads the text as it is when the
                // task runs, not when it was posted.
                String query = ((Editable) text).toString();
                // The clear button follows the raw text but the search state follows the trimmed
                // text: for "  " the button shows while the state is set to NONE.
                if (!query.isEmpty()) {
                    watcher.owner.binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    watcher.owner.binding.clearButton.setVisibility(View.GONE);
                }

                NewTheoryFViewModel viewModel = watcher.owner.viewModel;
                // The current page index goes out with every state, so the observer can tell which
                // tab the result belongs to.
                int position = watcher.owner.binding.viewPager.getCurrentItem();

                if (query.trim().isEmpty()) {
                    viewModel.resultState.postValue(
                            new Pair<>(NewTheoryFViewModel.LoadState.NONE, new Pair<>(position, null))
                    );
                } else {
                    viewModel.resultState.postValue(
                            new Pair<>(NewTheoryFViewModel.LoadState.LOADING, new Pair<>(position, null))
                    );

                    // A shut-down executor rejects new tasks, so a fresh single-thread executor
                    // replaces it before the search is submitted.
                    if (viewModel.executor.isShutdown()) {
                        viewModel.executor = Executors.newSingleThreadExecutor();
                    }

                    viewModel.executor.execute(new t_2(viewModel, position, query, 12));
                }
                break;
            case 1:
                GrammarTheoryFragment fragment = (GrammarTheoryFragment) this.target;
                String body = ((StringBuilder) this.text).toString();
                QuestionHtmlBuilder builder = new QuestionHtmlBuilder(fragment.getContext(), "grammar/grammar_theory.html");
                // Four template colours switch between dark and light values based on the dark
                // mode preference.
                String BACKGROUND_MAIN_QUESTION_COLOR = fragment.preferenceHelper.isDarkMode() ? "#121212" : "#F8F8F8";
                String BACKGROUND_QUESTION_COLOR = fragment.preferenceHelper.isDarkMode() ? "#272727" : "#FFFFFF";
                String TEXT_COLOR_QUESTION = fragment.preferenceHelper.isDarkMode() ? "#fefefe" : "#585858";
                String BACKGROUND_CHILD_QUESTION_COLOR = fragment.preferenceHelper.isDarkMode() ? "#121212" : "#f0f0f0";
                // Strips inline background colours from the body so the template colours apply;
                // the lazy match stops at the first ");", so "background-color: rgb(1, 2, 3);" is
                // removed whole.
                body = body.replaceAll("background-color.*?\\);", "");
                body = builder.html.replace("<news_body>", body)
                        .replace("<h1>", "<strong>")
                        .replace("</h1>", "</strong>")
                        .replace("<myFontSize>", "17px")
                        .replace("<myFontSize_2>", "15px")
                        .replace("<bodyColor>", BACKGROUND_MAIN_QUESTION_COLOR)
                        .replace("<backgroundChild>", BACKGROUND_CHILD_QUESTION_COLOR)
                        .replace("<backgroundColorMainQues>", BACKGROUND_QUESTION_COLOR)
                        .replace("<textColorQues>", TEXT_COLOR_QUESTION)
                        .replace("path_my_font", fragment.preferenceHelper.getFontPath(false));
                // Display is scheduled only while the fragment is attached, and the main-looper
                // Handler makes the WebView update run on the UI thread.
                if (fragment.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTextTask(body, fragment, 2), 500L);
                }
                break;
            // Reached by the kind 2 task posted above, and also by any kind other than 0 and 1.
            default:
                GrammarTheoryFragment grammarFragment = (GrammarTheoryFragment) this.target;
                grammarFragment.binding.progressBar.setVisibility(View.GONE);
                grammarFragment.binding.webView.loadDataWithBaseURL(null, (String) this.text, "text/html", "utf-8", null);
                break;
        }
    }
}
