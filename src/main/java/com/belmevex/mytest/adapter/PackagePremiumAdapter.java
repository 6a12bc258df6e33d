/*
 * Shows premium packages as selectable RecyclerView cards, each with its title, price, an optional
 * sale badge and pre-sale price, and an optional voucher line. Prices are stored in micros and
 * divided by 1,000,000 for display. updateSku and updateSkuAdsInHouse write store data into a
 * matching package and refresh only that row. onBindViewHolder colors rows by selectedPosition and
 * reports each row's voucher amount to upgradeCallback, sending -1 when there is none.
 */
package com.belmevex.mytest.adapter;

import format.PriceFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import com.belmevex.mytest.utils.TextHelpers;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.UpgradeFragment$UpgradeListener;
import com.belmevex.mytest.data.PackagePremiumObject;

import click.PackageClickListener;

import inflater.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import text.StringAppender;

import utils.DimenUtils;

import callback.PackageListener;
import callback.UpgradeCallback;

public final class PackagePremiumAdapter extends RecyclerView.Adapter {
    public final List<PackagePremiumObject> packages;
    public final Context context;
    /**
     * Index of the highlighted row. Row colors depend on it only at bind time, so after changing
     * it, both the old and the new rows must be rebound to redraw.
     */
    public int selectedPosition = 0;
    public final PackageListener listener;
    public UpgradeCallback upgradeCallback;
    /**
     * 0 gives unselected rows a white background; any other value gives #272727.
     */
    public final int darkMode;

    public PackagePremiumAdapter(FragmentActivity activity, ArrayList<PackagePremiumObject> packages,
                                 PackageListener packageListener, int darkModeEnabled, UpgradeFragment$UpgradeListener upgradeListener) {
        this.packages = packages;
        this.listener = packageListener;
        this.context = activity;
        this.darkMode = darkModeEnabled;
        this.upgradeCallback = upgradeListener;
    }

    /**
     * The loop amounts to a bounds check. With 3 packages and selectedPosition 5 it returns null,
     * while selectedPosition 1 returns the second package paired with 1.
     */
    public Pair<PackagePremiumObject, Integer> getSelectedItem() {
        if (packages == null)
            return null;
        for (int i = 0; i < packages.size(); i++) {
            if (i == selectedPosition)
                return Pair.create(packages.get(i), selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_package_premium, parent, false));
    }

    /**
     * Matches the first package whose skuId is contained in sku; for example, skuId premium_1
     * matches sku premium_1_sale. It then replaces skuId with the full sku, so later calls match
     * against the longer id. position counts only the rows before the match, and nothing is
     * refreshed when no package matches.
     */
    public void updateSku(String sku, String price, int sale, long priceOrigin) {
        if (packages == null)
            return;
        boolean detectPositionIsContained = false;
        int position = 0;
        for (PackagePremiumObject item : packages) {
            if (sku.contains(item.getSkuId())) {
                detectPositionIsContained = true;
                item.setSkuId(sku);
                item.setPrice(price);
                item.setSale(sale);
                item.setPriceOrigin(priceOrigin);
                break;
            } else {
                position++;
            }
        }
        if (detectPositionIsContained)
            notifyItemChanged(position);
    }

    /**
     * Same matching and single-row refresh as updateSku, and it also stores the in-house sku data
     * on the matched package.
     */
    public void updateSkuAdsInHouse(String sku, String price, int sale, long priceOrigin, PackagePremiumObject.SkuAdsInHouse skuAdsInHouse) {
        if (packages == null)
            return;
        boolean detectPositionIsContained = false;
        int position = 0;
        for (PackagePremiumObject item : packages) {
            if (sku.contains(item.getSkuId())) {
                detectPositionIsContained = true;
                item.setSkuId(sku);
                item.setPrice(price);
                item.setSale(sale);
                item.setPriceOrigin(priceOrigin);
                item.setSkuAdsInHouse(skuAdsInHouse);
                break;
            } else {
                position++;
            }
        }
        if (detectPositionIsContained)
            notifyItemChanged(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (position < getItemCount()) {
            PackagePremiumObject item = packages.get(position);
            boolean isSelected = position == selectedPosition;
            // Selected rows are teal with white text. Other rows use the dark-mode background and
            // colorPrimary text.
            String colorBg = isSelected ? "#48BCAA" : darkMode == 0 ? "#FFFFFF" : "#272727";
            vh.relative_parent.setBackground(GradientDrawableUtils.createRectColorDrawable(context, colorBg, 24));
            int colorText = isSelected ? Color.WHITE : vh.colorPrimary;
            vh.tv_title.setTextColor(colorText);
            vh.tv_price_coupons.setTextColor(colorText);
            vh.tv_price.setTextColor(colorText);
            vh.tv_price_origin.setTextColor(isSelected ? Color.WHITE : vh.colorPrimary);
            String colorLine = isSelected ? "#FFFFFF" : "#48BCAA";
            vh.view_line_origin.setBackground(GradientDrawableUtils.createRectColorDrawable(context, colorLine, 0));
            vh.tv_percent.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FFCA38", new float[]{50, 50, 0, 0, 50, 50, 0, 0}));
            vh.tv_title.setText(item.getTitle());
            String currency = item.getCurrency();
            boolean isCurrencyWhole = DimenUtils.isCurrencyWhole(context, currency);
            // Shown price in whole units. With a sale in house it ends up at the in-house price;
            // for example, 5,000,000 and 4,000,000 micros give 5.0 - (5.0 - 4.0) = 4.0.
            float originPrice = item.getPriceOrigin() / 1000000f;
            if (item.checkSaleInHouse())
                originPrice -= item.getPriceOrigin() / 1000000f - item.getPriceInHouse() / 1000000f;
            // For currencies that DimenUtils counts as whole, a further amount is subtracted. It
            // is converted from the same micros value used for the shown price.
            if (isCurrencyWhole) {
                originPrice -= DimenUtils.convertMicros(item.checkSaleInHouse() ? item.getPriceInHouse() : item.getPriceOrigin());
            }
            vh.tv_price.setText(PriceFormatter.prefix(currency, " ").append(DimenUtils.formatPrice(originPrice, false)).toString());

            // INVISIBLE keeps the layout space of the badge and the pre-sale price, while the
            // voucher line is collapsed. The voucher block below sets that line's visibility again
            // for every row.
            if (item.getSale() == 0) {
                vh.view_price_origin.setVisibility(View.INVISIBLE);
                vh.tv_percent.setVisibility(View.INVISIBLE);
                vh.tv_price_coupons.setVisibility(View.GONE);
            } else {
                vh.tv_percent.setVisibility(View.VISIBLE);
                vh.tv_percent.setText(vh.discount + " " + item.getSale() + "%");
                vh.view_price_origin.setVisibility(View.VISIBLE);
                // price before the discount, derived from the sale percentage
                long value = item.getPriceOrigin();
                int sale = item.getSale();
                float origin = value / 1000000f;
                // Rebuilds the price before the sale from the discounted price: origin × sale /
                // (100 − sale). For example, 8.0 at 20% adds 2.0 and shows 10.0.
                float additionalAmount = sale * origin / (100 - sale);
                vh.tv_price_origin.setText(PriceFormatter.prefix(item.getCurrency(), " ").append(DimenUtils.formatPrice(additionalAmount + origin, false)).toString());
            }

            // With no in-house sale and a non-whole currency, no voucher is shown and the callback
            // gets -1, even if a sale percentage exists.
            if (!item.checkSaleInHouse() && !isCurrencyWhole) {
                vh.tv_price_coupons.setVisibility(View.GONE);
                if (upgradeCallback != null)
                    upgradeCallback.onPriceUpdated(item.getSale(), item.getSaleSkuInHouse(), -1);
            } else {
                int sale = item.getSale();

                // Same value as priceOrigin / 1,000,000 as a float, e.g. 8,000,000 gives 8.0.
                float priceOrigin = (long) (1f * item.getPriceOrigin()) / 1000000f;

                // total voucher amount: sale discount, in-house discount and rounding of whole currencies
                float remaining = 0;
                if (sale != 0) {
                    remaining += (priceOrigin * sale / (100 - sale));
                }

                // The voucher sums the sale amount, the in-house discount and the whole-currency
                // amount. For example, 8.0 at 20% gives 2.0, and an in-house price of 7.0 against
                // 8.0 adds 1.0, for a total of 3.0.
                if (item.checkSaleInHouse())
                    remaining += item.getPriceOrigin() / 1000000f - item.getPriceInHouse() / 1000000f;
                remaining += isCurrencyWhole ? DimenUtils.convertMicros(item.checkSaleInHouse() ? item.getPriceInHouse()
                        : item.getPriceOrigin()) : 0;

                // Truncated toward zero, so a total of 0.9 gives 0. The line is then hidden and
                // the callback gets -1.
                long result = (long) (remaining);

                String resultText = "";
                if (result > 0)
                    resultText = DimenUtils.formatPrice(result, true);
                if (!resultText.isEmpty()) {
                    StringBuilder builder = TextHelpers.builderOf("(");
                    StringAppender.appendAll(builder, vh.voucher, " ", currency, resultText);
                    AppHelpers.appendAndShow(builder, ")", vh.tv_price_coupons);
                    vh.tv_price_coupons.setVisibility(View.VISIBLE);
                    if (upgradeCallback != null)
                        upgradeCallback.onPriceUpdated(item.getSale(), item.getSaleSkuInHouse(), result);
                } else {
                    vh.tv_price_coupons.setVisibility(View.GONE);
                    if (upgradeCallback != null)
                        upgradeCallback.onPriceUpdated(item.getSale(), item.getSaleSkuInHouse(), -1);
                }

            }

            // A new listener is made on each bind, holding this adapter, the package and its
            // position.
            vh.itemView.setOnClickListener(new PackageClickListener(this, item, position));

        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_percent)
        public TextView tv_percent;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.view_price_origin)
        public RelativeLayout view_price_origin;
        @BindView(R.id.tv_price_origin)
        public TextView tv_price_origin;
        @BindView(R.id.tv_price_coupons)
        public TextView tv_price_coupons;
        @BindView(R.id.relative_parent)
        public RelativeLayout relative_parent;
        @BindView(R.id.view_line_origin)
        public View view_line_origin;
        @BindString(R.string.discount)
        public String discount;
        @BindColor(R.color.colorPrimary)
        public int colorPrimary;
        @BindString(R.string.voucher)
        public String voucher;
    }
}
