/*
 * Adapts a list of ExampleWord entries to RecyclerView rows, each showing the example sentence as
 * HTML in a WebView and its meaning in a TextView. Binding turns the sentence into ruby-annotated
 * HTML and hands it to a KeywordHighlightTask on the shared AsyncTask thread pool, whose progress
 * and result callbacks receive the holder. Clicks on the row, the speaker button and the report
 * button go to ExampleClickListener instances that differ only by mode 0, 1 or 2.
 */
package com.belmevex.mytest.adapter.other;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.utils.other.KeywordHighlightTask;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;

import app.callback2.WebViewJsBridge;

import java.util.ArrayList;

public class ExampleKanjiDSAdapter extends RecyclerView.Adapter<ExampleKanjiDSAdapter.ViewHolder> {

    /**
     * Raw list whose elements are cast to ExampleWord during binding; it is kept by reference, so
     * the caller's later changes show on the next bind.
     */
    public final ArrayList items;
    public final Activity activity;
    /**
     * Single JavaScript callback target shared by the WebView of every row, each of which wraps it
     * in its own WebViewJsBridge.
     */
    public final DictSearchCallback jsBridge;
    public QuestionHtmlBuilder htmlLoader;
    public final TextSpeaker tts = new TextSpeaker();
    public final String title;
    public boolean isBusy;
    public final FragmentActivity host;

    public final int textSizeOffset;


    public ExampleKanjiDSAdapter(ArrayList items, FragmentActivity host, String title, int textSizeOffset) {
        this.jsBridge = new DictSearchCallback(this);
        this.activity = host;
        this.items = items;
        this.host = host;
        this.title = title;
        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(this.activity).inflate(R.layout.item_example_kanji_dsadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        // Runs the generated ViewHolder binding, which fills the holder's views and colors;
        // without it every field used in onBindViewHolder would be null.
        ButterKnife.bind(viewHolder, rootView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of the list leave the row untouched instead of throwing, for
        // example when the list shrank before the adapter was notified.
        if (position < items.size()) {

            ExampleWord item = (ExampleWord) items.get(position);
            String content = item.getContent();
            String trans = item.getTrans();
            // Ruby markup is built from the sentence and its reading by position, and any empty rt
            // or ruby pairs this leaves are stripped out.
            content = PhoneticFormatter.addRubyTagsByPosition(content, trans).replace("<rt></rt>", "").replace("<ruby></ruby>", "");

            htmlLoader = new QuestionHtmlBuilder(this.host, "example.html");

            WebView questionWebView = holder.webView;
            questionWebView.setBackgroundColor(Color.TRANSPARENT);
            questionWebView.setVerticalScrollBarEnabled(false);
            questionWebView.getSettings().setJavaScriptEnabled(true);
            questionWebView.addJavascriptInterface(new WebViewJsBridge(this.jsBridge, null, null, null), "JSInterface");

            StringBuilder questionHtml = new StringBuilder();

            if (content != null && !content.isEmpty()) {
                questionHtml.append("<div class='main_question'><div class='title_question'>");
                // Paragraph tags are removed so the sentence sits inline in the title div, and the
                // color rgb(115, 135, 156) is rewritten to white.
                String cleanedPhon = content.replace("<p>", "").replace("</p>", "").replace("rgb(115, 135, 156)", "rgb(255, 255, 255)").replace("<p style=\"MARGIN: 0cm 0cm 0pt\" class=\"MsoNormal\">", "");
                questionHtml.append(cleanedPhon.isEmpty() ? "" : cleanedPhon);

                questionHtml.append("</div></div>");
            }

            String finalHtml = questionHtml.toString();


            KeywordHighlightTask task = new KeywordHighlightTask(new ProgressBarRunnable(holder, 0), new AdapterCallbackTask(this, holder, 0));
            String[] tasks = new String[]{finalHtml, ""};

            // THREAD_POOL_EXECUTOR lets several rows highlight at once instead of queuing on
            // AsyncTask's default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tasks);

            // the offset is added to the default size of 14sp
            if (this.textSizeOffset != 0) {
                int newSize = 14 + this.textSizeOffset;
                // Example: offset 4 gives 18sp and offset -4 gives 10sp, while offset -20 gives
                // -6, which is not positive, so the text falls back to 14sp.
                if (newSize > 0)
                    holder.meanExampleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize);
                else
                    holder.meanExampleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);


            } else holder.meanExampleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

            holder.rootView.setOnClickListener(new ExampleClickListener(this, item, 0));
            holder.btn_speaker.setOnClickListener(new ExampleClickListener(this, item, 1));

            holder.meanExampleTv.setText(item.getMean());

            // Both branches set the report button's visibility, so a recycled row never keeps the
            // previous item's state; an example id of 0 hides the button and attaches no listener.
            if (item.getIdExample() == 0) {
                holder.btn_report.setVisibility(View.GONE);
            } else {
                holder.btn_report.setVisibility(View.VISIBLE);
                holder.btn_report.setOnClickListener(new ExampleClickListener(this, item, 2));
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.color_text_gray)
        int colorTextGray;

        @BindColor(R.color.color_white_2)
        int colorTextGrayNight;

        @BindColor(R.color.color_text_accent_night)
        int colorTextAccentNight;

        @BindColor(R.color.color_text_accent)
        int colorTextAccent;


        @BindView(R.id.root_view)
        RelativeLayout rootView;

        @BindView(R.id.webView)
        WebView webView;

        @BindView(R.id.progress_bar)
        ProgressBar progress_bar;

        @BindView(R.id.meanExampleTv)
        TextView meanExampleTv;


        @BindView(R.id.btn_report)
        ImageView btn_report;

        @BindView(R.id.btn_speaker)
        ImageView btn_speaker;


        public ViewHolder(View itemview) {
            super(itemview);
        }
    }
}
