/*
 * Once a sync mutation returns, this code clears the dirty flag on the current user and on each
 * local category, time log, timer and D-Day entry that the server result lists. The entry point
 * saves the user first, then passes each of the eight result lists to its matching helper. Post
 * helpers also store the server-assigned id on the local row, while patch helpers only reset the
 * flag. Every helper looks up the row by its local id and saves it with update(entity, false).
 */
package io.torravex.pomodoro._component.sync.syncserver

import com.apollographql.apollo.SyncServerMutation

import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao

// 완전한 동기화가 끝난 이후 DirtyFlag 설정
suspend inline fun syncServerPostProcessing(
    server: SyncServerMutation.PomodoroSyncServer?,
    userDao: UserDao,
    ddayDao: DDayDao,
    categoryDao: CategoryDao,
    timeLogDao: TimeLogDao,
    timerDao: TimerDao
) {
    // The user is marked clean even when server is null, because only the entity lists come from
    // the payload.
    AuthManager.currentUser.dirtyFlag = false
    userDao.update(AuthManager.currentUser, false)

    // A null server makes every list null, and each helper's ?.forEach then does nothing.
    setCategoryPostId(server?.postCategory(), categoryDao)
    setCategoryPatchId(server?.patchCategory(), categoryDao)

    setTimeLogPostId(server?.postPomo(), timeLogDao)
    setTimeLogPatchId(server?.patchPomo(), timeLogDao)

    setTimerPostId(server?.postTimer(), timerDao)
    setTimerPatchId(server?.patchTimer(), timerDao)

    setDDayPostId(server?.postDDay(), ddayDao)
    setDDayPatchId(server?.patchDDay(), ddayDao)
}

suspend fun setCategoryPostId(
    postCategories: List<SyncServerMutation.PostCategory>?,
    categoryDao: CategoryDao
) {
    postCategories?.forEach { category ->
        val entity = categoryDao.findOne(category.localId())!!
        // A null serverId also throws here, before this row is saved.
        entity.serverId = category.serverId()!!
        entity.dirtyFlag = false
        categoryDao.update(entity, false)
    }
}

suspend fun setCategoryPatchId(
    patchCategories: List<SyncServerMutation.PatchCategory>?,
    categoryDao: CategoryDao
) {
    patchCategories?.forEach { category ->
        val entity = categoryDao.findOne(category.localId())!!
        entity.dirtyFlag = false
        categoryDao.update(entity, false)
    }
}


suspend fun setTimeLogPostId(
    postTimeLogs: List<SyncServerMutation.PostPomo>?,
    timeLogDao: TimeLogDao
) {
    postTimeLogs?.forEach { timeLog ->
        val entity = timeLogDao.getById(timeLog.localId())!!
        entity.serverId = timeLog.serverId()!!
        entity.dirtyFlag = false
        timeLogDao.update(entity, false)
    }
}

suspend fun setTimeLogPatchId(
    patchTimeLogs: List<SyncServerMutation.PatchPomo>?,
    timeLogDao: TimeLogDao
) {
    patchTimeLogs?.forEach { timeLog ->
        val entity = timeLogDao.getById(timeLog.localId())!!
        entity.dirtyFlag = false
        timeLogDao.update(entity, false)
    }
}

suspend fun setTimerPostId(
    postTimers: List<SyncServerMutation.PostTimer>?,
    timerDao: TimerDao
) {
    postTimers?.forEach { timer ->
        val entity = timerDao.getById(timer.localId())!!
        entity.serverId = timer.serverId()!!
        entity.dirtyFlag = false
        timerDao.update(entity, false)
    }
}

suspend fun setTimerPatchId(
    patchTimers: List<SyncServerMutation.PatchTimer>?,
    timerDao: TimerDao
) {
    patchTimers?.forEach { timer ->
        val entity = timerDao.getById(timer.localId())!!
        entity.dirtyFlag = false
        timerDao.update(entity, false)
    }
}

suspend fun setDDayPostId(
    postDDays: List<SyncServerMutation.PostDDay>?,
    ddayDao: DDayDao
) {
    postDDays?.forEach { dDay ->
        val entity = ddayDao.getById(dDay.localId())!!
        entity.serverId = dDay.serverId()!!
        entity.dirtyFlag = false
        ddayDao.update(entity, false)
    }
}

suspend fun setDDayPatchId(
    patchDDays: List<SyncServerMutation.PatchDDay>?,
    ddayDao: DDayDao
) {
    patchDDays?.forEach { dDay ->
        val entity = ddayDao.getById(dDay.localId())!!
        entity.dirtyFlag = false
        ddayDao.update(entity, false)
    }
}
