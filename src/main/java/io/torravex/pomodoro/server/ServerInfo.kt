/*
 * Picks the GraphQL endpoint URL.
 */
package io.torravex.pomodoro.server

import io.torravex.framework.util.TestUtil

object ServerInfo {
    private const val END_POINT_GRAPH_PROD = "https://graph.timer-app.example/graphql/"
    private const val END_POINT_GRAPH_DEV = "https://api.dev.timer-app.example/graphql/"
    fun getEndPointGraph(): String {
        // A set pomodoro.graphql.url property overrides all; otherwise only dev builds get the dev
        // URL.
        System.getProperty("pomodoro.graphql.url")?.let { return it }
        return if (TestUtil.isProd()) {
            END_POINT_GRAPH_PROD
        } else if(TestUtil.isDev()) {
            END_POINT_GRAPH_DEV
        } else {
            END_POINT_GRAPH_PROD
        }
    }
}
