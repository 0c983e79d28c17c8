/*
 * Merges the timer nodes from a SyncLocalMutation result into the local TimerDao store. Each node
 * is matched by server id. Unknown ones are inserted as clean records owned by the current user,
 * and clean local records are overwritten. Dirty ones are overwritten only when the server copy is
 * newer. Missing text fields become empty strings, archived becomes false and time becomes zero.
 */
package io.torravex.pomodoro._component.sync.synclocal

import com.apollographql.apollo.SyncLocalMutation

import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.domain.Timer

suspend inline fun syncLocalTimer(timer: SyncLocalMutation.Timer, timerDao: TimerDao) {

  for (node in timer.nodes()) {
    // A node without an id returns from the whole function, so the nodes after it are not
    // processed.
    val id = node.id() ?: return

    // 取得するべきデータ
    val data = timerDao.findByServerId(id)

    // 無い場合、データを作成
    if (data == null) {
      val newData = Timer().apply {
        serverId = node.id() ?: ""
        userId = AuthManager.currentUser.id
        archived = node.archived() ?: false
        dirtyFlag = false
        title = node.title() ?: ""
        description = node.description() ?: ""
        timeSecond = node.timeSecond()?.toLong() ?: 0L
      }

      timerDao.insert(newData, false)

      continue
    }

    // データがdirtyFlagがある場合、データの比較を行い反映する
    if (data.dirtyFlag) {
      // Local edits are kept unless the server updatedAt is strictly greater: local 500 against
      // server 500 leaves the record dirty and unchanged.
      if (data.updatedAt < node.updatedAt() as Long) {
        data.archived = node.archived() ?: false
        data.dirtyFlag = false
        data.title = node.title() ?: ""
        data.description = node.description() ?: ""
        data.timeSecond = node.timeSecond()?.toLong() ?: 0L
        timerDao.update(data, false)
      }

    } else {
      // その他は普通に無条件でupdateする
      data.archived = node.archived() ?: false
      data.dirtyFlag = false
      data.title = node.title() ?: ""
      data.description = node.description() ?: ""
      data.timeSecond = node.timeSecond()?.toLong() ?: 0L
      timerDao.update(data, false)
    }
  }
}
