/*
 * Click listener for the TheoryKanjiActivity controls, chosen by type. Most types scale the tapped
 * view to 0.98 and hand AnimationHelper a KanjiActionCallback: type 0 passes action 2, type 2
 * passes 6, type 5 passes 4, type 6 passes 3, and any unlisted type passes 5. Type 1 opens a popup
 * with two options, type 3 shows the kanji_button_text dialog, and type 4 finishes the activity,
 * all three without animation.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class KanjiButtonListener implements View.OnClickListener {
    public final int type;
    public final TheoryKanjiActivity activity;

    public KanjiButtonListener(TheoryKanjiActivity theoryKanjiActivity, int n) {
        type = n;
        activity = theoryKanjiActivity;
    }

    @Override
    public final void onClick(View view) {
        final TheoryKanjiActivity activity = this.activity;
        int defaultLevel;
        switch (this.type) {
            case 0: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(view, new KanjiActionCallback(activity, 2), 0.98f);
                return;
            }
            case 1: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating
                // with a null root drops the layout root's own layout params, so the PopupWindow's
                // size rules.
                final LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                final View popupView = layoutInflater.inflate(R.layout.dialog_kanji_button, null);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and the
                // final true makes the popup focusable; it is then anchored below the tapped view.
                final PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                popupWindow.showAsDropDown(view);
                final AppCompatTextView appCompatTextView = (AppCompatTextView) popupView.findViewById(R.id.kanji_button_app_compat_text_view);
                final AppCompatTextView appCompatTextView2 = (AppCompatTextView) popupView.findViewById(R.id.kanji_button_app_compat_text_view_2);
                // The two options swap colours with canRefresh: true gives the first option
                // color_tv_none and the second color_tv_num5, and false gives the reverse.
                if (activity.canRefresh) {
                    appCompatTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                    appCompatTextView2.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                }
                else {
                    appCompatTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                    appCompatTextView2.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                }
                // Each option's KanjiToggleListener gets both text views and the popup, with 0 for
                // the first option and 1 for the second, so it holds the same objects whichever
                // option is tapped.
                appCompatTextView.setOnClickListener(new KanjiToggleListener(activity, appCompatTextView, appCompatTextView2, popupWindow, 0));
                appCompatTextView2.setOnClickListener(new KanjiToggleListener(activity, appCompatTextView, appCompatTextView2, popupWindow, 1));
                return;
            }
            case 2: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(view, new KanjiActionCallback(activity, 6), 0.98f);
                return;
            }
            case 3: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                DialogHelper.showTextDialog(activity, activity.getString(R.string.kanji_button_text));
                return;
            }
            case 4: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                activity.finish();
                return;
            }
            case 5: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(view, new KanjiActionCallback(activity, 4), 0.98f);
                return;
            }
            case 6: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(view, new KanjiActionCallback(activity, 3), 0.98f);
                return;
            }
            default: {
                defaultLevel = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(view, new KanjiActionCallback(activity, 5), 0.98f);
                return;
            }
        }
    }
}
