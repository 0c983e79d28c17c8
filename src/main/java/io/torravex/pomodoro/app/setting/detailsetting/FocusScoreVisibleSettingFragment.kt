/*
 * Shows a two-option setting for whether the focus score is displayed, stored in the current
 * user's preference. When the view is created, init checks the option that matches the stored
 * focusVisible value. Each option's click handler reads the preference, sets focusVisible, saves
 * it through the injected UserDao and unchecks the other option. Because init and the handlers use
 * requireView, they run only after the view exists.
 */
package io.torravex.pomodoro.app.setting.detailsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.UserDao

import org.koin.android.ext.android.inject

/**
 * 화면에 포커스 스코어 표시
 */
class FocusScoreVisibleSettingFragment : BaseFragment() {

    /**
     * Injected lazily by Koin and used only to save the edited preference in the click handlers.
     */
    private val userDao: UserDao by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_focus_score_visible, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, true)
        // Must run after the view is attached, since init calls requireView to find the radio
        // buttons.
        init()

        requireView().findViewById<View>(R.id.option_focusVisible).onClick {
            // The preference is parsed again on every click rather than cached, so each save edits
            // the latest stored copy.
            val preference = AuthManager.currentUser.parsePreference()
            preference.focusVisible = true
            AuthManager.currentUser.savePreference(userDao, preference)

            // The other option is cleared here, so only one of the pair stays checked after a tap.
            requireView().findViewById<RadioButton>(R.id.option_focusInVisible).isChecked = false
        }
        requireView().findViewById<View>(R.id.option_focusInVisible).onClick {
            val preference = AuthManager.currentUser.parsePreference()
            preference.focusVisible = false
            AuthManager.currentUser.savePreference(userDao, preference)

            requireView().findViewById<RadioButton>(R.id.option_focusVisible).isChecked = false
        }
    }

    private fun init() {
        val focusVisible = AuthManager.currentUser.parsePreference().focusVisible

        if (focusVisible) {
            requireView().findViewById<RadioButton>(R.id.option_focusVisible).isChecked = true
        } else if (!focusVisible) {
            requireView().findViewById<RadioButton>(R.id.option_focusInVisible).isChecked = true
        }
    }

    override fun resizeFontSizeAndExt() {


    }

}
