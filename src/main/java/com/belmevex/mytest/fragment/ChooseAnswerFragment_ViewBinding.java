/*
 * Connects ChooseAnswerFragment to its layout. Each of the four answer buttons is looked up, cast
 * to FrameLayout and stored both in the fragment and in this object. Each also gets a listener
 * that forwards clicks to action. The text views and the status icon are cast and stored the same
 * way. Colors and drawables are then resolved from the view's context, and only colorTextBlack is
 * kept in the fragment. ButterKnife.bind finds this class from the fragment's class name, and the
 * fragment calls unbind from onDestroyView.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import binding.ViewClickListener;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;

public class ChooseAnswerFragment_ViewBinding implements Unbinder {
    /**
     * Raw button views are kept so unbind can remove their click listeners.
     */
    public View btn1View;
    public View btn2View;
    public View btn3View;
    public View btn4View;
    /**
     * Non-null while bound; unbind treats null as the already-unbound marker.
     */
    private ChooseAnswerFragment target;

    public ChooseAnswerFragment_ViewBinding(ChooseAnswerFragment chooseAnswerFragment, View view) {
        // The description names both the field and the method, so a missing id reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_1, "field 'btn_1' and method 'action'");
        // A final local lets the anonymous listeners below refer to the fragment.
        final ChooseAnswerFragment chooseAnswerFragment2 = chooseAnswerFragment;
        this.target = chooseAnswerFragment;
        chooseAnswerFragment.btn_1 = Utils.castView(findRequiredView, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
        View findViewById = findRequiredView;
        this.btn1View = findViewById;
        // Each listener calls action with the clicked view, the same path for all four buttons.
        findViewById.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                chooseAnswerFragment2.action(v);
            }
        });
        chooseAnswerFragment2.tv_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_2, "field 'btn_2' and method 'action'");
        chooseAnswerFragment2.btn_2 = Utils.castView(findRequiredView2, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
        View findViewById2 = findRequiredView2;
        this.btn2View = findViewById2;
        findViewById2.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                chooseAnswerFragment2.action(v);
            }
        });
        chooseAnswerFragment2.tv_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_3, "field 'btn_3' and method 'action'");
        chooseAnswerFragment2.btn_3 = Utils.castView(findRequiredView3, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
        View findViewById3 = findRequiredView3;
        this.btn3View = findViewById3;
        findViewById3.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                chooseAnswerFragment2.action(v);
            }
        });
        chooseAnswerFragment2.tv_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_4, "field 'btn_4' and method 'action'");
        chooseAnswerFragment2.btn_4 = Utils.castView(findRequiredView4, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
        View findViewById4 = findRequiredView4;
        this.btn4View = findViewById4;
        findViewById4.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                chooseAnswerFragment2.action(v);
            }
        });
        chooseAnswerFragment2.tv_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
        chooseAnswerFragment2.img_status = Utils.castView(Utils.findRequiredView(view, R.id.img_status, "field 'img_status'"), R.id.img_status, "field 'img_status'", ImageView.class);
        Context context = view.getContext();
        ContextCompat.getColor(context, R.color.colorWhite);
        // Stored for updateChoiceStyle, which uses it as the text color when no choice is set.
        chooseAnswerFragment2.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
        ContextCompat.getDrawable(context, R.drawable.bg_button_red);
        ContextCompat.getDrawable(context, R.drawable.ic_ticked);
        ContextCompat.getDrawable(context, R.drawable.ic_wrong);
        ContextCompat.getDrawable(context, R.drawable.ic_warning);
    }

    /**
     * Releases the click listeners, the kept button views and the target's view fields.
     */
    @Override
    public void unbind() {
        // Clearing target first makes a second call return at the null check instead of touching
        // the nulled button views.
        ChooseAnswerFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        // Nulling the fragment's fields makes its null checks skip these views after
        // onDestroyView.
        target.btn_1 = null;
        target.tv_1 = null;
        target.btn_2 = null;
        target.tv_2 = null;
        target.btn_3 = null;
        target.tv_3 = null;
        target.btn_4 = null;
        target.tv_4 = null;
        target.img_status = null;
        // Removing the listeners drops the references that the anonymous classes hold to the
        // fragment.
        this.btn1View.setOnClickListener(null);
        this.btn1View = null;
        this.btn2View.setOnClickListener(null);
        this.btn2View = null;
        this.btn3View.setOnClickListener(null);
        this.btn3View = null;
        this.btn4View.setOnClickListener(null);
        this.btn4View = null;
    }
}
