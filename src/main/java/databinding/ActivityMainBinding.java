package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.binding2.AdContainerBinding;
import views.ViewFinder;

/**
 * Binding of the main screen (R.layout.activity_main): the header with the level and sync
 * controls, the pager of tabs, the bottom navigation and the included ad banner. Every view is
 * required; bind names the first missing one.
 */
public final class ActivityMainBinding implements z1.b_2 {

    public final View rootView;

    public final AdContainerBinding adContainer;

    public final AppBarLayout appBar;

    public final BottomNavigationView bottomNav;

    public final CardView cvNotice;

    public final CardView cvSync;

    public final ImageView ivAdvise;

    public final ImageView ivLevelArrow;

    public final ImageView ivLevelChange;

    public final ImageView ivLevelCheck;

    public final ImageView ivNavigate;

    public final ImageView ivPremium;

    public final ImageView ivRemoveAds;

    public final View layoutContent;

    public final View layoutEventCertificate;

    public final RelativeLayout layoutHeader;

    public final View toolbarLayout;

    public final TextView tvLevel;

    public final TextView tvNotice;

    public final TextView tvTitle;

    public final ViewPager viewPager;
    /** Views other code reads under these names. */
    public final AppBarLayout appBarLayout;

    public ActivityMainBinding(View rootView,
            AdContainerBinding adContainer,
            AppBarLayout appBar,
            BottomNavigationView bottomNav,
            CardView cvNotice,
            CardView cvSync,
            ImageView ivAdvise,
            ImageView ivLevelArrow,
            ImageView ivLevelChange,
            ImageView ivLevelCheck,
            ImageView ivNavigate,
            ImageView ivPremium,
            ImageView ivRemoveAds,
            View layoutContent,
            View layoutEventCertificate,
            RelativeLayout layoutHeader,
            View toolbarLayout,
            TextView tvLevel,
            TextView tvNotice,
            TextView tvTitle,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.cvNotice = cvNotice;
        this.cvSync = cvSync;
        this.ivAdvise = ivAdvise;
        this.ivLevelArrow = ivLevelArrow;
        this.ivLevelChange = ivLevelChange;
        this.ivLevelCheck = ivLevelCheck;
        this.ivNavigate = ivNavigate;
        this.ivPremium = ivPremium;
        this.ivRemoveAds = ivRemoveAds;
        this.layoutContent = layoutContent;
        this.layoutEventCertificate = layoutEventCertificate;
        this.layoutHeader = layoutHeader;
        this.toolbarLayout = toolbarLayout;
        this.tvLevel = tvLevel;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.appBarLayout = appBar;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Holds the id looked up last, so the exception names the first missing view.
        int id;
        missingId:
        {
            id = R.id.adView;
            View adContainerView = ViewFinder.findChildViewById(id, rootView);
            if (adContainerView == null) {
                break missingId;
            }
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adContainerView);
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.navigation;
            BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(id, rootView);
            if (bottomNav == null) {
                break missingId;
            }
            id = R.id.cv_notice;
            CardView cvNotice = (CardView) ViewFinder.findChildViewById(id, rootView);
            if (cvNotice == null) {
                break missingId;
            }
            id = R.id.btn_sync;
            CardView cvSync = (CardView) ViewFinder.findChildViewById(id, rootView);
            if (cvSync == null) {
                break missingId;
            }
            id = R.id.iv_advise;
            ImageView ivAdvise = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivAdvise == null) {
                break missingId;
            }
            id = R.id.iv_level_arrow;
            ImageView ivLevelArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivLevelArrow == null) {
                break missingId;
            }
            id = R.id.iv_level_change;
            ImageView ivLevelChange = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivLevelChange == null) {
                break missingId;
            }
            id = R.id.iv_level_check;
            ImageView ivLevelCheck = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivLevelCheck == null) {
                break missingId;
            }
            id = R.id.iv_navigate;
            ImageView ivNavigate = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivNavigate == null) {
                break missingId;
            }
            id = R.id.ic_premium;
            ImageView ivPremium = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivPremium == null) {
                break missingId;
            }
            id = R.id.iv_remove_ads;
            ImageView ivRemoveAds = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivRemoveAds == null) {
                break missingId;
            }
            id = R.id.layout_content;
            View layoutContent = ViewFinder.findChildViewById(id, rootView);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layout_event_certificate;
            View layoutEventCertificate = ViewFinder.findChildViewById(id, rootView);
            if (layoutEventCertificate == null) {
                break missingId;
            }
            id = R.id.layout_header;
            RelativeLayout layoutHeader = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            View toolbarLayout = ViewFinder.findChildViewById(id, rootView);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView tvNotice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvNotice == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityMainBinding(rootView, adContainer, appBar, bottomNav, cvNotice, cvSync, ivAdvise, ivLevelArrow, ivLevelChange, ivLevelCheck, ivNavigate, ivPremium, ivRemoveAds, layoutContent, layoutEventCertificate, layoutHeader, toolbarLayout, tvLevel, tvNotice, tvTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
