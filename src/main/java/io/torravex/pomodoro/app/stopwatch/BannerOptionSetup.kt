/*
 * Fills in a banner ad option in place: it sets the period to ADMOB_FACEBOOK and uses the player
 * banner keys from AdContract for both the AdMob and Audience networks.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._component.ad.AdContract
import moka.land.adhelper.BannerAdView
import moka.land.adhelper.Period

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
object BannerOptionSetup: Function1<BannerAdView.Option, Unit> {
  override fun invoke(p1: BannerAdView.Option) {
    // apply changes the passed option itself and nothing is returned, so the caller's own object
    // carries the new values.
    p1.apply {
      period = Period.ADMOB_FACEBOOK
      admobKey = AdContract.BANNER_ADMOB_PLAYER.key
      fbAudienceKey = AdContract.BANNER_AUDIENCE_PLAYER.key
    }
  }
}
