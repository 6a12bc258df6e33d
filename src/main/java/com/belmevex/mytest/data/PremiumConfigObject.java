/*
 * Plain holder for a premium configuration: a language, an active flag, a product id and start and
 * expiry times, each read and written through its own getter and setter with no checks or derived
 * values.
 */
package com.belmevex.mytest.data;

public class PremiumConfigObject {
    private String language;
    /**
     * Boxed Boolean, so getActive can return null, and unboxing it in a condition would then throw
     * NullPointerException.
     */
    private Boolean active;
    private String product_id;
    /**
     * Both times are kept as Double; nothing here converts them or checks that start comes before
     * expiry.
     */
    private Double time_expired;
    private Double time_start;

    public Boolean getActive() {
        return active;
    }

    public String getLanguage() {
        return language;
    }

    public String getProductId() {
        return product_id;
    }

    public Double getTimeExpired() {
        return time_expired;
    }

    public Double getTimeStart() {
        return time_start;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProductId(String product_id) {
        this.product_id = product_id;
    }

    public void setTimeExpired(Double time_expired) {
        this.time_expired = time_expired;
    }

    public void setTimeStart(Double time_start) {
        this.time_start = time_start;
    }
}
