/*
 * Holds a sale entry for one product identifier: a discount percent, a price as text and an
 * original price as a long.
 */
package com.belmevex.mytest.model;

public class SalePercentObject {
    private int percent;
    private String sku_id;
    private String price;
    private long price_origin;

    /**
     * Argument order differs from field order, with sku_id first and percent second. sku_id has no
     * setter, so it is fixed after construction.
     */
    public SalePercentObject(String sku_id, int percent, String price, long price_origin){
        this.percent = percent;
        this.price = price;
        this.price_origin = price_origin;
        this.sku_id = sku_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getPriceOrigin() {
        return price_origin;
    }

    public void setPriceOrigin(long price_origin) {
        this.price_origin = price_origin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
