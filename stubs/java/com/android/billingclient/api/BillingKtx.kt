// Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx; no billing service here):
// the suspend forms the callers use, answered by BillingClient.store.
package com.android.billingclient.api

/**
 * Every result here reports OK; in the library, the response code comes from the Play billing
 * service and may be an error.
 */
data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

@Suppress("RedundantSuspendModifier")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(ok(), BillingClient.store.querySkuDetails(params))

@Suppress("RedundantSuspendModifier")
suspend fun BillingClient.queryPurchasesAsync(skuType: String) =
    PurchasesResult(ok(), BillingClient.store.queryPurchases(skuType))

@Suppress("RedundantSuspendModifier")
suspend fun BillingClient.consumePurchase(params: ConsumeParams) =
    ConsumeResult(BillingClient.store.consume(params.purchaseToken), params.purchaseToken)
