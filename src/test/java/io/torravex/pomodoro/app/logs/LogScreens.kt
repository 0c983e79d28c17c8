package io.torravex.pomodoro.app.logs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.runBlocking
import moka.land.base.adapter._RecyclerItemView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * What the log, category and statistics tests share: a guest's data as the app
 * writes it, and the rows and dialog buttons a user touches.
 */
object LogScreens {
    val db get() = _Database.getInstance(TestHost.app)
    val today get() = DateUtil.todayInt_bySetting_yyyyMMdd
    fun day(diff: Int) = DateUtil.getIntDate_byIntDate_diff(today, diff)

    /** Signs in as a guest as the launcher does on a first start, so data can be written before it runs. */
    fun signInAsGuest() = runBlocking { AuthManager.signInGuest() }

    fun category(name: String, color: String) =
        Category(name = name, color = color).also { runBlocking { it.id = db.categoryDao.insert(it).toInt() } }

    /** A log that started at 10:00 of [date]; [closed] false leaves it running (no end time). */
    fun log(type: TimeLogType, date: Int, focus: Int, score: Int, category: Category? = null,
            closed: Boolean = true, archived: Boolean = false): TimeLog {
        val start = Calendar.getInstance().apply {
            set(date / 10000, date / 100 % 100 - 1, date % 100, 10, 0, 0)
        }.timeInMillis / 1000
        return TimeLog(type = type.type, date = date, startTimeAt = start, startTimeString = "10:00",
            endTimeAt = if (closed) start + focus else 0, endTimeString = if (closed) DateUtil.formatTimestampToString(start + focus, "HH:mm") else "",
            focusTimeSecond = focus, focusScore = score, categoryId = category?.id ?: 0, archived = archived
        ).also { runBlocking { it.id = db.timeLogDao.insert(it).toInt() } }
    }

    fun stored(log: TimeLog) = runBlocking { db.timeLogDao.getById(log.id)!! }

    /** Lets clicks through the app's 1.2 s click throttle, and runs delayed work and layout. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        var found: T? = null
        TestHost.waitUntil {
            settle()
            found = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        settle()
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Fragment.text(id: Int) = requireView().text(id)
    fun CharSequence.plain() = toString().replace(" ", "")

    /** The shown rows of a list with the data each shows; headers and footers carry none. */
    fun RecyclerView.rows(): List<Pair<View, Any>> = (0 until childCount).map { getChildAt(it) }
        .mapNotNull { view -> (getChildViewHolder(view) as? _RecyclerItemView<*>)?.data?.let { view to it } }

    fun RecyclerView.labels() = rows().map { it.first.text(R.id.textViewLabel) }

    fun RecyclerView.row(label: String) = rows().first { it.first.text(R.id.textViewLabel) == label }.first

    /** Picks a category row in the pick dialog and confirms it. */
    fun CategoryPickDialog.pick(label: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.waitUntil { settle(); list.rows().any { it.first.text(R.id.textViewLabel) == label } }
        list.row(label).findViewById<View>(R.id.view_back).performClick()
        settle()
        click(R.id.buttonPositive)
    }

    /** Turns the score wheel to [score] and confirms it. */
    fun FocusScoreDialog.score(score: Int) {
        TestHost.waitUntil {
            requireView().findViewById<WheelView>(R.id.wheelView).selectIndex(score - 1)
            settle()
            focusScoreString == "$score"
        }
        click(R.id.buttonPositive)
    }
}
