/*
 * Holds a sale entry for one SKU: a discount percent, a price kept as text and an original price
 * kept as a long.
 */
package com.belmevex.mytest.data;

public class SalePercentObject {
    private String sku_id;
    private int percent;
    /**
     * price is a String while price_origin is a long, so comparing or combining the two needs a
     * conversion first.
     */
    private String price;
    private long price_origin;

    /**
     * sku_id can be set only here, since the class has a getter for it but no setter.
     */
    public SalePercentObject(String sku_id, int percent, String price, long price_origin) {
        this.percent = percent;
        this.price = price;
        this.price_origin = price_origin;
        this.sku_id = sku_id;
    }

    public int getPercent() {
        return percent;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceOrigin() {
        return price_origin;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceOrigin(long price_origin) {
        this.price_origin = price_origin;
    }
}
