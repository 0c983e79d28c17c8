/*
 * Wraps a request status, an optional message and an optional payload; its flags are set at
 * construction from the status or the message, and the companion holds shared instances for common
 * cases.
 */
package io.torravex.pomodoro.server

data class NetworkState(
    val status: Status,
    val msg : String? = null,
    val any : Any? = null
){
    var isSuccess = status == Status.SUCCESS
    var isLoading = status == Status.RUNNING
    /**
     * FAILED kinds differ only by msg, so other messages set none of these three.
     */
    var isNetworkError = msg == io.torravex.pomodoro.server.NETWORK_ERROR
    var isServerError = msg == io.torravex.pomodoro.server.SERVER_ERROR
    var isNoData = msg == io.torravex.pomodoro.server.NO_DATA
    companion object{
        val SUCCESS = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        val NO_DATA         = NetworkState(Status.FAILED, io.torravex.pomodoro.server.NO_DATA)
        val NETWORK_ERROR   = NetworkState(Status.FAILED, io.torravex.pomodoro.server.NETWORK_ERROR)
        val SERVER_ERROR    = NetworkState(Status.FAILED, io.torravex.pomodoro.server.SERVER_ERROR)
    }
}

private const val NO_DATA = "NO_DATA"
private const val NETWORK_ERROR = "NETWORK_ERROR"
private const val SERVER_ERROR = "SERVER_ERROR"
