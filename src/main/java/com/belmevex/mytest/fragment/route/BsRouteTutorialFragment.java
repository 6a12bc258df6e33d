/*
 * Shows a seven-page tutorial in a bottom sheet: a ScaleViewPager of tutorial fragments with a
 * dots indicator, plus previous, next and close buttons. The SCREEN_HEIGHT argument sets both the
 * content height and the sheet's peek height to three quarters of its value. Without a non-zero
 * height the sheet dismisses itself before building anything. action reads currentPage and
 * pageCount to step the pager, and dismissListener, when set, runs on every dismissal before the
 * base class handles it.
 */
package com.belmevex.mytest.fragment.route;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.fragment.route.tutorial.RouteTutorial2Fragment;
import com.belmevex.mytest.fragment.route.tutorial.RouteTutorial3Fragment;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pages.RouteTutorial1Fragment;
import pages.RouteTutorial4Fragment;
import pages.RouteTutorial5Fragment;
import pages.RouteTutorial6Fragment;
import pages.RouteTutorial7Fragment;

import java.util.ArrayList;

public class BsRouteTutorialFragment extends BottomSheetDialogFragment {

    @BindDrawable(R.drawable.ic_btn_fortype2)
    Drawable bg_button_gray_3;

    @BindDrawable(R.drawable.green_button_mid)
    Drawable bg_button_green_2;

    @BindView(R.id.btn_next)
    CardView btn_next;

    @BindView(R.id.btn_previous)
    CardView btn_previous;

    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    @BindView(R.id.layout_content)
    RelativeLayout layout_content;

    @BindView(R.id.scale_view_pager)
    ScaleViewPager scaleViewPager;

    /**
     * Height from the SCREEN_HEIGHT argument. With 1920, both the content height and the peek
     * height become 1920 * 3 / 4 = 1440.
     */
    public int screenHeight;

    /**
     * Index of the page on screen, which action reads to pick the neighbouring page; this fragment
     * is handed to BsRouteTutorialPageListener when the pager is set up.
     */
    public int currentPage = 0;

    /**
     * Becomes 7, the number of tutorial fragments, once the pager is built. It stays 0 if the
     * sheet dismissed early, and then next does nothing.
     */
    public int pageCount = 0;

    public MainActivityCallback2 dismissListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        return layoutInflater.inflate(R.layout.route_tutorial_bottom_sheet, viewGroup, false);
    }

    @Override public final void onDismiss(DialogInterface dialog) {
        // Runs ahead of super.onDismiss; a null listener is skipped.
        if (dismissListener != null) dismissListener.execute();
        super.onDismiss(dialog);
    }

    @Override public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // design_bottom_sheet is the container that the material bottom sheet dialog wraps the
            // content in; its behavior takes the peek height, so the sheet opens at three quarters
            // of the screen height.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(
                    dialog.findViewById(R.id.design_bottom_sheet));
            behavior.setPeekHeight(screenHeight * 3 / 4);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("SCREEN_HEIGHT")) {
                screenHeight = bundle.getInt("SCREEN_HEIGHT", 0);
            }
        }

        // A missing or zero SCREEN_HEIGHT would give the content a height of zero, so the sheet is
        // closed instead and no pager is built.
        if (screenHeight == 0) {
            dismiss();
            return;
        }

        // The cast requires layout_content's parameters to be FrameLayout.LayoutParams; any other
        // kind throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
        layoutParams.height = screenHeight * 3 / 4;
        layout_content.setLayoutParams(layoutParams);

        btn_previous.setBackground(bg_button_gray_3);
        btn_next.setBackground(bg_button_green_2);

        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new RouteTutorial1Fragment());
        fragments.add(new RouteTutorial2Fragment());
        fragments.add(new RouteTutorial3Fragment());
        fragments.add(new RouteTutorial4Fragment());
        fragments.add(new RouteTutorial5Fragment());
        fragments.add(new RouteTutorial6Fragment());
        fragments.add(new RouteTutorial7Fragment());
        pageCount = fragments.size();

        FragmentListPagerAdapter2 adapter = new FragmentListPagerAdapter2(
                getChildFragmentManager(), fragments);

        scaleViewPager.setAdapter(adapter);
        scaleViewPager.setCoverWidth(40f);
        scaleViewPager.setMaxScale(1f);
        scaleViewPager.setMinScale(0.8f);
        scaleViewPager.setPageMargin(80);
        // The indicator is attached to the same pager, so its dots follow the page shown.
        dotsIndicator.setViewPager(scaleViewPager);
        scaleViewPager.addOnPageChangeListener(new BsRouteTutorialPageListener(this));
    }

    @OnClick({
            R.id.btn_previous,
            R.id.btn_next,
            R.id.btn_close
    })
    public void action(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                // Both arrows move only within 0 to pageCount - 1: with 7 pages, next on index 6
                // and previous on index 0 do nothing.
                if (currentPage > 0) {
                    scaleViewPager.setCurrentItem(currentPage - 1, true);
                }
                break;
            case R.id.btn_next:
                if (currentPage < pageCount - 1) {
                    scaleViewPager.setCurrentItem(currentPage + 1, true);
                }
                break;
            case R.id.btn_close:
                // Close passes the view and a RouteActionTask built from this fragment with code 1
                // to AnimationHelper.scaleClick, the same call the setting sheet makes with code
                // 0.
                AnimationHelper.scaleClick(view, new RouteActionTask(this, 1), 0.96f);
                break;
        }
    }
}
