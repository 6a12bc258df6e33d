/*
 * Holds a product id with a purchase date and an expiry time stored as Double values; the
 * constructor sets all three and accessors read or replace them one by one.
 */
package com.belmevex.mytest.model.user;

public class Premium {
    private String product_id;
    /**
     * Boxed Double, so either time may be null and must be checked before arithmetic unboxes it.
     */
    private Double purchase_date;
    private Double time_expired;

    public Premium(String product_id, Double purchase_date, Double time_expired) {
        this.product_id = product_id;
        this.purchase_date = purchase_date;
        this.time_expired = time_expired;
    }

    public String getProductId() {
        return product_id;
    }

    public Double getPurchase_date() {
        return purchase_date;
    }

    public Double getTimeExpired() {
        return time_expired;
    }

    public void setProductId(String product_id) {
        this.product_id = product_id;
    }

    public void setPurchase_date(Double purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setTimeExpired(Double time_expired) {
        this.time_expired = time_expired;
    }
}
