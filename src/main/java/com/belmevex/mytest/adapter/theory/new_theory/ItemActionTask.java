/*
 * Runs the tap action for a theory list row, choosing by actionKind between a grammar row and a
 * vocabulary note. What item and extra hold depends on the kind. For kind 0, item is a
 * TheoryGrammarObject and extra its grammar ViewHolder. For any other kind, item is the vocabulary
 * ViewHolder and extra the TheoryVocabObject. adapter must be the matching adapter type or the
 * casts throw.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Command;
import app.theory.GrammarScrollTask;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.google.gson.Gson;

public final class ItemActionTask implements Command {

    public final RecyclerView.Adapter adapter;

    public final Object item;

    public final Object extra;

    public final int position;

    public final int actionKind;

    public ItemActionTask(
            RecyclerView.Adapter adapter,
            Object item,
            Object extra,
            int position,
            int actionKind) {
        this.actionKind = actionKind;
        this.adapter = adapter;
        this.item = item;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void execute() {
        // 0: grammar item click, otherwise: vocab note click
        switch (actionKind) {
            case 0:
                final var adapter = (NewTheoryGrammarAdapter) this.adapter;
                final var item = (TheoryGrammarObject) this.item;
                final var holder = (com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter.ViewHolder) this.extra;
                // Outside choosing mode, a tap marks the grammar as opened and opens it. In
                // choosing mode it only toggles the selection overlay, as a long press does.
                final boolean isChoosing = adapter.choosingMode;
                if (!isChoosing) {
                    final var settings = adapter.settings;
                    int level = settings.getLevel();
                    int sectionIndex = adapter.sectionIndex;
                    final var listGrammarCheck = settings.getListGrammarCheck(level, sectionIndex);
                    // The id is added only once. When it is new, the whole list is written back as
                    // JSON under a key built from the level, section index and the
                    // listGrammarCheck_ prefix, and the check icon is shown at once without a
                    // rebind.
                    if (!listGrammarCheck.contains(item.getId())) {
                        listGrammarCheck.add(item.getId());
                        int level2 = settings.getLevel();
                        final var sp = settings.sharedPreferences;
                        // Without SharedPreferences the id is added only to the returned list and
                        // nothing is saved, but the row is still shown as checked.
                        if (sp != null) {
                            final var editor = sp.edit();
                            final var key = TextNumberHelpers.prefixedJoin(level2, sectionIndex, "listGrammarCheck_", "_");
                            final var listSectionChecked = new Gson().toJson(listGrammarCheck);
                            editor.putString(key, listSectionChecked).apply();
                        }
                        holder.ivChecked.setVisibility(View.VISIBLE);
                    }

                    // The flashcard callback fires on every tap, whether or not the item was
                    // already checked.
                    if (adapter.listener != null) {
                        final var grammarSearched = new Gson().toJson(item);
                        adapter.listener.onFlashcard(2, item.getId(), grammarSearched);
                    }
                } else {
                    if (item.isChoosing()) {
                        holder.relative_choose.setVisibility(View.GONE);
                    } else {
                        holder.relative_choose.setVisibility(View.VISIBLE);
                        final var animation = AnimationUtils.loadAnimation(
                                adapter.activity,
                                R.anim.anim_show_more
                        );
                        holder.relative_choose.startAnimation(animation);
                    }

                    holder.itemView.post(new GrammarScrollTask(adapter, this.position, item, 1));
                }
                break;

            default:
                final var noteListener = ((NewTheoryVocabAdapter) this.adapter).noteListener;
                if (noteListener != null) {
                    final var vh = (NewTheoryVocabAdapter.ViewHolder) this.item;
                    // A note still showing the add-note placeholder is passed as an empty string,
                    // so the dialog never treats the placeholder text as a real note.
                    if (vh.tv_note.getText().toString().equals(vh.add_note)) {
                        noteListener.showDialog(this.position, ((TheoryVocabObject) this.extra).getWord(), "");
                    } else {
                        noteListener.showDialog(this.position, ((TheoryVocabObject) this.extra).getWord(), vh.tv_note.getText().toString());
                    }
                }
        }
    }
}
