/*
 * Shows a list of banner entries as app cards. Each bind writes the banner's title and loads its
 * image with Glide, or falls back to the ic_playstore icon with padding. It sizes the image card
 * to imageSize square and sets a DotClickListener carrying this adapter, the position and code 14.
 * The banners list is the caller's own object, not a copy, so changes to it show up only after the
 * caller notifies the adapter.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

import app.callback2.IndexChangeListener;
import app.dots.DotClickListener;

@SuppressLint({"NonConstantResourceId"})
public class OtherAppAdapter extends RecyclerView.Adapter<OtherAppAdapter.MyViewHolder>
{
  // A raw list whose entries are cast to AdsInHouseJSONObject.BannerObject on bind; any other
  // element type throws ClassCastException.
  public final ArrayList banners;
  public final IndexChangeListener listener;
  public final Activity activity;
  // Applied as both the width and the height of card_image, in pixels as LayoutParams takes them.
  public final int imageSize;
  
  public OtherAppAdapter(Activity activity, ArrayList arrayList, IndexChangeListener indexChangeListener, int imageSize)
  {
    this.activity = activity;
    this.banners = arrayList;
    this.listener = indexChangeListener;
    this.imageSize = imageSize;
  }
  
  @Override
  public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View inflate = ResultUtils.inflateView(parent, R.layout.item_other_app, parent, false);
    OtherAppAdapter.MyViewHolder myViewHolder = new OtherAppAdapter.MyViewHolder(inflate);
        // Computed once per holder from 6.0 by DialogHelper.scaleDimension and truncated to int.
        // It is used only around the fallback icon.
        myViewHolder.padding = (int) DialogHelper.scaleDimension(6.0F, myViewHolder.itemView.getContext());
        ButterKnife.bind(myViewHolder, inflate);
    return myViewHolder;
  }
  
  @Override
  public final void onBindViewHolder(final MyViewHolder holder, final int position)
  {
    if (position < this.banners.size())
    {
      final AdsInHouseJSONObject.BannerObject banner = (AdsInHouseJSONObject.BannerObject)this.banners.get(position);
      // Defaults to an empty string, so a recycled holder never keeps a previous banner's title.
      String text = "";
      if (banner.getTitle() != null) {
        text = banner.getTitle();
      }
      holder.txt_appname.setText(text);
      if ((banner.getImage() != null) && (!banner.getImage().isEmpty()))
      {
        // Padding is reset because a recycled holder may still carry the fallback icon's padding.
        holder.img_avt.setPadding(0, 0, 0, 0);
        Glide.with(activity).load(banner.getImage()).into(holder.img_avt);
      }
      else
      {
        // Clearing cancels any Glide load still pending on this recycled view, so that load cannot
        // replace the fallback icon afterwards.
        Glide.with(activity).clear(holder.img_avt);
        holder.img_avt.setImageDrawable(holder.ic_playstore);
        View img = holder.img_avt;
        int padding = holder.padding;
        img.setPadding(padding,padding,padding,padding);
      }
        // The cast holds only while card_image sits directly inside a RelativeLayout in
        // item_other_app.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.card_image.getLayoutParams();
      layoutParams.height = imageSize;
      layoutParams.width = imageSize;
        holder.card_image.setLayoutParams(layoutParams);
        // A new listener on each bind carries the current position when holders are recycled.
        holder.card_app.setOnClickListener(new DotClickListener(this, position, 14));
    }
  }
  
  @Override
  public final int getItemCount()
  {
    return this.banners.size();
  }
  
  public static class MyViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.card_app)
    RelativeLayout card_app;
    @BindView(R.id.card_image)
    CardView card_image;
    @BindDrawable(R.drawable.ic_playstore)
    Drawable ic_playstore;
    @BindView(R.id.img_avt)
    ImageView img_avt;
    @BindView(R.id.txt_appname)
    TextView txt_appname;
    public int padding;
    
    public MyViewHolder(View itemView)
    {
      super(itemView);
    }
  }
}
