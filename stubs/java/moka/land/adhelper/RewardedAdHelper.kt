// Stand-in for the ad helper library moka.land.adhelper (rewarded video via AdMob / Audience Network; no
// ad network here), written from this project's callers. Ads come from RewardedAdHelper.source; the only
// Source here is NONE: nothing loads, nothing is shown, no reward is granted. A test may set a Source of
// its own.
package moka.land.adhelper

import android.app.Activity

object RewardedAdHelper {

    /** Stand-in seam: where rewarded ads come from. */
    interface Source {
        fun load(callback: (Boolean) -> Unit)

        /** Calls onReward only when an ad was watched to the end. */
        fun show(onReward: () -> Unit)
    }

    val NONE: Source = object : Source {
        override fun load(callback: (Boolean) -> Unit) = callback(false)
        override fun show(onReward: () -> Unit) {}
    }

    var source: Source = NONE

    @Suppress("UNUSED_PARAMETER")
    fun initAd(context: Activity, admobKey: String, fanKey: String, mode: Period) {
    }

    fun loadAd(callback: (Boolean) -> Unit) = source.load(callback)

    fun show(onReward: () -> Unit) = source.show(onReward)

    @Suppress("UNUSED_PARAMETER")
    fun resume(activity: Activity) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun pause(activity: Activity) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun destroy(activity: Activity) {
    }
}
