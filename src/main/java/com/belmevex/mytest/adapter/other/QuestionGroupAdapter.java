/*
 * Shows one card per entry of a TreeMap of sections. Each card has a skill label and a nested
 * five-column grid of that section's questions. Rows are counted from the map but resolved by
 * position through the sectionKeys list, which the constructor does not fill. Until sectionKeys is
 * assigned, rows are laid out but left unbound. Every nested grid gets its own
 * QuestionNotCorrectAdapter that shares the exam callbacks passed in here.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.GroupItemBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.qr_exam.QrExamCallbacks;
import com.belmevex.mytest.adapter.practice.QuestionNotCorrectAdapter;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import views.ViewFinder;

public class QuestionGroupAdapter extends RecyclerView.Adapter<QuestionGroupAdapter.GroupViewHolder> {

    public ArrayList sectionKeys;
    public final Context context;
    public final QrExamCallbacks examListener;
    public TreeMap sections;

    public QuestionGroupAdapter(Context context, TreeMap sections, QrExamCallbacks examListener) {
        this.context = context;
        this.sections = sections;
        this.examListener = examListener;
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        if (position < sections.size() && this.sectionKeys != null) {
            // The key at the same position in sectionKeys selects the section, so sectionKeys must
            // list the map's keys in the display order and be at least as long as the map. A key
            // missing from the map yields null, which becomes an empty grid below.
            List items = (List) sections.get(sectionKeys.get(position));

            // Keys are cast to String, so sectionKeys must hold strings.
            holder.binding.title.setText(DialogHelper.getSkillLabel(context, (String) this.sectionKeys.get(position)));
            // A new rectangle drawable tinted with color_main_tint_2 is built on every bind, with
            // 14 passed through DialogHelper.scaleDimension as its last argument.
            holder.binding.title.setBackground(GradientDrawableUtils.createDrawable(
                    "RECTANGLE",
                    ContextCompat.getColor(context, R.color.color_main_tint_2),
                    null,
                    null,
                    DialogHelper.scaleDimension(14f, context))
            );

            // A new layout manager and inner adapter are created on every bind, so a recycled
            // holder's grid is replaced rather than updated. The 5 is the column count.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            holder.binding.recyclerView.setLayoutManager(layoutManager);
            // This tells the inner RecyclerView that changes to its adapter's contents do not
            // change its own size.
            holder.binding.recyclerView.setHasFixedSize(true);
            // A null section list is replaced with an empty list, so the inner adapter never
            // receives null. The final false is passed through to QuestionNotCorrectAdapter as
            // given.
            holder.binding.recyclerView.setAdapter(new QuestionNotCorrectAdapter(
                    context,
                    items == null ? new ArrayList<>() : items,
                    examListener, false));
        }
    }

    @NonNull
    @Override
    public final GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_question_group, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found.
        int missingId = R.id.recycler_view_2;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdCache(R.id.recycler_view_2, view);
        if (recyclerView != null) {
            missingId = R.id.tv_kind;
            TextView title = (TextView) ViewFinder.findViewByIdCache(R.id.tv_kind, view);
            if (title != null) {
                // the item root has to be a CardView
                CardView rootView = (CardView) view;
                holder.binding = new GroupItemBinding(recyclerView, title);
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public GroupItemBinding binding;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    
}
