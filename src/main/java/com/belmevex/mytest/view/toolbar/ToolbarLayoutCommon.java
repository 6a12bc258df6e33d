/*
 * Builds a reusable toolbar. The constructor inflates a layout, checks that the app bar, back
 * icon, action icon, toolbar and title exist, stores four of them in a binding and attaches a
 * click handler to the back icon. The other public methods are thin setters and getters over that
 * binding for colors, icons, title text and visibility. Each of them reads binding, which the
 * constructor sets before it returns; otherwise the constructor throws.
 */
package com.belmevex.mytest.view.toolbar;

import com.belmevex.mytest.R;
import listener.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.binding2.AppBarBinding;

import views.ViewFinder;

public class ToolbarLayoutCommon extends RelativeLayout {

    public static final int DEFAULT_STATE = 0;
    public final AppBarBinding binding;

    public ToolbarLayoutCommon(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_layout_common, this, false);
        addView(view);
        // id of the child view checked last, reported if it is missing
        int missingId = R.id.app_bar;
        // missingId changes before each lookup, so the exception names the first absent child. For
        // example, if btn_back is missing, the message reports btn_back even when later children
        // are present.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.app_bar, view);
        if (appBarLayout != null) {
            missingId = R.id.btn_back;
            ImageView firstImageView = (ImageView) ViewFinder.findChildViewById(R.id.btn_back, view);
            if (firstImageView != null) {
                missingId = R.id.image_action;
                ImageView secondImageView = (ImageView) ViewFinder.findChildViewById(R.id.image_action, view);
                if (secondImageView != null) {
                    missingId = R.id.toolBar;
                    // The toolbar is only checked for presence and is not kept in the binding.
                    if ((Toolbar) ViewFinder.findChildViewById(R.id.toolBar, view) != null) {
                        missingId = R.id.tv_title;
                        TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                        if (titleTextView != null) {
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            binding = new AppBarBinding(appBarLayout, firstImageView, secondImageView, titleTextView);
                            // Only the back icon gets a listener here; this class sets none on the
                            // action icon.
                            binding.firstImageView.setOnClickListener(new ClickListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    /**
     * Setup for screens that show only the back icon and the title: the info icon is hidden.
     */
    public final void setupToolbar() {
        hideIconInfo();
    }
    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the rest of the layout does not shift.
     */
    public final void hideIconInfo(){
        binding.secondImageView.setVisibility(INVISIBLE);
    }
    public ImageView getIconBack() {
        return binding.firstImageView;
    }
    /**
     * Returns the same view that setIconInfo, setColorIconInfo and hideIconInfo act on.
     */
    public ImageView getIconExplain() {
        return binding.secondImageView;
    }
    public void setBackgroundToolbar(int color) {
        // Colors the app bar child, not this outer layout.
        binding.appBarLayout.setBackgroundColor(color);
    }
    public void setColorIconBack(int color) {
        // A single-color filter tints the icon's drawn image, not its background.
        binding.firstImageView.setColorFilter(color);
    }
    public void setColorIconInfo(int color) {
        binding.secondImageView.setColorFilter(color);
    }
    public void setColorTitle(int color) {
        binding.titleTextView.setTextColor(color);
    }
    public void setIconBack(int idRs) {
     binding.firstImageView.setImageResource(idRs);
    }
    public void setIconInfo(int idRs) {
        binding.secondImageView.setImageResource(idRs);
    }
    /**
     * Makes the title visible, for screens that set it after hiding it.
     */
    public final void showTitle() {
        binding.titleTextView.setVisibility(VISIBLE);
    }
    public void setTitleToolbar(String s) {
      binding.titleTextView.setText(s);
    }
}
