/*
 * Exposes fixed build flags: debug mode is off, and the literal comparisons make isDev false and
 * isProd true.
 */
package io.torravex.framework.util

object TestUtil {
    internal val isDebugMode: Boolean =
        false

    fun isDebugMode(): Boolean =
        isDebugMode

    fun isReleaseMode(): Boolean =
        !isDebugMode

    fun isDev(): Boolean =
        "prod" == "dev"

    fun isProd(): Boolean =
        "prod" == "prod"
}
