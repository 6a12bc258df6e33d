/*
 * Shows premium packages as selectable cards in a RecyclerView. Each card's price, discount badge,
 * pre-discount price and voucher line are drawn from a PackagePremiumObject. The list is the
 * caller's own and is edited in place: updateSkuInfo writes store price data into the matching
 * object and rebinds only that row. onBindViewHolder reads selectedIndex to style the chosen card,
 * and on each bind it reports the item's sale figures to saleListener when one is set.
 * getSelectedPair returns the chosen object together with its index.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TimedListener;
import app.callback2.UpdateListener;
import app.ui.listeners.ItemClickListener;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import java.util.ArrayList;

public class PackagePremiumAdapter extends RecyclerView.Adapter<PackagePremiumAdapter.MyViewHolder> {

    public final Context context;
    /**
     * Holds PackagePremiumObject values; the casts in this class fail on any other element type.
     */
    public final ArrayList items;
    public final UpdateListener listener;
    /**
     * A value of 0 gives unselected cards a white background; any other value gives them a dark
     * one.
     */
    public final int theme;
    /**
     * Starts at 0, so the first card is drawn as selected. An index outside the list selects no
     * card.
     */
    public int selectedIndex;
    public final TimedListener saleListener;
    /**
     * When true, the badge and the pre-discount price prefer the in-house sale values, and the
     * voucher line is always hidden.
     */
    public final boolean inHouse;

    /**
     * Walks the list until it reaches selectedIndex. Returns null when the list is null, or when
     * the index is negative or not below the size, such as index 3 in a list of 3.
     */
    public final Pair getSelectedPair() {
        if (items == null) return null;
        for (int i = 0; i < items.size(); i++) {
            PackagePremiumObject packagePremiumObject = (PackagePremiumObject) items.get(i);
            if (i == selectedIndex) return Pair.create(packagePremiumObject, selectedIndex);
        }
        return null;
    }

    /**
     * Matches by substring: the first item whose stored SKU id occurs inside the incoming sku is
     * updated. For example, an item id "abc" matches "abc_v2", and the item's id is then replaced
     * by the full sku. Items after the first match are not checked, and nothing changes when no id
     * matches.
     */
    public final void updateSkuInfo(String sku, String price, int sale, long priceOrigin, PackagePremiumObject.SkuAdsInHouse skuAdsInHouse) {
        if (items == null) return;
        int index = 0;
        for (Object object : items) {
            PackagePremiumObject packagePremiumObject = (PackagePremiumObject) object;
            if (sku.contains(packagePremiumObject.getSkuId())) {
                packagePremiumObject.setSkuId(sku);
                packagePremiumObject.setPrice(price);
                packagePremiumObject.setSale(sale);
                packagePremiumObject.setPriceOrigin(priceOrigin);
                // A null skuAdsInHouse keeps the item's existing value.
                if (skuAdsInHouse != null) packagePremiumObject.setSkuAdsInHouse(skuAdsInHouse);
                // index counts the items passed before the match, so it equals the adapter
                // position of the updated row.
                notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * Stores the given references as they are; items stays the caller's list, so later edits are
     * seen by both.
     */
    public PackagePremiumAdapter(Context context, ArrayList items, UpdateListener listener, int theme, boolean inHouse, TimedListener saleListener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.theme = theme;
        this.selectedIndex = 0;
        this.saleListener = saleListener;
        this.inHouse = inHouse;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Binding is skipped for a position past the end of the list.
        if (position < items.size()) {
            PackagePremiumObject categoryObject = (PackagePremiumObject) items.get(position);
            // Background color: the accent color for the selected card, white for unselected cards
            // when theme is 0, and dark otherwise.
            String color = "#272727";
            boolean selected = position == selectedIndex;
            if (selected) {
                color = "#48BCAA";
            } else {
                if (theme == 0) color = "#FFFFFF";
            }
            holder.relative_parent.setBackground(GradientDrawableUtils.createRectColorDrawable(context, color, 24.0F));
            holder.tv_title.setTextColor(selected ? Color.WHITE : holder.colorPrimary);
            holder.tv_price_coupons.setTextColor(selected ? Color.WHITE : holder.colorPrimary);
            holder.tv_price.setTextColor(selected ? Color.WHITE : holder.colorPrimary);
            holder.tv_price_origin.setTextColor(selected ? Color.WHITE : holder.colorPrimary);
            holder.view_line_origin.setBackground(GradientDrawableUtils.createRectColorDrawable(context, selected ? "#FFFFFF" : "#48BCAA", 0.0F));
            // The eight radius values form four corner pairs: the first and third pairs are 50,
            // the second and fourth are 0.
            holder.tv_percent.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FFCA38", new float[]{50, 50, 0, 0, 50, 50, 0, 0}));

            holder.tv_title.setText(categoryObject.getTitle());
            String currency = categoryObject.getCurrency();
            // Prices are stored in millionths, so 2,000,000 becomes 2.0. With an in-house sale,
            // the subtraction leaves the in-house price: for an in-house value of 1,500,000, 2.0 -
            // (2.0 - 1.5) = 1.5.
            float price = (float) categoryObject.getPriceOrigin() / 1000000;
            if (categoryObject.checkSaleInHouse()) {
                price -= ((float) categoryObject.getPriceOrigin() / 1000000 - (float) categoryObject.getPriceInHouse() / 1000000);
            }
            boolean currencyAllowed = DialogHelper.isCurrencyAllowed(context, currency);
            // For an allowed currency, the value DialogHelper.scaleLong returns for the same
            // in-house or original price is also subtracted. currencyAllowed is reused later to
            // choose the voucher branch.
            if (currencyAllowed)
                price -= (float) DialogHelper.scaleLong(categoryObject.checkSaleInHouse() ? categoryObject.getPriceInHouse() : categoryObject.getPriceOrigin());
            holder.tv_price.setText(new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(price, false)).toString());
            // A sale of 0 hides the badge and the original-price block. INVISIBLE keeps their
            // layout space, while the voucher line collapses with GONE.
            if (categoryObject.getSale() == 0) {
                holder.view_price_origin.setVisibility(View.INVISIBLE);
                holder.tv_percent.setVisibility(View.INVISIBLE);
                holder.tv_price_coupons.setVisibility(View.GONE);
            } else {
                holder.tv_percent.setVisibility(View.VISIBLE);
                if (inHouse) {
                    // With inHouse, the badge shows the larger of the two sale percents: a sale of
                    // 20 and an in-house sale of 30 gives 30%.
                    int sale = Math.max(categoryObject.getSaleSkuInHouse(), categoryObject.getSale());
                    holder.tv_percent.setText(new StringBuilder(holder.discount).append(" ").append(sale).append("%").toString());
                } else {
                    holder.tv_percent.setText(new StringBuilder(holder.discount).append(" ").append(categoryObject.getSale()).append("%").toString());
                }
                holder.view_price_origin.setVisibility(View.VISIBLE);
                // The pre-discount price is rebuilt from a discounted price. p*s/(100-s)+p equals
                // p*100/(100-s), so 1.5 at 25% gives 1.5*25/75 + 1.5 = 2.0.
                long priceOrigin = inHouse && categoryObject.checkSaleInHouse() ? categoryObject.getPriceInHouse() : categoryObject.getPriceOrigin();
                int sale = inHouse && categoryObject.checkSaleInHouse() ? categoryObject.getSaleSkuInHouse() : categoryObject.getSale();
                currency = categoryObject.getCurrency();
                price = (float) priceOrigin / 1000000;
                holder.tv_price_origin.setText(new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(price * sale / (100 - sale) + price, false)).toString());
            }
            // Each of the branches below calls saleListener once if it is set. The third argument
            // is the voucher amount, or -1 when no voucher line is shown.
            if (inHouse) {
                holder.tv_price_coupons.setVisibility(View.GONE);
                if (saleListener != null)
                    saleListener.onTimed(categoryObject.getSale(), categoryObject.getSaleSkuInHouse(), -1);
            }
            else if (categoryObject.checkSaleInHouse() || currencyAllowed) {
                int saleOrigin = categoryObject.getSale();
                // The float product is truncated to whole millionths before the division, so
                // 2,000,000 gives 2.0.
                float originPrice = (long) (categoryObject.getPriceOrigin() * 1.0F) / 1E06F;
                float saleAmount = 0.0F;
                //Coupons
                if (saleOrigin != 0)
                    saleAmount = originPrice * saleOrigin / (100 - saleOrigin);
                // The gap to the in-house price is added, so going from 2.0 to 1.5 adds another
                // 0.5.
                if (categoryObject.checkSaleInHouse())
                    saleAmount += categoryObject.getPriceOrigin() / 1E06F - categoryObject.getPriceInHouse() / 1E06F;
                // The cast to long drops the fraction, so a total below 1 gives 0, and the voucher
                // line is then hidden.
                long saleCoupons = (long) (saleAmount + (currencyAllowed
                        ? DialogHelper.scaleLong(categoryObject.checkSaleInHouse() ? categoryObject.getPriceInHouse() : categoryObject.getPriceOrigin())
                        : 0.0F));

                String couponFinal = saleCoupons > 0 ? DialogHelper.formatCount(saleCoupons, true) : "";
                if (!couponFinal.isEmpty()) {
                    StringBuilder builder = new StringBuilder("(").append(holder.voucher).append(" ").append(currency).append(couponFinal);
                    // The opened builder, the closing ")" and the target view are passed to
                    // ResultUtils.appendToView; the text is not set directly on the view here.
                    ResultUtils.appendToView(builder, ")", holder.tv_price_coupons);
                    holder.tv_price_coupons.setVisibility(View.VISIBLE);
                    if (saleListener != null)
                        saleListener.onTimed(categoryObject.getSale(), categoryObject.getSaleSkuInHouse(), saleCoupons);
                } else {
                    holder.tv_price_coupons.setVisibility(View.GONE);
                    if (saleListener != null)
                        saleListener.onTimed(categoryObject.getSale(), categoryObject.getSaleSkuInHouse(), -1);
                }
            } else {
                holder.tv_price_coupons.setVisibility(View.GONE);
                if (saleListener != null)
                    saleListener.onTimed(categoryObject.getSale(), categoryObject.getSaleSkuInHouse(), -1);
            }
            // The handler gets the adapter, the item, the position and the constant 5. It is
            // replaced on every bind, so a recycled view gets its current position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, categoryObject, position, 5));
        }
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is bound straight after inflation, so its fields and resources are filled
        // before onBindViewHolder uses them.
        View view = ResultUtils.inflateView(parent, R.layout.item_layout_package_premium, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_coupons)
        TextView tv_price_coupons;
        @BindView(R.id.tv_price_origin)
        TextView tv_price_origin;
        @BindView(R.id.view_price_origin)
        RelativeLayout view_price_origin;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.relative_parent)
        RelativeLayout relative_parent;
        @BindView(R.id.view_line_origin)
        View view_line_origin;
        @BindColor(R.color.colorPrimary)
        int colorPrimary;
        @BindString(R.string.discount)
        String discount;
        @BindString(R.string.voucher)
        String voucher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
