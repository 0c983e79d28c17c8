/*
 * Room entity for the local user row, with the dirty flag stored in the "_dirty" column and the
 * preferences kept as a Gson-encoded JSON string. savePreference encodes a Preference and saves
 * the row, and parsePreference decodes it again.
 */
package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.standalone.KoinComponent

@Entity(tableName = "user")
data class User(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var email: String = "",
        var name: String = "",
        var premiumExpired: Int = 0,
        var preference: String = "",

        var syncAt: Long = 0,

        @ColumnInfo(name = "_dirty")
        var dirtyFlag: Boolean = true,

        var createdAt: Long = 0,
        var updatedAt: Long = 0
        ) : _BaseDomain, KoinComponent {

        /**
         * The field is set on this object first, and the whole object is then passed to
         * userDao.update.
         */
        suspend fun savePreference(userDao: UserDao, newPref: Preference) {
                preference = Gson().toJson(newPref)
                userDao.update(this)
        }

        /**
         * If Gson returns null, a default Preference is returned instead, so callers never receive
         * null.
         */
        fun parsePreference() : Preference = Gson().fromJson(preference, Preference::class.java) ?: Preference()

        // -1004 counts as premium regardless of the expiry date
        fun isPremium() = DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), premiumExpired) >= 0 || premiumExpired == -1004
}
