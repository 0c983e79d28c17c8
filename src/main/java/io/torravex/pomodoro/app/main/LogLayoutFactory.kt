/*
 * Each invocation builds a new LogLayout instance.
 */
package io.torravex.pomodoro.app.main

internal object LogLayoutFactory : () -> LogLayout by { LogLayout() }
