/*
 * Copies views and strings from an inflated match row into the public fields of a
 * WordSearchAdapter.MatchesViewHolder. The constructor does all the work. For each field it finds
 * the required view by resource id under the source view and casts it to the field's widget type,
 * then it reads two format strings through the source view's context. ButterKnife.bind in the
 * holder's constructor is what reaches this class, so every field is set before the adapter binds
 * data to the holder.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;

/**
 * Holds no state of its own; all its effects land on the target holder while it is being
 * constructed.
 */
public class WordSearchAdapter$MatchesViewHolder_ViewBinding implements Unbinder {
    /**
     * target receives the views and source is the row root given to ButterKnife.bind. Every lookup
     * searches only beneath source, so all these ids must exist in the item_word_matches layout
     * that onCreateViewHolder inflates.
     */
    public WordSearchAdapter$MatchesViewHolder_ViewBinding(com.belmevex.mytest.adapter.WordSearchAdapter.MatchesViewHolder target, View source) {
        // findRequiredView throws when the id is missing under source, and castView throws when
        // the view is not of the named class. The quoted field description goes into that
        // exception message, so a layout change that drops or retypes a view fails when the holder
        // is created rather than later during binding.
        target.wordLayout = Utils.castView(Utils.findRequiredView(source, R.id.word_rl, "field 'wordLayout'"), R.id.word_rl, "field 'wordLayout'", CardView.class);
        target.wordTextView = Utils.castView(Utils.findRequiredView(source, R.id.word_tv, "field 'wordTextView'"), R.id.word_tv, "field 'wordTextView'", TextView.class);
        target.phoneticTextView = Utils.castView(Utils.findRequiredView(source, R.id.phonetic_tv, "field 'phoneticTextView'"), R.id.phonetic_tv, "field 'phoneticTextView'", TextView.class);
        target.typeTextView = Utils.castView(Utils.findRequiredView(source, R.id.type_tv, "field 'typeTextView'"), R.id.type_tv, "field 'typeTextView'", TextView.class);
        target.rv_mean = Utils.castView(Utils.findRequiredView(source, R.id.rv_mean, "field 'rv_mean'"), R.id.rv_mean, "field 'rv_mean'", RecyclerView.class);
        target.btn_speaker = Utils.castView(Utils.findRequiredView(source, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
        target.card_word_base_form = Utils.castView(Utils.findRequiredView(source, R.id.card_word_base_form, "field 'card_word_base_form'"), R.id.card_word_base_form, "field 'card_word_base_form'", CardView.class);
        target.tv_word_base_form = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_base_form, "field 'tv_word_base_form'"), R.id.tv_word_base_form, "field 'tv_word_base_form'", TextView.class);
        target.verbTableLayout = Utils.castView(Utils.findRequiredView(source, R.id.verb_table_rl, "field 'verbTableLayout'"), R.id.verb_table_rl, "field 'verbTableLayout'", CardView.class);
        target.verbTableRv = Utils.castView(Utils.findRequiredView(source, R.id.verb_table_rv, "field 'verbTableRv'"), R.id.verb_table_rv, "field 'verbTableRv'", RecyclerView.class);
        target.more_example_tv = Utils.castView(Utils.findRequiredView(source, R.id.more_example_tv, "field 'more_example_tv'"), R.id.more_example_tv, "field 'more_example_tv'", TextView.class);
        target.example_rl = Utils.castView(Utils.findRequiredView(source, R.id.example_rl, "field 'example_rl'"), R.id.example_rl, "field 'example_rl'", CardView.class);
        target.synsetLayout = Utils.castView(Utils.findRequiredView(source, R.id.synset_rl, "field 'synsetLayout'"), R.id.synset_rl, "field 'synsetLayout'", CardView.class);
        target.synsetTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.synset_title_tv, "field 'synsetTitleTextView'"), R.id.synset_title_tv, "field 'synsetTitleTextView'", TextView.class);
        target.synsetPosTextView = Utils.castView(Utils.findRequiredView(source, R.id.synset_pos_tv, "field 'synsetPosTextView'"), R.id.synset_pos_tv, "field 'synsetPosTextView'", TextView.class);
        target.synsetWordsTextView = Utils.castView(Utils.findRequiredView(source, R.id.synset_words_tv, "field 'synsetWordsTextView'"), R.id.synset_words_tv, "field 'synsetWordsTextView'", TextView.class);
        target.tvSynsetSeeMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_synset_see_more, "field 'tvSynsetSeeMore'"), R.id.tv_synset_see_more, "field 'tvSynsetSeeMore'", TextView.class);
        target.rv_example = Utils.castView(Utils.findRequiredView(source, R.id.example_rv, "field 'rv_example'"), R.id.example_rv, "field 'rv_example'", RecyclerView.class);
        // Resources come from the row's own context, so the strings follow that context's locale
        // and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        ContextCompat.getColor(context, R.color.colorTextDefault);
        ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        ContextCompat.getColor(context, R.color.colorGray);
        ContextCompat.getColor(context, R.color.colorWhite);
        ContextCompat.getColor(context, R.color.colorWordMatches);
        ContextCompat.getColor(context, R.color.colorWordMatchesNight);
        ContextCompat.getColor(context, R.color.colorKindMatchesNight);
        ContextCompat.getColor(context, R.color.colorKindMatches);
        ContextCompat.getColor(context, R.color.colorMeanMatches);
        ContextCompat.getColor(context, R.color.colorMeanMatchesNight);
        ContextCompat.getColor(context, R.color.colorTextDefault);
        ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        // Both strings are later used as String.format templates. synonymOf receives one argument,
        // the first synset's base form. word_baseform receives two HTML-wrapped arguments, the
        // origin and the word.
        target.synonymOf = res.getString(R.string.synonym_of);
        target.word_baseform = res.getString(R.string.word_baseform);
    }

    @Override
    public void unbind() {
    }
}
