/*
 * Holds a purchase record: a product id plus purchase and expiry values stored as boxed Doubles,
 * which may be null.
 */
package com.belmevex.mytest.data.user;

public class Premium {
    private String product_id;
    private Double purchase_date;
    private Double time_expired;

    public Premium(String product_id, Double purchase_date, Double time_expired) {
        this.product_id = product_id;
        this.purchase_date = purchase_date;
        this.time_expired = time_expired;
    }

    /**
     * Accessor names are camelCase while the field keeps product_id; the same holds for
     * time_expired, but purchase_date keeps a snake_case accessor.
     */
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
