/*
 * Defines the timer record stored in Realm, with indexed owner and server ids for lookups.
 */
package io.torravex.pomodoro._model.domain

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Every field has a default, which gives Realm the no-argument constructor it needs.
 */
@RealmClass(name = "Timer")
open class TimerRealm(
        @PrimaryKey var id: Long = 0,

        @Index var userId: Long = 0,

        @Index var serverId: String? = "",

        var title: String = "",
        var description: String = "",

        var timeSecond: Long = 0,

        var dirtyFlag: Boolean = true,

        var archived: Boolean = false,

        var createdAt: Long = 0,

        var updatedAt: Long = 0
) : RealmObject(), _BaseDomain
