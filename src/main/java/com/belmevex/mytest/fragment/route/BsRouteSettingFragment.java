/*
 * Shows a bottom sheet where the user picks one of two options, resume or stop, and confirms with
 * an OK button. The choice lives in status: it is seeded from the STATUS argument, changed by
 * action and drawn by updateSelection, which restyles both options at once. Views, fonts and
 * drawables are filled in by ButterKnife.bind, so nothing that touches them may run before
 * onViewCreated binds them.
 */
package com.belmevex.mytest.fragment.route;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BsRouteSettingFragment extends BottomSheetDialogFragment {

    @BindFont(R.font.avo)
    Typeface svn_avo;

    @BindFont(R.font.avo_bold)
    Typeface svn_avo_bold;

    /**
     * Background for an unselected option; bg_button_white_21 is the selected one, and
     * updateSelection gives each option one of the two.
     */
    @BindDrawable(R.drawable.ic_btn_fortype2)
    Drawable bg_button_gray_14;

    @BindDrawable(R.drawable.ic_btn_fortype1)
    Drawable bg_button_white_21;

    @BindDrawable(R.drawable.green_button_mid)
    Drawable bg_button_green_12;

    @BindView(R.id.btn_ok)
    CardView btn_ok;

    @BindView(R.id.btn_resume)
    ImageView btn_resume;

    @BindView(R.id.btn_stop)
    ImageView btn_stop;

    @BindView(R.id.iv_tick_resume)
    ImageView iv_tick_resume;

    @BindView(R.id.iv_tick_stop)
    ImageView iv_tick_stop;

    @BindView(R.id.tv_resume)
    TextView tv_resume;

    @BindView(R.id.tv_stop)
    TextView tv_stop;

    /**
     * 0 selects resume and 1 selects stop; any other value leaves both options gray, unticked and
     * in the regular font.
     */
    public int status = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate because the dialog style has to be in place before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        return layoutInflater.inflate(R.layout.route_setting_bottom_sheet, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before updateSelection, which reads the bound views, fonts and drawables.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a STATUS argument the field keeps its current value, which is 0 on a new
            // instance.
            if (bundle.containsKey("STATUS")) {
                status = bundle.getInt("STATUS", 0);
            }
        }

        btn_ok.setBackground(bg_button_green_12);
        updateSelection(status);
    }

    @OnClick({
            R.id.btn_resume,
            R.id.btn_stop,
            R.id.btn_ok,
            R.id.btn_close
    })
    public void action(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_ok:
                // OK and close take the same path: the tapped view, a RouteActionTask built from
                // this fragment with code 0, and 0.96f all go to AnimationHelper.scaleClick.
                AnimationHelper.scaleClick(view, new RouteActionTask(this, 0), 0.96f);
                break;
            case R.id.btn_resume:
                // Tapping the option that is already selected does nothing, so the views are
                // restyled only on a real change.
                if (status != 0) {
                    status = 0;
                    updateSelection(status);
                }
                break;
            case R.id.btn_stop:
                if (status != 1) {
                    status = 1;
                    updateSelection(status);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The selected option gets the white background, a visible tick, the bold font and a size one
     * point larger. With value 1, resume shows gray, no tick, size 13 in svn_avo, and stop shows
     * white, a tick, size 14 in svn_avo_bold. When a context is present, both sizes go through
     * DialogHelper.scaleByDensity first.
     */
    public final void updateSelection(int value) {
        btn_resume.setBackground(value == 0 ? bg_button_white_21 : bg_button_gray_14);
        iv_tick_resume.setVisibility(value == 0 ? View.VISIBLE : View.GONE);
        int sizeSmall = 13;
        tv_resume.setTextSize(getContext() == null ?
                value == 0 ? 14 : sizeSmall
                : DialogHelper.scaleByDensity(value == 0 ? sizeSmall + 1 : sizeSmall, getContext()));
        tv_resume.setTypeface(value == 0 ? svn_avo_bold : svn_avo);
        btn_stop.setBackground(value == 1 ? bg_button_white_21 : bg_button_gray_14);
        iv_tick_stop.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
        tv_stop.setTextSize(getContext() == null ?
                value == 1 ? 14 : sizeSmall
                : DialogHelper.scaleByDensity(value == 1 ? sizeSmall + 1 : sizeSmall, getContext()));
        tv_stop.setTypeface(value == 1 ? svn_avo_bold : svn_avo);
    }
}
