/*
 * Shows a scrolling list of contact and feedback entries and sends each tap to an external app, a
 * store page or the in-app web view. onCreate inflates the layout, initView fills the adapter from
 * the list builder, and bindView wires the toolbar back button and the item-click callback.
 * onItemClick picks the action from the tapped item's setting id. The two messenger entries fall
 * back to the messenger's store page when no app can handle the link or the URI fails to parse.
 */
package io.torravex.pomodoro.app.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.app.setting.adapter.SettingAdapter
import io.torravex.pomodoro.app.setting.adapter.SettingId
import io.torravex.pomodoro.app.setting.adapter.SettingItemData
import java.net.URISyntaxException
import kotlinx.android.synthetic.main.activity_setting.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import moka.land.webview.WebViewActivity

class CommunicationListActivity : BaseActivity() {

    /**
     * Lazy, so the builder is only created on first use in initView, once the activity exists.
     */
    private val settingListBuilder by lazy { SettingListBuilder.from(this) }

    private val settingAdapter by lazy { SettingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_setting, null))
        initView()
        bindView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this exit animation replaces the default one; 0 means the screen
        // being revealed gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun renderLayout() {
        // Title size comes from FontSizeCompat, which scales a base size of 13.
        toolbarLayout?.setToolbarTitleSize(FontSizeCompat.adjustedSize(13f))
    }

    private fun initView() {
        toolbarLayout.setToolbarTitle(getString(R.string.connect_with_developer))
        toolbarLayout.setToolbarLeftGravity()
        toolbarLayout.setHomeVisible(true)
        toolbarLayout.setHomeIcon(R.drawable.vc_left_arrow_black)
        toolbarLayout.setMenuVisible(false)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = settingAdapter
        settingAdapter.setItems(settingListBuilder.getCommunicationList() as MutableList<SettingItemData>)

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    private fun bindView() {
        toolbarLayout.setHomeListener {
            onBackPressed()
        }
        // The adapter calls this for each tapped item, and dispatch stays in onItemClick.
        settingAdapter.onClickSetting = {
            onItemClick(it)
        }
    }

    /**
     * Ids not listed here fall into the empty else branch, so tapping those items does nothing.
     */
    private var onItemClick: (settingItem: SettingItemData) -> Unit = {
        when (it.settingId) {
            SettingId.SETTING_YELLO_ID -> onYelloIdClick()      // 카카오 플러스
            SettingId.SETTING_OPEN_TALK -> onOpenTalClick()     // 카카오 오픈 톡
            SettingId.SETTING_REVIEW -> onClickPlayStore()      // 플레이스토어 리뷰
            SettingId.SETTING_INSTA -> onClickInsta()           // 인스타그램
            SettingId.SETTING_SURVEY -> onClickSurvey()         // 설문조사
            else -> {
            }
        }
    }


    private fun onYelloIdClick() {
        try {
            // URI_INTENT_SCHEME reads the #Intent;...;end suffix as the scheme and the target
            // package. The intent is therefore bound to the messenger app, and startActivity
            // throws ActivityNotFoundException if that app is missing.
            val kakaoIntent =
                Intent.parseUri("kakaoplus://plusfriend/friend/@sample-channel#Intent;scheme=kakaoplus;package=com.kakao.talk;end", Intent.URI_INTENT_SCHEME)
            startActivity(kakaoIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "카카오톡을 설치하셔야 합니다.", Toast.LENGTH_SHORT).show()
            startGooglePlayKakaoPage()
        } catch (e: URISyntaxException) {
            Toast.makeText(this, "getString(R.string.toast_must_install_kakao)", Toast.LENGTH_SHORT).show()
            startGooglePlayKakaoPage()
        }
    }

    private fun onOpenTalClick() {
        try {
            // A plain https URI has no #Intent suffix, so the parsed intent is an ordinary view
            // intent that any browser or link handler may take.
            val kakaoIntent = Intent.parseUri("https://open-chat.example/o/sampleRoom", Intent.URI_INTENT_SCHEME)
            startActivity(kakaoIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.toast_must_install_kakao), Toast.LENGTH_SHORT).show()
            startGooglePlayKakaoPage()
        } catch (e: URISyntaxException) {
            Toast.makeText(this, getString(R.string.toast_must_install_kakao), Toast.LENGTH_SHORT).show()
            startGooglePlayKakaoPage()
        }
    }

    private fun onClickPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (x: android.content.ActivityNotFoundException) {
        }
    }

    private fun onClickInsta() {
        // Opens the page inside the app with a fixed toolbar title instead of leaving the app.
        WebViewActivity.goWebView(this, "https://social.example/sample_account/", "Instagram")
    }

    private fun onClickSurvey() {
        // The first matching locale check wins: Korean, then Japanese, and every other locale gets
        // the English form.
        when {
            MocaUtil.isKo() -> {
                WebViewActivity.goWebView(this, "https://forms.example/survey-ko")
            }
            MocaUtil.isJa() -> {
                WebViewActivity.goWebView(this, "https://forms.example/survey-ja")
            }
            else -> {
                WebViewActivity.goWebView(this, "https://forms.example/survey-en")
            }
        }
    }


    /**
     * Shared fallback for both messenger entries; if no store app exists either, the failure is
     * ignored.
     */
    private fun startGooglePlayKakaoPage() {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"))
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
