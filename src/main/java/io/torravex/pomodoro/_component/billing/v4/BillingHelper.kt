/*
 * Wraps a Play Billing client for one-time in-app products: it connects on construction, reports
 * readiness through a callback, and consumes every purchase in the PURCHASED state so it can be
 * bought again. launchBillingFlow looks up the product details, opens the purchase screen and
 * suspends. onPurchasesUpdated then consumes the completed purchases and resumes that suspension
 * with the first one. queryPurchasesAsync consumes purchases that are already owned. The two flows
 * share billingFlowContinuation, and both need the connection that onConnected announces.
 */
package io.torravex.pomodoro._component.billing.v4

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import io.torravex.framework.base.BaseActivity
import io.torravex.pomodoro._component.billing.CertificationPreference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import moka.land.base.log
import kotlin.coroutines.resume

class BillingHelper(private val activity: BaseActivity, private val onConnected: (BillingHelper) -> Unit)
    : PurchasesUpdatedListener {

    /**
     * Registering this object as the listener sends every purchase result to onPurchasesUpdated.
     * Pending purchases are accepted here but only consumed once they reach PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases()
            .build()

    // Resumed with the first purchase once a launched billing flow completes
    private var billingFlowContinuation: CancellableContinuation<in Purchase>? = null

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The response code is not checked, so onConnected runs after both successful and
                // failed setup.
                onConnected.invoke(this@BillingHelper)
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Pending purchases are filtered out and left unconsumed.
            val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            activity.lifecycleScope.launch {
                completedPurchases.forEach {
                    consumePurchase(it)
                }

                // The continuation is resumed only after every completed purchase has been
                // consumed. For example, with purchases A and B, both are consumed and A is
                // returned to launchBillingFlow.
                completedPurchases.firstOrNull()?.let { billingFlowContinuation?.resume(it) }

            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else {
        }
    }

    suspend fun queryPurchasesAsync() {
        val result = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        }

        log("result: ${result.billingResult.debugMessage}, list: ${result.purchasesList}")

        // The consumption runs in a separate coroutine tied to the activity's lifecycle. This
        // function can therefore return before consumption finishes, and the work is cancelled if
        // the activity is destroyed.
        activity.lifecycleScope.launch {
            result.purchasesList
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .forEach { purchase ->
                        consumePurchase(purchase)
                    }
        }


    }

    /**
     * Consuming uses the purchase token, so the same product can be bought again.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        val result = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(params)
        }

        log("Success consume / result: ${result.billingResult}, token: ${result.purchaseToken}")

    }


    suspend fun launchBillingFlow(inApp: CertificationPreference.InApp): Purchase? {

        val skuList = mutableListOf(inApp.id)

        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)

        val result = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }

        log("launchBillingFlow query SkuDetail: ${result.billingResult} / res.skuDetailsList: ${result.skuDetailsList}")


        // Only the first matching product detail is used. A null or empty list skips the flow and
        // falls through to return null.
        result.skuDetailsList?.takeIf { it.isNotEmpty() }?.let {

            val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it[0])
                    .build()

            return suspendCancellableCoroutine { continuation ->

                val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                log("message: ${billingResult.debugMessage} / resCode: ${billingResult.responseCode}")

                // The continuation is stored after the purchase screen is launched, so
                // onPurchasesUpdated can resume it when the result arrives.
                billingFlowContinuation = continuation
            }

        }

        return null


    }


}
