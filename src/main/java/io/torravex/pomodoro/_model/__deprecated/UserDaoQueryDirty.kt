/*
 * Reads the current user's record only when its dirty flag is set, as an RxJava map step whose
 * Boolean input is ignored, and closes the Realm before returning.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.UserRealm
import io.torravex.pomodoro._model.domain.copy
import io.reactivex.functions.Function

class UserDaoQueryDirty : Function<Boolean, UserRealm> {

    override fun apply(it: Boolean): UserRealm {
        val realm = RealmHelper.instance
        realm.beginTransaction()

        val result = realm.where(UserRealm::class.java)
            .equalTo("id", AuthManager.currentUid)
            .equalTo("dirtyFlag", true)
            .findFirst()?.copy()

        realm.commitTransaction()

        realm.close()

        // An empty UserRealm stands in for "no match" because an RxJava 2 map step may not return
        // null.
        return result ?: UserRealm()
    }

}
