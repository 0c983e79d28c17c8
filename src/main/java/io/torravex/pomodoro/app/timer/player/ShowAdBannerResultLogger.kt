package io.torravex.pomodoro.app.timer.player

import moka.land.base.log

/**
 * TimerPlayerFragment.showAd banner result callback (Boolean) -> Unit.
 * Logs the result.
 */
private object ShowAdBannerResultLogger : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Only logs; a false result triggers no retry or fallback here.
        log("banner result: $result")
    }
}
