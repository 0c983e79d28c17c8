/*
 * A boolean callback that ignores its argument and does nothing for either value.
 */
package io.torravex.pomodoro.app.stopwatch

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
object InitViewToggleListener6: Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
  }
}
