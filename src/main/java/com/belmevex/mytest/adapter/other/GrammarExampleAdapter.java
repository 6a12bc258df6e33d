/*
 * Shows example sentences for one grammar usage, one row per ExampleGrammarObject.
 * onBindViewHolder sets the meaning text size, builds ruby-annotated HTML for the Japanese
 * sentence and passes it to a KeywordHighlightTask on the thread pool; that task is given
 * runnables tied to the holder so it can drive the row's progress bar and WebView. Each bind also
 * registers a JavaScript bridge on the row's WebView that calls back into this adapter through
 * jsBridge. The meaning is rendered into a TextView, and the report button appears only for
 * examples with a non-zero id.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.WebViewJsBridge;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.KeywordHighlightTask;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GrammarExampleAdapter extends RecyclerView.Adapter<GrammarExampleAdapter.ViewHolder> {

    public final FragmentActivity activity;
    /**
     * Mutable so GrammarDetailAdapter can replace the list and call notifyDataSetChanged on a
     * recycled holder.
     */
    public List<ExampleGrammarObject> items;
    public final boolean showFurigana;
    public boolean isBusy;
    public QuestionHtmlBuilder htmlLoader;
    public PreferenceHelper preferenceHelper;
    /**
     * One bridge is shared by every row and holds this adapter, so script calls from any row's
     * page reach the same object.
     */
    public final GrammarDictSearchCallback jsBridge = new GrammarDictSearchCallback(this);
    public final int textSize;

    public GrammarExampleAdapter(List<ExampleGrammarObject> items, boolean showFurigana, FragmentActivity activity, int textSize) {
        this.items = items;
        this.showFurigana = showFurigana;
        this.activity = activity;
        this.textSize = textSize;

        if (preferenceHelper == null) {
            preferenceHelper = AppSession.getInstance(activity).preferences;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_grammar_example, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (position < items.size()) {

            // Text size is an offset from the 13sp default
            if (textSize != 0) {
                int textSize = 13 + this.textSize;

                if (textSize > 0) {
                    holder.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                } else {
                    holder.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            } else {
                holder.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }

            ExampleGrammarObject item = items.get(position);

            // Nulls are replaced in the item itself, so the list's objects are changed and later
            // binds see empty strings.
            if (item.getValue() == null) {
                item.setValue("");
            }

            if (item.getHira() == null) {
                item.setHira("");
            }

            if (item.getMean() == null) {
                item.setMean("");
            }

            String vocab = "";

            // Uses the written form when it has non-blank text, otherwise the kana reading.
            if (!item.getValue().trim().isEmpty()) {
                vocab = item.getValue();
            } else {
                vocab = item.getHira();
            }

            String pron = "";

            // A reading is added only over a written form; when vocab is already the kana reading,
            // pron stays empty.
            if (showFurigana) {
                if (!item.getValue().trim().isEmpty()) {
                    pron = item.getHira();
                }
            }

            vocab = PhoneticFormatter.addRubyTagsByPosition(vocab.trim(), pron.trim());
            // With an empty pron the ruby step can leave empty tags, which are removed here.
            vocab = vocab.replace("<rt></rt>", "");
            vocab = vocab.replace("<ruby></ruby>", "");

            // A new builder is created on every bind and replaces the shared field.
            htmlLoader = new QuestionHtmlBuilder(activity, "example.html");
            holder.webView.setBackgroundColor(Color.TRANSPARENT);
            holder.webView.setVerticalScrollBarEnabled(false);
            holder.webView.getSettings().setJavaScriptEnabled(true);
            // Registered on every bind, including for recycled holders; the page loaded into this
            // WebView reaches the shared jsBridge under the name "JSInterface".
            holder.webView.addJavascriptInterface(new WebViewJsBridge(jsBridge, null, null, null), "JSInterface");

            KeywordHighlightTask task = new KeywordHighlightTask(
                    new ProgressBarRunnable(holder, 1),
                    new AdapterCallbackTask(this, holder, 1)
            );
            StringBuilder questionHtml = new StringBuilder();
            // vocab is never null here; an empty vocab leaves initialHtml empty, and the task
            // still runs with it.
            if (vocab != null && !vocab.isEmpty()) {
                questionHtml.append("<div class='main_question'>")
                        .append("<div class='title_question'>");
                vocab = vocab.replace("<p>", "").replace("</p>", "");
                // The sentence's inline grey color is swapped for white.
                vocab = vocab.replace("rgb(115, 135, 156)", "rgb(255, 255, 255)");
                vocab = vocab.replace("<p style=\"MARGIN: 0cm 0cm 0pt\" class=\"MsoNormal\">", "");
                questionHtml.append(vocab.isEmpty() ? "" : vocab)
                        .append("</div></div>");
            }
            String initialHtml = questionHtml.toString();
            String keywords = "";
            // Runs on the shared thread pool so binding does not wait for the highlight work; the
            // keyword string passed is empty.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, initialHtml, keywords);

            String mean = item.getMean();

            mean = mean.trim();
            // The meaning is rendered as HTML, so tags in it are interpreted rather than shown.
            holder.tv_mean.setText(Html.fromHtml(mean));

            // An id of 0 hides the report button; otherwise the click handler is set with the
            // current item.
            if (item.getIdExample() == 0) {
                holder.btn_report.setVisibility(View.GONE);
            } else {
                holder.btn_report.setVisibility(View.VISIBLE);
                holder.btn_report.setOnClickListener(new AdapterItemClickListener(this, item, 1));
            }
        }
    }

    /**
     * Static, unlike GrammarDetailAdapter's holder, since binding reads all adapter state
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mean)
        TextView tv_mean;
        @BindView(R.id.btn_report)
        ImageView btn_report;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.progress_bar)
        ProgressBar progress_bar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
