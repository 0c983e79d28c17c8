/*
 * Stores Pomo records in Realm and reads them back, returning copies to callers or handing out
 * live objects when the caller supplies its own Realm. Writes run inside
 * RealmHelper.onTransaction. They can set dirtyFlag and start SyncWorker, then report a copy to
 * the shared companion observer `ob`. The suspend and callback variants do their Realm work on the
 * RxJava io scheduler and deliver results on the Android main thread. The async queries register
 * change listeners. When no Realm is passed in, a listener copies the first result, removes itself
 * and closes the instance it opened; otherwise it keeps firing with live objects.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.Pomo
import io.torravex.pomodoro._model.domain.copy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Deprecated
class __PomoDao {

    /**
     * Holds the lazily created singleton and the observer shared by every caller of this DAO.
     */
    companion object {
        var instance: __PomoDao? = null
        /**
         * Receives a copy after each insert and update; a delete goes through update, so it
         * triggers onUpdate and then onDelete with the same copy.
         */
        var ob = Observer<Pomo>()

        /**
         * Creates the instance on the first call and returns that same instance on later calls.
         */
        fun on(): __PomoDao {
            if (instance == null) {
                instance = __PomoDao()
            }
            return instance!!
        }
    }

    /**
     * Runs `function` before userId, createdAt and updatedAt are set, so values it assigns to
     * those three fields are overwritten.
     */
    fun insert(needSync: Boolean = true, function: (Pomo) -> Unit): Pomo {
        var copyPomo: Pomo? = null
        RealmHelper.onTransaction(null) { realm ->
            val number = realm.where(Pomo::class.java).max("id")
            // The new id is one above the current maximum, for example a max of 41 gives 42; an
            // empty table has a null max and gives 1.
            val l = if (number == null) 1L else number.toLong() + 1
            val pomo = realm.createObject(Pomo::class.java, l)
            function(pomo)
            pomo.userId = AuthManager.currentUid
            pomo.createdAt = DateUtil.timestampInSecond
            pomo.updatedAt = DateUtil.timestampInSecond
            // The flag is only ever set to true here; with needSync false it keeps the value it
            // had when created.
            if (needSync) {
                pomo.dirtyFlag = true
            }
            // The copy is taken while the transaction is still open, and it is the only object
            // that leaves the lambda.
            copyPomo = pomo.copy()
        }
        // SyncWorker is started only after onTransaction has returned.
        if (needSync) SyncWorker.start()
        ob.onInsert(copyPomo!!)
        return copyPomo!!
    }

    /**
     * Runs the blocking insert on the io scheduler and resumes on the main thread. An error is
     * printed and then rethrown into the coroutine. Maybe.just emits once, so the coroutine is
     * resumed once.
     */
    suspend fun insertAwait(needSync: Boolean = true, insert: (Pomo) -> Unit): Pomo = suspendCoroutine { cont ->
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    insert(needSync, insert)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cont.resume(it)
                }, {
                    it.printStackTrace()
                    cont.resumeWithException(it)
                }, {})
    }

    /**
     * findFirst()!! throws when no row has this id. updatedAt is stamped after `function` runs, so
     * the callback cannot set it.
     */
    fun update(id: Long, needSync: Boolean = true, function: (Pomo) -> Unit): Pomo {
        var copyPomo: Pomo? = null
        RealmHelper.onTransaction { realm ->
            val pomo = realm.where(Pomo::class.java).equalTo("id", id).findFirst()!!
            function(pomo)
            pomo.updatedAt = DateUtil.timestampInSecond
            if (needSync) {
                pomo.dirtyFlag = true
            }
            copyPomo = pomo.copy()
        }
        if (needSync) SyncWorker.start()
        ob.onUpdate(copyPomo!!)
        return copyPomo!!
    }

    /**
     * Suspend wrapper for update, with the same io-then-main thread hop and error forwarding as
     * insertAwait.
     */
    suspend fun updateAwait(id: Long, needSync: Boolean = true, update: (Pomo) -> Unit): Pomo = suspendCoroutine { cont ->
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    update(id, needSync, update)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cont.resume(it)
                }, {
                    it.printStackTrace()
                    cont.resumeWithException(it)
                }, {})
    }

    /**
     * This is a soft delete that only sets archived. The read queries below that filter on
     * archived false then skip the record, but findByUserId, findByServerId and getDirties still
     * return it.
     */
    fun delete(id: Long, needSync: Boolean) {
        val pomo = update(id, needSync) { dbPomo ->
            dbPomo.archived = true
        }

        ob.onDelete(pomo)
    }

    /**
     * Suspends until the soft delete finishes on the io scheduler and resumes with Unit on the
     * main thread.
     */
    suspend fun deleteAwait(id: Long, needSync: Boolean = true) = suspendCoroutine<Unit> { cont ->
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    delete(id, needSync)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cont.resume(Unit)
                }, {
                    it.printStackTrace()
                    cont.resumeWithException(it)
                }, {})
    }

    /**
     * Throws a NullPointerException when no row has this id, whereas findByServerId returns null
     * in that case.
     */
    fun get(id: Long): Pomo {
        var copyPomo: Pomo? = null
        RealmHelper.onInstance(null) { realm ->
            val pomo = realm.where(Pomo::class.java).equalTo("id", id).findFirst()
            copyPomo = pomo?.copy()
        }

        return copyPomo!!
    }

    /**
     * Returns the current user's non-archived Pomos for one date, sorted ascending by startTimeAt.
     */
    suspend fun getPomosOfDate(dateInt: Int): List<Pomo> = suspendCoroutine { cont ->
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    val result = object {
                        var list: List<Pomo>? = null
                    }
                    // This RealmHelper variant leaves closing to the block, which closes the
                    // instance only after the copy is made.
                    RealmHelper.onInstanceNoClose(null) { realm ->
                        val results = realm.where(Pomo::class.java)
                                .equalTo("date", dateInt)
                                .equalTo("userId", AuthManager.currentUid)
                                .equalTo("archived", false)
                                .findAll()
                                .sort("startTimeAt")

                        if (realm.isClosed) {
                            cont.resumeWithException(Exception())
                            return@onInstanceNoClose
                        }

                        // The results are copied before the instance closes, so the list stays
                        // readable afterwards.
                        result.list = results.copy()
                        realm.close()
                    }

                    result.list!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cont.resume(it)
                }, {
                    it.printStackTrace()
                    cont.resumeWithException(it)
                }, {})
    }

    /**
     * Matches the date, excludes the listed status values and sorts by set and then pomo, both
     * descending. So the first result has the highest set, and within that set the highest pomo:
     * set 2/pomo 3 comes before set 2/pomo 1 and set 1/pomo 4. When the caller passes a realm, the
     * listener stays registered and the caller owns closing it.
     */
    fun getLastProcessPomo(realm: Realm?, dateInt: Int, callback: (Pomo?) -> Unit) {
        RealmHelper.onInstanceNoClose(realm) { realmInstance ->
            val results = realmInstance.where(Pomo::class.java)
                    .beginGroup()
                    .equalTo("date", dateInt)
                    .notEqualTo("status", -1)
                    .notEqualTo("status", 3)
                    .notEqualTo("status", 4)
                    .notEqualTo("status", 7)
                    .notEqualTo("status", 8)
                    .endGroup()
                    .equalTo("userId", AuthManager.currentUid)
                    .equalTo("archived", false)
                    .sort("set", Sort.DESCENDING, "pomo", Sort.DESCENDING)
                    .findAllAsync()
            // The listener fires when the async query first loads and again on later changes,
            // unless this branch removes it. The closed check stops it from touching a closed
            // instance.
            results.addChangeListener { it ->
                if (realmInstance.isClosed) return@addChangeListener

                // No realm was passed in: hand out a detached copy and close the instance opened here
                if (realm == null) {
                    val copyResult = it.firstOrNull()?.copy()
                    callback(copyResult)

                    results.removeAllChangeListeners()
                    realmInstance.close()
                } else {
                    callback(it.firstOrNull())
                }
            }
        }
    }

    /**
     * The three public wrappers differ only in the type string; the date is used only by the
     * "pomo" branch.
     */
    suspend fun getCurrentProcessPomo(dateInt: Int) = getCurrentProcess("pomo", dateInt)

    suspend fun getCurrentProcessStopwatch() = getCurrentProcess("stopwatch")

    suspend fun getCurrentProcessTimer() = getCurrentProcess("timer")

    /**
     * Suspends until the async query first delivers. The listener removes itself and closes the
     * instance before resuming, so the coroutine is resumed at most once per listener.
     */
    private suspend fun getCurrentProcess(type: String, dateInt: Int? = null): Pomo? = suspendCoroutine { cont ->
        RealmHelper.onInstanceNoClose(null) { realm ->
            val query = realm.where(Pomo::class.java)
            // "pomo" filters by date and status 0 and sorts by set and pomo, both descending.
            // "stopwatch" filters by status 3 and "timer" by status 7, and neither is sorted. Any
            // other string adds no filter beyond user and archived.
            when (type) {
                "pomo" -> {
                    query.equalTo("date", dateInt)
                    query.equalTo("status", 0)
                    query.sort("set", Sort.DESCENDING, "pomo", Sort.DESCENDING)
                }
                "stopwatch" -> {
                    query.equalTo("status", 3)
                }
                "timer" -> {
                    query.equalTo("status", 7)
                }
            }

            val results = query
                    .equalTo("userId", AuthManager.currentUid)
                    .equalTo("archived", false)
                    .findAllAsync()
            results.addChangeListener { it ->
                if (realm.isClosed) return@addChangeListener

                // The first result is copied before the close so it stays usable after the Realm
                // is gone.
                val copyPomo = it.firstOrNull()?.copy()
                results.removeAllChangeListeners()
                realm.close()
                cont.resume(copyPomo)
            }
        }
    }

    /**
     * Finds the current user's non-archived Pomo with status 1 on this date, highest set and pomo
     * first. It follows the same ownership rule as getLastProcessPomo: copy and close when realm
     * is null, live object and a persistent listener otherwise.
     */
    fun getCurrentRestPomo(realm: Realm?, dateInt: Int, callback: (Pomo?) -> Unit) {
        RealmHelper.onInstanceNoClose(realm) { realmInstance ->
            val results = realmInstance.where(Pomo::class.java)
                    .equalTo("date", dateInt)
                    .equalTo("status", 1)
                    .equalTo("userId", AuthManager.currentUid)
                    .equalTo("archived", false)
                    .sort("set", Sort.DESCENDING, "pomo", Sort.DESCENDING)
                    .findAllAsync()
            results.addChangeListener { it ->
                if (realmInstance.isClosed) return@addChangeListener

                if (realm == null) {
                    val copyResult = it.firstOrNull()?.copy()
                    callback(copyResult)

                    results.removeAllChangeListeners()
                    realmInstance.close()
                } else {
                    callback(it.firstOrNull())
                }
            }
        }
    }

    /**
     * Returns every non-archived Pomo of the current user in one set on one date, unsorted.
     * Without a caller realm the whole list is copied and the instance closed after the first
     * delivery.
     */
    fun getPomosOfSet(realm: Realm?, dateInt: Int, set: Int, callback: (List<Pomo>) -> Unit) {
        RealmHelper.onInstanceNoClose(realm) { realmInstance ->
            val results = realmInstance.where(Pomo::class.java)
                    .equalTo("date", dateInt)
                    .equalTo("set", set)
                    .equalTo("userId", AuthManager.currentUid)
                    .equalTo("archived", false)
                    .findAllAsync()
            results.addChangeListener { it ->
                if (realmInstance.isClosed) return@addChangeListener

                if (realm == null) {
                    val copyResult = it.copy()
                    callback(copyResult)

                    results.removeAllChangeListeners()
                    realmInstance.close()
                } else {
                    callback(it)
                }
            }
        }
    }

    /**
     * Filters by the given userId rather than the current user and includes archived rows. The
     * `as?` cast yields null if the copy is not an ArrayList.
     */
    fun findByUserId(userId: Long): ArrayList<Pomo>? {
        var copyPomoList: ArrayList<Pomo>? = null
        RealmHelper.onInstance(null) { realm ->
            copyPomoList = realm.where(Pomo::class.java)
                    .equalTo("userId", userId)
                    .findAll()
                    ?.copy() as? ArrayList<Pomo>
        }
        return copyPomoList
    }

    /**
     * Returns null when no row has this serverId; archived rows are included.
     */
    fun findByServerId(serverId: String): Pomo? {
        var copyPomo: Pomo? = null
        RealmHelper.onInstance(null) { realm ->
            val pomo = realm.where(Pomo::class.java)
                    .equalTo("serverId", serverId)
                    .findFirst()
            copyPomo = pomo?.copy()
        }
        return copyPomo
    }

    /**
     * Collects the current user's rows with dirtyFlag set, archived ones included. The hard cast
     * throws ClassCastException if the copy is not an ArrayList. Although the return type is
     * nullable, this body always returns a list.
     */
    fun getDirties(): List<Pomo>? {
        var copyPomoList: ArrayList<Pomo> = ArrayList()
        RealmHelper.onInstance(null) { realm ->
            copyPomoList = realm.where(Pomo::class.java)
                    .equalTo("userId", AuthManager.currentUid)
                    .equalTo("dirtyFlag", true)
                    .findAll()
                    .copy() as ArrayList<Pomo>
        }
        return copyPomoList
    }

    /**
     * Callback form of updateAwait: on failure the error is only printed and `callback` is never
     * invoked.
     */
    fun updateAsync(id: Long, needSync: Boolean = true, update: (Pomo) -> Unit, callback: (Pomo) -> Unit) {
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    update(id, needSync, update)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {
                    it.printStackTrace()
                }, {})
    }

    /**
     * Both date bounds are inclusive, so startDateInt 10 and endDateInt 12 match 10, 11 and 12.
     * The results are sorted ascending by startTimeAt, and a failure is only printed without
     * calling `callback`.
     */
    fun getPomosOfDateBetween(realm: Realm?, startDateInt: Int, endDateInt: Int, callback: (List<Pomo>) -> Unit) {
        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    val result = object {
                        var list: List<Pomo>? = null
                    }
                    RealmHelper.onInstanceNoClose(null) { realmInstance ->
                        val results = realmInstance.where(Pomo::class.java)
                                .beginGroup()
                                .greaterThanOrEqualTo("date", startDateInt)
                                .lessThanOrEqualTo("date", endDateInt)
                                .endGroup()
                                .equalTo("userId", AuthManager.currentUid)
                                .equalTo("archived", false)
                                .findAll()
                                .sort("startTimeAt")

                        if (realmInstance.isClosed) return@onInstanceNoClose

                        // Both branches copy the results and then close the instance opened here;
                        // a realm passed in by the caller is not used or closed.
                        if (realm == null) {
                            result.list = results.copy()

                            realmInstance.close()
                        } else {
                            result.list = results.copy()

                            realmInstance.close()
                        }
                    }

                    result.list!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {
                    it.printStackTrace()
                }, {})
    }
}
