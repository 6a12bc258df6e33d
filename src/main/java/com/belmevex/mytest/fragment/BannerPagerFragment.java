/*
 * Shows one advertising banner image, loaded with Glide from a URL, with an ads badge and a close
 * button. newInstance packs the image, the action URL, the names, the ad ids and the badge flag
 * into the arguments and keeps the two listeners on the instance. onCreate copies the arguments
 * into public fields, onViewCreated binds the views and loads the image, and clicks reach action
 * through the generated binding, which wraps each handler in a click animation.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.Command;
import app.callback2.RecordEventListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.AppHelpers;

public class BannerPagerFragment extends BaseEventFragment {

    public String imageUrl;
    public String actionUrl;
    public String name;
    public String adName;
    public int adGroupId;
    public int adId;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_ads)
    TextView tv_ads;
    /**
     * callback and adListener are set only by newInstance and are not in the arguments, so after
     * the system rebuilds the fragment they are null and the matching click does nothing.
     */
    public RecordEventListener callback;
    public boolean showBadgeAds;
    public Command adListener;

    public static BannerPagerFragment newInstance(String img, String action, String name, int groupId, int adId, String nameAd, RecordEventListener callback, Command clickListener, boolean showBadgeAds) {
        BannerPagerFragment fragment = new BannerPagerFragment();
        Bundle args = AppHelpers.bundleOf("IMG", img, "ACTION", action);
        args.putString("NAME", name);
        args.putString("NAME_AD", nameAd);
        args.putInt("AD_GROUP_ID", groupId);
        args.putInt("AD_ID", adId);
        args.putBoolean("IS_SHOW_BADGE_ADS", showBadgeAds);
        fragment.setArguments(args);
        fragment.callback = callback;
        fragment.adListener = clickListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("IMG", "");
            actionUrl = getArguments().getString("ACTION", "");
            name = getArguments().getString("NAME", "");
            adName = getArguments().getString("NAME_AD", "");
            adGroupId = getArguments().getInt("AD_GROUP_ID", -1);
            adId = getArguments().getInt("AD_ID", -1);
            // Missing arguments fall back to empty strings, to -1 for both ids and to true for the
            // badge.
            showBadgeAds = getArguments().getBoolean("IS_SHOW_BADGE_ADS", true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // With no image URL the badge and the close button stay hidden and nothing is loaded,
        // whatever showBadgeAds says.
        if (!imageUrl.isEmpty()) {
            tv_ads.setVisibility(showBadgeAds ? View.VISIBLE : View.GONE);
            iv_close.setVisibility(showBadgeAds ? View.VISIBLE : View.GONE);
            com.bumptech.glide.Glide.with(this).load(imageUrl).into(iv_banner);
        } else {
            tv_ads.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void action(final View view) {
        switch (view.getId()) {
            case R.id.iv_banner: {
                if (callback != null) {
                    // The card is animated rather than the tapped image; BannerPagerTask with code
                    // 0 runs through the animation helper only when callback is set.
                    AnimationHelper.animateClick(cardView, new BannerPagerTask(this, 0), 0.98f);
                }
                break;
            }
            case R.id.iv_close: {
                if (adListener != null) {
                    // Code 1 is used for the close button, and this branch is gated on adListener
                    // rather than callback.
                    AnimationHelper.animateClick(view, new BannerPagerTask(this, 1), 0.96f);
                }
                break;
            }
        }
    }
}
