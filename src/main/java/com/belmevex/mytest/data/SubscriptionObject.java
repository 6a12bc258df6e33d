/*
 * Carries one purchase record as four values, id, purchaseTime, originalJson and signature, set
 * together by the constructor and exposed through plain getters and setters with no checks or
 * conversion.
 */
package com.belmevex.mytest.data;

public class SubscriptionObject {
    private String id;
    private Long purchaseTime;
    private String originalJson;
    private String signature;

    /**
     * originalJson and signature are both Strings and sit side by side, so swapping them at a call
     * site still compiles; keep the order id, purchaseTime, originalJson, signature.
     */
    public SubscriptionObject(String id, Long purchaseTime, String originalJson, String signature) {
        this.id = id;
        this.purchaseTime = purchaseTime;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getId() {
        return id;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setPurchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
