/*
 * Realm version of the user record, stored as the class "User", with preferences kept as a Gson
 * JSON string.
 */
package io.torravex.pomodoro._model.domain

import com.google.gson.Gson
import io.torravex.pomodoro._model.__deprecated.__UserDao
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "User")
open class UserRealm(
        @PrimaryKey var id: Long = 0,
        var email: String = "",
        var name: String = "",
        var premiumExpired: Int = 0,
        var preference: String = "",

        var syncAt: Long = 0,

        var dirtyFlag: Boolean = true,

        var createdAt: Long = 0,
        var updatedAt: Long = 0
        ) : RealmObject(), _BaseDomain {

        /**
         * Encodes newPref and passes __UserDao.on().updateAwait a block that sets preference on
         * the record with this id, instead of assigning the field here.
         */
        suspend fun setPreference(newPref: Preference) {
                __UserDao.on().updateAwait(id) { it.preference = Gson().toJson(newPref) }
        }

        /**
         * Decodes the same way as User.parsePreference, so a null from Gson becomes a default
         * Preference.
         */
        fun getPreference() : Preference = Gson().fromJson(preference, Preference::class.java) ?: Preference()
}
