/*
 * Describes a premium package offer: a SKU id, title, price string, sale figure, original price as
 * a long and currency. It also holds an optional SkuAdsInHouse with an alternative SKU that has
 * its own price and sale. The in-house accessors read through that nested object and fall back to
 * 0 or an empty string when it is null, so callers can query them without a null check.
 */
package com.belmevex.mytest.data;

public class PackagePremiumObject {
    private String sku_id;
    private String title;
    private String price;
    private int sale;
    private long price_origin;
    private String currency;
    private SkuAdsInHouse skuAdsInHouse;

    public PackagePremiumObject(String sku_id, String title, String price, int sale, long price_origin, String currency, SkuAdsInHouse skuAdsInHouse) {
        this.sku_id = sku_id;
        this.title = title;
        this.price = price;
        this.sale = sale;
        this.price_origin = price_origin;
        this.currency = currency;
        this.skuAdsInHouse = skuAdsInHouse;
    }

    public boolean checkSaleInHouse(){
        // True only when an in-house offer exists, its price is nonzero and it is below
        // price_origin. For example, priceOrigin 200 with priceInHouse 150 gives true, while
        // priceInHouse 0 or 250 gives false.
        return skuAdsInHouse != null && getPriceOrigin() > skuAdsInHouse.getPriceInHouse() && skuAdsInHouse.getPriceInHouse() != 0;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns 0 when there is no in-house offer, the same value that checkSaleInHouse treats as no
     * offer.
     */
    public long getPriceInHouse(){ return skuAdsInHouse != null ? skuAdsInHouse.getPriceInHouse() : 0;}

    public long getPriceOrigin() {
        return price_origin;
    }

    public int getSale() {
        return sale;
    }

    public int getSaleSkuInHouse(){ return skuAdsInHouse != null ? skuAdsInHouse.getSale() : 0;}

    public SkuAdsInHouse getSkuAdsInHouse(){return skuAdsInHouse;}

    public String getSkuId() {
        return sku_id;
    }

    public String getSkuIdInHouse(){ return skuAdsInHouse != null ? skuAdsInHouse.getIdSku() : "";}

    public String getTitle() {
        return title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceOrigin(long price_origin) {
        this.price_origin = price_origin;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSkuAdsInHouse(SkuAdsInHouse skuAdsInHouse) {
        this.skuAdsInHouse = skuAdsInHouse;
    }

    public void setSkuId(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so it can be built without an outer instance, and it has no setters
     * once constructed.
     */
    public static class SkuAdsInHouse{
        private String idSku;
        private long priceInHouse;
        private int sale;

        public SkuAdsInHouse(String idSku, long priceInHouse, int sale) {
            this.idSku = idSku;
            this.priceInHouse = priceInHouse;
            this.sale = sale;
        }

        public String getIdSku() {
            return idSku;
        }

        public long getPriceInHouse() {
            return priceInHouse;
        }

        public int getSale() {
            return sale;
        }
    }
}
