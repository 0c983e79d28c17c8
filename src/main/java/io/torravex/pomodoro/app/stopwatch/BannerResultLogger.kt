/*
 * Writes the boolean banner result it receives to the log as one line.
 */
package io.torravex.pomodoro.app.stopwatch

import moka.land.base.log

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
object BannerResultLogger: Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    log("banner result: ${p1}")
  }
}
