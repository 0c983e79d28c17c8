/*
 * Makes field-by-field copies of timer records, either one at a time or for a whole query result,
 * as new TimerRealm instances.
 */
@file:JvmName("TimerRealmKt")

package io.torravex.pomodoro._model.domain

import io.realm.RealmResults

fun TimerRealm.copy() = TimerRealm().also {
    it.id = this.id
    it.userId = this.userId
    it.serverId = this.serverId
    it.title = this.title
    it.description = this.description
    it.timeSecond = this.timeSecond
    it.dirtyFlag = this.dirtyFlag
    it.archived = this.archived
    it.createdAt = this.createdAt
    it.updatedAt = this.updatedAt
}

/**
 * The list is presized to the result count, and each element is copied in iteration order.
 */
fun RealmResults<TimerRealm>.copy(): List<TimerRealm> = ArrayList<TimerRealm>(size).also {
    for (v in this) {
        it.add(v.copy())
    }
}
