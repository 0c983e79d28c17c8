/*
 * Hosts the settings screen: a RecyclerView of setting rows built by SettingListBuilder, where
 * onItemClick routes each tap to one of three things: a detail fragment pushed on a FragmentStack
 * inside settingContainer, another activity, or a dialog or external intent. onCreate must run
 * initView before bindView and the delayed version check, because later handlers reach
 * settingListBuilder through !!. Changes made elsewhere come back through the RxBus
 * REFRESH_SETTING event and the onFontSizeChange override. Each handler edits a row's text on the
 * builder, then calls notifyDataSetChanged so the adapter redraws. The toolbar title follows the
 * pushed fragment and is reset when back pops one.
 */
package io.torravex.pomodoro.app.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.kakao.util.KakaoParameterException
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.KakaoLinkUtil
import io.torravex.framework.util.MarketVersionChecker
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro.app.lock.AllowAppSettingLayout
import io.torravex.pomodoro.app.setting.adapter.SettingAdapter
import io.torravex.pomodoro.app.setting.adapter.SettingId
import io.torravex.pomodoro.app.setting.adapter.SettingItemData
import io.torravex.pomodoro.app.setting.detailsetting.FocusScoreVisibleSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.FontSizeSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.StartingOfWeekSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.finish.FinishSettingLayout
import io.torravex.pomodoro.app.setting.detailsetting.opensource.OpenSourceLicenseFragment
import io.torravex.pomodoro.app.setting.detailsetting.pomodoro.PomodoroSettingFragment

import kotlinx.android.synthetic.main.activity_setting.*
import kotlinx.coroutines.launch

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import org.koin.android.ext.android.inject

/**
 * 환경설정
 */

class SettingLayout : BaseActivity() {

    /**
     * Binds supportFragmentManager to the settingContainer view; it is first used from a row tap
     * or back press, after setContentView has run.
     */
    private val fragmentStack: FragmentStack by lazy { FragmentStack.newInstance(supportFragmentManager, R.id.settingContainer) }
    private val settingAdapter: SettingAdapter by lazy { SettingAdapter() }
    /**
     * Null until initView runs; every later handler reaches it with !! or ?., so they depend on
     * that order.
     */
    private var settingListBuilder: SettingListBuilder? = null

    private val userDao: UserDao by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_setting, null))

        this.initView()
        this.bindView()

        // Runs the store version check on the main thread 400 ms after creation, once the rows
        // exist.
        MocaUtil.postMainDelay({ checkStoreAppVersion() }, 400)
    }


    override fun onBackPressed() {
        MocaUtil.hideSoftKey(this)

        // When pop returns false, the activity finishes with a slide-out animation. When it
        // returns true, the toolbar goes back to the list state, because the detail handlers
        // changed the title when they pushed.
        if (!fragmentStack.pop()) {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.slide_out_right)
        } else {
            toolbarLayout!!.setToolbarTitle(getString(R.string.setting))
            toolbarLayout!!.setMenuVisible(false)
        }
    }

    override fun onDestroy() {
        // Unregisters before super, pairing with the subscribe made in bindView so no refresh
        // reaches a destroyed screen.
        RxBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Re-renders the layout first, then rewrites the font size row's right text from
     * MokaPref.fontSizeFlag.
     */
    override fun onFontSizeChange() {
        renderLayout()

        // The flags of FontSizeCompat.OffSet: 0 (NORMAL) shows normal and 1 (SMALL) small. Any
        // other value, including unexpected ones, falls through to the largest label.
        val textRes = when (MokaPref.fontSizeFlag) {
            0 -> R.string.setting_font_big
            1 -> R.string.setting_font_small
            else -> R.string.setting_font_more_big
        }
        settingListBuilder!!.settingFontSize.rightText = getString(textRes)
        settingAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        toolbarLayout!!.setToolbarTitle("설정")
        toolbarLayout!!.setToolbarLeftGravity()
        toolbarLayout!!.setHomeVisible(true)
        toolbarLayout!!.setHomeIcon(R.drawable.vc_left_arrow_black)
        toolbarLayout!!.setMenuVisible(false)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = settingAdapter

        // Builds the rows with the signed-in user's email; the cast needs getSettingList to return
        // a MutableList at runtime, or it throws ClassCastException.
        settingListBuilder = SettingListBuilder.from(this).setEmail(AuthManager.currentUser.email)
        settingAdapter.setItems(settingListBuilder!!.getSettingList() as MutableList<SettingItemData>)
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    private fun bindView() {
        toolbarLayout!!.setHomeListener { onBackPressed() }
        // Taps go through onItemClick, which dispatches on the row's settingId.
        settingAdapter.onClickSetting = { this.onItemClick(it) }

        // 주 시작일 변경시 노티
        RxBus.subscribe(RxBus.REFRESH_SETTING, this) { this.refreshView() }
    }

    /**
     * 주 시작일 변경시
     */
    private fun refreshView() {
        // A startingOfWeek of 0 shows Sunday; any other value, e.g. 1, shows Monday.
        settingListBuilder!!.settingStartingOfWeek!!.rightText =
            if (  AuthManager.currentUser.parsePreference().startingOfWeek == 0) getString(R.string.sunday) else getString(
                R.string.monday
            )
        settingAdapter.notifyDataSetChanged()
    }

    /**
     * Ids without a branch fall to else and do nothing; SETTING_PROFILE and SETTING_SIGN_OUT both
     * open the same message dialog.
     */
    private val onItemClick: (SettingItemData) -> Unit = {
        when (it.settingId) {
            SettingId.SETTING_PROFILE -> onSignOutClick()
            SettingId.SETTING_INVITE_FRIEND -> onInviteFriendClick()
            SettingId.SETTING_SIGN_OUT -> onSignOutClick()
            SettingId.SETTING_POMODORO -> onPomodoroSetting()
            SettingId.SETTING_FOCUS_SCORE_VISIBLE -> onFocusScoreVisibleSetting()
            SettingId.SETTING_PLAYER_NOTI_SETTING -> onPlayerNotiSetting()
            SettingId.SETTING_TODAY_END_TIME -> onTodayEndTimeClick()
            SettingId.SETTING_STARTING_OF_WEEK -> onStartingOfWeekClick()
            SettingId.SETTING_ALLOW_APPS -> onShowAllowAppsSetting()
            SettingId.SETTING_FONT_SIZE -> onClickFontSizeChange()
            SettingId.SETTING_OPENSOURCE_LICENSE -> onClickOpenSourceLicense()
            SettingId.SETTING_APP_INFO -> onClickPlayStore() // 버전정보 - > 플스로 이동
            else -> { }
        }

    }

    private fun checkStoreAppVersion() {
        // The callback returns early when the activity is finishing, so rows are not touched while
        // the screen is going away.
        MarketVersionChecker.getAppInfoFromFirebase { appInfo, _ ->
            if (isFinishing) {
                return@getAppInfoFromFirebase
            }

            // A missing version_code counts as 0 and takes the else branch. A remote code of 126
            // picks the first subtitle; 125 or less picks the second.
            var code = 0
            if (appInfo.version_code != null) {
                code = appInfo.version_code!!
            }
            if (125 < code) {
                settingListBuilder?.settingAppInfo!!.titleBottom = getString(R.string.setting_version_txt_recently_not)
                settingAdapter.notifyDataSetChanged()
            } else {
                settingListBuilder?.settingAppInfo!!.titleBottom = (getString(R.string.setting_version_txt_recently))
                settingAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun onInviteFriendClick() {
        try {
            // If the Kakao builder throws KakaoParameterException, the stack trace is printed and
            // no message is sent.
            val params = KakaoLinkUtil.createKakaoTalkLinkMessageBuilder(this)
                .addText("나를 위한 하루, 하루하루-시간관리(뽀모도로) 어플 핵 추천 !!\n" +
                        " * 하루는 24시간 뿐 \n" +
                        " * 시간을 잡아야 인생을 잡는다\n" +
                        " * 뽀모도로를 활용한 시간관리\n" +
                        " * 일단 한번 해보아요 ~~\n\n" +
                        "집중이 잼있어 지는 어플!")
                .addAppButton("앱 다운받기")
                .build()

            KakaoLinkUtil.sendMessage(params, this)
        } catch (e: KakaoParameterException) {
            e.printStackTrace()
        }

    }

    private fun onSignOutClick() {
        // Only shows an informational message; the callback passed to showDialog is empty, so no
        // account state changes.
        val dialog = SimpleMessageDialog()
        dialog.setMessage(TextUtil.afterLight(this, "현재 계정기능을 제공하지 않습니다.", "\n조만간 그룹 기능과 함께 계정을 생성해보세요 :)"))
        dialog.setMessageAlign(3)


            dialog.showDialog(supportFragmentManager) { }
    }

    private fun onPomodoroSetting() {
        // The title is set before pushing; onBackPressed restores the settings title after
        // popping.
        toolbarLayout!!.setToolbarTitle(getString(R.string.pomodoro_text))
        val fragment = PomodoroSettingFragment()
        fragmentStack.add(fragment)
    }

    private fun onFocusScoreVisibleSetting() {
        toolbarLayout!!.setToolbarTitle(getString(R.string.setting_03))
        val fragment = FocusScoreVisibleSettingFragment()
        fragmentStack.add(fragment)
    }

    private fun onPlayerNotiSetting() {
        // Opens a separate activity instead of pushing a fragment, so fragmentStack and the
        // toolbar stay as they are.
        StartActivityUtil.onAnim(this, FinishSettingLayout::class.java)
    }

    private fun onTodayEndTimeClick() {
        // The picker opens at the saved end time, split into hour and minute by MocaUtil.
        val endTime = AuthManager.currentUser.parsePreference().todayEndTime
        val hour = MocaUtil.getHour(endTime)
        val minute = MocaUtil.getMinute(endTime)

        // The false argument opens the picker in 12-hour mode; the chosen hour still arrives as 0
        // to 23.
        val tpd = TimePickerDialog.newInstance(object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePickerDialog, hour: Int, minute: Int, second: Int) {
              // The save runs in lifecycleScope, so it is tied to this activity's lifecycle.
              lifecycleScope.launch {
                // Zero-padded 24-hour text, e.g. hour 9 and minute 5 give 09:05.
                val todayEndTime = String.format("%02d:%02d", hour, minute)
                // The preference is parsed again and only todayEndTime is replaced before saving,
                // so the other fields are saved as parsed.
                val pref = AuthManager.currentUser.parsePreference()
                pref.todayEndTime = todayEndTime
                AuthManager.currentUser.savePreference(userDao, pref)

                // The row and the toast update only after savePreference returns.
                settingListBuilder!!.settingTodayEndTime!!.rightText = todayEndTime
                settingAdapter.notifyDataSetChanged()

                Toast.makeText(this@SettingLayout, getString(R.string.setting_01), Toast.LENGTH_SHORT).show()
              }
            }

        }, hour, minute, false)
        tpd.setVersion(TimePickerDialog.Version.VERSION_1)
        tpd.show(
            this.supportFragmentManager,
            "TimePickerDialog"
        )
    }

    private fun onStartingOfWeekClick() {
        toolbarLayout!!.setToolbarTitle(getString(R.string.setting_02))
        val fragment = StartingOfWeekSettingFragment()
        fragmentStack.add(fragment)
    }

    /**
     * Like onPlayerNotiSetting, this launches an activity and leaves the fragment stack untouched.
     */
    private fun onShowAllowAppsSetting() = StartActivityUtil.onAnim(this, AllowAppSettingLayout::class.java)


    private fun onClickFontSizeChange() {
        toolbarLayout!!.setToolbarTitle(getString(R.string.font_size_fragment_title))
        val fragment = FontSizeSettingFragment()
        fragmentStack.add(fragment)
    }

    private fun onClickPlayStore() {
        try {
            // Opens this app's own store page through the market scheme; if no app handles it, the
            // exception is swallowed and the tap does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
        }

    }

    private fun onClickOpenSourceLicense() {
        // Unlike the other detail screens, this push leaves the toolbar title unchanged.
        val fragment = OpenSourceLicenseFragment()
        fragmentStack.add(fragment)
    }

    // 카카오톡 구글 플레이 페이지 이동 [Unused]
    private fun startGooglePlayKakaoPage() {
        try {
            // Same market-intent pattern as onClickPlayStore, but for a fixed package id.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.kakao.talk")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
        }

    }

}
