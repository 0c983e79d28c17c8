/*
 * Configures the player screen's banner ad, setting Period.ADMOB_FACEBOOK and the AdMob and
 * Audience keys from AdContract's player entries.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._component.ad.AdContract
import moka.land.adhelper.BannerAdView
import moka.land.adhelper.Period

internal object BannerAdOptionSetter : (BannerAdView.Option) -> Unit {
    override fun invoke(option: BannerAdView.Option) {
        option.period = Period.ADMOB_FACEBOOK
        option.admobKey = AdContract.BANNER_ADMOB_PLAYER.key
        option.fbAudienceKey = AdContract.BANNER_AUDIENCE_PLAYER.key
    }

}
