/*
 * Runs the premium purchase screen: it shows ticket prices, the user's premium expiry or
 * free-trial countdown, and passes ticket, present and free-trial taps to PremiumPresenter. The
 * inner ViewModel holds the screen state, and each property setter writes its value into the
 * matching view, so assigning a field is how the UI changes. onCreate inflates and binds the
 * views, then has the presenter set up ads and the billing helper. Each onResume reloads the user
 * and restarts the trial countdown, and the rewarded-ad callbacks switch the free-trial button on
 * or off.
 */
package io.torravex.pomodoro.app.premium

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloClient
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.attr
import io.torravex.framework.util.color
import io.torravex.framework.util.MocaUtil.onClick
import io.torravex.framework.util.spannableText
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.billing.CertificationPreference
import kotlinx.android.synthetic.main.layout_premium.*
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import moka.land.adhelper.RewardedAdHelper
import org.koin.android.ext.android.inject

class PremiumLayout : BaseActivity() {

    /**
     * Kept as a field so a later loadData can cancel the running countdown before it starts a new
     * one, which stops two timers writing freeTrialTimeSecond at once.
     */
    private var countDownTimer: CountDownTimer? = null

    private val apolloClient: ApolloClient by inject()
    /**
     * Lazy, so the presenter is built on first use in onCreate, after Koin has supplied
     * apolloClient.
     */
    private val presenter by lazy { PremiumPresenter(this@PremiumLayout, apolloClient) }

    /**
     * ViewModel setters write straight into views, so it must not be touched before setContentView
     * has run.
     */
    internal val viewModel by lazy { ViewModel() }

    companion object Factory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_premium)
        // initView must follow setContentView: its price setters dereference the synthetic views
        // with !!, which would throw before the layout is inflated.
        initView()
        bindView()
        presenter.initAd()
        presenter.initIabHelper()
    }

    override fun onResume() {
        super.onResume()
        RewardedAdHelper.resume(this)
        // loadData suspends on AuthManager.initUser inside lifecycleScope, so the lifecycle
        // cancels it. Running it on every resume refreshes expiry and trial time whenever the
        // screen returns to the foreground.
        lifecycleScope.launch { loadData() }
    }

    override fun onPause() {
        RewardedAdHelper.pause(this)
        super.onPause()
    }

    override fun onDestroy() {
        RewardedAdHelper.destroy(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressedSlideOut()
    }


    fun initView() {
        viewModel.oneMonthTicketPrice = CertificationPreference.InApp.PREMIUM_1900.price
        // The setter shows this symbol in the fake-price view, followed by the currency suffix at
        // half size.
        viewModel.foreverTicketFakePrice = "∞" // 가격
        viewModel.foreverTicketPrice = CertificationPreference.InApp.PREMIUM_4900.price
        textView_feature_1.text = getString(R.string.premium_02)
        OverScrollDecoratorHelper.setUpOverScroll(scrollView)
    }


    private fun bindView() {

        onClick(imageView_back) {
            onBackPressed()
        }

        // 프리젠트 기록 보기
        onClick(textView_presentLogShow) {
            presenter.showMyPresents()
        }

        // 프리젠트 코드 입력
        onClick(textView_usePresent) {
            presenter.onClickInputCode()
        }

        // 무료 이용권 사용
        onClick(textView_freeTrial) {
            presenter.onClickFreeTrial()
        }

        // 1개월
        onClick(textView_1monthTicketPurchase) {
            presenter.onClickToPurchaseTicket(CertificationPreference.InApp.PREMIUM_1900)
        }

        // 이용권 구매
        onClick(textView_1yearTicketPurchase) {
            presenter.onClickToPurchaseTicket(CertificationPreference.InApp.PREMIUM_4900)
        }

        // 선물상품 구매
        onClick(textView_presentButton) {
            presenter.onClickToPurchaseTicket(CertificationPreference.InApp.PREMIUM_PRESENT)
        }

        // 후원금 보내기
        onClick(textView_premiumExpiredDate) {
            // The expiry label doubles as the support button, and it acts only while the user is
            // premium.
            if (viewModel.isPremium == true) presenter.onClickToPurchaseTicket(CertificationPreference.InApp.PREMIUM_BIG_SUPPORT)
        }
    }

    suspend fun loadData() {
        val user = AuthManager.initUser()
        // An expiry value of 0 means not premium, and any other value, -1004 included, counts as
        // premium.
        viewModel.isPremium = user.premiumExpired != 0
        viewModel.expiredDate = user.premiumExpired

        // 잔여시간을 구함
        val currentTime = DateUtil.timestampInSecond
        val expiredTime = MokaPref.freeTrialTimestampSec
        // Remaining trial seconds are the stored end timestamp minus now. If the end lies 90 s
        // ahead this gives 90, and if it has passed the value is negative and the setter shows
        // "-".
        viewModel.freeTrialTimeSecond = (expiredTime - currentTime).toInt()
        if (viewModel.freeTrialTimeSecond > 0) {
            countDownTimer?.cancel()
            // Counts down the remaining milliseconds with one-second ticks. onTick truncates to
            // whole seconds, so 59,999 ms becomes 59, and onFinish sets -1 so the label falls back
            // to "-".
            countDownTimer = object : CountDownTimer(viewModel.freeTrialTimeSecond * 1000L, 1000) {
                override fun onTick(l: Long) {
                    viewModel.freeTrialTimeSecond = (l / 1000).toInt()
                }

                override fun onFinish() {
                    viewModel.freeTrialTimeSecond = -1
                }
            }.start()
        }
    }

    /**
     * 광고 준비 완료
     */
    fun onRewardedVideoAdLoaded() {
        // Enabling the button together with the darker black_04 colour marks the free trial as
        // usable. The failure callback reverses both, using black_06.
        textView_freeTrial.isEnabled = true
        textView_freeTrial.text = getString(R.string.premium_14)
        textView_freeTrial.setTextColor(ContextCompat.getColor(this, R.color.black_04))
    }

    /**
     * 광고 준비 실패
     */
    fun onRewardedVideoAdLoadFail() {
        textView_freeTrial.isEnabled = false
        textView_freeTrial.text = getString(R.string.premium_15)
        textView_freeTrial.setTextColor(ContextCompat.getColor(this, R.color.black_06))
    }


    public override fun renderLayout() {
        // Applies FontSizeCompat sizes in groups, one call per size, from 10 up to 24.
        FontSizeCompat.size(10f,
                textView_featureLabel!!,
                textView_1monthTicketPurchase!!,
                textView_1yearTicketPurchase!!,
                textView_labelNotice!!,
                textView_notice!!,
                textView_premiumUser!!,
                textView_freeTrialLimitTime!!,
                textView_presentButton!!,
                textView_presentDes!!,
                textView_presentLogShow!!)

        FontSizeCompat.size(11f,
                textView_label1monthTicket!!,
                textView_label1yearTicket!!)

        FontSizeCompat.size(12f,
                textView_premiumExpiredDate!!,
                textView_freeTrial!!)

        FontSizeCompat.size(13f,
                textView_freeTrialLabel!!,
                textView_title!!)

        FontSizeCompat.size(19f,
                textView_feature_1!!,
                textView_feature_2!!,
                textView_1yearTicketPriceFake)

        FontSizeCompat.size(24f,
                textView_1monthTicketPrice!!,
                textView_1yearTicketPrice!!)
    }

    /**
     * Inner, so the setters can reach the activity's synthetic views and its isFinishing flag.
     */
    internal inner class ViewModel {

        var expiredDate: Int = 0
            set(expiredDate) {
                field = expiredDate
                // The value is stored before this guard, so a finishing activity keeps the state
                // but skips touching views that may be gone.
                if (isFinishing)
                    return
                // Day difference from today, as a yyyyMMdd integer, to the expiry integer. It is
                // shown as the D- count.
                val diffDayCount = DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), expiredDate)

                // 21000101 보다 크거나 -1004 이면 후원 문구, 그 외에는 만료일( D-00 형태로 표기 )
                if (field > 21000101 || field == -1004) {
                    // For example, 21000102 is above 21000101 and so shows the sponsor text, and
                    // -1004 does the same. Any other value is printed as "yyyy. MM. dd" with its
                    // D- count.
                    textView_premiumExpiredDate!!.text = "${getString(R.string.sponsing_01)}"
                } else {
                    textView_premiumExpiredDate!!.text = "${getString(R.string.premium_17)} : ${DateUtil.formatIntDateToString_format(field, "yyyy. MM. dd")} ( D-$diffDayCount )"
                }
            }

        var isPremium: Boolean = false
            set(premium) {
                field = premium
                if (isFinishing) {
                    return
                }
                // INVISIBLE rather than GONE keeps each hidden view's space, so the layout does
                // not shift when premium state flips.
                if (field) {
                    textView_freeTrialLabel!!.visibility = View.INVISIBLE
                    textView_freeTrial!!.visibility = View.INVISIBLE
                    textView_freeTrialLimitTime!!.visibility = View.INVISIBLE
                    textView_premiumUser!!.visibility = View.VISIBLE
                    textView_premiumExpiredDate!!.visibility = View.VISIBLE
                } else {
                    textView_freeTrialLabel!!.visibility = View.VISIBLE
                    textView_freeTrial!!.visibility = View.VISIBLE
                    textView_freeTrialLimitTime!!.visibility = View.VISIBLE
                    textView_premiumUser!!.visibility = View.INVISIBLE
                    textView_premiumExpiredDate!!.visibility = View.INVISIBLE
                }
            }

        /**
         * 1달권 구독 가격
         */
        var oneMonthTicketPrice: Int = 0
            set(price) {
                field = price
                // "%,d" adds grouping separators in the default locale, so 4900 becomes "4,900".
                // The won suffix is then appended at 0.5 relative size.
                textView_1monthTicketPrice!!.text = spannableText(
                        attr(String.format("%,d", field)),
                        attr(getString(R.string.won_01), 0.5f))
            }

        /**
         * 1년권 구독 Fake 가격
         */
        var foreverTicketFakePrice: String = ""
            set(price) {
                field = price
                textView_1yearTicketPriceFake!!.text = spannableText(
                        attr(price),
                        attr(getString(R.string.won_01), 0.5f))
            }

        /**
         * 평생권 가격
         */
        var foreverTicketPrice: Int = 0
            set(price) {
                field = price
                textView_1yearTicketPrice!!.text = spannableText(
                        attr(String.format("%,d", field)),
                        attr(getString(R.string.won_01), 0.5f))
            }

        /**
         * 무료 사용가능 제한 시간
         */
        var freeTrialTimeSecond: Int = 0
            set(second) {
                field = second
                if (isFinishing)
                    return
                if (field > 0) {
                    // Splits total seconds into hours, minutes and seconds. For 3725 this gives
                    // h=1, m=2 and s=5.
                    val h = field / 3600
                    val m = field % 3600 / 60
                    val s = field % 60
                    textView_freeTrialLimitTime!!.text = "${getString(R.string.premium_18)}  :  ${h}${getString(R.string.hour_short)} ${m}${getString(R.string.minute_short)} ${s}${getString(R.string.second_short)}"
                } else {
                    textView_freeTrialLimitTime!!.text = "${getString(R.string.premium_18)}  :  -"
                }
            }

        /**
         * Switches the month, year and present purchase buttons together, and is skipped once the
         * activity is finishing.
         */
        fun setTicketButtonEnabled(enable: Boolean) {
            if (isFinishing)
                return

            textView_1monthTicketPurchase!!.isEnabled = enable
            textView_1yearTicketPurchase!!.isEnabled = enable
            textView_presentButton!!.isEnabled = enable

            textView_1monthTicketPurchase!!.setTextColor(color(R.color.black_03))
            textView_1yearTicketPurchase!!.setTextColor(color(R.color.black_03))
            textView_presentButton!!.setTextColor(color(R.color.black_03))
        }
    }
}
