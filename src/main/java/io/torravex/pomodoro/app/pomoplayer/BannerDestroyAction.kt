/*
 * Invoking it calls onDestroy on the banner ad view it was given.
 */
package io.torravex.pomodoro.app.pomoplayer

import moka.land.adhelper.BannerAdView

class BannerDestroyAction(
    private val bannerAdView: BannerAdView,
) : () -> Unit {

    override fun invoke() {
        bannerAdView.onDestroy()
    }
}
