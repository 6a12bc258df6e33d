package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;

import java.util.ArrayList;
import java.util.List;

import listener.GrammarFavoriteCallback;
import listener.ItemCallback;

/**
 * Flashcard list for grammar. Each row is a ViewFlipper whose front shows the structure and whose
 * back shows the mean, with a save button on both faces. Items must be TheoryGrammarObject
 * instances; saved grammar is kept by id (my_grammar_v2.json).
 */
public class TheoryFlashcardGrammarAdapter extends RecyclerView.Adapter<TheoryFlashcardGrammarAdapter.ViewHolder> {

    public final Activity activity;
    public List items;
    public List savedGrammar;
    public final GrammarFavoriteCallback favoriteCallback;
    public final ItemCallback itemCallback;

    public TheoryFlashcardGrammarAdapter(Activity activity, List items, List savedGrammar, GrammarFavoriteCallback favoriteCallback, ItemCallback itemCallback) {
        this.activity = activity;
        this.items = items;
        this.savedGrammar = savedGrammar == null ? new ArrayList<>() : savedGrammar;
        this.favoriteCallback = favoriteCallback;
        this.itemCallback = itemCallback;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(TheoryFlashcardVocabAdapter.id(parent.getContext(), "item_theory_flashcard_grammar", "layout"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding a position beyond the list leaves the holder unchanged.
        if (position >= items.size()) return;
        final TheoryGrammarObject grammar = (TheoryGrammarObject) items.get(position);
        if (holder.view_flipper != null) holder.view_flipper.setDisplayedChild(0);
        if (holder.front_tv_word != null) holder.front_tv_word.setText(grammar.getStructure());
        if (holder.back_tv_mean != null) holder.back_tv_mean.setText(grammar.getMean());
        Drawable icon = savedGrammar.contains(grammar.getId()) ? holder.ic_star : holder.ic_unstar;
        View.OnClickListener save = v -> {
            if (favoriteCallback != null) favoriteCallback.toggleGrammarFavorite(grammar, holder);
        };
        if (holder.front_btn_save != null) {
            holder.front_btn_save.setImageDrawable(icon);
            holder.front_btn_save.setOnClickListener(save);
        }
        if (holder.back_btn_save != null) {
            holder.back_btn_save.setImageDrawable(icon);
            holder.back_btn_save.setOnClickListener(save);
        }
        holder.itemView.setOnClickListener(v -> {
            if (holder.view_flipper != null) holder.view_flipper.showNext();
        });
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** This replaces the saved list; the front and back buttons always get the same icon. */
    public final void updateSaveIcon(int id, List saved, ViewHolder holder) {
        savedGrammar = saved;
        Drawable icon = saved.contains(id) ? holder.ic_star : holder.ic_unstar;
        if (holder.front_btn_save != null) holder.front_btn_save.setImageDrawable(icon);
        if (holder.back_btn_save != null) holder.back_btn_save.setImageDrawable(icon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewFlipper view_flipper;
        public TextView front_tv_word;
        public TextView back_tv_mean;
        public ImageView front_btn_save;
        public ImageView back_btn_save;
        public final Drawable ic_star;
        public final Drawable ic_unstar;

        public ViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();
            view_flipper = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "view_flipper", "id"));
            front_tv_word = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "front_tv_word", "id"));
            back_tv_mean = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "back_tv_mean", "id"));
            front_btn_save = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "front_btn_save", "id"));
            back_btn_save = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "back_btn_save", "id"));
            ic_star = ContextCompat.getDrawable(c, R.drawable.ic_star_2);
            ic_unstar = ContextCompat.getDrawable(c, R.drawable.ic_unstar_2);
        }
    }
}
