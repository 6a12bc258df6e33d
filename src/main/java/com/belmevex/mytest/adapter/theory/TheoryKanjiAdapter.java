/*
 * Shows kanji entries as RecyclerView cards, each with its kanji, a short meaning, a star for
 * saved state, and report and open actions. onBindViewHolder picks the meaning by language. For
 * languages other than vi, en, zh-CN and zh-TW, it shows the first part of the detail and asks the
 * shared translate helper for a translation keyed by row position. getWordTranslate caches the
 * answer and rebinds that row. The setNew methods swap the entry list or the saved list and
 * refresh the rows.
 */
package com.belmevex.mytest.adapter.theory;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryActivity;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.theory.TheoryKanjiListener;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.word.HandlerThreadGoogleTranslate;
import com.google.gson.Gson;

import java.util.List;

public class TheoryKanjiAdapter extends RecyclerView.Adapter<TheoryKanjiAdapter.ViewHolder> {

    private List<TheoryKanjiObject> kanjiList;
    /**
     * Saved kanji strings; a row shows the filled star when this list contains its getKanji value.
     */
    private List<String> kanjiSaved;
    private final String language;
    private final TheoryOnClickListener clickListener;
    private final TheoryKanjiListener saveListener;
    /**
     * May be null; untranslated languages then keep showing the detail text.
     */
    private final HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;
    // Translated meanings by position; "null" marks a finished lookup without result
    private final SparseArray<String> hashMapTranslate = new SparseArray<>();
    private final int idUser;
    private final TheoryReportListener theoryReportListener;
    private final TheoryActivity activity;

    public TheoryKanjiAdapter(List<TheoryKanjiObject> kanjiList, String language, TheoryOnClickListener clickListener, List<String> kanjiSaved, TheoryKanjiListener saveListener, TheoryReportListener theoryReportListener, int idUser, TheoryActivity activity, HandlerThreadGoogleTranslate handlerThreadGoogleTranslate) {
        this.kanjiList = kanjiList;
        this.language = language;
        this.clickListener = clickListener;
        this.kanjiSaved = kanjiSaved;
        this.saveListener = saveListener;
        this.theoryReportListener = theoryReportListener;
        this.idUser = idUser;
        this.activity = activity;
        this.handlerThreadGoogleTranslate = handlerThreadGoogleTranslate;
    }

    /**
     * A holder is reused across positions, so every bind must set each view and listener again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_kanji)
        TextView tv_kanji;
        @BindView(R.id.tv_hanviet)
        TextView tv_hanviet;
        @BindView(R.id.btn_save)
        ImageView btn_save;
        @BindView(R.id.btn_report)
        ImageView btn_report;

        @BindDrawable(R.drawable.ic_unstar)
        Drawable ic_unstar;
        @BindDrawable(R.drawable.ic_star)
        Drawable ic_star;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_theory_kanji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against a position beyond the current list size.
        if (position < getItemCount()) {
            TheoryKanjiObject object = kanjiList.get(position);

            holder.tv_kanji.setText(object.getKanji() != null ? object.getKanji() : "");
            if (language.equals("vi")) {
                holder.tv_hanviet.setText(object.getMean() != null ? object.getMean() : "");
            } else {
                String mean = "";
                // Only the text before the first comma is used, e.g. a detail of "one, single"
                // gives "one"; without a comma the whole detail shows.
                if (object.getDetail() != null) {
                    mean = object.getDetail().split(",")[0];
                }

                if (language.equals("en") || language.equals("zh-CN") || language.equals("zh-TW")) {
                    holder.tv_hanviet.setText(mean);
                } else {
                    // The detail text is set first so the row shows something while the
                    // translation is pending or after it came back empty.
                    holder.tv_hanviet.setText(mean);

                    // A cached "null" means the lookup finished with no result, so the detail text
                    // stays; an absent entry means nothing is cached yet.
                    if (hashMapTranslate.get(position) != null) {
                        if (!hashMapTranslate.get(position).equals("null"))
                            holder.tv_hanviet.setText(hashMapTranslate.get(position));
                    } else if (handlerThreadGoogleTranslate != null) {
                        // The position travels with the request so the answer can be filed under
                        // the same key that getWordTranslate uses.
                        handlerThreadGoogleTranslate.queueGetWord(position, mean);
                    }
                }
            }

            // Saved state is matched by the kanji string, not by id.
            holder.btn_save.setImageDrawable(kanjiSaved.contains(object.getKanji()) ? holder.ic_star : holder.ic_unstar);
            // The listener runs from the animateBounce callback; when the listener is null, the
            // tap only animates.
            holder.btn_save.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                if (saveListener != null) saveListener.execute(object);
            }, 0.96f));

            holder.item_view.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                // The whole entry is passed as Gson JSON with 0 as the second argument, where the
                // vocab adapter passes the word and 1.
                if (clickListener != null)
                    clickListener.execute(new Gson().toJson(object), 0, object.getId());
            }, 0.96f));

            holder.btn_report.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                // The same 0 as the item click is sent here, along with the user id, to the report
                // dialog.
                GlobalHelper.showDialogReportTheory(activity, object.getKanji() != null ? object.getKanji() : "", object.getId(), idUser, 0, theoryReportListener);
            }, 0.96f));
        }
    }

    /**
     * A null word is stored as the string "null" so onBindViewHolder can tell a finished empty
     * lookup from one not yet made. notifyItemChanged then rebinds just that row to show the
     * result.
     */
    public void getWordTranslate(int position, String word) {
        hashMapTranslate.put(position, word == null ? "null" : word);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return kanjiList.size();
    }

    /**
     * Swaps the list reference, drops cached translations and rebinds every row.
     */
    public void setNewData(List<TheoryKanjiObject> kanjiList) {
        this.kanjiList = kanjiList;
        // Positions may point at different entries in the new list, so old translations must not
        // be reused.
        hashMapTranslate.clear();
        notifyDataSetChanged();
    }

    public void setNewDataKanjiSaved(List<String> kanjiSaved) {
        this.kanjiSaved = kanjiSaved;
        // A full rebind is how the star icons pick up the new saved list.
        notifyDataSetChanged();
    }

    /**
     * Stores the new saved list without notifying, then reports the index of the first entry whose
     * kanji equals the argument. For example, "B" in entries A, B, C gives positionClicked(1). No
     * call happens when nothing matches.
     */
    public void setNewKanjiList(String kanji, List<String> kanjiSaved, PositionClickListener listener) {
        int pos = 0;
        this.kanjiSaved = kanjiSaved;

        // The saved list is already swapped before this return.
        if (this.kanjiList == null)
            return;

        for (TheoryKanjiObject object : this.kanjiList) {
            if (object.getKanji() != null && object.getKanji().equals(kanji)) {
                listener.positionClicked(pos);
                break;
            }
            pos++;
        }
    }
}
