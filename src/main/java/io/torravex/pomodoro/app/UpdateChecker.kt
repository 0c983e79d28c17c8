/*
 * Runs one-off data migrations when the app starts after an upgrade, keyed on the last app version
 * code stored in MokaPref. start() compares the stored code with 125 and walks ascending version
 * thresholds, each calling one migration and advancing nextVersion so later thresholds test the
 * updated value. The migrations reassign offline Realm rows with user id 0 to the signed-in user,
 * convert a rest-time preference from minutes to seconds, and copy the user, timers and pomos from
 * Realm into the Room DAOs given to the constructor. Since 125 is stored only after the chain
 * finishes, an exception part-way leaves the old code and the chain runs again on the next start.
 */
package io.torravex.pomodoro.app

import android.util.Log
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.__deprecated.RealmHelper
import io.torravex.pomodoro._model.__deprecated.__PomoDao
import io.torravex.pomodoro._model.__deprecated.__TimerDao
import io.torravex.pomodoro._model.dao.AllowAppDao
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.Pomo
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro._model.domain.TimerRealm
import io.torravex.pomodoro._model.domain.User
import io.torravex.pomodoro._model.domain.UserRealm
import io.torravex.pomodoro._model.domain.copy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moka.land.base.log

/**
 * The six DAOs are used only by updateTo95 and updateTo98, which write the migrated Realm data
 * into Room.
 */
class UpdateChecker(
  val timeLogDao: TimeLogDao,
  val userDao: UserDao,
  val timerDao: TimerDao,
  val categoryDao: CategoryDao,
  val ddayDao: DDayDao,
  val allowAppDao: AllowAppDao
) {

  /**
   * Example: a stored code of 60 skips the first two steps, runs update63to64 (64), updateTo72
   * (72), updateTo87 (87) and updateTo95 (95), then runs updateTo98 because 95 is below 98.
   */
  suspend fun start() {
    // version 125
    val currentVersion = MokaPref.lastAppVersionCode
    // A stored value of -1 skips every migration and just records 125.
    if (currentVersion == -1) {
      MokaPref.lastAppVersionCode = 125
      return
    }

    if (currentVersion >= 125) {
      return
    }

    // 마지막으로 실행된 버전 이후의 마이그레이션을 순서대로 실행한다.
    var nextVersion = currentVersion

    // Starting from 45, this step moves nextVersion to 46, so the next check also matches and
    // moves it to 47.
    if (nextVersion <= 45) {
      updateFrom41()
      nextVersion += 1
    }

    if (nextVersion <= 46) {
      nextVersion += 1
    }

    if (nextVersion <= 63) {
      update63to64()
      nextVersion = 64
    }

    if (nextVersion <= 70) {
      updateTo72()
      nextVersion = 72
    }

    if (nextVersion < 87) {
      updateTo87()
      nextVersion = 87
    }

    if (nextVersion < 95) {
      updateTo95()
      nextVersion = 95
    }

    if (nextVersion < 98) {
      updateTo98()
    }

    MokaPref.lastAppVersionCode = 125
  }

  private suspend fun updateFrom41() {
    AuthManager.signInGuest()
  }

  /**
   * Gives rows stored with userId 0 to the current uid, on the IO dispatcher, and only when logged
   * in; a null result from findByUserId changes nothing.
   */
  private suspend fun update63to64() {
    Log.d("UPDATE_CHECK", "update63to64 is called")
    if (AuthManager.isLoggedIn) {
      withContext(Dispatchers.IO) {
        val currentUid = AuthManager.currentUid

        // find pomo offline data
        __PomoDao.on().findByUserId(0)?.forEach {
          __PomoDao.on().update(it.id) { pomo ->
            pomo.userId = currentUid
          }
        }

        // find timer offline data
        __TimerDao.on().findByUserId(0)?.forEach {
          __TimerDao.on().update(it.id) {
            userId = currentUid
          }
        }
      }
    }
  }

  /**
   * Runs the same userId 0 reassignment as update63to64; rows moved by an earlier run no longer
   * match userId 0.
   */
  private suspend fun updateTo72() {
    Log.d("UPDATE_CHECK", "update64to65 is called")
    if (AuthManager.isLoggedIn) {
      withContext(Dispatchers.IO) {
        val currentUid = AuthManager.currentUid

        // find pomo offline data
        __PomoDao.on().findByUserId(0)?.forEach {
          __PomoDao.on().update(it.id) { pomo ->
            pomo.userId = currentUid
          }
        }

        // find timer offline data
        __TimerDao.on().findByUserId(0)?.forEach {
          __TimerDao.on().update(it.id) {
            userId = currentUid
          }
        }
      }
    }
  }

  /**
   * Copies the stored rest length into a seconds key, defaulting to 5 minutes when unset, so 5
   * becomes 300.
   */
  private fun updateTo87() {
    val minute = MokaPref.getExtraInt("Moka.INT_REST_MINUTE", 5)
    MokaPref.setExtraInt("Moka.INT_REST_SECOND", 60 * minute)
  }

  suspend fun updateTo95() {
    withContext(Dispatchers.IO) {
      // RealmDB에서 전부 다 들고온다.

      // Room DB 를 미리 연다.
      _Database.getInstance(_Application.context).openHelper.readableDatabase
      // Opens the Room database and queries it once, then pauses one second before any Realm data
      // is read or inserted.
      userDao.getById(0)
      delay(1000)

      // current time
      val now = DateUtil.getTimestampInSecond()

      // realm data to room
      log("UPDATE_CHECK - User")
      val oldUserId = AuthManager.currentUid
      val userRealm = RealmHelper.instance
      // The finally block closes this Realm even when findFirst returns null and the !! throws;
      // fields are then read from the result of copy(), taken before close.
      val user = try {
        userRealm.where(UserRealm::class.java).equalTo("id", oldUserId).findFirst()!!.copy()
      } finally {
        userRealm.close()
      }

      val instance = User().apply {
        this.email = user.email
        this.name = user.name
        this.premiumExpired = user.premiumExpired
        this.preference = user.preference
        this.syncAt = user.syncAt
        this.dirtyFlag = true
        this.createdAt = now
        this.updatedAt = now
      }

      // Room returns the new row id as a Long; it becomes the user id for AuthManager and all
      // migrated rows.
      val userId = userDao._insert(instance).toInt()
      instance.id = userId
      AuthManager.initUser(userId)

      // Rows for d-days, categories and allowed apps that still carry the old uid are re-pointed
      // to the new Room user id.
      ddayDao.updateUserId(userId, oldUserId.toInt())
      categoryDao.updateUserId(userId, oldUserId.toInt())
      allowAppDao.updateUserId(userId, oldUserId.toInt())

      // realm data to room
      log("UPDATE_CHECK - Timer")
      val timerRealm = RealmHelper.instance
      val timerRealmResult = timerRealm.where(TimerRealm::class.java).equalTo("userId", oldUserId).findAll()
      val timerRealmList = timerRealmResult.copy()
      timerRealm.close()
      // Each Realm timer becomes a new Room row; a null serverId becomes an empty string, and
      // createdAt and updatedAt take the migration time, not the original times.
      timerRealmList.forEach {
        val timerInstance = Timer().apply {
          this.userId = userId
          this.serverId = it.serverId ?: ""
          this.title = it.title
          this.description = it.description
          this.timeSecond = it.timeSecond
          this.archived = it.archived
          this.dirtyFlag = true
          this.createdAt = now
          this.updatedAt = now
        }
        val res = timerDao._insert(timerInstance)
        timerInstance.id = res.toInt()
      }

      // realm data to room
      log("UPDATE_CHECK - Pomo")
      val pomoRealm = RealmHelper.instance
      val pomosRealmResult = pomoRealm.where(Pomo::class.java).equalTo("userId", oldUserId).findAll()
      val pomoList = pomosRealmResult.copy()
      pomoRealm.close()
      pomoList.forEach {
        val instance = TimeLog().apply {
          this.userId = userId
          this.serverId = it.serverId ?: ""
          this.categoryId = it.categoryId.toInt()
          this.categoryServerId = it.categoryServerId
          // 알 수 없는 상태는 기본 타입을 유지한다.
          when (it.status) {
            -1, 0, 1, 2 -> this.type = TimeLogType.POMODORO.type
            // For example, status 3 or 4 maps to stopwatch and 7 or 8 to timer, while 5 or 6
            // matches no branch.
            3, 4 -> this.type = TimeLogType.STOPWATCH.type
            7, 8 -> this.type = TimeLogType.TIMER.type
          }
          this.date = it.date
          this.description = it.description
          this.startTimeAt = it.startTimeAt
          this.startTimeString = it.startTimeString
          this.endTimeAt = it.endTimeAt
          this.endTimeString = it.endTimeString
          this.focusTimeSecond = it.focusTimeSecond
          this.focusScore = it.focusScore
          this.timerInfo = it.timerInfo ?: ""
          this.archived = it.archived
          this.dirtyFlag = true
          this.createdAt = now
          this.updatedAt = now
        }

        // Inserted with dirtyFlag set, like the user and timers above.
        timeLogDao._insert(instance)
      }
    }
  }

  suspend fun updateTo98() {
    // If Room has no user with id 1, the whole Realm-to-Room copy of updateTo95 runs again.
    val isExist = userDao.getById(1) != null
    if (isExist) {
      return
    }

    // 사용자 데이터가 없으면 Realm 데이터를 다시 옮긴다.
    updateTo95()
  }

}
