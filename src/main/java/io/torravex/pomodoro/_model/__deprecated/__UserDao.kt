/*
 * Reads and writes UserRealm records through RealmHelper and always returns the result of copy(),
 * taken inside the Realm block. Each write stamps updatedAt, sets createdAt on insert, and sets
 * dirtyFlag when needSync is true. After the block it starts SyncWorker in that case and reports
 * the copy to the shared Observer ob. The suspend methods run their Realm work on the io scheduler
 * and switch to the Android main thread. They then resume the coroutine through UserDaoResumeRealm
 * or UserDaoResumeOrNull.
 */
package io.torravex.pomodoro._model.__deprecated

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.UserRealm
import io.torravex.pomodoro._model.domain.copy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class __UserDao {

    companion object {
        var instance: __UserDao? = null

        /**
         * Creates the shared instance on the first call and returns that same object on later
         * calls.
         */
        fun on(): __UserDao {
            if (instance == null)
                instance =
                    __UserDao()

            return instance as __UserDao
        }

        // Domain Observable
        var ob: Observer<UserRealm> = Observer<UserRealm>()
    }

    /**************************************************************************************************
     *  C
     **************************************************************************************************/

    fun insert(needSync: Boolean = true, function: ((UserRealm) -> Unit)): UserRealm {
        var result: UserRealm? = null

        RealmHelper.onTransaction(null) {
            // A new id is the current maximum id plus one, or 1 when the table is empty. For
            // example, a largest id of 7 gives 8.
            val currentIdNum: Number? = it.where(UserRealm::class.java).max("id")
            val nextId = if (currentIdNum == null) {
                1L
            } else {
                (currentIdNum.toLong()) + 1
            }

            val createdRealm = it.createObject(UserRealm::class.java, nextId)
            // The caller's block runs before the timestamps are set, so any createdAt or updatedAt
            // it writes is overwritten.
            function(createdRealm)

            createdRealm.createdAt = DateUtil.timestampInSecond
            createdRealm.updatedAt = DateUtil.timestampInSecond

            // When needSync is false, dirtyFlag keeps whatever value it has, either its default or
            // one the caller's block set.
            if (needSync)
                createdRealm.dirtyFlag = needSync

            result = createdRealm.copy()
        }

        // SyncWorker is started only after the transaction block has run.
        if (needSync)
            SyncWorker.start()

        // result is assigned only inside the block, so the !! throws if the block never ran.
        ob.onInsert(result!!)
        return result!!
    }

    /**************************************************************************************************
     *  R
     **************************************************************************************************/

    fun get(id: Long): UserRealm {
        var result: UserRealm? = null

        RealmHelper.onInstance(null) {
            val findFirst = it.where(UserRealm::class.java)
                .equalTo("id", id)
                .findFirst()
            result = if (findFirst == null) null else findFirst.copy()
        }

        // An unknown id yields an empty UserRealm instead of null, unlike getByEmail, which
        // returns null.
        return result ?: UserRealm()
    }

    fun getByEmail(email: String): UserRealm? {
        var result: UserRealm? = null

        RealmHelper.onInstance(null) {
            val findFirst = it.where(UserRealm::class.java)
                .equalTo("email", email)
                .findFirst()
            result = if (findFirst == null) null else findFirst.copy()
        }

        return result
    }

    /**************************************************************************************************
     *  U
     **************************************************************************************************/

    fun update(id: Long, needSync: Boolean = true, function: ((UserRealm) -> Unit)): UserRealm {
        var result: UserRealm? = null

        RealmHelper.onTransaction(null) {
            // The !! makes update throw a NullPointerException when no record has this id.
            val findFirst = it.where(UserRealm::class.java)
                .equalTo("id", id)
                .findFirst()!!

            // The caller's changes are made on the object inside the transaction, and updatedAt is
            // stamped after them, so it always wins.
            function(findFirst)
            findFirst.updatedAt = DateUtil.timestampInSecond

            if (needSync)
                findFirst.dirtyFlag = true

            result = findFirst.copy()
        }

        if (needSync)
            SyncWorker.start()

        ob.onUpdate(result!!)
        return result!!
    }

    /**
     * Suspends until update has run on the io scheduler. It resumes on the main thread with the
     * copy, or resumes with the exception after printing its stack trace.
     */
    suspend fun updateAwait(
        id: Long,
        needSync: Boolean = true,
        function: ((UserRealm) -> Unit)
    ): UserRealm {

        return suspendCoroutine { cont ->
            Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    // The Boolean from Maybe.just only triggers the work, and update itself blocks
                    // until its transaction is done.
                    update(id, needSync, function)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UserDaoResumeRealm(cont),
                    Consumer<Throwable> { it.printStackTrace(); cont.resumeWithException(it) },
                    Action { }
                )
        }
    }

    /**************************************************************************************************
     *  D
     **************************************************************************************************/

    fun delete(id: Long, needSync: Boolean) {

    }

    /**************************************************************************************************
     *  etc
     **************************************************************************************************/

    fun getDirties(): List<UserRealm> {
        return ArrayList<UserRealm>()
    }

    fun findByServerId(serverId: String): UserRealm? {
        return null
    }

    suspend fun getDirty(): UserRealm? {
        // UserDaoQueryDirty returns an empty UserRealm when the current user is not dirty, and
        // UserDaoResumeOrNull turns that id-0 placeholder into null.
        return suspendCoroutine { cont ->
            Maybe.just(true)
                .observeOn(Schedulers.io())
                .map(UserDaoQueryDirty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UserDaoResumeOrNull(cont),
                    Consumer<Throwable> { it.printStackTrace() },
                    Action { }
                )
        }
    }

}
