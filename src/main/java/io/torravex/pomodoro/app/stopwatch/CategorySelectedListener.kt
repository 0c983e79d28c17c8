/*
 * Hands the chosen category straight to the fragment's player view model; a null category is
 * passed through unchanged.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._model.domain.Category

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class CategorySelectedListener constructor(
    private val fragment: StopwatchPlayerFragment
): Function1<Category?, Unit> {
  override fun invoke(p1: Category?) {
    fragment.playerViewModel.setCategory(p1)
  }
}
