package io.torravex.framework.util

import io.torravex.pomodoro._component.AuthManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates as yyyyMMdd ints, timestamps in seconds, and the pager indexes of statistics.
 *
 * "bySetting" is the user's day: it ends at Preference.todayEndTime, so with "04:00" the time 03:30
 * still belongs to the day before. "byReal" is the calendar day.
 *
 * Day index n is the local date 1970-01-01 plus n days; week index n is the week whose calendar is
 * the Sunday of day index 7n - 4 (1970-01-01 was a Thursday). Today is about day 20000 of the 365000
 * DatePagerAdapter pages and week 2900 of the 10000 WeekPagerAdapter pages, with room on both sides.
 * The pagers start on the index of a Date (now): the user's day, and the week that shows it. The
 * Calendar forms invert getCalendarFromDayIndex / getCalendarFromWeekIndex, from which the arrows step.
 */
object DateUtil {

    fun getTimestampInMillis() = System.currentTimeMillis()
    fun getTimestampInSecond() = System.currentTimeMillis() / 1000
    @get:JvmName("timestampInSecond") val timestampInSecond get() = getTimestampInSecond()

    /** "HH:mm" of now. */
    fun getCurrentTimeString() = formatDateToString(Date(), "HH:mm")
    @get:JvmName("currentTimeString") val currentTimeString get() = getCurrentTimeString()

    fun getTodayInt_byReal_yyyyMMdd() = formatDateToInt_yyyyMMdd(Date())
    @get:JvmName("todayInt_byReal_yyyyMMdd") val todayInt_byReal_yyyyMMdd get() = getTodayInt_byReal_yyyyMMdd()

    fun getTodayInt_bySetting_yyyyMMdd() = formatDateToInt_yyyyMMdd(userDayOf(Date()).time)
    @get:JvmName("todayInt_bySetting_yyyyMMdd") val todayInt_bySetting_yyyyMMdd get() = getTodayInt_bySetting_yyyyMMdd()

    fun getTodayEndTimeHourAt() = AuthManager.currentUser.parsePreference().todayEndTime.getHour()
    @get:JvmName("todayEndTimeHourAt") val todayEndTimeHourAt get() = getTodayEndTimeHourAt()

    fun getTodayString_byReal_format(pattern: String) = formatDateToString(Date(), pattern)

    fun formatDateToString(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatTimestampToString(timestampInSecond: Long, pattern: String) = formatDateToString(Date(timestampInSecond * 1000), pattern)

    fun formatDateToInt_yyyyMMdd(date: Date) = formatDateToString(date, "yyyyMMdd").toInt()

    fun formatIntDateToString_format(date: Int, pattern: String) = formatDateToString(calendarOf(date).time, pattern)

    /**
     * Days from [from] to [to], both yyyyMMdd: positive while [to] is ahead, negative once it passed.
     */
    fun getDiffDayCount(from: Int, to: Int) = getDayIndexFrom(calendarOf(to)) - getDayIndexFrom(calendarOf(from))

    fun getIntDate_byIntDate_diff(date: Int, diffDays: Int) = formatDateToInt_yyyyMMdd(calendarOf(date).apply { add(Calendar.DAY_OF_YEAR, diffDays) }.time)

    fun plusIntDate(date: Int, days: Int) = getIntDate_byIntDate_diff(date, days)

    /** Index of the user's day that holds the moment. */
    fun getDayIndexFrom(date: Date) = getDayIndexFrom(userDayOf(date))

    fun getDayIndexFrom(cal: Calendar) =
        (cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)).floorDiv(TimeUnit.DAYS.toMillis(1)).toInt()

    /** Local midnight of the day index. */
    fun getCalendarFromDayIndex(index: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(1970, Calendar.JANUARY, 1)
        add(Calendar.DAY_OF_YEAR, index)
    }

    /**
     * Index of the week shown with the moment's user day in it. Callers show a week from its Sunday,
     * or from the Monday after it with startingOfWeek 1, where a Sunday thus belongs to the week before.
     */
    fun getWeekIndexFrom(date: Date) = (getDayIndexFrom(date) - AuthManager.currentUser.parsePreference().startingOfWeek + 4).floorDiv(7)

    fun getWeekIndexFrom(cal: Calendar) = (getDayIndexFrom(cal) + 4).floorDiv(7)

    /** The Sunday that starts the week index. */
    fun getCalendarFromWeekIndex(index: Int) = getCalendarFromDayIndex(index * 7 - 4)

    /** The moment moved back by Preference.todayEndTime, so its date is the user's day. */
    private fun userDayOf(date: Date): Calendar = AuthManager.currentUser.parsePreference().todayEndTime.let { endTime ->
        Calendar.getInstance().apply {
            time = date
            add(Calendar.HOUR_OF_DAY, -endTime.getHour())
            add(Calendar.MINUTE, -endTime.getMinute())
        }
    }

    /** Lenient, so 0 or -1004 (the "no date" / "forever" markers) still give a date far back. */
    private fun calendarOf(date: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(date / 10000, date / 100 % 100 - 1, date % 100)
    }
}
