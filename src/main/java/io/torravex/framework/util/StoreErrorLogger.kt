/*
 * Error consumer that only prints the throwable's stack trace and does not rethrow it.
 */
package io.torravex.framework.util

import io.reactivex.functions.Consumer

internal object StoreErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
