/*
 * Declares the Room database for six entity tables, with one DAO property per table. getInstance
 * builds the single database file lazily. It uses double-checked locking, so that all callers
 * share one instance.
 */
package io.torravex.pomodoro._model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.torravex.pomodoro._model.dao.AllowAppDao
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.AllowApp
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro._model.domain.User

/**
 * The app's Room database; its data came from Realm before (see UpdateChecker.updateTo95).
 */
@Database(
    entities = [User::class, TimeLog::class, Timer::class, Category::class, DDay::class, AllowApp::class],
    version = 1,
    exportSchema = false
)
abstract class _Database : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract DAO properties.
     */
    abstract val dDayDao: DDayDao
    abstract val allowAppDao: AllowAppDao
    abstract val categoryDao: CategoryDao
    abstract val timeLogDao: TimeLogDao
    abstract val userDao: UserDao
    abstract val timerDao: TimerDao

    companion object {
        @Volatile
        private var instance: _Database? = null

        fun getInstance(context: Context): _Database =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from building two
                // databases. Using the application context keeps an Activity from being held by
                // the singleton.
                instance ?: Room.databaseBuilder(context.applicationContext, _Database::class.java, "pomodoro.db")
                    .build().also { instance = it }
            }
    }
}
