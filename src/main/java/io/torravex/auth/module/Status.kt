/*
 * Lists the three states of a request: running, succeeded or failed.
 */
package io.torravex.auth.module

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
