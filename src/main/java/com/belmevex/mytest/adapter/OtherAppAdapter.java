/*
 * Lists banner entries as app cards in a RecyclerView. Each row shows a title and an image loaded
 * with Glide, or a padded store icon when there is no image. Each row also gets a square image
 * card of imageSize pixels and a BannerClickListener that receives this adapter and the row
 * position. The holder's views, drawable and icon padding are set when it is created, and every
 * bind resets the padding and image state, because holders are reused.
 */
package com.belmevex.mytest.adapter;

import inflater.ViewInflater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.fragment.home.SettingFragment$ClickListener;
import com.belmevex.mytest.model.ads_inhouse.AdsInHouseJSONObject;

import click.BannerClickListener;

import java.util.ArrayList;

import utils.DimenUtils;

import callback.PracticeHandler;

@SuppressLint("NonConstantResourceId")
public final class OtherAppAdapter extends RecyclerView.Adapter {

    public final ArrayList<AdsInHouseJSONObject.BannerObject> banners;
    public final PracticeHandler listener;
    /**
     * Width and height in pixels given to every row's image card; the card is always square.
     */
    public final int imageSize;
    public final Activity activity;

    /**
     * The listener arrives as SettingFragment$ClickListener and is stored under the
     * PracticeHandler type.
     */
    public OtherAppAdapter(MainActivity activity,
                           ArrayList<AdsInHouseJSONObject.BannerObject> banners,
                           SettingFragment$ClickListener listener,
                           int imageSize) {
        this.activity = activity;
        this.banners = banners;
        this.listener = listener;
        this.imageSize = imageSize;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ViewInflater.inflate(parent, R.layout.item_app_other, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        if (position < getItemCount()) {
            AdsInHouseJSONObject.BannerObject banner = banners.get(position);

            String title = "";
            if (banner.getTitle() != null) {
                title = banner.getTitle();
            }
            vh.txt_appname.setText(title);

            // A null or empty image URL takes the placeholder branch. A real image gets zero
            // padding so it fills the card.
            if (banner.getImage() != null && !banner.getImage().isEmpty()) {
                vh.img_avt.setPadding(0, 0, 0, 0);
                Glide.with(activity).load(banner.getImage()).into(vh.img_avt);
            } else {
                // The pending Glide request on this recycled view is cleared first. Otherwise an
                // earlier load could finish later and replace the placeholder icon.
                Glide.with(activity).clear(vh.img_avt);
                vh.img_avt.setImageDrawable(vh.ic_playstore);
                vh.img_avt.setPadding(vh.iconPadding, vh.iconPadding, vh.iconPadding, vh.iconPadding);
            }

            // The card's existing RelativeLayout params are edited and set back, so the new size
            // takes effect on every bind.
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) vh.card_image.getLayoutParams();
            lParams.height = imageSize;
            lParams.width = imageSize;
            vh.card_image.setLayoutParams(lParams);

            vh.card_app.setOnClickListener(new BannerClickListener(this, position));
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_app)
        public RelativeLayout card_app;
        @BindView(R.id.img_avt)
        public ImageView img_avt;
        @BindView(R.id.card_image)
        public CardView card_image;
        @BindView(R.id.txt_appname)
        public TextView txt_appname;
        @BindDrawable(R.drawable.ic_playstore)
        public Drawable ic_playstore;

        /**
         * The field initializer runs after super(itemView), so itemView is already set here. 6dp
         * is converted to pixels once per holder and used as the padding around the placeholder
         * icon.
         */
        public int iconPadding = (int) DimenUtils.dpToPx(itemView.getContext(), 6.0F);

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
