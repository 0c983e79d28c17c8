/*
 * Holds a request's status with an optional message and payload. The flags are computed at
 * construction, and the companion supplies shared instances for common states.
 */
package io.torravex.auth.module

data class NetworkState(val status: Status, val msg: String? = null, val any: Any? = null) {
    var isSuccess = status == Status.SUCCESS
    var isLoading = status == Status.RUNNING
    /**
     * These flags are set only when the message matches exactly.
     */
    var isNetworkError = msg == "NETWORK_ERROR"
    var isServerError = msg == "SERVER_ERROR"
    var isNoData = msg == "NO_DATA"

    companion object {
        val SUCCESS = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        val NO_DATA = NetworkState(Status.FAILED, "NO_DATA")
        val NETWORK_ERROR = NetworkState(Status.FAILED, "NETWORK_ERROR")
        val SERVER_ERROR = NetworkState(Status.FAILED, "SERVER_ERROR")
    }
}
