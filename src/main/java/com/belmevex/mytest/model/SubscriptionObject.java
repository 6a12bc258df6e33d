/*
 * Holds one subscription purchase record: an id, the purchase time, the raw JSON text of the
 * purchase and its signature. All four are set in the constructor and can be replaced through
 * setters.
 */
package com.belmevex.mytest.model;

public class SubscriptionObject {

    private String id;
    /**
     * Boxed Long, so it can hold null. Unboxing a null into a long throws NullPointerException.
     */
    private Long purchaseTime;
    private String originalJson;
    private String signature;

    public SubscriptionObject(String id, Long purchaseTime, String originalJson, String signature) {
        this.id = id;
        this.purchaseTime = purchaseTime;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPurchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
