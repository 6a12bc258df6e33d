/*
 * Binds the grammar entries of one section into RecyclerView rows and wires each row's buttons and
 * presses to listener objects that call back into the adapter. Each row shows the formatted key
 * and meaning, text sizes shifted by fontSizeOffset, a star taken from starredIds and a selection
 * overlay taken from the item's choosing flag. A check mark appears when the section's lesson is
 * listed for the current level or the grammar id is in the saved check list. choosingMode is read
 * by the tap task to switch between opening an item and toggling its selection, and
 * getVisibleItems narrows the list to chosen items in that mode.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import app.callback2.IndexListener;
import app.click.ClickActionListener;
import listener.FlashcardListener;
import listener.GrammarSource;
import app.theory.AdapterEventHandler;
import app.theory.GrammarClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewTheoryGrammarAdapter extends RecyclerView.Adapter<NewTheoryGrammarAdapter.ViewHolder> {

    /**
     * Holds TheoryGrammarObject elements, cast on every read.
     */
    public ArrayList items;
    public final FlashcardListener listener;
    /**
     * Ids of starred grammar entries, tested against each item's id to pick the star icon.
     * scrollToItemId replaces this list.
     */
    public List starredIds;
    public final int sectionIndex;
    public final FragmentActivity activity;
    public final PreferenceHelper settings;
    public boolean choosingMode = false;
    public int fontSizeOffset;
    public final AdapterEventHandler clickHandler = new AdapterEventHandler(this);

    public final GrammarSource source;
    public boolean flag;

    public NewTheoryGrammarAdapter(ArrayList items, FlashcardListener l, List starredIds, GrammarSource source, FragmentActivity activity, PreferenceHelper s, int sectionIndex, int fo) {
        this.items = items;
        this.listener = l;
        this.starredIds =  starredIds;
        this.source = source;
        this.activity = activity;
        this.settings = s;
        this.sectionIndex = sectionIndex;
        this.fontSizeOffset = fo;
    }

    /**
     * In choosing mode, each call builds a new list holding only the items whose choosing flag is
     * set. Otherwise the backing items list itself is returned, so changes to the result change
     * the adapter's data.
     */
    public final List getVisibleItems() {
        if (choosingMode) {
            List visibleItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                final var item = (TheoryGrammarObject) items.get(i);
                if (item.isChoosing()) {
                    visibleItems.add(item);
                }
            }
            return visibleItems;
        } else return items;
    }

    /**
     * The starred list is replaced first, even when items is null. Only the first item with the
     * given id is reported, as its index in the full items list, not in getVisibleItems. When no
     * id matches, the listener is not called.
     */
    public final void scrollToItemId(int id, List list, IndexListener listener) {
        this.starredIds = list;
        if(items == null){
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            final var item = (TheoryGrammarObject) items.get(i);

            if (item.getId() == id){
                listener.onIndex(i);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final var vh = holder;
        // A position past the end of items leaves the row untouched.
        if (position < items.size()) {
            final var item = (TheoryGrammarObject) items.get(position);

            vh.tv_grammar.setText(PhoneticFormatter.format(DialogHelper.normalizeText(item.getKey() != null ? item.getKey() : "")));

            final String mean = item.getMean();
            if (mean != null) {
                vh.tv_mean.setText(mean);
            } else vh.tv_mean.setText("");

            if (item.isChoosing()) {
                vh.relative_choose.setVisibility(View.VISIBLE);
            } else {
                vh.relative_choose.setVisibility(View.GONE);
            }

            // Text sizes are shifted by the user's font size offset
            final int defTitleSize = 16;
            // Example: an offset of 2 gives 18sp. An offset of -16 gives 0, which is not above
            // zero, so the default 16sp is used instead.
            if (fontSizeOffset != 0 && defTitleSize + fontSizeOffset > 0) {
                vh.tv_grammar.setTextSize(TypedValue.COMPLEX_UNIT_SP, defTitleSize + fontSizeOffset);
            } else vh.tv_grammar.setTextSize(TypedValue.COMPLEX_UNIT_SP, defTitleSize);

            final int defSize = 14;
            // With an offset of -15 the title shrinks to 1sp, but the meaning's sum is -1, so it
            // stays at 14sp.
            if (fontSizeOffset != 0 && defSize + fontSizeOffset > 0) {
                vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize + fontSizeOffset);
            } else vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);

            vh.btn_save.setImageDrawable(starredIds.contains(item.getId()) ? vh.ic_star : vh.ic_unstar);
            vh.btn_save.setOnClickListener(new GrammarClickListener(this, item, 0));

            // Only the first LevelTheoryTest whose level equals the current one is used. Its
            // lesson list holds section indexes as strings, which is why sectionIndex is compared
            // through String.valueOf below.
            final ArrayList<LevelTheoryTest> levelTheoryList = settings.getLevelTheoryTest();
            ArrayList<String> listLessonGrammarCheck = new ArrayList<>();

            for (LevelTheoryTest l : levelTheoryList) {
                if (l.getLevel() != settings.getLevel()) continue;
                if (l.getGrammar_theory_lessons() != null) {
                    listLessonGrammarCheck = l.getGrammar_theory_lessons();
                }
                // The loop stops at the first level match even when that entry's lesson list is
                // null, which leaves the empty default.
                break;
            }

            // Checked when the whole lesson is done or this grammar was already opened
            if (!((listLessonGrammarCheck != null && listLessonGrammarCheck.contains(String.valueOf(sectionIndex))) || settings.getListGrammarCheck(settings.getLevel(), sectionIndex).contains(item.getId()))) {
                vh.ivChecked.setVisibility(View.GONE);
            } else {
                vh.ivChecked.setVisibility(View.VISIBLE);
            }

            vh.btn_report.setOnClickListener(new GrammarClickListener(this, item, 1));

            // Listeners are rebuilt on every bind, so each one captures this row's current item,
            // holder and position.
            vh.itemView.setOnLongClickListener(new GrammarLongClickListener(this, item, vh, position));

            // The item is passed before the holder here, which is the order ItemActionTask's
            // grammar branch reads for item and extra.
            vh.item_view.setOnClickListener(new ClickActionListener(position, 3, this, item, vh));
        }
    }

    @NonNull
    @Override
    public NewTheoryGrammarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ResultUtils.inflate(parent, R.layout.item_theory_grammar, parent, false);
        var holder = new ViewHolder(view);
        // ButterKnife.bind fills the annotated fields through the generated binding class, and the
        // holder's views are null until this call.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_save) ImageView btn_save;
        @BindView(R.id.btn_report) ImageView btn_report;
        @BindView(R.id.item_view) CardView item_view;
        @BindView(R.id.tv_grammar) FuriganaTextView tv_grammar;
        @BindView(R.id.tv_mean) TextView tv_mean;
        @BindDrawable(R.drawable.ic_mini_star) Drawable ic_star;
        @BindDrawable(R.drawable.ic_unstar) Drawable ic_unstar;
        @BindView(R.id.ivChecked) AppCompatImageView ivChecked;
        @BindView(R.id.relative_choose) RelativeLayout relative_choose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
