package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._component.ad.AdContract
import moka.land.adhelper.BannerAdView
import moka.land.adhelper.Period

/** Configures the player banner to use AdMob and Facebook Audience keys. */
class BannerOptionSetter : (BannerAdView.Option) -> Unit {

    override fun invoke(option: BannerAdView.Option) {
        // ADMOB_FACEBOOK pairs with the two keys below, one per network.
        option.period = Period.ADMOB_FACEBOOK
        option.admobKey = AdContract.BANNER_ADMOB_PLAYER.key
        option.fbAudienceKey = AdContract.BANNER_AUDIENCE_PLAYER.key
    }
}
