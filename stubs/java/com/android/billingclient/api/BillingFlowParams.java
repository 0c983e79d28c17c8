// Stand-in for Google Play Billing (no billing service here): what a purchase flow sells.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    /** Stand-in seam: lets a Store see the product being bought. */
    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
