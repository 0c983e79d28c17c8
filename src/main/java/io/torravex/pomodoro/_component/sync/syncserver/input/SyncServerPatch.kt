/*
 * Turns locally changed records into Apollo GraphQL input objects for a patch sent to the sync
 * server. Each function asks its DAO for dirty rows, keeps only those that already carry a server
 * id, and copies their fields into the matching builder. The user function instead yields a single
 * input or null. The functions share no state and can be called in any order, but each suspends
 * while its DAO is read.
 */
package io.torravex.pomodoro._component.sync.syncserver.input

import com.apollographql.apollo.type.InputCategory
import com.apollographql.apollo.type.InputDDay
import com.apollographql.apollo.type.InputPomo
import com.apollographql.apollo.type.InputTimer
import com.apollographql.apollo.type.InputUser
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao

/**
 * Returns null when the DAO reports no dirty user, so a caller can leave the user out of the
 * patch.
 */
suspend inline fun makeUserSyncServerPatchInput(userDao: UserDao): InputUser? {
    return userDao.getDirty()
        ?.let { user ->
            InputUser.builder()
                .nickname(user.name)
                .preference(user.preference)
                .updatedAt(user.updatedAt)
                .build()
        }
}

suspend inline fun makeCategorySyncServerPatchInput(categoryDao: CategoryDao, userId: Long): List<InputCategory> {
    // Rows with an empty serverId are dropped, so only records the server already knows by id are
    // patched; an empty DAO result gives an empty list. Each input carries both the server id and
    // the local id.
    return categoryDao.findDirty(userId)
        .filter { it.serverId.isNotEmpty() }
        .map { category ->
            InputCategory.builder()
                .id(category.serverId)
                .localId(category.id)
                .archived(category.archived)
                .name(category.name)
                .color(category.color)
                .updatedAt(category.updatedAt)
                .build()
        }
}

suspend inline fun makeTimeLogSyncServerPatchInput(timeLogDao: TimeLogDao, userId: Long): List<InputPomo> {
    // The category is referenced twice, by its server id and by its local id. Start and end times
    // are narrowed with toInt to fit the input type, and a null timerInfo is sent as an empty
    // string.
    return timeLogDao.findDirties(userId)
        .filter { it.serverId.isNotEmpty() }
        .map { timeLog ->
            InputPomo.builder()
                .id(timeLog.serverId)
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
                .updatedAt(timeLog.updatedAt)
                .build()
        }
}

suspend inline fun makeTimerSyncServerPatchInput(timerDao: TimerDao, userId: Long): List<InputTimer> {
    // timeSecond is narrowed with toInt before it is set on the builder.
    return timerDao.findDirties(userId)
        .filter { it.serverId.isNotEmpty() }
        .map { timer ->
            InputTimer.builder()
                .id(timer.serverId)
                .localId(timer.id)
                .archived(timer.archived)
                .title(timer.title)
                .description(timer.description)
                .timeSecond(timer.timeSecond.toInt())
                .updatedAt(timer.updatedAt)
                .build()
        }
}

suspend inline fun makeDDaySyncServerPatchInput(ddayDao: DDayDao, userId: Long): List<InputDDay> {
    // Same filtering as the other list builders: a DDay without a server id is left out of the
    // patch.
    return ddayDao.findDirties(userId)
        .filter { it.serverId.isNotEmpty() }
        .map { dday ->
            InputDDay.builder()
                .id(dday.serverId)
                .localId(dday.id)
                .archived(dday.archived)
                .dateInt(dday.dateInt)
                .name(dday.name)
                .updatedAt(dday.updatedAt)
                .build()
        }
}
