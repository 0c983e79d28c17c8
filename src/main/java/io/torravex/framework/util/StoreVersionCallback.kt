/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each store version string straight
 * through.
 */
package io.torravex.framework.util

import io.reactivex.functions.Consumer

internal class StoreVersionCallback(
        private val callback: (String) -> Unit
) : Consumer<String> {

    override fun accept(storeAppVersion: String) {
        callback(storeAppVersion)
    }
}
