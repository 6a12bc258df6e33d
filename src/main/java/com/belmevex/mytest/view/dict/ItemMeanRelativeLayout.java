/*
 * Builds one meaning row of a dictionary entry from a MeansMazii record. It inflates its layout,
 * binds the views with ButterKnife, then fills or hides the example, the word kinds and the
 * meaning, depending on which fields are non-null and non-empty. The speaker icon's click goes
 * through a DispatchClickListener with code 0 and the first example, or null when there is none,
 * to the given SelectListener. All the work happens once, in the constructor.
 */
package com.belmevex.mytest.view.dict;

import app.ui.click.DispatchClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.word.AbbreviationMap;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.callback2.SelectListener;

@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class ItemMeanRelativeLayout extends RelativeLayout {

    // Position of the example that is shown; only the first entry of the examples list is
    // displayed.
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_mean)
    TextView tv_mean;
    @BindView(R.id.example_fv)
    FuriganaTextView example_fv;
    @BindView(R.id.example_mean)
    TextView example_mean;

    public ItemMeanRelativeLayout(ViewComponentManager.FragmentContextWrapper context, SelectListener selectListener, DictWordApiMazii.MeansMazii para) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout becomes a child of this RelativeLayout and inflate
        // returns this view, so the bind below looks up ids among the inflated children.
        View view = inflater.inflate(R.layout.layout_dict_word_mazii_item_mean_de_base, this, true);
        // Must come before any field access, since the view fields stay null until bound.
        ButterKnife.bind(this, view);

        // Stays null when there are no examples, and that null is what the speaker listener
        // receives.
        DictWordApiMazii.ExampleMazii example = null;
        if (para.getExamples() != null && !para.getExamples().isEmpty()) {
            example_fv.setVisibility(VISIBLE);
            example_mean.setVisibility(VISIBLE);
            iv_speak.setVisibility(VISIBLE);

            example = para.getExamples().get(DEFAULT_INDEX);
            // Null content and transcription become empty strings so addRubyTags always gets
            // non-null inputs.
            String content = example.getContent() != null ? example.getContent() : "";
            String transcription = example.getTranscription() != null ? example.getTranscription() : "";

            String htmlContent = PhoneticFormatter.addRubyTags(content, transcription);

            // The ruby-tagged markup is passed through htmlToPlainText, and that result is wrapped
            // in bold tags for the FuriganaTextView.
            String plainText = PhoneticFormatter.htmlToPlainText(htmlContent);

            // Set the text to FuriganaView and example_mean TextViews
            String boldText = "<b>" + plainText + "</b>";
            example_fv.setText(boldText);
            example_mean.setText(example.getMean() != null ? example.getMean() : "");
        } else {
            example_fv.setVisibility(GONE);
            example_mean.setVisibility(GONE);
            iv_speak.setVisibility(GONE);
        }

// Process kinds
        if (para.getKind() != null && !para.getKind().isEmpty()) {
            tv_kind.setVisibility(VISIBLE);
            // Kinds arrive as one comma-separated string, and each part is trimmed and expanded by
            // AbbreviationMap; for example, "a, b" becomes expand("a") + ", " + expand("b").
            String[] kinds = para.getKind().split(",");
            StringBuilder kindBuilder = new StringBuilder();
            for (String kind : kinds) {
                // Adds a separator only once something has been written, so the first kind gets no
                // leading comma; if an expansion is empty, the next kind also gets none.
                if (!kindBuilder.toString().isEmpty()) {
                    kindBuilder.append(", ").append(AbbreviationMap.expandAbbreviation(context, kind.trim()));
                } else {
                    kindBuilder.append(AbbreviationMap.expandAbbreviation(context, kind.trim()));
                }
            }
            tv_kind.setText(String.format("☆ %s", kindBuilder));
        } else {
            tv_kind.setVisibility(GONE);
        }

// Process meaning
        if (para.getMean() != null && !para.getMean().isEmpty()) {
            tv_mean.setVisibility(VISIBLE);
            // The meaning is capitalized by DialogHelper and prefixed with ○, just as the kinds
            // are prefixed with ☆.
            tv_mean.setText(String.format("○ %s", DialogHelper.capitalize(para.getMean())));
        } else {
            tv_mean.setVisibility(GONE);
        }


        // Installed even when the icon is hidden; a GONE icon cannot be tapped, so the null
        // example case is never dispatched from a visible button.
        iv_speak.setOnClickListener(new DispatchClickListener(0, selectListener, example));
    }

}
