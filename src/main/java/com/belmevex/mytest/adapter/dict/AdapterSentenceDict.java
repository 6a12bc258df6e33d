/*
 * Lists example sentences, each with a furigana-capable sentence line and a meaning line, taken
 * from ExampleJSONObject.Result entries. The constructor stores the list and a SelectListener.
 * Binding first replaces any null content, transcription or meaning with an empty string. The
 * sentence and its transcription then pass through PhoneticFormatter before display, and the plain
 * sentence string is handed to the row's click listener.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.DispatchClickListener;
import app.callback2.SelectListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.word.ExampleJSONObject;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class AdapterSentenceDict extends RecyclerView.Adapter<AdapterSentenceDict.MyViewHolder> {
    /**
     * Entries are cast to ExampleJSONObject.Result on bind; the list is held by reference, not
     * copied here.
     */
    public ArrayList items;
    public final SelectListener callback;

    public AdapterSentenceDict(ArrayList items, ViewComponentManager.FragmentContextWrapper ctx, SelectListener listener) {
        this.items = items;
        this.callback = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_adapter_sentence_dict, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        ButterKnife.bind(vh, v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position < items.size()) {
            ExampleJSONObject.Result sentence = (ExampleJSONObject.Result) items.get(position);

            // Defaulting the three fields to "" keeps nulls out of PhoneticFormatter and setText,
            // so an entry with no content still binds, as a blank bold line.
            String sentence_str = sentence.getContent() != null ? sentence.getContent() : "";
            String pronunciation = sentence.getTranscription() != null ? sentence.getTranscription() : "";
            String mean = sentence.getMean() != null ? sentence.getMean() : "";

            // addRubyTags receives the sentence together with its transcription. The result goes
            // through htmlToPlainText and is then wrapped in <b> tags before being given to the
            // FuriganaTextView.
            String sentenceHTML = PhoneticFormatter.addRubyTags(sentence_str, pronunciation);
            holder.example_fv.setText("<b>" + PhoneticFormatter.htmlToPlainText(sentenceHTML) + "</b>");
            holder.example_mean.setText(mean);

            // The listener receives the raw content string, not the formatted one; it is "" when
            // content was null.
            holder.itemView.setOnClickListener(new DispatchClickListener(9, this, sentence_str));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.example_fv)
        FuriganaTextView example_fv;
        @BindView(R.id.iv_speak)
        ImageView iv_speak;
        @BindView(R.id.example_mean)
        TextView example_mean;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
