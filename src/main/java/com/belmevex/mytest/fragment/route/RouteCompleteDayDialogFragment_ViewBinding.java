/*
 * Wires a RouteCompleteDayDialogFragment to its inflated layout. The constructor looks up each
 * required view and casts it into the fragment's fields. It hooks both clickable views to
 * listeners that call the fragment's action(), and copies drawables and strings from resources.
 * unbind() later undoes the view side. The two clickable views are held here in public fields so
 * unbind() can detach their listeners. The fragment reference is kept privately and cleared first,
 * which makes a second unbind() a no-op.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class RouteCompleteDayDialogFragment_ViewBinding implements Unbinder {
    @Keep2
    public RouteCompleteDayDialogFragment_ViewBinding(RouteCompleteDayDialogFragment target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is missing or the view has another type, so a layout lacking any of these ids
        // fails here at construction.
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        View view;
        // The next button is looked up once and used twice: it is cast into btn_next and kept in
        // view2131362112 so its listener can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'action'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CardView.class);
        view2131362112 = view;
        view.setOnClickListener(new NextClickListener(target));
        target.tv_day = Utils.castView(Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.tv_result = Utils.castView(Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_day_next = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_next, "field 'tv_day_next'"), R.id.tv_day_next, "field 'tv_day_next'", TextView.class);
        target.tv_kind_next = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind_next, "field 'tv_kind_next'"), R.id.tv_kind_next, "field 'tv_kind_next'", TextView.class);
        target.tv_content_next = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_next, "field 'tv_content_next'"), R.id.tv_content_next, "field 'tv_content_next'", TextView.class);
        target.layout_chart = Utils.castView(Utils.findRequiredView(source, R.id.layout_chart, "field 'layout_chart'"), R.id.layout_chart, "field 'layout_chart'", RelativeLayout.class);
        // This view has no field, only a click handler, so view2131362025 is the only reference
        // kept to it. It is the review link action() and onViewCreated know as btn_review.
        view = Utils.findRequiredView(source, com.belmevex.mytest.R.id.btn_review, "method 'action'");
        view2131362025 = view;
        view.setOnClickListener(new ActionClickListener(target));
        // Drawables and strings are resolved through the layout's context; unlike the views, these
        // values are left in place by unbind().
        Context context = source.getContext();
        Resources res = context.getResources();
        target.bg_button_green_12 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_12_2);
        target.bg_button_white_5 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_5_2);
        target.day_number = res.getString(R.string.day_number_2);
        target.number_question = res.getString(R.string.number_question_4);
        target.time_number = res.getString(R.string.time_number_3);
        target.time_number_2 = res.getString(R.string.time_number_2_2);
        target.practice_text = res.getString(R.string.practice_text);
        target.evaluate = res.getString(R.string.evaluate);
        target.scores_result = res.getString(R.string.scores_result_3);
        target.scores_result_2 = res.getString(R.string.scores_result_2_2);
        target.lesson_test = res.getString(R.string.lesson_test);
        target.passed = res.getString(R.string.passed);
        target.not_passed = res.getString(R.string.not_passed);
    }

    private RouteCompleteDayDialogFragment target;
    public View view2131362025;
    public View view2131362112;

    /**
     * Clears the views bound into the target and detaches the click listeners kept on the views.
     */
    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before anything else means a repeated call
        // stops at the guard instead of touching views already set to null.
        RouteCompleteDayDialogFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.cardview = null;
        target.btn_next = null;
        target.tv_day = null;
        target.tv_kind = null;
        target.tv_result = null;
        target.tv_day_next = null;
        target.tv_kind_next = null;
        target.tv_content_next = null;
        target.layout_chart = null;
        // Each listener is detached before its view reference is dropped, since once the field is
        // null there is no way left to reach that view.
        view2131362112.setOnClickListener(null);
        view2131362112 = null;
        view2131362025.setOnClickListener(null);
        view2131362025 = null;
    }
}
