/*
 * Reads app info from Firebase Realtime Database to decide whether an update is needed. Both
 * public calls fetch the root once and read android/app_info and android/force_update. If app_info
 * is missing or the read is cancelled, they stop without calling back. checkVersionForUpdate
 * passes the values through checkVersion, while getAppInfoFromFirebase hands the raw values to its
 * caller.
 */
package io.torravex.framework.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

object MarketVersionChecker {

    const val FIREBASE_CHILD_ANDROID = "android"
    const val FIREBASE_CHILD_APP_INFO = "app_info"
    const val FIREBASE_CHILD_FORCE_UPDATE = "force_update"

    fun checkVersionForUpdate(callback: (Boolean) -> Unit) {
        FirebaseDatabase.getInstance().reference.root
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    val materialDatabase = dataSnapshot.child(FIREBASE_CHILD_ANDROID)

                    val appInfo = materialDatabase.child(FIREBASE_CHILD_APP_INFO).getValue(AppInfo::class.java) ?: return

                    // A missing force_update entry is treated as false.
                    val forceUpdate = materialDatabase.child(FIREBASE_CHILD_FORCE_UPDATE)
                        .getValue(Boolean::class.java) ?: false

                    checkVersion(appInfo = appInfo, forceUpdate = forceUpdate, callback = callback)

                }

                override fun onCancelled(databaseError: DatabaseError) {

                }
            })
    }


     /**
      * Calls back only when the stored version code is greater than the installed one, passing
      * whether the update is forced. A null, equal or lower code produces no callback at all; for
      * example, code 126 with force_update true calls back with true.
      */
     internal fun checkVersion(appInfo: AppInfo, forceUpdate: Boolean, callback: (Boolean) -> Unit) {
        if (appInfo.version_code != null) {
            // 125 is the installed app's version code
            if (appInfo.version_code!! > 125) {

                callback.invoke(forceUpdate)
            }

        }
    }

    fun getAppInfoFromFirebase(callback: (AppInfo, Boolean) -> Unit) {
        val rootRef = FirebaseDatabase.getInstance().reference.root
        rootRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                val materialDatabase = dataSnapshot.child(FIREBASE_CHILD_ANDROID)

                val appInfo = materialDatabase.child(FIREBASE_CHILD_APP_INFO).getValue(AppInfo::class.java) ?: return

                val forceUpdate = materialDatabase.child(FIREBASE_CHILD_FORCE_UPDATE)
                    .getValue(Boolean::class.java) ?: false

                callback.invoke(appInfo, forceUpdate)
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    /**
     * The no-argument constructor and mutable fields let getValue fill this class by matching the
     * snake_case keys under app_info.
     */
    class AppInfo {
        var version_name: String? = null
        var version_code: Int? = null
    }
}
