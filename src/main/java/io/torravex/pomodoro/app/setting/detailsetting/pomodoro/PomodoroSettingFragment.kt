/*
 * A settings screen that shows and edits the current user's pomodoro preferences: pomodoros per
 * set, pomodoro length, rest length and long rest length. It also lets the user choose between set
 * mode and single-pomodoro mode, and toggle two auto-start switches. When the view is created,
 * initView copies the stored preference into four properties whose setters write formatted text
 * into the layout. Click handlers open picker dialogs, save each result back through
 * savePreference with userDao, and assign it to the same property so the screen updates. The
 * auto-start switches are kept in MokaPref rather than in the user preference, and closing the
 * view publishes REFRESH_SETTING on RxBus.
 */
package io.torravex.pomodoro.app.setting.detailsetting.pomodoro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.VisibilityHandler
import io.torravex.framework.util.isShowAd
import io.torravex.framework.util.onClick
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch

/**
 * The fragment keeps no copy of the preference object: every handler parses it again from
 * AuthManager.currentUser, changes one field and saves it, so the other stored fields are carried
 * over unchanged.
 */
class PomodoroSettingFragment : BaseFragment() {

    /**
     * Holds the two check images registered in initView; setVisible is called with the one
     * matching the chosen mode.
     */
    private val visibilityHandler by lazy { VisibilityHandler() }

    /**
     * Pomodoros per set, shown in textViewSetPomoCount. Like the other three properties, its
     * setter uses view with !!, so it may only be assigned while the fragment's view exists.
     */
    var pomoCount = 0
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.textViewSetPomoCount)!!.text =
                String.format(getString(R.string.pomodoro_setting_07), value)
        }
    /**
     * Pomodoro length in minutes, formatted with the same string resource as bigRestMinute.
     */
    var pomoMinute = 0
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.textView_pomo)!!.text =
                String.format(getString(R.string.pomodoro_setting_22), value)
        }
    /**
     * Rest length is kept in seconds, not minutes.
     */
    var restSecond = 0
        set(value) {
            field = value
            // From 60 seconds up, the value is split into minutes and seconds: 90 gives 1 and 30
            // for pomodoro_setting_23. Below that, 45 is passed alone to pomodoro_setting_24.
            if (value >= 60) {
                view?.findViewById<TextView>(R.id.textView_rest)!!.text =
                    String.format(
                        getString(R.string.pomodoro_setting_23),
                        value / 60,
                        value % 60
                    )
            } else {
                view?.findViewById<TextView>(R.id.textView_rest)!!.text =
                    String.format(getString(R.string.pomodoro_setting_24), value)
            }
        }

    /**
     * Long rest length in minutes.
     */
    var bigRestMinute = 0
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.textView_big_rest)!!.text =
                String.format(getString(R.string.pomodoro_setting_22), value)
        }

    /**
     * Injected by Koin and passed to every savePreference call in this class.
     */
    private val userDao: UserDao by inject()

    override fun resizeFontSizeAndExt() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pomodoro_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, true)

        // initView runs before the checkbox listeners are attached. Setting isChecked there
        // therefore does not write MokaPref or open the dialogs while the screen loads.
        initView()

        // The count picker opens from its value text, while the three length pickers open from
        // their label views.
        view?.findViewById<View>(R.id.textViewSetPomoCount)!!
            .onClick { onClickPomoCount() }

        view?.findViewById<View>(R.id.textView_pomo_label)!!
            .onClick { onClickPomo() }

        view?.findViewById<View>(R.id.textView_rest_label)!!
            .onClick { onClickRest() }

        view?.findViewById<View>(R.id.textView_big_rest_label)!!
            .onClick { onClickBigRest() }

        // Choosing set mode saves isSetMode = true, moves the check mark, and shows a message
        // built from pomoCount. The dialog callback does nothing.
        view?.findViewById<View>(R.id.viewSet)!!
            .onClick {
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        isSetMode = true
                    }
                AuthManager.currentUser.savePreference(userDao, preference)

                visibilityHandler.setVisible(this@PomodoroSettingFragment.view?.findViewById<View>(R.id.imageViewCheckSet))

                SimpleMessageDialog()
                    .setMessage(
                        TextUtil.afterLight(
                            requireActivity(),
                            String.format(
                                getString(R.string.pomodoro_setting_01),
                                pomoCount
                            ),
                            String.format(
                                getString(R.string.pomodoro_setting_02),
                                pomoCount
                            )
                        )
                    )
                    .setMessageAlign(3)
                    .setCancelText(null)
                    .showDialog(requireActivity().supportFragmentManager) {
                    }
            }

        // Choosing single-pomodoro mode saves isSetMode = false. Its message has no number in it.
        view?.findViewById<View>(R.id.viewPomo)!!
            .onClick {
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        isSetMode = false
                    }
                AuthManager.currentUser.savePreference(userDao, preference)

                visibilityHandler.setVisible(this@PomodoroSettingFragment.view?.findViewById<View>(R.id.imageViewCheckPomo))

                SimpleMessageDialog()
                    .setMessage(
                        TextUtil.afterLight(
                            requireActivity(),
                            getString(R.string.pomodoro_setting_03),
                            getString(R.string.pomodoro_setting_04)
                        )
                    )
                    .setMessageAlign(3)
                    .setCancelText(null)
                    .showDialog(requireActivity().supportFragmentManager) {
                    }
            }

        // The switch value is written to MokaPref at once. When it is turned on while isShowAd()
        // is true, a dialog is shown and its callback unchecks the box. That re-enters this
        // listener with false, so the stored value ends up false.
        view?.findViewById<AppCompatCheckBox>(R.id.check_autoPomoAfterRest)!!
            .setOnCheckedChangeListener { button, b ->
                if (b && isShowAd()
                ) {
                    SimpleMessageDialog()
                        .setMessage(
                            TextUtil.afterLight(
                                requireActivity(),
                                getString(R.string.pomodoro_setting_05),
                                getString(R.string.pomodoro_setting_06)
                            )
                        )
                        .setMessageAlign(3)
                        .setCancelText(null)
                        .showDialog(requireActivity().supportFragmentManager) {
                            this@PomodoroSettingFragment.view?.findViewById<AppCompatCheckBox>(R.id.check_autoPomoAfterRest)!!.isChecked =
                                false
                        }
                }
                MokaPref.autoPomoAfterRest = b
            }

        // Same flow as the auto-pomodoro switch above, applied to the auto-rest switch and
        // MokaPref.autoRestAfterPomo.
        view?.findViewById<AppCompatCheckBox>(R.id.check_autoRestAfterPomo)!!
            .setOnCheckedChangeListener { button, b ->
                if (b && isShowAd()
                ) {
                    SimpleMessageDialog()
                        .setMessage(
                            TextUtil.afterLight(
                                requireActivity(),
                                getString(R.string.pomodoro_setting_05),
                                getString(R.string.pomodoro_setting_06)
                            )
                        )
                        .setMessageAlign(3)
                        .setCancelText(null)
                        .showDialog(requireActivity().supportFragmentManager) {
                            this@PomodoroSettingFragment.view?.findViewById<AppCompatCheckBox>(R.id.check_autoRestAfterPomo)!!.isChecked =
                                false
                        }
                }
                MokaPref.autoRestAfterPomo = b
            }


    }

    override fun onDestroyView() {
        // Published before super so listeners can reload settings changed on this screen.
        RxBus.publish(RxBus.REFRESH_SETTING)
        super.onDestroyView()
    }

    private fun initView() {
        visibilityHandler.apply {
            addView(view?.findViewById<View>(R.id.imageViewCheckSet))
            addView(view?.findViewById<View>(R.id.imageViewCheckPomo))
        }

        // The two branches cover both values, so exactly one check image is passed to setVisible.
        val isSetMode = AuthManager.currentUser.parsePreference().isSetMode
        if (isSetMode) {
            visibilityHandler.setVisible(view?.findViewById<View>(R.id.imageViewCheckSet))
        } else if (!isSetMode) {
            visibilityHandler.setVisible(view?.findViewById<View>(R.id.imageViewCheckPomo))
        }

        // Each assignment goes through a setter that writes into the view, which is why initView
        // must run after the view exists.
        pomoCount = AuthManager.currentUser.parsePreference().pomoCountOfSet
        pomoMinute = AuthManager.currentUser.parsePreference().pomoMinute
        restSecond = AuthManager.currentUser.parsePreference().restSecond
        bigRestMinute = AuthManager.currentUser.parsePreference().bigRestMinute

        view?.findViewById<AppCompatCheckBox>(R.id.check_autoPomoAfterRest)!!.isChecked =
            MokaPref.autoPomoAfterRest

        view?.findViewById<AppCompatCheckBox>(R.id.check_autoRestAfterPomo)!!.isChecked =
            MokaPref.autoRestAfterPomo

        // The description text depends on whether the device runs Android 10 (API 29) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view?.findViewById<TextView>(R.id.textView_des_autoStart_premium)!!.text =
                getString(R.string.pomodoro_setting_20)
        } else {
            view?.findViewById<TextView>(R.id.textView_des_autoStart_premium)!!.text =
                getString(R.string.pomodoro_setting_21)
        }

    }

    /**
     * Opens a picker limited to 2 to 16, starting at the current count.
     */
    private fun onClickPomoCount() {
        NumberPickerDialog().apply {
            title = this@PomodoroSettingFragment.getString(R.string.pomodoro_setting_28)
            minValue = 2
            maxValue = 16
            value = pomoCount
        }.showDialog(requireActivity().supportFragmentManager) { _, i ->
            lifecycleScope.launch {
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        pomoCountOfSet = i
                    }
                AuthManager.currentUser.savePreference(userDao, preference)
                pomoCount = i
            }
        }
    }

    /**
     * Pomodoro length picker, limited to 5 to 180 minutes.
     */
    private fun onClickPomo() {
        NumberPickerDialog().apply {
            title = this@PomodoroSettingFragment.getString(R.string.pomodoro_setting_27)
            minValue = 5
            maxValue = 180
            value = pomoMinute
        }.showDialog(requireActivity().supportFragmentManager) { _, i ->
            lifecycleScope.launch {
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        pomoMinute = i
                    }
                AuthManager.currentUser.savePreference(userDao, preference)
                pomoMinute = i
            }
        }
    }

    private fun onClickRest() {
        // The stored seconds are split into the picker's two fields, so 150 seconds opens as
        // minute 2 and second 30. Minutes range from 0 to 60.
        MinuteSecondPickerDialog().apply {
            title = this@PomodoroSettingFragment.getString(R.string.pomodoro_setting_26)
            minuteMinValue = 0
            minuteMaxValue = 60
            minuteValue = restSecond / 60
            secondValue = restSecond % 60
        }.showDialog(requireActivity().supportFragmentManager) { _, i ->
            lifecycleScope.launch {
                var value = i
                // A rest of zero is not kept. A toast is shown and 60 seconds is saved instead,
                // which the restSecond setter displays as 1 minute and 0 seconds.
                if (value == 0) {
                    Toast.makeText(
                        activity!!,
                        getString(R.string.pomodoro_setting_25),
                        Toast.LENGTH_SHORT
                    ).show()

                    value = 60
                }
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        restSecond = value
                    }
                AuthManager.currentUser.savePreference(userDao, preference)
                restSecond = value
            }
        }
    }

    private fun onClickBigRest() {
        // Long rest picker, limited to 10 to 60 minutes and opened with an empty title.
        NumberPickerDialog().apply {
            title = ""
            minValue = 10
            maxValue = 60
            value = bigRestMinute
        }.showDialog(requireActivity().supportFragmentManager) { _, i ->
            lifecycleScope.launch {
                val preference =
                    AuthManager.currentUser.parsePreference().apply {
                        bigRestMinute = i
                    }
                AuthManager.currentUser.savePreference(userDao, preference)
                bigRestMinute = i
            }
        }
    }
}
