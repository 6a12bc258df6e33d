package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.theory.game.ObjectGameDefine;

import java.util.List;

/** What the define game's two lists share: the cards, the listener a tap reports to, the font size offset. */
public abstract class GameDefineAdapter<L, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Activity activity;
    public List<ObjectGameDefine> items;
    public final L listener;
    public final int fontSizeOffset;

    GameDefineAdapter(Activity activity, List<ObjectGameDefine> items, L listener, int fontSizeOffset) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.fontSizeOffset = fontSizeOffset;
    }

    /** A row of the named layout, not yet attached to parent. */
    static View inflate(ViewGroup parent, String layout) {
        return LayoutInflater.from(parent.getContext()).inflate(TheoryFlashcardVocabAdapter.id(parent.getContext(), layout, "layout"), parent, false);
    }

    /** Sets the text at base sp plus the offset, or at base where that sum is not positive. */
    final void setText(TextView view, String text, int base) {
        int size = base + fontSizeOffset;
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : base);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
