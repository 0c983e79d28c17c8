/*
 * Builds GraphQL input lists of locally created records that have no server id yet, for
 * categories, time logs, timers and D-days. Each function asks its DAO for the user's dirty rows,
 * drops any whose serverId is non-empty, and copies each remaining row's fields into an Apollo
 * input builder, sending the row's own id as localId. An empty DAO result, or one where every row
 * already has a serverId, yields an empty list.
 */
package io.torravex.pomodoro._component.sync.syncserver.input

import com.apollographql.apollo.type.InputCategory
import com.apollographql.apollo.type.InputDDay
import com.apollographql.apollo.type.InputPomo
import com.apollographql.apollo.type.InputTimer

import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao

suspend inline fun makeCategorySyncServerPostInput(categoryDao: CategoryDao, userId: Long): List<InputCategory> {
  // A dirty category that already carries a serverId is skipped here.
  return categoryDao.findDirty(userId).filter { c -> c.serverId.isEmpty() }.map { category ->
    InputCategory.builder()
      .localId(category.id)
      .archived(category.archived)
      .name(category.name)
      .color(category.color)
      .createdAt(category.createdAt)
      .updatedAt(category.updatedAt)
      .build()
  }
}

suspend inline fun makeTimeLogSyncServerPostInput(timeLogDao: TimeLogDao, userId: Long): List<InputPomo> {
  // Both the category's server id and its local id are sent, and a null timerInfo is sent as an
  // empty string.
  return timeLogDao.findDirties(userId).filter { t -> t.serverId.isEmpty() }.map { timeLog ->
    InputPomo.builder()
      .localId(timeLog.id)
      .categoryId(timeLog.categoryServerId)
      .categoryLocalId(timeLog.categoryId)
      .archived(timeLog.archived)
      .date(timeLog.date)
      .type(timeLog.type)
      .description(timeLog.description)
      .startTimeAt(timeLog.startTimeAt.toInt())
      .startTimeString(timeLog.startTimeString)
      .endTimeAt(timeLog.endTimeAt.toInt())
      .endTimeString(timeLog.endTimeString)
      .focusTimeSecond(timeLog.focusTimeSecond)
      .focusScore(timeLog.focusScore)
      .timerInfo(timeLog.timerInfo ?: "")
      .createdAt(timeLog.createdAt)
      .updatedAt(timeLog.updatedAt)
      .build()
  }
}

suspend inline fun makeTimerSyncServerPostInput(timerDao: TimerDao, userId: Long): List<InputTimer> {
  return timerDao.findDirties(userId).filter { t -> t.serverId.isEmpty() }.map { timer ->
    InputTimer.builder()
      .localId(timer.id)
      .archived(timer.archived)
      .title(timer.title)
      .description(timer.description)
      .timeSecond(timer.timeSecond.toInt())
      .createdAt(timer.createdAt)
      .updatedAt(timer.updatedAt)
      .build()
  }
}

suspend inline fun makeDDaySyncServerPostInput(ddayDao: DDayDao, userId: Long): List<InputDDay> {
  // dateInt is copied unchanged, with no conversion.
  return ddayDao.findDirties(userId).filter { d -> d.serverId.isEmpty() }.map { dday ->
    InputDDay.builder()
      .localId(dday.id)
      .archived(dday.archived)
      .dateInt(dday.dateInt)
      .name(dday.name)
      .createdAt(dday.createdAt)
      .updatedAt(dday.updatedAt)
      .build()
  }
}
