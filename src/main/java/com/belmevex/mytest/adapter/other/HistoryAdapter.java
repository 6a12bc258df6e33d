/*
 * Shows a history list that mixes practice results and JLPT test results, optionally followed by a
 * see-more row. getItemViewType looks at each entry's class and returns 0 for practice, 2 for
 * tests and 1 for anything else. onCreateViewHolder inflates the matching layout and lets
 * ButterKnife fill the holder. onBindViewHolder then formats the row and attaches its click
 * handler. The list is held by reference, not copied, and is read at bind time.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.DataListener;
import app.callback2.IndexListener;
import app.storage.CommonUtils;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are JsonResultPostSyncTest.User or JsonResultPostSyncPractice.User; any other object
     * is shown as a see-more row.
     */
    public final ArrayList items;
    public final ContextWrapper context;
    public final DataListener listener;
    public final boolean hasSeeMore;
    public final PracticeFragmentListener host;
    /**
     * Not final: test rows read it at bind time, so a change shows only once rows are bound again.
     */
    public boolean unlocked;
    public final IndexListener callback;

    /**
     * Holder for a practice row; HistoryAdapter$ViewHolder_ViewBinding assigns each of its view,
     * drawable and label fields.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_percent)
        TextView tv_practice, tv_des, tv_percent;
        @BindView(R.id.iv_practice)
        ImageView iv_lock, iv_practice;
        @BindDrawable(R.drawable.bg_button_gray_3)
        Drawable bg_button_green_6, bg_button_yellow_4, bg_button_red_6, bg_button_gray_3;
        @BindString(R.string.low)
        String well, medium, low;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for a test row, with the result colours, the pass and fail icons and the number
     * format loaded by HistoryAdapter$ViewHolder_JLPT_ViewBinding.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder_JLPT extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jlpt)
        TextView tv_point, tv_jlpt;
        @BindView(R.id.iv_pass)
        ImageView iv_lock, iv_pass;
        @BindColor(R.color.colorRed_4)
        int colorGreen_4, colorRed_4;
        @BindDrawable(R.drawable.ic_cancel_2)
        Drawable ic_tick, ic_cancel_2;
        @BindString(R.string.test_number)
        String test_number;

        public ViewHolder_JLPT(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the trailing see-more row; its one text view carries the click handler.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder_SeeMore extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_see_more)
        TextView tv_see_more;

        public ViewHolder_SeeMore(@NonNull View itemView) {
            super(itemView);
        }
    }

    public HistoryAdapter(ContextWrapper context, ArrayList items, boolean hasSeeMore, DataListener listener, PracticeFragmentListener host, boolean unlocked, IndexListener callback) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.hasSeeMore = hasSeeMore;
        this.host = host;
        this.unlocked = unlocked;
        this.callback = callback;
    }

    /**
     * The extra row's position equals items.size(), which getItemViewType maps to 1.
     */
    @Override
    public int getItemCount() {
        // one extra row for the "see more" item
        return hasSeeMore ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list, such as the see-more row, skip the lookup and fall through to
        // type 1.
        if (position < items.size()) {
            Object object = items.get(position);
            if (object instanceof JsonResultPostSyncTest.User) {
                return 2;
            } else if (object instanceof JsonResultPostSyncPractice.User) {
                return 0;
            }
        }
        // Entries of any other class also land here, so they get a see-more holder.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own type keeps each cast below in step with the holder that
        // onCreateViewHolder built.
        switch (holder.getItemViewType()) {
            case 0:
                // Rechecks the position and class, so a stale position or an entry of another
                // class leaves the row as it was.
                if (position < items.size() && items.get(position) instanceof JsonResultPostSyncPractice.User) {
                    JsonResultPostSyncPractice.User user = ((JsonResultPostSyncPractice.User) items.get(position));
                    ViewHolder temp = (ViewHolder) holder;
                    temp.iv_lock.setVisibility(View.GONE);

                    // A missing result counts as zero questions and zero correct.
                    int total = user != null && user.getResult() != null ? user.getResult().getTotal() : 0;
                    int correct = user != null && user.getResult() != null ? user.getResult().getCorrect() : 0;
                    // The percent is an integer rounded down, and zero when there are no
                    // questions. For example, 7 correct of 9 gives 700 / 9 = 77, which falls in
                    // the medium band.
                    int percent = total == 0 ? 0 : correct * 100 / total;
                    AppHelpers.setTextWithSuffix(percent, "%", temp.tv_percent);
                    // The bands are 80 and up for well, 50 to 79 for medium and below 50 for low;
                    // the skill branch below picks its background by the same bands.
                    if (percent > 79) {
                        temp.tv_des.setText(temp.well);
                    } else if (percent > 49) {
                        temp.tv_des.setText(temp.medium);
                    } else {
                        temp.tv_des.setText(temp.low);
                    }
                    // History types 3, 2 and 1 get a fixed title and icon; any other type is
                    // treated as a skill practice keyed by key_id.
                    int type = user != null && user.getResult() != null ? user.getResult().getTypeHistory() : 0;
                    Context context = this.context;
                    if (type == 3) {
                        temp.tv_practice.setText(context.getString(R.string.sub_tab_x_skill));
                        temp.iv_practice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_x_skill));
                        // Clearing the background matters because holders are recycled: a holder
                        // last used for a skill row would otherwise keep its coloured background.
                        temp.iv_practice.setBackground(null);
                    } else if (type == 2) {
                        temp.tv_practice.setText(context.getString(R.string.sub_tab_challenges) + " " + user.getResult().getCurrentDayRoute());
                        temp.iv_practice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_practice_challenges));
                        temp.iv_practice.setBackground(null);
                    } else if (type == 1) {
                        temp.tv_practice.setText(context.getString(R.string.sub_tab_mini_games));
                        temp.iv_practice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_practice_challenges));
                        temp.iv_practice.setBackground(null);
                    } else {
                        // Skill rows take their title and icon from key_id, using an empty key
                        // when it is absent, plus a background coloured by score.
                        Drawable bg = percent > 79 ? temp.bg_button_green_6 : percent > 49 ? temp.bg_button_yellow_4 : temp.bg_button_red_6;
                        temp.tv_practice.setText(DialogHelper.getSkillLabel(context, user != null && user.getKey_id() != null ? user.getKey_id() : ""));
                        int typeItem = DialogHelper.labelToTypeId(user != null && user.getKey_id() != null ? user.getKey_id() : "");
                        temp.iv_practice.setImageDrawable(DialogHelper.getTypeIcon(typeItem, context));
                        temp.iv_practice.setBackground(bg);
                    }
                    holder.itemView.setOnClickListener(new AdapterItemClickListener(this, (JsonResultPostSyncPractice.User) items.get(position), 2));
                }
                break;
            case 1:
                ViewHolder_SeeMore temp_1 = (ViewHolder_SeeMore) holder;
                temp_1.tv_see_more.setOnClickListener(new ActionClickListener(this, 1));
                break;
            case 2:
                ViewHolder_JLPT lp = (ViewHolder_JLPT) holder;
                // Entries that are not test results leave the holder untouched.
                if (position < items.size() && items.get(position) instanceof JsonResultPostSyncTest.User) {
                    JsonResultPostSyncTest.User lesson = ((JsonResultPostSyncTest.User) items.get(position));
                    String defaultStr = lesson.getResult().getName();
                    // The test number is the text after the first "Test": for "N3 Test 4" that is
                    // "4". Names without "Test" yield "0".
                    String numberStr = defaultStr != null && defaultStr.contains("Test") ? defaultStr.substring(defaultStr.indexOf("Test") + 4).trim() : "0";
                    int number;
                    // A non-numeric tail, such as "Test A", also gives 0.
                    try {
                        number = Integer.parseInt(numberStr);
                    } catch (NumberFormatException nfe) {
                        number = 0;
                    }

                    // Number 0 shows the name as stored; any other number rebuilds the name.
                    if (number == 0) {
                        lp.tv_jlpt.setText(defaultStr != null ? defaultStr : "");
                    } else {
                        if (defaultStr != null) {
                            // The prefix before "Test" is kept and the rest is replaced by the
                            // test_number format filled with the number, so "N3 Test 4" becomes
                            // "N3 " followed by the formatted 4.
                            defaultStr = defaultStr.substring(0, defaultStr.indexOf("Test")) + String.format(lp.test_number, number);
                        }
                        // Test types 0 to 3 add a Full, Mini, NAT-with-level or Skill prefix; any
                        // other type adds none.
                        if (lesson.getResult().getTypeTest() == 0) {
                            defaultStr = CommonUtils.concatTwo("Full Test ", defaultStr);
                        } else if (lesson.getResult().getTypeTest() == 1) {
                            defaultStr = CommonUtils.concatTwo("Mini Test ", defaultStr);
                        } else if (lesson.getResult().getTypeTest() == 2) {
                            defaultStr = "NAT " + lesson.getResult().getLevel() + " " + defaultStr;
                        } else if (lesson.getResult().getTypeTest() == 3) {
                            defaultStr = CommonUtils.concatTwo("Skill Test  ", defaultStr);
                        }
                        lp.tv_jlpt.setText(defaultStr);
                    }
                    // tests after the fifth are locked unless unlocked
                    boolean isLock = !unlocked && number > 5;
                    // A number of 0, from a name that did not parse, is never locked. Both views
                    // are set on every bind because holders are recycled. The pass icon turns
                    // INVISIBLE, not GONE, so it keeps its space in the row when locked.
                    lp.iv_lock.setVisibility(isLock ? View.VISIBLE : View.GONE);
                    lp.iv_pass.setVisibility(!isLock ? View.VISIBLE : View.INVISIBLE);
                    // The score is shown as correct over total, green when the result is a pass
                    // and red otherwise.
                    String point = lesson.getResult().getCorrect() + "/" + lesson.getResult().getTotal();
                    lp.tv_point.setText(point);
                    lp.tv_point.setTextColor(lesson.getResult().isPass() ? lp.colorGreen_4 : lp.colorRed_4);
                    lp.iv_pass.setImageDrawable(lesson.getResult().isPass() ? lp.ic_tick : lp.ic_cancel_2);
                    lp.itemView.setOnClickListener(new ItemClickListener(this, isLock, lesson, 0));

                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1, and any type other than 0 and 2, takes the default branch and gets a see-more
        // holder, so the holder returned is never null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View v = ResultUtils.inflateView(viewGroup, R.layout.item_practice_row_left_2, viewGroup, false);
                holder = new ViewHolder(v);
                // ButterKnife.bind fills the holder's fields through its _ViewBinding class; the
                // onBindViewHolder branches read those fields, so this must run before the holder
                // is returned.
                ButterKnife.bind(holder, v);
                break;
            default:
                View vi = ResultUtils.inflateView(viewGroup, R.layout.item_see_more, viewGroup, false);
                holder = new ViewHolder_SeeMore(vi);
                ButterKnife.bind(holder, vi);
                break;
            case 2:
                View vii = ResultUtils.inflateView(viewGroup, R.layout.item_jlpt_row_left, viewGroup, false);
                holder = new ViewHolder_JLPT(vii);
                ButterKnife.bind(holder, vii);
                break;
        }
        return holder;
    }
}
