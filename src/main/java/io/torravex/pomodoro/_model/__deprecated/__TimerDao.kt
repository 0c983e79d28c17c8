/*
 * Stores and reads TimerRealm records through RealmHelper. Every write runs inside a transaction,
 * stamps timestamps, optionally sets dirtyFlag, and then starts SyncWorker. After the transaction,
 * the copied record goes to the shared observer `ob`. Reads return copies made while the Realm
 * instance is open. The Await variants run the blocking calls on the io scheduler and resume the
 * coroutine from the main thread. Callers get the shared instance through `on()`.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.TimerRealm
import io.torravex.pomodoro._model.domain.copy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class __TimerDao {

  fun insert(needSync: Boolean = true, insert: TimerRealm.() -> Unit): TimerRealm {
    var copyTimerRealm: TimerRealm? = null
    // The next id is the current maximum plus one, or 1 when the table is empty: with a max of 7
    // the new id is 8, and with a null max the chain falls through to `?: 1`.
    RealmHelper.onTransaction(null) { realm ->
      val id: Long? = realm
          .where(TimerRealm::class.java)
          .max("id")?.toLong()
          ?.plus(1) ?: 1
      val r = realm.createObject<TimerRealm>(id)
      // The caller's block runs first, so the userId, createdAt, updatedAt and dirtyFlag values
      // set below override anything it assigned.
      r.insert()

      r.userId = AuthManager.currentUid
      r.createdAt = DateUtil.getTimestampInSecond()
      r.updatedAt = DateUtil.getTimestampInSecond()
      if (needSync) r.dirtyFlag = true

      // The copy is taken inside the block because only this copy is returned and passed to the
      // observer once the transaction block has run.
      copyTimerRealm = r.copy()
    }
    if (needSync) SyncWorker.start()
    ob.onInsert(copyTimerRealm!!)
    return copyTimerRealm!!
  }

  fun update(id: Long, needSync: Boolean = true, update: TimerRealm.() -> Unit): TimerRealm {
    var copyTimerRealm: TimerRealm? = null
    RealmHelper.onTransaction { realm ->
      val r = realm.where(TimerRealm::class.java).equalTo("id", id).findFirst()!!
      r.update()

      r.updatedAt = DateUtil.getTimestampInSecond()
      if (needSync) r.dirtyFlag = true

      copyTimerRealm = r.copy()
    }
    if (needSync) SyncWorker.start()
    ob.onUpdate(copyTimerRealm!!)
    return copyTimerRealm!!
  }

  // Runs the update on the io scheduler and resumes on the main thread.
  suspend fun updateAwait(id: Long, needSync: Boolean = true, update: TimerRealm.() -> Unit):
      TimerRealm = suspendCoroutine { sub ->
    Maybe.just(true)
        .observeOn(Schedulers.io())
        .map {
          // The qualified call is needed because `update` inside the block would otherwise resolve
          // to the lambda parameter.
          this@__TimerDao.update(id, needSync, update)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ sub.resume(it) }, { it.printStackTrace(); sub.resumeWithException(it) }, {})
  }

  fun delete(id: Long, needSync: Boolean = true) {
    // Deletion is soft: the record is only archived through update, so the observer receives
    // onUpdate and then onDelete for the same record.
    val r = update(id, needSync) {
      archived = true
    }
    ob.onDelete(r)
  }

  suspend fun deleteAwait(id: Long, needSync: Boolean = true) {
    suspendCoroutine<Unit> { sub ->
      Maybe.just(true)
          .observeOn(Schedulers.io())
          .map { delete(id, needSync) }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ sub.resume(Unit) }, { it.printStackTrace(); sub.resumeWithException(it) }, {})
    }
  }

  fun get(id: Long): TimerRealm {
    var copyTimerRealm: TimerRealm? = null
    RealmHelper.onInstance(null) { realm ->
      val r = realm.where(TimerRealm::class.java).equalTo("id", id).findFirst()
      if (r != null) copyTimerRealm = r.copy()
    }
    // A missing id yields a fresh TimerRealm, not null, unlike findByServerId.
    return copyTimerRealm ?: TimerRealm()
  }

  fun findByUserId(userId: Long): ArrayList<TimerRealm>? {
    var copyTimerRealmList: ArrayList<TimerRealm>? = null
    RealmHelper.onInstance(null) { realm ->
      val r = realm.where(TimerRealm::class.java).equalTo("userId", userId).findAll()

      // `as? ArrayList` gives null when copy returns another list type, so callers may receive
      // null even when rows match.
      copyTimerRealmList = r.copy() as? ArrayList<TimerRealm>
    }
    return copyTimerRealmList
  }

  fun findByServerId(serverId: String): TimerRealm? {
    var copyTimerRealm: TimerRealm? = null
    RealmHelper.onInstance(null) { realm ->
      val r = realm.where(TimerRealm::class.java).equalTo("serverId", serverId).findFirst()
      if (r != null) copyTimerRealm = r.copy()
    }
    return copyTimerRealm
  }

  fun getDirties(): List<TimerRealm> {
    var copyTimerRealmList: ArrayList<TimerRealm> = ArrayList()
    RealmHelper.onInstance(null) { realm ->
      val r = realm.where(TimerRealm::class.java)
          .equalTo("userId", AuthManager.currentUid)
          .equalTo("dirtyFlag", true).findAll()

      // A failed cast falls back to an empty list, so sync callers never see null.
      copyTimerRealmList = (r.copy() as? ArrayList<TimerRealm>) ?: ArrayList()
    }
    return copyTimerRealmList
  }

  fun getAll(realm: Realm?, callback: (List<TimerRealm>) -> Unit) {
    Maybe.just(true)
        .observeOn(Schedulers.io())
        .map {
          var result: List<TimerRealm>? = null
          RealmHelper.onInstanceNoClose(realm) { realmInst ->
            val r = realmInst.where(TimerRealm::class.java)
                .equalTo("userId", AuthManager.currentUid)
                .equalTo("archived", false).findAll()

            // When the instance is already closed, result stays null and `result!!` throws; the
            // error handler only prints it, so the callback is not called.
            if (realmInst.isClosed) {
              // do nothing
            } else {
              // Without a caller-supplied realm the results are copied and the temporary instance is closed.
              if (realm == null) {
                result = r.copy()
                realmInst.close()
              } else {
                // With a caller-supplied realm, the query results are passed on uncopied and the
                // instance is left open.
                result = r
              }
            }
          }
          result!!
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ callback(it) }, { it.printStackTrace() }, {})
  }

  companion object {
    var ob: Observer<TimerRealm> = Observer()
    var instance: __TimerDao? = null
    /**
     * The instance is created on the first call and reused afterwards; `ob` is shared by every
     * instance.
     */
    fun on(): __TimerDao {
      if (instance == null) {
        instance = __TimerDao()
      }
      return instance!!
    }
  }
}
