/*
 * Holds one premium-purchase record with a product id, a user id and two Double time values; plain
 * accessors store and return values as given, nothing relates the two times, and each boxed field
 * reads as null until set.
 */
package com.belmevex.mytest.data;

public class UserPremiumObject {
    private String product_id;
    private Double purchase_date;
    private Double time_expired;
    private Integer user_id;

    public String getProductId() {
        return product_id;
    }

    public Double getPurchaseDate() {
        return purchase_date;
    }

    public Double getTimeExpired() {
        return time_expired;
    }

    public Integer getUserId() {
        return user_id;
    }

    public void setProductId(String product_id) {
        this.product_id = product_id;
    }

    public void setPurchaseDate(Double purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setTimeExpired(Double time_expired) {
        this.time_expired = time_expired;
    }

    public void setUserId(Integer user_id) {
        this.user_id = user_id;
    }
}
