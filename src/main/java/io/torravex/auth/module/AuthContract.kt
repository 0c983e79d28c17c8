package io.torravex.auth.module

/**
 * What the host app tells the auth module: the GraphQL endpoint Network connects to (set by the
 * app before the first request) and the app that purchases and presents are recorded under.
 */
object AuthContract {

    var baseUrl: String = ""

    // The same app name MakePresentMutation is given.
    fun getCurrentApp(): App = App("Pomodoro")

    data class App(val id: String)
}
