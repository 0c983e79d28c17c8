/*
 * Logs each banner result it receives and does nothing else with it.
 */
package io.torravex.pomodoro.app.pomoplayer

import moka.land.base.log

class BannerResultLogger : (Boolean) -> Unit {

    override fun invoke(result: Boolean) { log("banner result: $result") }
}
