/*
 * Turns Apollo's callback calls into suspend functions that return the response data or throw an
 * ApolloException. Both the query and mutation versions treat results the same way: a transport
 * failure is passed on as it is, and any GraphQL error wins over data. When there are no errors
 * and no data, they fail with a generic message. Only the query version changes the call before it
 * is enqueued, so that it skips the HTTP cache.
 */
@file:JvmName("NetworkKt")

package io.torravex.auth.module

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Resumes with the response data, or fails with the first GraphQL error message.
suspend fun <T> ApolloQueryCall<T>.awaitEnqueue(): T {
    // The call is rebuilt with NETWORK_ONLY, so results come from the server and not from the HTTP
    // cache.
    return suspendCoroutine { cont ->
        this.toBuilder().httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<T>) {
                    // A response that has both data and errors fails. With no errors and null
                    // data, the generic message is used.
                    if (response.errors.isNullOrEmpty()) {
                        response.data?.let {
                            cont.resume(it)
                        } ?: run {
                            cont.resumeWithException(ApolloException("something wrong"))
                        }
                    } else {
                        // Only the first error counts: with errors whose messages are "a" and "b"
                        // the exception says "a"; if that first error has no message, the generic
                        // text is used.
                        response.errors?.get(0)?.message?.let {
                            cont.resumeWithException(ApolloException(it))
                        } ?: run {
                            cont.resumeWithException(ApolloException("something wrong"))
                        }
                    }
                }
            })
    }
}

/**
 * The result handling is the same as for queries, but the call is enqueued as given, keeping its
 * own cache policy.
 */
suspend fun <T> ApolloMutationCall<T>.awaitEnqueue(): T {
    return suspendCoroutine { cont ->
        this.enqueue(object : ApolloCall.Callback<T>() {
            override fun onFailure(e: ApolloException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(response: com.apollographql.apollo.api.Response<T>) {
                if (response.errors.isNullOrEmpty()) {
                    response.data?.let {
                        cont.resume(it)
                    } ?: run {
                        cont.resumeWithException(ApolloException("something wrong"))
                    }
                } else {
                    response.errors?.get(0)?.message?.let {
                        cont.resumeWithException(ApolloException(it))
                    } ?: run {
                        cont.resumeWithException(ApolloException("something wrong"))
                    }
                }
            }
        })
    }
}
