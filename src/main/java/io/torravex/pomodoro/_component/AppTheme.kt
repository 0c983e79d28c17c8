/*
 * Reads and stores the app theme id inside the current user's parsed preference, and changes a
 * view's background or text color either with an animation or at once. setAppTheme loads the
 * preference, replaces only the theme id and saves it through the given UserDao.
 */
package io.torravex.pomodoro._component

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import io.torravex.pomodoro._model.dao.UserDao

/**
 * Parses the preference again on every read, so it always reflects the latest saved theme id.
 */
val APP_THEME get(): Theme = Theme.get(AuthManager.currentUser.parsePreference().appThemeId)
suspend fun setAppTheme(userDao: UserDao, theme: Theme) {
    val preference = AuthManager.currentUser.parsePreference()
    preference.appThemeId = theme.id
    AuthManager.currentUser.savePreference(userDao, preference)
}
/**
 * With transition on, animates the named property over 300 ms from origin to dark, and toOrigin
 * plays it backwards from dark to origin. With transition off, only "backgroundColor" and
 * "textColor" are applied, and textColor is skipped for views that are not TextViews.
 */
fun transitionColor(property: String, view: View, origin: Int, dark: Int, toOrigin: Boolean = false, transition: Boolean = true) {
    if (transition) {
        val color = ObjectAnimator.ofObject(view, property, ArgbEvaluator(), origin, dark ).apply {
            duration = 300
        }
        if (toOrigin)
            color.reverse()
        else
            color.start()
    } else {
        when(toOrigin) {
            true -> {
                if (property == "backgroundColor")
                    view.setBackgroundColor(origin)
                if (property == "textColor")
                    (view as? TextView)?.setTextColor(origin)
            }
            else -> {
                if (property == "backgroundColor")
                    view.setBackgroundColor(dark)
                if (property == "textColor")
                    (view as? TextView)?.setTextColor(dark)
            }
        }
    }
}
