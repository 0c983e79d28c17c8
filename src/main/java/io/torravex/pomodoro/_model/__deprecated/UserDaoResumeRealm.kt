/*
 * Resumes a waiting coroutine with the item an RxJava stream emits; the cast throws for a null or
 * non-UserRealm item.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.pomodoro._model.domain.UserRealm
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserDaoResumeRealm<T>(private val continuation: Continuation<UserRealm>) : Consumer<T> {

    override fun accept(it: T?) {
        continuation.resume(it as UserRealm)
    }

}
