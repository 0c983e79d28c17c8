package io.torravex.pomodoro.app.timer.player

import moka.land.adhelper.BannerAdView

/**
 * TimerPlayerFragment.showAd () -> Unit callback that delegates to bannerAdView.onDestroy().
 */
private class ShowAdBannerDestroyer(
    private val bannerAdView: BannerAdView
) : () -> Unit {
    override fun invoke() {
        // Destroys the banner passed in at construction, the same view each call.
        bannerAdView.onDestroy()
    }
}
