/*
 * Holds one stored Pomo record for Realm, keyed by a local id, with indexes on user, server id,
 * category, date, set and pomo number so that lookups on those fields go faster. The status field
 * takes one of the companion's codes, and timerInfo is kept under the stored column name
 * flexString.
 */
package io.torravex.pomodoro._model.domain

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class Pomo(

    @PrimaryKey
    var id: Long = 0L,

    @Index
    var userId: Long = 0L,

    @Index
    var serverId: String? = "",

    @Index
    var categoryId: Long = 0L,

    @Index
    var categoryServerId: String = "",

    @Index
    var date: Int = 0,

    @Index
    var set: Int = 0,

    @Index
    var pomo: Int = 0,

    var status: Int = STATUS_POMO_START,

    var description: String = "",

    var startTimeAt: Long = 0,

    var startTimeString: String = "",

    var endTimeAt: Long = 0,

    var endTimeString: String = "",

    var focusTimeSecond: Int = 0,

    var focusScore: Int = 0,

    @RealmField(name = "flexString")
    var timerInfo: String? = "",

    var flexLong: Long = 0,

    var dirtyFlag: Boolean = true,

    var archived: Boolean = false,

    var createdAt: Long = 0L,

    var updatedAt: Long = 0L
) : RealmObject(), _BaseDomain {

    /**
     * Codes kept in status. A new Pomo starts at STATUS_POMO_START unless a caller sets another
     * code. The values skip 5 and 6, so check against the named constants rather than a numeric
     * range.
     */
    companion object {
        const val STATUS_POMO_START_YET = -1
        const val STATUS_POMO_START = 0
        const val STATUS_POMO_SAVED = 1
        const val STATUS_POMO_RESTED = 2
        const val STATUS_STOPWATCH_START = 3
        const val STATUS_STOPWATCH_SAVED = 4
        const val STATUS_TIMER_START = 7
        const val STATUS_TIMER_SAVED = 8

    }

}
