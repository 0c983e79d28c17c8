/*
 * Builds detached UserRealm copies by assigning each listed field onto a newly constructed
 * UserRealm; the RealmResults overload copies every result this way and returns a plain List.
 */
@file:JvmName("UserRealmKt")

package io.torravex.pomodoro._model.domain

import io.realm.RealmResults

fun UserRealm.copy(): UserRealm {
    return UserRealm().apply {
        id = this@copy.id
        email = this@copy.email
        name = this@copy.name
        premiumExpired = this@copy.premiumExpired
        preference = this@copy.preference
        syncAt = this@copy.syncAt
        dirtyFlag = this@copy.dirtyFlag
        createdAt = this@copy.createdAt
        updatedAt = this@copy.updatedAt
    }
}

fun RealmResults<UserRealm>.copy(): List<UserRealm> {
    return map { it.copy() }
}
