/*
 * Request lifecycle, mapped onto NetworkState's isSuccess and isLoading flags.
 */
package io.torravex.pomodoro.server

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
