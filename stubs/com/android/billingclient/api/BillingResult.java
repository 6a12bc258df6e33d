// Stand-in for the Play Billing Library (com.android.billingclient:billing, served by no registry
// here), with only the members the app calls. It answers unpaid: no products, no purchases, and a
// purchase flow that does not start. Only a test may give it purchases, through BillingStandIn.
package com.android.billingclient.api;

/** The outcome of a billing call: a BillingClient.BillingResponseCode and a message. */
public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public BillingResult() {
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;
        }
    }
}
