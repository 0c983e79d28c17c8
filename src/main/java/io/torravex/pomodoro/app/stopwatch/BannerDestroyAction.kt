/*
 * Wraps a banner ad view in a no-argument callback that, when invoked, calls the banner's
 * onDestroy.
 */
package io.torravex.pomodoro.app.stopwatch

import moka.land.adhelper.BannerAdView

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class BannerDestroyAction constructor(
    private val bannerAdView: BannerAdView
): Function0<Unit> {
  override fun invoke() {
    bannerAdView.onDestroy()
  }
}
