/*
 * Upgrades the on-disk Realm schema from any older version to DB_VERSION. `migrate` walks a local
 * version counter through a chain of `if` checks, so each step runs once and hands off to the
 * next. For example, a database at version 2 runs steps 2→3, 3→4, 4→5 and 5→6 in that order. Each
 * step edits the `DynamicRealm` schema directly, and some steps also rewrite existing rows through
 * `transform`.
 */
package io.torravex.pomodoro._model.__deprecated

import com.google.gson.Gson
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.domain.Preference
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import moka.land.base.log

class Migration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        log("oldVersion : $oldVersion / newVersion : $newVersion")

        // Copy into a local so each step can bump it and let the next `if` in the chain fire;
        // starting at 3 runs only migrate3To4, migrate4To5 and migrate5To6.
        var version = oldVersion
        if (version == 0L) {
            migrate0To1(realm)
            version++
        }
        if (version == 1L) {
            migrate1To2(realm)
            version++
        }
        if (version == 2L) {
            migrate2To3(realm)
            version++
        }
        if (version == 3L) {
            migrate3To4(realm)
            version++
        }
        if (version == 4L) {
            migrate4To5(realm)
            version++
        }
        if (version == 5L) {
            migrate5To6(realm)
        }
    }

    private fun migrate0To1(realm: DynamicRealm) {

        realm.schema.apply {

            // Builds the whole Timer class from nothing, with `id` as its primary key and
            // `serverId` and `userId` indexed for lookups.
            create("Timer")
                .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                .addField("serverId", Long::class.javaPrimitiveType, FieldAttribute.INDEXED)
                .addField("userId", Long::class.javaPrimitiveType, FieldAttribute.INDEXED)
                .addField("title", String::class.java)
                .addField("description", String::class.java)
                .addField("timeSecond", Long::class.javaPrimitiveType)
                .addField("dirtyFlag", Boolean::class.javaPrimitiveType)
                .addField("archived", Boolean::class.javaPrimitiveType)
                .addField("createdAt", Long::class.javaPrimitiveType)
                .addField("updatedAt", Long::class.javaPrimitiveType)

            // `!!` turns a missing Pomo class into a NullPointerException, which aborts the
            // migration before any later step runs.
            val pomo = get("Pomo")!!
            pomo.addField("flexString", String::class.java)
                .addField("flexLong", Long::class.javaPrimitiveType)
        }

    }

    private fun migrate1To2(realm: DynamicRealm) {

        realm.schema.get("User")!!.apply {
            // Existing User rows get zero in these new non-null Int columns, since no transform
            // fills them.
            addField("isSubscription", Int::class.javaPrimitiveType)
                .addField("premiumExpired", Int::class.javaPrimitiveType)
        }

    }

    private fun migrate2To3(realm: DynamicRealm) {

        realm.schema.get("User")!!.apply {
            // Realm rejects removing a field that does not exist, so this chain expects the User
            // class in exactly its version 2 shape, including the `isSubscription` column added
            // one step earlier.
            removeField("serverId")
                .removeField("score_pomo")
                .removeField("isSubscription")
                .removeField("saying")
                .removeField("archived")
                .addField("syncAt", Long::class.javaPrimitiveType)
        }

    }

    private fun migrate3To4(realm: DynamicRealm) {

        realm.schema.apply {

            get("Pomo")!!.apply {
                // Realm cannot change a column's type in place, so `serverId` goes from Long to
                // String through a temporary column. No values are copied, so every existing Pomo
                // ends up with a null `serverId`.
                addField("newServerId", String::class.java, FieldAttribute.INDEXED)
                    .removeField("serverId")
                    .renameField("newServerId", "serverId")
            }

            get("Timer")!!.apply {
                // Same Long-to-String swap for Timer, and likewise no old ids carry over.
                addField("newServerId", String::class.java, FieldAttribute.INDEXED)
                    .removeField("serverId")
                    .renameField("newServerId", "serverId")
            }

        }
    }

    private fun migrate4To5(realm: DynamicRealm) {
        // Adds a String column and fills it for every User row. The values come from MokaPref
        // rather than from the row, so all users receive identical JSON.
        realm.schema.get("User")!!
            .addField("preference", String::class.java)
            .transform { user ->

                @Suppress("DEPRECATION")
                val preference = Preference().apply {
                    todayEndTime = MokaPref.getExtraString("Moka.STRING_TODAY_END_TIME", "00:00")
                    dream = MokaPref.getExtraString("Moka.STRING_DREAM", "")
                    isSetMode = MokaPref.getExtraBoolean("Moka.BOOLEAN_EXIST_SET_MODE", true)
                    appThemeId = MokaPref.getExtraInt("Moka.KEY_APP_THEME", 0)
                    pomoCountOfSet = MokaPref.getExtraInt("Moka.INT_POMO_COUNT", 4)
                    pomoMinute = MokaPref.getExtraInt("Moka.INT_POMO_MINUTE", 25)
                    restSecond = MokaPref.getExtraInt("Moka.INT_REST_SECOND", 300)
                    bigRestMinute = MokaPref.getExtraInt("Moka.INT_BIG_REST_MINUTE", 20)
                    screenDimMode = MokaPref.getExtraBoolean("Moka.BOOLEAN_SCREEN_DIM_MODE", true)
                    playerNotiType = MokaPref.getExtraInt("Moka.INT_PLAYER_NOTI_TYPE", 1)
                    startingOfWeek = MokaPref.getExtraInt("Moka.KEY_STARTING_OF_WEEK", 0)
                    isLoopFinishAlarm = MokaPref.getExtraBoolean("Moka.IS_LOOP_FINISH_ALARM", true)
                    isFirstPlayer = MokaPref.getExtraBoolean("Moca.KEY_IS_FIRST_PLAYER", true)
                    focusVisible = MokaPref.getExtraBoolean("Moka.BOOLEAN_FOCUS_VISIBLE", true)
                    isShowProposeReview = MokaPref.getExtraBoolean("Moca.KEY_IS_SHOW_PROPOSE_REVIEW", false)
                }

                // Gson serializes the whole Preference object into one JSON string stored on the
                // row.
                user.set("preference", Gson().toJson(preference))
            }
    }

    private fun migrate5To6(realm: DynamicRealm) {

        realm.schema.get("Pomo")!!.apply {
            // Both new columns are indexed, and the transform writes "" and 0 into every existing
            // Pomo explicitly.
            addField("categoryServerId", String::class.java, FieldAttribute.INDEXED)
                .addField("categoryId", Long::class.javaPrimitiveType, FieldAttribute.INDEXED)
                .transform {
                    it.setString("categoryServerId", "")
                    it.setLong("categoryId", 0)
                }
        }

    }

    companion object {

        /**
         * RealmHelper passes this as the schema version, so raising it needs a matching step at
         * the end of `migrate`.
         */
        const val DB_VERSION = 6
    }
}
