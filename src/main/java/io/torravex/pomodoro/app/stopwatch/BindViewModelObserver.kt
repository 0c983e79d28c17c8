/*
 * An observer of Unit values whose onChanged does nothing, so every emission is ignored.
 */
package io.torravex.pomodoro.app.stopwatch

import androidx.lifecycle.Observer

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
object BindViewModelObserver: Observer<Unit> {
  override fun onChanged(value: Unit) {
  }
}
