/*
 * Shows a list of question results as rows, mixing section headers with one row per question.
 * getItemViewType reads each NumberAnswerObject, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder paints it from the item and the two flags passed to the constructor.
 * hideGrading switches answer rows between highlighting one option and marking options right and
 * wrong, and it also hides the grading legend in headers. showStatus adds a status icon, but only
 * in the right-and-wrong mode.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

import app.callback2.ResultListener;

import java.util.List;

public class AnswerChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ResultListener listener;
    public final boolean hideGrading;
    public final boolean showStatus;
    public final PreferenceHelper themeSettings;
    /**
     * A raw list of NumberAnswerObject; every read casts its element, so any other element type
     * throws ClassCastException on bind.
     */
    public List items;

    public AnswerChooseAdapter(boolean showStatus, boolean hideGrading, Context context, List items, ResultListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.hideGrading = hideGrading;
        this.showStatus = showStatus;
        // Taken once from the shared session; dark mode is then asked of it on each header bind
        // and each answer-holder creation.
        this.themeSettings = AppSession.getInstance(context).preferences;
    }

    @Override
    public final int getItemViewType(int position) {
        // rows whose number is "kind" are section headers
        if (position < items.size()) {
            // Type 0 is a header and 1 an answer row; e.g. number "kind" gives 0 and number "12"
            // gives 1. getNumber must not be null, because equals is called on it. Positions past
            // the list fall back to the base adapter's type.
            return !((NumberAnswerObject) items.get(position)).getNumber().equals("kind") ? 1 : 0;
        } else
            return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
            // Any type other than 1 also gets a header row.
            default:
                View v0 = ResultUtils.inflateView(parent, R.layout.item_grading, parent, false);
                viewHolder = new ViewHolder_Kind(v0);
                // Header holders do not bind themselves, so binding has to happen here, before the
                // legend dots are styled.
                ButterKnife.bind((ViewHolder_Kind) viewHolder, v0);
                ((ViewHolder_Kind) viewHolder).iv_false.setBackground(GradientDrawableUtils.createOvalDrawable("#DA5055"));
                ((ViewHolder_Kind) viewHolder).iv_true.setBackground(GradientDrawableUtils.createOvalDrawable("#269A7F"));
                ((ViewHolder_Kind) viewHolder).iv_grading.setBackground(GradientDrawableUtils.createOvalDrawable("#FFC107"));
                break;

            case 1:
                View v1 = ResultUtils.inflateView(parent, R.layout.item_choosed_answer, parent, false);
                // Answer holders bind their own views and fix their colors from the dark-mode
                // value read at this moment.
                viewHolder = new ViewHolder(v1, themeSettings.isDarkMode());
                break;
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position outside the list is left unbound.
        if (position < items.size()) {
            NumberAnswerObject obj = (NumberAnswerObject) items.get(position);

            switch (holder.getItemViewType()) {
                case 0 -> {
                    ViewHolder_Kind holder1 = (ViewHolder_Kind) holder;
                    // Header colors are picked on every bind, so a recycled header follows the
                    // current dark-mode setting.
                    holder1.tv_kind.setBackground(GradientDrawableUtils.createCornerColorDrawable(themeSettings.isDarkMode() ? "#253736" : "#E5F7F6", new float[]{50, 50, 0, 0, 50, 50, 0, 0}));
                    holder1.tv_kind.setTextColor(Color.parseColor(themeSettings.isDarkMode() ? "#99E0DB" : "#00B2A5"));
                    if (obj.getKind() == null || obj.getKind().isEmpty()) {
                        // INVISIBLE rather than GONE keeps the label's space in the layout.
                        holder1.tv_kind.setVisibility(View.INVISIBLE);
                    } else {
                        holder1.tv_kind.setVisibility(View.VISIBLE);
                        holder1.tv_kind.setText(DialogHelper.getSkillLabel(context, obj.getKind()));
                    }

                    // The grading dot and its label hide together whenever hideGrading is set.
                    holder1.iv_grading.setVisibility(hideGrading ? View.GONE : View.VISIBLE);
                    holder1.tv_grading.setVisibility(hideGrading ? View.GONE : View.VISIBLE);
                }

                case 1 -> {
                    ViewHolder holder1 = (ViewHolder) holder;

                    holder1.tv_number.setBackground(GradientDrawableUtils.createRectColorDrawable(context, themeSettings.isDarkMode() ? "#353B3B" : "#F2F3F3", 30));

                    // question_number is a format string that the item's number is filled into.
                    holder1.tv_number.setText(String.format(holder1.question_number, obj.getNumber()));

                    // select comes from getCorrect and r from getAnswer; both are compared with
                    // option positions 1 to 4, so a value outside that range marks no option.
                    boolean is_setect = obj.isSelected();
                    int select = obj.getCorrect();
                    boolean correct = obj.isCorrect();
                    int r = obj.getAnswer();

                    if (holder1.normalBackground != null && holder1.wrongBackground != null && holder1.correctBackground != null) {
                        Drawable selectedDrawable = holder1.normalBackground;
                        int color = holder1.defaultTextColor;

                        // Each option gets both a background and a text color on every bind,
                        // because a recycled holder would otherwise keep the previous row's look.
                        if (!hideGrading) {
                            // Only the option equal to select turns yellow; e.g. select 3 gives
                            // tv_3 the yellow background and the other three the normal one.
                            selectedDrawable = select == 1 ? holder1.bg_button_yellow : holder1.normalBackground;
                            holder1.tv_1.setBackground(selectedDrawable);
                            selectedDrawable = select == 2 ? holder1.bg_button_yellow : holder1.normalBackground;
                            holder1.tv_2.setBackground(selectedDrawable);
                            selectedDrawable = select == 3 ? holder1.bg_button_yellow : holder1.normalBackground;
                            holder1.tv_3.setBackground(selectedDrawable);
                            selectedDrawable = select == 4 ? holder1.bg_button_yellow : holder1.normalBackground;
                            holder1.tv_4.setBackground(selectedDrawable);

                            holder1.tv_1.setTextColor(color);
                            holder1.tv_2.setTextColor(color);
                            holder1.tv_3.setTextColor(color);
                            holder1.tv_4.setTextColor(color);
                        } else {
                            // the chosen option shows right or wrong, the right answer is always marked
                            selectedDrawable = is_setect && select == 1 ? (correct ? holder1.correctBackground : holder1.wrongBackground) : (r == 1 ? holder1.correctBackground : holder1.normalBackground);
                            holder1.tv_1.setBackground(selectedDrawable);
                            selectedDrawable = is_setect && select == 2 ? (correct ? holder1.correctBackground : holder1.wrongBackground) : (r == 2 ? holder1.correctBackground : holder1.normalBackground);
                            holder1.tv_2.setBackground(selectedDrawable);
                            selectedDrawable = is_setect && select == 3 ? (correct ? holder1.correctBackground : holder1.wrongBackground) : (r == 3 ? holder1.correctBackground : holder1.normalBackground);
                            holder1.tv_3.setBackground(selectedDrawable);
                            selectedDrawable = is_setect && select == 4 ? (correct ? holder1.correctBackground : holder1.wrongBackground) : (r == 4 ? holder1.correctBackground : holder1.normalBackground);
                            holder1.tv_4.setBackground(selectedDrawable);

                            // Text colors follow the same rule as the backgrounds. For example,
                            // with is_setect true, select 2, correct false and r 3, tv_2 gets the
                            // wrong colors, tv_3 the correct ones, and tv_1 and tv_4 the defaults.
                            // With is_setect false, only option r is marked as correct.
                            int _color = is_setect && select == 1 ? (correct ? holder1.correctTextColor : holder1.wrongTextColor) : (r == 1 ? holder1.correctTextColor : color);
                            holder1.tv_1.setTextColor(_color);
                            _color = is_setect && select == 2 ? (correct ? holder1.correctTextColor : holder1.wrongTextColor) : (r == 2 ? holder1.correctTextColor : color);
                            holder1.tv_2.setTextColor(_color);
                            _color = is_setect && select == 3 ? (correct ? holder1.correctTextColor : holder1.wrongTextColor) : (r == 3 ? holder1.correctTextColor : color);
                            holder1.tv_3.setTextColor(_color);
                            _color = is_setect && select == 4 ? (correct ? holder1.correctTextColor : holder1.wrongTextColor) : (r == 4 ? holder1.correctTextColor : color);
                            holder1.tv_4.setTextColor(_color);

                            // ic_ticked when the chosen option is correct, ic_wrong when it is
                            // not, and ic_warning when nothing was selected.
                            if (showStatus) {
                                holder1.iv_status.setVisibility(View.VISIBLE);
                                holder1.iv_status.setImageDrawable(is_setect ? (correct ? holder1.ic_ticked : holder1.ic_wrong) : holder1.ic_warning);
                            } else {
                                // GONE, so a recycled row cannot keep an earlier icon visible.
                                holder1.iv_status.setVisibility(View.GONE);
                            }
                        }
                    }

                    // A new listener is attached on each bind, so a click carries this row's
                    // object and holder, not those the holder showed before.
                    holder1.item_content.setOnClickListener(new AdapterClickListener(this, holder1, obj, 1));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Headers and answer rows both count.
        return items.size();
    }

    /**
     * Header holder whose fields are filled by the generated header binding, which sets each field
     * from its own id.
     */
    public static class ViewHolder_Kind extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_grading)
        TextView tv_kind, tv_grading;
        @BindView(R.id.item_content)
        RelativeLayout item_content;
        @BindView(R.id.iv_true)
        View iv_grading, iv_false, iv_true;

        public ViewHolder_Kind(View view) {
            super(view);
        }
    }

    /**
     * Answer holder: the view, drawable and string fields are filled by binding in the
     * constructor, and the backgrounds and colors are then built once for this holder.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.question_number)
        String question_number;
        @BindDrawable(R.drawable.bg_button_yellow)
        Drawable ic_ticked, ic_wrong, ic_warning, bg_button_yellow;
        @BindView(R.id.tv_4)
        TextView tv_number, tv_1, tv_2, tv_3, tv_4;
        @BindView(R.id.item_content)
        LinearLayout item_content;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        /**
         * These are fixed when the holder is created, so a change of dark mode reaches only
         * holders created after it.
         */
        public final int defaultTextColor;
        public final GradientDrawable correctBackground, wrongBackground;
        public final int wrongTextColor, correctTextColor;
        public final GradientDrawable normalBackground;

        public ViewHolder(View v, boolean isDarkMode) {
            super(v);
            // Must run first so that the bound fields are set before onBindViewHolder ever reads
            // them.
            ButterKnife.bind(this, v);

            // The correct and wrong backgrounds are ovals with a fill and a stroke color at width
            // 1f; the normal background is a plain oval fill.
            correctBackground = GradientDrawableUtils.createOvalStrokeDrawable(v.getContext(), isDarkMode ? "#293E39" : "#E4F6F2", isDarkMode ? "#293E39" : "#269A7F", 1f);
            wrongBackground = GradientDrawableUtils.createOvalStrokeDrawable(v.getContext(), isDarkMode ? "#372525" : "#FEF2F2", isDarkMode ? "#E78285" : "#DA5055", 1f);
            normalBackground = GradientDrawableUtils.createOvalDrawable(isDarkMode ? "#353B3B" : "#F2F3F3");

            correctTextColor = Color.parseColor(isDarkMode ? "#5FCAB1" : "#269A7F");
            wrongTextColor = Color.parseColor(isDarkMode ? "#E78285" : "#DA5055");
            defaultTextColor = Color.parseColor(isDarkMode ? "#FFFFFF" : "#585858");
        }
    }
}
