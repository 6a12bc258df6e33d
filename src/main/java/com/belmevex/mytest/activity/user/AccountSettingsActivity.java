/*
 * Hosts the account-settings screen. onCreate inflates the layout, binds the views, adds an
 * EditUserProfileFragment to the container and loads a banner ad into containerAdView.
 * navigateBack pops the fragment back stack when it has entries and otherwise finishes the
 * activity. Clicks on bound views go to AnimationHelper.applyClickAnimation together with a
 * ClickActionTask. The banner height becomes the container's bottom margin, and a remove-ads event
 * hides the banner and sets that margin back to 0.
 */
package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.account_settings.EditUserProfileFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
public class AccountSettingsActivity extends AccountSettingsBaseActivity implements BannerHeightListener {
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;

    public FragmentManager fragmentManager;

    /**
     * Registers an AccountSettingsBackCallback as a context-available listener, which is called
     * once the activity has a context, before onCreate's own body runs.
     */
    public AccountSettingsActivity() {
        injected = false;
        addOnContextAvailableListener(new AccountSettingsBackCallback(this));
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        ButterKnife.bind(this);

        // navigateBack reads this field and finishes straight away while it is still null.
        fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        EditUserProfileFragment editProfileFragment = new EditUserProfileFragment();
        editProfileFragment.setArguments(new Bundle());
        // onBackCallback is a field initializer, so it is already set when the constructor
        // finishes and is never null here.
        editProfileFragment.hostActivity = onBackCallback;
        // The fragment is added without addToBackStack, so it is not a back-stack entry itself;
        // with only this fragment shown, navigateBack finishes the activity.
        transaction.add(R.id.container, editProfileFragment, "EditUserProfileFragment");
        transaction.commit();
        // A second DeleteDataDialogTask, built with 1 where onBackCallback uses 0, goes to the
        // base class's registerBackPressAction.
        registerBackPressAction(new DeleteDataDialogTask(this, 1));

        BannerAdManager adManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adManager.loadBanner(containerAdView);
    }

    // ─── Navigation ───────────────────────────────────────────────────────────

    public final void navigateBack() {
        // No fragmentManager or an empty back stack falls through to finish(). Only a non-empty
        // back stack is popped and keeps the activity open.
        if (fragmentManager != null) {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                fragmentManager.popBackStack();
                return;
            }
        }
        finish();
    }

    /**
     * Built during construction, before onCreate hands it to the fragment as hostActivity.
     */
    public final DeleteDataDialogTask onBackCallback = new DeleteDataDialogTask(this, 0);

    /**
     * Needs the views to be bound; before ButterKnife.bind in onCreate, tv_toolbar_title is null.
     */
    public final void setToolbarTitle(String title) {
        tv_toolbar_title.setText(title);
    }

    // ─── Click ────────────────────────────────────────────────────────────────

    @OnClick
    public void action(View view) {
        // Every click wraps the view in a ClickActionTask built with 2 and passes it on with the
        // factor 0.98f.
        AnimationHelper.applyClickAnimation(view, new ClickActionTask(this, view, 2), 0.98f);
    }

    // ─── Ads ──────────────────────────────────────────────────────────────────

    @Override
    public final void setBannerHeight(int height) {
        // Returns early when container is not bound or its params are not RelativeLayout params,
        // so the cast below cannot fail.
        if (container == null || !(container.getLayoutParams() instanceof RelativeLayout.LayoutParams)) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Only the bottom margin is set and the params object is changed in place; for example,
        // height 150 gives a bottom margin of 150 and 0 on the other sides.
        params.setMargins(0, 0, 0, height);
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // The base class handles the event first; the banner is then hidden and the margin is
        // reset to 0, so the container no longer keeps the space it left for the banner.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    // ─── Injected views ───────────────────────────────────────────────────────

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.container)
    FrameLayout container;
}
