/*
 * Shows an introduction screen that lists five numbered QR steps in a vertical RecyclerView, with
 * a back button and a bottom banner. onCreate builds the view binding by hand and throws with the
 * ID of the first missing view, then fills a QrIntroAdapter and loads the banner. setBannerHeight
 * and onAdsmobEvent keep the list's bottom margin in step with the banner.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.QrIntroAdapter;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;

import dagger.hilt.android.AndroidEntryPoint;
import app.binding2.AdContainerBinding;
import app.binding2.ItemCardBinding;

@AndroidEntryPoint
public class IntroduceQrCodeActivity extends IntroduceQrBaseActivity implements BannerHeightListener {
    /**
     * Hand-built binding holding the back button, ad container and list; set in onCreate.
     */
    public ItemCardBinding binding;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Clears injected22 and registers a callback that ComponentActivity runs during
     * super.onCreate.
     */
    public IntroduceQrCodeActivity() {
        injected22 = false;
        addOnContextAvailableListener(new IntroduceQrBackCallback(this));
    }

    /**
     * The bottom margin is a fixed 100 plus the banner height; a height of 150 gives 250, and 0
     * after ads are removed gives 100.
     */
    @Override
    public final void setBannerHeight(int i) {
        if (this.binding.rvList.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) this.binding.rvList.getLayoutParams()).setMargins(0, 0, 0, 100 + i);
        }
    }

    /**
     * After the parent handles the event, hides the ad container and shrinks the margin to the
     * fixed 100.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        this.binding.detailAds.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.item_card, null, false);
        // i tracks the ID looked up last, so the exception at the end names the missing view; for
        // example, a missing rvList reports R.id.rvList.
        int i = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            i = R.id.detail_ads;
            View adsView = ViewBindings.findChildViewById(view, R.id.detail_ads);
            if (adsView != null) {
                AdContainerBinding detailAds = new AdContainerBinding((LinearLayout) adsView);
                i = R.id.rlFixBar;
                // rlFixBar and tvTitle must exist but are not kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.rlFixBar) != null) {
                    i = R.id.rvList;
                    RecyclerView rvList = ViewBindings.findChildViewById(view, R.id.rvList);
                    if (rvList != null) {
                        i = R.id.tvTitle;
                        if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            this.binding = new ItemCardBinding((RelativeLayout) view, btnBack, detailAds, rvList);
                            setContentView((RelativeLayout) view);
                            if (this.binding != null) {
                                if (appHelper.getStatusBarHeight().intValue() > 0) {
                                    ((RelativeLayout.LayoutParams) this.binding.btnBack.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
                                }
                                // Each row is a list whose first entry is the step number string
                                // and second the step text; the first row has an extra empty third
                                // entry, so it holds three items and the others hold two.
                                ArrayList arrayList = new ArrayList();
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(getString(R.string.one));
                                arrayList2.add(getString(R.string.step_one));
                                arrayList2.add("");
                                arrayList.add(arrayList2);
                                ArrayList arrayList3 = new ArrayList();
                                arrayList3.add(getString(R.string.two));
                                arrayList3.add(getString(R.string.step_two));
                                arrayList.add(arrayList3);
                                ArrayList arrayList4 = new ArrayList();
                                arrayList4.add(getString(R.string.three));
                                arrayList4.add(getString(R.string.step_three));
                                arrayList.add(arrayList4);
                                ArrayList arrayList5 = new ArrayList();
                                arrayList5.add(getString(R.string.four));
                                arrayList5.add(getString(R.string.step_four));
                                arrayList.add(arrayList5);
                                ArrayList arrayList6 = new ArrayList();
                                arrayList6.add(getString(R.string.five));
                                arrayList6.add(getString(R.string.step_five));
                                arrayList.add(arrayList6);
                                // The adapter gets the activity and the rows through its fields
                                // rather than through a constructor.
                                QrIntroAdapter qrIntroAdapter = new QrIntroAdapter();
                                qrIntroAdapter.activity = this;
                                qrIntroAdapter.items = arrayList;
                                RecyclerView recyclerView = this.binding.rvList;
                                getApplicationContext();
                                // Orientation 1 is vertical, and false keeps the normal,
                                // non-reversed order.
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
                                this.binding.rvList.setHasFixedSize(false);
                                this.binding.rvList.setAdapter(qrIntroAdapter);
                            }
                            ItemCardBinding itemCardBinding = this.binding;
                            if (itemCardBinding != null) {
                                // Index 2 picks the listener's action for this button.
                                itemCardBinding.btnBack.setOnClickListener(new QrExamClickListener(this, 2));
                            }
                            BannerAdManager bannerAdManager = new BannerAdManager(this);
                            // Software layer set on the ad container before the banner is loaded
                            // into it.
                            this.binding.detailAds.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            bannerAdManager.loadBanner(this.binding.detailAds.rootView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, naming the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
