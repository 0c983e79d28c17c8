/*
 * Shows a screen with two options that sets whether the week starts on Sunday (0) or Monday (1) in
 * the current user's preferences. Once the view exists, the stored value checks the matching
 * option. Each click re-reads the preferences, changes only this value and saves it through the
 * injected UserDao. When the view is destroyed, the screen publishes REFRESH_SETTING on RxBus.
 */
package io.torravex.pomodoro.app.setting.detailsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._model.dao.UserDao
import kotlinx.android.synthetic.main.fragment_starting_of_week.*
import org.koin.android.ext.android.inject

class StartingOfWeekSettingFragment : BaseFragment() {
    private val userDao by inject<UserDao>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_starting_of_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, true)
        initBindView()
    }

    override fun onDestroyView() {
        // This is published before the super call, after any saves made while the screen was open.
        RxBus.publish(RxBus.REFRESH_SETTING)
        super.onDestroyView()
    }

    private fun initBindView() {
        // 0 = Sunday, 1 = Monday
        when (AuthManager.currentUser.parsePreference().startingOfWeek) {
            0 -> {
                option_sunday.isChecked = true
            }
            1 -> {
                option_monday.isChecked = true
            }
        }

        option_sunday.onClick {
            // The preferences are parsed again on each click instead of reusing the ones read at
            // bind time, so the save starts from the latest stored state.
            val preference = AuthManager.currentUser.parsePreference()
            preference.startingOfWeek = 0
            AuthManager.currentUser.savePreference(userDao, preference)
        }

        option_monday.onClick {
            val preference = AuthManager.currentUser.parsePreference()
            preference.startingOfWeek = 1
            AuthManager.currentUser.savePreference(userDao, preference)
        }
    }

    override fun resizeFontSizeAndExt() {}
}
