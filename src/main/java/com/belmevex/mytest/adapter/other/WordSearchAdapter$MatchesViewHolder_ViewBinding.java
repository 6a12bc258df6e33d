/*
 * Fills a WordSearchAdapter.MatchesViewHolder's view and resource fields from its inflated item
 * layout, in the form ButterKnife.bind expects. The constructor looks up each view by id, checks
 * its type and stores it on the holder, then resolves color and string resources from the view's
 * context. All work happens in the constructor, so the holder's fields are ready as soon as the
 * binding object exists; unbind does no clearing.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

/**
 * ButterKnife.bind finds this class by adding _ViewBinding to the holder's binary class name, so
 * this name, including the $ separator, must stay in step with the nested holder class.
 */
public class WordSearchAdapter$MatchesViewHolder_ViewBinding implements Unbinder {
   /**
    * ButterKnife reaches this constructor reflectively through its (holder, View) signature, so
    * the parameter types must match the holder class and View exactly.
    */
   @Keep2
   public WordSearchAdapter$MatchesViewHolder_ViewBinding(WordSearchAdapter.MatchesViewHolder holder, View view) {
      // Each lookup is required. If the layout lacks the id, or the view found is not of the named
      // class, the call throws an exception naming the quoted field. A layout change therefore
      // fails at bind time rather than leaving a null field.
      holder.wordLayout = Utils.findRequiredViewAsType(view, R.id.wordLayout, "field 'wordLayout'", CardView.class);
      // castView over findRequiredView is the two-step form of the call above and behaves the same
      // way. The id and class must match the holder's @BindView field.
      holder.wordTextView = Utils.castView(Utils.findRequiredView(view, R.id.wordTextView, "field 'wordTextView'"), R.id.wordTextView, "field 'wordTextView'", TextView.class);
      holder.phoneticTextView = Utils.castView(Utils.findRequiredView(view, R.id.phoneticTextView, "field 'phoneticTextView'"), R.id.phoneticTextView, "field 'phoneticTextView'", TextView.class);
      holder.typeTextView = Utils.castView(Utils.findRequiredView(view, R.id.typeTextView, "field 'typeTextView'"), R.id.typeTextView, "field 'typeTextView'", TextView.class);
      holder.rv_mean = Utils.castView(Utils.findRequiredView(view, R.id.rv_mean, "field 'rv_mean'"), R.id.rv_mean, "field 'rv_mean'", RecyclerView.class);
      holder.btn_speaker = Utils.castView(Utils.findRequiredView(view, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
      holder.verbTableLayout = Utils.castView(Utils.findRequiredView(view, R.id.verbTableLayout, "field 'verbTableLayout'"), R.id.verbTableLayout, "field 'verbTableLayout'", CardView.class);
      holder.verbTableRv = Utils.castView(Utils.findRequiredView(view, R.id.verbTableRv, "field 'verbTableRv'"), R.id.verbTableRv, "field 'verbTableRv'", RecyclerView.class);
      holder.more_example_tv = Utils.castView(Utils.findRequiredView(view, R.id.more_example_tv, "field 'more_example_tv'"), R.id.more_example_tv, "field 'more_example_tv'", TextView.class);
      holder.example_rl = Utils.castView(Utils.findRequiredView(view, R.id.example_rl, "field 'example_rl'"), R.id.example_rl, "field 'example_rl'", CardView.class);
      holder.synsetLayout = Utils.castView(Utils.findRequiredView(view, R.id.synsetLayout, "field 'synsetLayout'"), R.id.synsetLayout, "field 'synsetLayout'", CardView.class);
      holder.synsetTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.synsetTitleTextView, "field 'synsetTitleTextView'"), R.id.synsetTitleTextView, "field 'synsetTitleTextView'", TextView.class);
      holder.synsetPosTextView = Utils.castView(Utils.findRequiredView(view, R.id.synsetPosTextView, "field 'synsetPosTextView'"), R.id.synsetPosTextView, "field 'synsetPosTextView'", TextView.class);
      holder.synsetWordsTextView = Utils.castView(Utils.findRequiredView(view, R.id.synsetWordsTextView, "field 'synsetWordsTextView'"), R.id.synsetWordsTextView, "field 'synsetWordsTextView'", TextView.class);
      holder.tvSynsetSeeMore = Utils.castView(Utils.findRequiredView(view, R.id.tvSynsetSeeMore, "field 'tvSynsetSeeMore'"), R.id.tvSynsetSeeMore, "field 'tvSynsetSeeMore'", TextView.class);
      holder.rv_example = Utils.castView(Utils.findRequiredView(view, R.id.rv_example, "field 'rv_example'"), R.id.rv_example, "field 'rv_example'", RecyclerView.class);
      // Colors and strings are resolved from the item view's own context, so they follow that
      // context's configuration, such as night-mode qualifiers, at the moment the holder is
      // created.
      Context context = view.getContext();
      Resources resources = context.getResources();
      holder.colorDefault = ContextCompat.getColor(context, R.color.color_default);
      holder.colorDefaultNight = ContextCompat.getColor(context, R.color.color_default_night);
      holder.colorTextGray = ContextCompat.getColor(context, R.color.color_text_gray);
      // Field names and resource ids do not always line up: colorTextGrayNight reads
      // color_white_2, and the match colors read various accent resources. These pairs mirror the
      // holder's @BindColor annotations and must be changed together.
      holder.colorTextGrayNight = ContextCompat.getColor(context, R.color.color_white_2);
      holder.colorWordMatches = ContextCompat.getColor(context, R.color.color_word_matches);
      holder.colorWordMatchesNight = ContextCompat.getColor(context, R.color.color_text_accent_night);
      holder.colorKindMatchesNight = ContextCompat.getColor(context, R.color.color_kind_matches_night);
      holder.colorKindMatches = ContextCompat.getColor(context, R.color.color_text_accent_2);
      holder.colorMeanMatches = ContextCompat.getColor(context, R.color.color_text_accent);
      holder.colorMeanMatchesNight = ContextCompat.getColor(context, R.color.color_mean_matches_night);
      // colorTextDefault and colorTextDefaultNight read the same resources as colorDefault and
      // colorDefaultNight, so each pair holds equal values.
      holder.colorTextDefault = ContextCompat.getColor(context, R.color.color_default);
      holder.colorTextDefaultNight = ContextCompat.getColor(context, R.color.color_default_night);
      // The adapter uses synonymOf as a String.format pattern, with a synset's base form as its
      // single argument.
      holder.synonymOf = resources.getString(R.string.synonym_of_2);
      holder.word_baseform = resources.getString(R.string.word_baseform_2);
   }

   /**
    * Clears nothing, so after unbind the holder still refers to its views and resource values.
    */
   @Keep2
   public void unbind() {
   }
}
