/*
 * Stands in for the billing store in tests. Every member is delegated to BillingClient.UNPAID
 * except the purchase flow and consume, and both of those answer OK unconditionally.
 */
package io.torravex.pomodoro.app.premium

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import org.json.JSONObject

/** For tests only: a store where the user pays, so each purchase flow ends with the product bought. */
class SellingStore : BillingClient.Store by BillingClient.UNPAID {
    /**
     * Product ids in the order their flows were launched; the tests compare it with a list or
     * check that it is empty.
     */
    val bought = ArrayList<String>()

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams, listener: PurchasesUpdatedListener): BillingResult {
        val sku = params.skuDetails.sku
        bought += sku
        // The token counts purchases from 1, so the first purchase gets token-1 and the second
        // token-2.
        val purchase = Purchase(JSONObject().put("productId", sku).put("purchaseToken", "token-${bought.size}").toString(), "")
        // The update is posted to the main looper rather than called directly, so the listener
        // hears of the purchase only after launchBillingFlow has returned OK.
        Handler(Looper.getMainLooper()).post { listener.onPurchasesUpdated(ok, mutableListOf(purchase)) }
        return ok
    }

    override fun consume(purchaseToken: String): BillingResult = ok
}
