// Stand-in for Google Play Billing (com.android.billingclient:billing; the Play billing service can't be
// had here), written from this project's callers. Every answer comes from BillingClient.store, and the
// only Store here is UNPAID: products can be listed, no purchase completes (the listener hears
// USER_CANCELED), nothing is owned. A test may set BillingClient.store to a Store of its own.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** Stand-in seam: the billing service that answers every client. */
    public interface Store {
        List<SkuDetails> querySkuDetails(SkuDetailsParams params);

        List<Purchase> queryPurchases(String skuType);

        /** Starts the purchase flow; its outcome goes to the listener later. */
        BillingResult launchBillingFlow(Activity activity, BillingFlowParams params, PurchasesUpdatedListener listener);

        BillingResult consume(String purchaseToken);
    }

    /** Lists the asked products at a placeholder price; sells and owns nothing. */
    public static final Store UNPAID = new Store() {
        @Override
        public List<SkuDetails> querySkuDetails(SkuDetailsParams params) {
            List<SkuDetails> list = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                try {
                    list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                            .put("price", "₩1,000").toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return list;
        }

        @Override
        public List<Purchase> queryPurchases(String skuType) {
            return Collections.emptyList();
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params, PurchasesUpdatedListener listener) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No purchase in this build"), null));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public BillingResult consume(String purchaseToken) {
            return result(BillingResponseCode.ITEM_NOT_OWNED, "Nothing is owned");
        }
    };

    public static Store store = UNPAID;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return store.launchBillingFlow(activity, params, listener);
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
