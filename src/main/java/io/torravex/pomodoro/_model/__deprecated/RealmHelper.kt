/*
 * Sets up the default Realm with a fixed file name, the schema version and the Migration. It also
 * offers helpers that run a block on either a caller-supplied Realm or a freshly opened default
 * one. `init` must run before any helper touches `instance`.
 */
package io.torravex.pomodoro._model.__deprecated

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

object RealmHelper {

    fun init(context: Context) {
        Realm.init(context)

        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(Migration.DB_VERSION.toLong())
                .migration(Migration())
                .build()
        )
    }

    /**
     * Every read opens another reference-counted default instance, which the caller must close.
     */
    val instance: Realm
        get() = Realm.getDefaultInstance()


    /**
     * Closes the Realm only when the helper opened it, leaving caller-owned instances open.
     */
    inline fun onInstance(realm: Realm? = null, work: (realm: Realm) -> Unit) {
        val rl = realm ?: instance
        try {
            work.invoke(rl)
        } finally {
            if (realm == null)
                rl.close()
        }
    }

    /**
     * With a null argument, the opened instance is never closed here; closing it is the caller's
     * job.
     */
    inline fun onInstanceNoClose(realm: Realm? = null, work: (realm: Realm) -> Unit) {
        val rl = realm ?: instance
        work.invoke(rl)
    }

    /**
     * Commits after `work` succeeds. On any Throwable it rolls back and rethrows.
     */
    inline fun onTransaction(realm: Realm? = null, work: (realm: Realm) -> Unit) {
        val rl = realm ?: instance
        rl.beginTransaction()
        try {
            work.invoke(rl)
            rl.commitTransaction()
        } catch (e: Throwable) {
            // The check avoids cancelling when `work` itself already ended the transaction.
            if (rl.isInTransaction)
                rl.cancelTransaction()
            throw e
        } finally {
            if (realm == null)
                rl.close()
        }
    }
}
