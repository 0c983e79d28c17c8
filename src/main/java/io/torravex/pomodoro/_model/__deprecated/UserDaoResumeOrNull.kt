/*
 * Hands the UserRealm an RxJava stream emits to a suspended coroutine, resuming it with null for
 * the empty placeholder.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.pomodoro._model.domain.UserRealm
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserDaoResumeOrNull<T>(private val continuation: Continuation<UserRealm?>) : Consumer<T> {

    override fun accept(it: T?) {
        // The cast throws if the emitted item is null or not a UserRealm.
        val user = it as UserRealm

        // An empty UserRealm (id 0) means no dirty user was found
        if (user.id == 0L) {
            continuation.resume(null)
        } else {
            continuation.resume(user)
        }
    }

}
