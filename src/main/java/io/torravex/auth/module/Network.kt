/*
 * Sets up one shared GraphQL client over an OkHttp client with 30-second timeouts. Each request
 * first passes an interceptor that adds JSON accept, user-agent and bearer headers, then a logger
 * that records headers. The Apollo client is built lazily, so the base URL is read on its first
 * use.
 */
package io.torravex.auth.module

import com.apollographql.apollo.ApolloClient
import io.torravex.auth.service.AccountManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object Network {

    private val interceptor = Interceptor {
        // The !! throws if the http.agent system property is unset, which fails the request.
        val userAgent = System.getProperty("http.agent")!!

        val originalRequest = it.request()
        // The token is read on every request, so a later login applies without rebuilding the
        // client; with no auth the header carries the Bearer prefix alone.
        val newRequest = originalRequest.newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)
            .addHeader(
                "Authorization",
                "Bearer " + (AccountManager.auth?.token ?: "")
            )
            .build()
        it.proceed(newRequest)
    }

    private val client = OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)

        // Added before the logger, so the logged request already carries the headers this
        // interceptor adds.
        addInterceptor(interceptor)
        addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            // Keeps the bearer token out of the logs.
            redactHeader("Authorization")
        })
    }.build()

    val apolloClient: ApolloClient by lazy {
        val baseUrl = AuthContract.baseUrl

        // Throws on an empty URL; lazy does not keep a thrown result, so the next access runs this
        // block again.
        if (baseUrl.isEmpty()) {
            throw Error("baseUrl should not be null")
        }

        ApolloClient
            .builder()
            .serverUrl(baseUrl)
            .okHttpClient(client)
            .build()
    }
}
