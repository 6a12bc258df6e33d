// Stand-in for the Play Billing Library (com.android.billingclient:billing, served by no registry
// here), with only the members the app calls. It answers unpaid: no products, no purchases, and a
// purchase flow that does not start. Only a test may give it purchases, through BillingStandIn.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    private QueryPurchasesParams() {
    }

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            QueryPurchasesParams params = new QueryPurchasesParams();
            params.productType = productType;
            return params;
        }
    }
}
