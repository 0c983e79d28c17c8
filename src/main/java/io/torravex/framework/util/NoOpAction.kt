/*
 * Action whose run does nothing, used where RxJava requires a completion callback.
 */
package io.torravex.framework.util

import io.reactivex.functions.Action

internal object NoOpAction : Action {

    override fun run() {}
}
