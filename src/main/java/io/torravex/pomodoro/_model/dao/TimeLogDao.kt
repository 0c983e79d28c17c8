/*
 * Reads and writes the time_logs table through Room. The abstract queries take the user id,
 * yyyyMMdd date integer and type code as explicit parameters. The concrete wrappers fill these in
 * from AuthManager.currentUid, the setting-based "today" and TimeLogType codes. Every write path
 * (insert, update, delete) goes through insert or update. With needSync these stamp the row dirty
 * and start SyncWorker, whose pending rows findDirties returns.
 */
package io.torravex.pomodoro._model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType

@Dao
abstract class TimeLogDao {

    @Insert
    abstract suspend fun _insert(timeLog: TimeLog): Long

    @Update
    abstract suspend fun _update(timeLog: TimeLog)

    /**
     * Returns every row of the user, archived ones included.
     */
    @Query("SELECT * FROM time_logs WHERE userId = :userId")
    abstract suspend fun findByUserId(userId: Long): List<TimeLog>

    @Query(
        """
    SELECT * FROM time_logs 
    WHERE 
    pomo_date = :dateInt AND userId = :userId AND type = :type
    """
    )
    /**
     * Returns all matching rows unordered; the no-argument wrapper below picks the one with the
     * highest id.
     */
    abstract suspend fun getCurrentRestPomo(dateInt: Int, userId: Long, type: Int): List<TimeLog>

    @Query("SELECT * FROM time_logs WHERE userId = :userId AND pomo_date = :dateInt")
    abstract suspend fun getTimeLogsOfDate(
        userId: Long,
        dateInt: Int,
    ): List<TimeLog>

    /**
     * Null when no local row carries that server id.
     */
    @Query("SELECT * FROM time_logs WHERE serverId = :serverId")
    abstract suspend fun findByServerId(serverId: String): TimeLog?

    @Query("SELECT * FROM time_logs WHERE userId = :userId AND type = :type ORDER BY id DESC LIMIT 1")
    abstract suspend fun getCurrentProcess(userId: Long, type: Int): TimeLog?

    @Query("SELECT * FROM time_logs WHERE id = :id")
    abstract suspend fun getById(id: Int?): TimeLog?

    @Query("SELECT * FROM time_logs WHERE userId = :userId AND type = :type AND pomo_date = :dateInt")
    abstract suspend fun findTimeLogByType(userId: Long, dateInt: Int, type: Int): List<TimeLog>

    /**
     * Unlike getTimeLogsOfDate, the archived filter is applied here in SQL, and both the pomodoro
     * and rest types are matched.
     */
    @Query(
        """
        SELECT * FROM time_logs 
        WHERE pomo_date = :dateInt AND type IN (:pomoType, :restType) AND userId = :userId AND archived = 0 
    """
    )
    abstract suspend fun findTimeLogsOfDate(userId: Long, dateInt: Int, pomoType: Int, restType: Int): List<TimeLog>


    /**
     * Rows marked by insert or update with needSync true; nothing in this class clears the flag.
     */
    @Query("SELECT * FROM time_logs WHERE userId = :userId AND dirtyFlag = 1")
    abstract suspend fun findDirties(userId: Long): List<TimeLog>

    /**
     * Both bounds are inclusive, and rows whose pomo_state is 0 are excluded; archived rows are
     * not filtered.
     */
    @Query(
        """
        SELECT * FROM time_logs 
        WHERE userId = :userId AND pomo_date >= :startDate 
        AND pomo_date <= :endDate AND pomo_state <> 0
    """
    )
    abstract suspend fun getTimeLogsOfDateBetween(
        userId: Long,
        startDate: Int,
        endDate: Int,
    ): List<TimeLog>


    /**
     * ................. 일반 요청 메서드 .................
     */

    suspend fun insert(
        timeLog: TimeLog,
        needSync: Boolean = true,
    ): Long {
        // Any userId already on the object is overwritten with the current user's id, narrowed to
        // Int.
        timeLog.userId = AuthManager.currentUid.toInt()
        timeLog.createdAt = DateUtil.timestampInSecond
        timeLog.updatedAt = DateUtil.timestampInSecond
        // With needSync false the object's existing dirtyFlag is kept as is and no sync is
        // started.
        if (needSync) timeLog.dirtyFlag = true
        // Returns the new row id; the worker is started only after the insert has completed.
        return _insert(timeLog).apply {
            if (needSync) {
                SyncWorker.start()
            }
        }
    }


    /**
     * Only updatedAt and possibly dirtyFlag are touched; createdAt and userId are written back as
     * they are on the object.
     */
    suspend fun update(timeLog: TimeLog, needSync: Boolean = true) {
        timeLog.updatedAt = DateUtil.timestampInSecond
        if(needSync) timeLog.dirtyFlag = true
        _update(timeLog)
        if (needSync) {
            SyncWorker.start()
        }
    }

    // Soft delete: the record is archived rather than removed
    suspend fun delete(id: Int, needSync: Boolean = true) {
        // An unknown id does nothing and raises no error.
        getById(id)?.also {
            it.archived = true
            // Going through update means an archive is marked dirty and synced like any other
            // edit.
            update(it, needSync)
        }
    }

    /**
     * The day's latest REST row, or null when there are none.
     */
    suspend fun getCurrentRestPomo() =
        getCurrentRestPomo(DateUtil.todayInt_bySetting_yyyyMMdd, AuthManager.currentUid, TimeLogType.REST.type).maxByOrNull { it.id }

    // Deleted (archived) rows are left out, for every list of the day.
    suspend fun getTimeLogsOfDate(dateInt: Int = DateUtil.todayInt_bySetting_yyyyMMdd) =
        getTimeLogsOfDate(AuthManager.currentUid, dateInt).filterNot { it.archived }


    /** ................. <현재 상태 시작> .................  */
    suspend fun getCurrentProcessStopwatch() = getCurrentProcess(AuthManager.currentUid, TimeLogType.STOPWATCH.type)

    /**
     * The highest-id row of that type for the user, regardless of date or archived state.
     */
    suspend fun getCurrentProcessTimer() = getCurrentProcess(AuthManager.currentUid, TimeLogType.TIMER.type)

    /**
     * Same lookup as the stopwatch and timer variants, for the PAUSE type.
     */
    suspend fun getCurrentProcessPause() = getCurrentProcess(AuthManager.currentUid, TimeLogType.PAUSE.type)

    /** ................. <특정 기록 요청 시작> .................  */

    suspend fun find_pomodoroTypeOf(dateInt: Int) =
        findTimeLogByType(AuthManager.currentUid, dateInt, TimeLogType.POMODORO.type)

    /**
     * Neither this nor find_pomodoroTypeOf filters out archived rows.
     */
    suspend fun find_pauseTypeOf(dateInt: Int) = findTimeLogByType(AuthManager.currentUid, dateInt, TimeLogType.PAUSE.type)

    /**
     * Fills in the current user and the POMODORO and REST type codes for the query above.
     */
    suspend fun findTimeLogsOfDate(dateInt: Int) =
        findTimeLogsOfDate(AuthManager.currentUid, dateInt, TimeLogType.POMODORO.type, TimeLogType.REST.type)

    /** ................. 달성률 관련  .................  */

    suspend fun getTimeLogsOfDateBetween(
        startDate: Int,
        endDate: Int,
    ): List<TimeLog> =
        getTimeLogsOfDateBetween(AuthManager.currentUid, startDate, endDate)
}
