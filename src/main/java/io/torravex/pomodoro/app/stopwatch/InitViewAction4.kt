/*
 * A no-argument callback whose invoke body is empty, so calling it does nothing.
 */
package io.torravex.pomodoro.app.stopwatch

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
object InitViewAction4: Function0<Unit> {
  override fun invoke() {
  }
}
