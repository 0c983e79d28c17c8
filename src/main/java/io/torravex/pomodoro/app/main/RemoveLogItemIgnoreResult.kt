/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package io.torravex.pomodoro.app.main

internal object RemoveLogItemIgnoreResult : (Boolean) -> Unit by { _ -> }
