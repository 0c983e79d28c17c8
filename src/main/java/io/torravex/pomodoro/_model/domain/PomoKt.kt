/*
 * Makes detached copies of Pomo records. Each copy is a fresh unmanaged Pomo() with all 22
 * constructor fields assigned from the source. The results extension maps a whole query result
 * into a plain list of such copies.
 */
@file:JvmName("PomoKt")

package io.torravex.pomodoro._model.domain

import io.realm.RealmResults

fun Pomo.copy(): Pomo {
  return Pomo().apply {
    this.id = this@copy.id
    this.userId = this@copy.userId
    this.serverId = this@copy.serverId
    this.categoryId = this@copy.categoryId
    this.categoryServerId = this@copy.categoryServerId
    this.date = this@copy.date
    this.set = this@copy.set
    this.pomo = this@copy.pomo
    this.status = this@copy.status
    this.description = this@copy.description
    this.startTimeAt = this@copy.startTimeAt
    this.startTimeString = this@copy.startTimeString
    this.endTimeAt = this@copy.endTimeAt
    this.endTimeString = this@copy.endTimeString
    this.focusTimeSecond = this@copy.focusTimeSecond
    this.focusScore = this@copy.focusScore
    this.timerInfo = this@copy.timerInfo
    this.flexLong = this@copy.flexLong
    this.dirtyFlag = this@copy.dirtyFlag
    this.archived = this@copy.archived
    this.createdAt = this@copy.createdAt
    this.updatedAt = this@copy.updatedAt
  }
}

/**
 * The result is an ordinary List<Pomo>, not a live RealmResults, so later writes to the stored
 * records do not show up in these copies.
 */
fun RealmResults<Pomo>.copy() = map { it.copy() }
