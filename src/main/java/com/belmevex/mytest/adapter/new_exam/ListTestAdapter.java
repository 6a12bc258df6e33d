/*
 * Shows the list of exam tests as RecyclerView rows, one JSONExamObject.Question per row.
 * onCreateViewHolder inflates item_list_test and fills the holder's fields through ButterKnife.
 * onBindViewHolder then writes the title, duration, pass score, progress state and icons. It also
 * works out a per-row lock from isPurchased, hasExtendedLimit and the row position. Taps are
 * handled by listener objects that receive this adapter, the position and the lock flag, so they
 * can reach the callbacks and activity kept in the public fields.
 */
package com.belmevex.mytest.adapter.new_exam;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ItemListener;
import app.ui.listeners.ItemClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestCallback;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import examadapter.ExamClickListener;
import examadapter.ExamQuestionClickListener;

import java.util.ArrayList;

public class ListTestAdapter extends RecyclerView.Adapter<ListTestAdapter.MyViewHolder> {
    /**
     * A raw list: every element is cast to JSONExamObject.Question when bound, so adding any other
     * type fails with a ClassCastException on that row.
     */
    public ArrayList items;
    public ListTestCallback practiceListener;
    public ListTestCallback examListener;
    public ListTestActivity activity;
    public ItemListener filter;
    public String subtitle;
    public boolean isPurchased, hasExtendedLimit;
    /**
     * Picks the icon tint for unlocked rows: 0 gives dark grey and any other value gives white.
     */
    public int colorMode;

    public ListTestAdapter(ArrayList items, ListTestActivity activity, int colorMode, ListTestCallback examListener,
                           ListTestCallback practiceListener, ItemListener filter, boolean isPurchased,
                           boolean hasExtendedLimit, String subtitle) {
        this.items = items;
        this.activity = activity;
        this.colorMode = colorMode;
        this.examListener = examListener;
        this.practiceListener = practiceListener;
        this.filter = filter;
        this.isPurchased = isPurchased;
        this.hasExtendedLimit = hasExtendedLimit;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflate(parent, R.layout.item_list_test, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // Fills the holder's annotated fields through the generated
        // ListTestAdapter$MyViewHolder_ViewBinding before the holder is first bound.
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions past the list end are skipped, and that row keeps whatever it showed before.
        if (position < items.size()) {
            JSONExamObject.Question question = ((JSONExamObject.Question) items.get(position));
            // Without a purchase only the first tests (5 with the extended limit, else 2) are open
            boolean isLocked = !isPurchased && (hasExtendedLimit ? position >= 5 : position >= 2);
            String content;

            // The translated title, when present, is shown instead of the raw title.
            if (question.getTitleTranslate() != null) {
                content = question.getTitleTranslate();
            } else {
                content = question.getTitle();
            }

            // English words in the title are swapped for localized ones. "Test" takes test_number
            // with its "%d" removed, so a template like "X %d" inserts "X " in its place.
            content = content.replace("Hard", holder.difficult);
            content = content.replace("Test", holder.test_number.replace("%d", ""));

            holder.tv_name.setText(content);

            // A locked row hides the PDF icon and reuses iv_lock for the padlock, tinted teal.
            // Both icon views are set on every bind because holders are recycled between locked
            // and unlocked rows.
            if (isLocked) {
                holder.iv_pdf.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.iv_lock.setImageDrawable(holder.ic_lock_6);
                holder.iv_lock.setColorFilter(Color.parseColor("#48BCAA"));
            } else {
                // A PDF status of 0 hides the PDF icon. A status of 1 shows ic_pdf_download, and
                // any other value shows ic_pdf.
                int statusPdf = question.getStatusPdf();

                if (statusPdf == 0) {
                    holder.iv_pdf.setVisibility(View.GONE);
                } else {
                    holder.iv_pdf.setVisibility(View.VISIBLE);
                    holder.iv_pdf.setImageDrawable(statusPdf == 1 ? holder.ic_pdf_download : holder.ic_pdf);
                }

                holder.iv_lock.setVisibility(View.VISIBLE);
                // In unlocked rows iv_lock shows the exam-download state instead: status 1 picks
                // ic_download_exam_2, and anything else picks ic_download_exam.
                holder.iv_lock.setImageDrawable(question.getStatusDownloadExam() == 1 ? holder.ic_download_exam_2 : holder.ic_download_exam);

                holder.iv_lock.setColorFilter(colorMode == 0 ? Color.parseColor("#585858") : Color.WHITE);
                holder.iv_pdf.setColorFilter(colorMode == 0 ? Color.parseColor("#585858") : Color.WHITE);
            }

            // The label is wrapped in bold tags, and every "%d" in the duration template becomes
            // the whole-number time. A null time is shown as 0.
            String s = "<b>" + holder.time_number_3 + "</b>: ";
            s += holder.time_number_2.replaceAll("%d", String.valueOf(question.getTime() != null ? question.getTime().intValue() : 0));
            holder.tv_time.setText(HtmlCompat.fromHtml(s, 63));

            s = "<b>" + holder.score_pass_2 + "</b>: ";
            // A null pass score is shown as 0.
            s += question.getPassScore() != null ? question.getPassScore().intValue() : 0;
            holder.tv_pass_score.setText(HtmlCompat.fromHtml(s, 63));

            // State 2 shows the orange in-progress label. State 1 shows the score bar, points and
            // retry button. Every other state shows the teal start label. Each branch sets all
            // four views' visibility, so a recycled row never keeps the previous state's layout.
            if (question.getStateExam() == 2) {
                holder.pg_listen.setVisibility(View.GONE);
                holder.tv_point.setVisibility(View.GONE);
                holder.tv_re_practice.setVisibility(View.INVISIBLE);
                holder.tv_doing.setVisibility(View.VISIBLE);
                holder.tv_doing.setText(holder.dang_lam_do);
                holder.tv_doing.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#FF8100", 14));
            } else if (question.getStateExam() == 1) {
                holder.pg_listen.setVisibility(View.VISIBLE);
                holder.tv_point.setVisibility(View.VISIBLE);
                holder.tv_re_practice.setVisibility(View.VISIBLE);
                holder.tv_doing.setVisibility(View.GONE);
                holder.tv_re_practice.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#FF5A60", 14));

                // The score is turned into an integer percentage for the bar. For example,
                // scoreAchieve 45 of score 60 gives 4500 / 60 = 75. A total score of 0 gives 0 and
                // avoids dividing by zero.
                int s_gr = question.getScore().intValue() != 0 ? (question.getScoreAchieve() * 100) / question.getScore().intValue() : 0;
                holder.pb_score.setProgress(s_gr);
                holder.tv_point.setText(question.getScoreAchieve() + "/" + question.getScore());
            } else {
                holder.pg_listen.setVisibility(View.GONE);
                holder.tv_point.setVisibility(View.GONE);
                holder.tv_re_practice.setVisibility(View.INVISIBLE);
                holder.tv_doing.setVisibility(View.VISIBLE);
                holder.tv_doing.setText(holder.startString);
                holder.tv_doing.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#48BCAA", 14));
            }

            // New listeners are made on every bind so each one holds the current question,
            // position and lock flag rather than those of a row the holder showed earlier.
            holder.iv_pdf.setOnClickListener(new ItemClickListener(this, question, position, 8));
            holder.iv_lock.setOnClickListener(new ExamQuestionClickListener(this, isLocked, position, question));
            holder.card_parent.setOnClickListener(new ExamClickListener(this, position, isLocked));
        }
    }

    /**
     * The holder's fields are package-private and assigned by the generated binding class. The
     * string, drawable and color fields are loaded separately for each holder when it is created.
     */
    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.difficult)
        String difficult;

        @BindString(R.string.time_number_2_2)
        String time_number_2;

        @BindString(R.string.time_number_3_2)
        String time_number_3;

        @BindString(R.string.score_pass_2)
        String score_pass_2;

        @BindString(R.string.test_number_2)
        String test_number;

        @BindString(R.string.dang_lam_do)
        String dang_lam_do;

        @BindString(R.string.do_again_2)
        String do_again;

        @BindString(R.string.start_string)
        String startString;

        @BindDrawable(R.drawable.ic_lock_6)
        Drawable ic_lock_6;

        @BindDrawable(R.drawable.ic_download_exam)
        Drawable ic_download_exam;

        @BindDrawable(R.drawable.ic_download_exam_2)
        Drawable ic_download_exam_2;

        @BindDrawable(R.drawable.ic_pdf)
        Drawable ic_pdf;

        @BindDrawable(R.drawable.ic_pdf_download)
        Drawable ic_pdf_download;

        @BindColor(R.color.color_green_2)
        int colorGreen;

        @BindColor(R.color.color_red_2)
        int colorRed;

        @BindColor(R.color.color_accent)
        int colorAccent;

        @BindView(R.id.card_parent)
        CardView card_parent;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_pass_score)
        TextView tv_pass_score;

        @BindView(R.id.tv_point)
        TextView tv_point;

        @BindView(R.id.tv_doing)
        TextView tv_doing;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_re_practice)
        TextView tv_re_practice;

        @BindView(R.id.pg_listen)
        FrameLayout pg_listen;

        @BindView(R.id.pb_score)
        ProgressBar pb_score;

        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        @BindView(R.id.iv_pdf)
        ImageView iv_pdf;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
