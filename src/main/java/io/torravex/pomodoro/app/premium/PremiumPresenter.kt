/*
 * Handles the premium screen's actions: paid ticket purchases through BillingHelper, gift-code
 * creation and redemption through Apollo GraphQL mutations, and a rewarded ad that extends a
 * free-trial timestamp. Purchases and redemptions follow the same path. The server mutation runs
 * first, then the local user row is updated through UserDao, AuthManager is refreshed, the view
 * model is updated and RxBus.publish(4) is sent. Each coroutine runs in the view's lifecycleScope,
 * so work in flight is cancelled with the screen. initIabHelper must run before
 * onClickToPurchaseTicket, or the purchase request silently does nothing.
 */
package io.torravex.pomodoro.app.premium

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.MakePresentMutation
import com.apollographql.apollo.PurchaseMutation
import com.apollographql.apollo.UsePresentMutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.torravex.auth.module.AuthContract
import io.torravex.auth.module.awaitEnqueue
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.ad.AdContract
import io.torravex.pomodoro._component.billing.CertificationPreference
import io.torravex.pomodoro._component.billing.CertificationPreference.InApp
import io.torravex.pomodoro._component.billing.v4.BillingHelper
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._model.dao.UserDao
import kotlinx.coroutines.launch
import moka.land.adhelper.Period
import moka.land.adhelper.RewardedAdHelper
import moka.land.base.log
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * [PremiumLayout] 에 대한 View 기능을 담아둔 class.
 *
 */
class PremiumPresenter(var view: PremiumLayout, var apolloClient: ApolloClient) : KoinComponent {
    /**
     * Injected lazily by Koin. It writes the updated premiumExpired of the current user to local
     * storage.
     */
    val userDao: UserDao by inject()
    /**
     * Stays null until initIabHelper runs. Every use goes through ?., so a purchase tap before
     * initialization launches nothing.
     */
    private var billing: BillingHelper? = null

    /**
     * IAB(In App Billing) 서비스를 연결한다.
     */
    fun initIabHelper() {
        // Billing
        billing = BillingHelper(
            activity = (view as BaseActivity),
            onConnected = {
                view.lifecycleScope.launch {
                    // The ticket button is enabled only once the billing connection is up. After
                    // that, queryPurchasesAsync is called on the connected helper passed in as it.
                    view.viewModel.setTicketButtonEnabled(true)
                    it.queryPurchasesAsync()
                }
            }
        )
    }

    /**
     * 티켓 구매 버튼을 눌렀을 경우 실행되는 메소드.
     * - 게스트라면 로그인 안내를 띄우고, 아니라면 [item] 구매를 요청한다.
     */
    fun onClickToPurchaseTicket(item: CertificationPreference.InApp) {
        // Guests get a login prompt instead of a purchase. The same gate is repeated in
        // showMyPresents and onClickInputCode.
        if (AuthManager.isGuest) {
            SimpleMessageDialog().apply {
                setMessage(
                    spannableText(
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_01), 1.0f, R.color.black_04, isBold = true),
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_02), 0.85f, R.color.black_06)
                    )
                )
                cancelText = ""
                setMessageAlign(Gravity.LEFT)
            }.showDialog(view.supportFragmentManager) {

            }
        } else {
            // launchBillingFlow suspends until the flow ends. A null result skips
            // adjustConsumedItem, so nothing is recorded.
            view.lifecycleScope.launch {
                // 구매 요청
                billing?.launchBillingFlow(item)?.let { purchase ->
                    adjustConsumedItem(purchase)
                }
            }
        }
    }


    /**
     * 구매 아이템(Purchase) 적용 메소드.
     * - 유료 구매 결과인 [purchase] 변수를 참고해, 서버 기록 및 DB 업데이트에 사용
     */
    private fun adjustConsumedItem(purchase: Purchase) {
        log("Finished consume & adjustConsumedItem(Purchase): $purchase")
        // Only the first SKU of the purchase is read, so the purchase must carry at least one. A
        // SKU that InApp.get maps to none of the listed items falls into the empty else branch.
        val inApp = InApp.get(purchase.skus[0])

        log("inApp: $inApp")

        when (inApp) {
            InApp.PREMIUM_1900, InApp.PREMIUM_4900, InApp.PREMIUM_BIG_SUPPORT -> {
                view.lifecycleScope.launch {
                    val user = AuthManager.currentUser
                    val todayInt = DateUtil.todayInt_byReal_yyyyMMdd
                    // Picks the base date for extending. If the stored expiry is on or before
                    // today, counting starts from today. Otherwise the remaining days carry over,
                    // because the 31 days are added to the later stored date.
                    var premiumExpired =
                        if (user.premiumExpired <= todayInt)
                            todayInt
                        else user.premiumExpired

                    // 31일 추가 처리
                    premiumExpired = when (inApp) {
                        InApp.PREMIUM_1900 -> {
                            // A user whose expiry is already -1004 keeps that value. Any other
                            // expiry has 31 days added to the base chosen above.
                            if (user.premiumExpired == -1004) -1004
                            else DateUtil.plusIntDate(premiumExpired, 31)
                        }
                        // These two items set -1004 whatever the current expiry is. The else
                        // branch cannot be reached here, because the outer when only enters this
                        // block for the three premium items.
                        InApp.PREMIUM_4900,
                        InApp.PREMIUM_BIG_SUPPORT -> -1004
                        else -> user.premiumExpired
                    }

                    try {
                        // The server mutation runs before any local change. If it throws an
                        // ApolloException, the user row, view model and event bus stay untouched
                        // and only the loading dialog is dismissed.
                        apolloClient.mutate(
                            PurchaseMutation(
                                AuthContract.getCurrentApp().id, Input.optional(purchase.originalJson),
                                premiumExpired
                            )
                        ).awaitEnqueue()
                        // The local row is updated only after the server accepted the new expiry.
                        // The user is then reloaded through AuthManager, so later reads of
                        // currentUser see the new value.
                        user.premiumExpired = premiumExpired
                        userDao.update(user)
                        AuthManager.initUser()

                        // The expiry shown comes from the user object just updated, so it matches
                        // what was sent to the server.
                        view.viewModel.isPremium = true
                        view.viewModel.expiredDate = user.premiumExpired
                        view.dismissLoadingDialog()
                        Toast.makeText(view, "감사합니다 :)", Toast.LENGTH_SHORT).show()

                        // Published after the local update, so any subscriber that reads the user
                        // sees the new expiry.
                        RxBus.publish(4)
                    } catch (e: ApolloException) {
                        view.dismissLoadingDialog()
                    }
                }
            }
            // The gift item does not touch the local expiry. It only asks the server to create a
            // gift.
            InApp.PREMIUM_PRESENT -> {
                makePresentPremiumMutation()
            }
            else -> {
            }
        }
    }

    // 프리미엄 선물 생성 요청
    private fun makePresentPremiumMutation() {
        // The loading dialog is dismissed before the request starts, so no loader is shown while
        // the mutation runs.
        view.dismissLoadingDialog()
        view.lifecycleScope.launch {
            try {
                // The confirmation dialog is shown only when the mutation returns. An
                // ApolloException is caught and nothing is shown.
                val data =
                    apolloClient.mutate(MakePresentMutation("Pomodoro")).awaitEnqueue()
                val result = data.makePresent()
                val message = spannableText(
                    attr(view.getString(R.string.premium_present_01),
                        colorRes = R.color.black_03, isBold = true
                    ),
                    attr(view.getString(R.string.premium_present_02), 0.85f, R.color.black_06)
                )
                SimpleMessageDialog().setMessage(message).setCancelText(null).setMessageAlign(
                    Gravity.LEFT
                ).showDialog(view.supportFragmentManager) {

                }
            } catch (e: ApolloException) {

            }
        }
    }

    /**
     * Initializes the rewarded ad helper with both ad keys, then loads an ad. The load callback
     * reports the outcome back to the view.
     */
    fun initAd() {
        with(RewardedAdHelper) {
            initAd(
                context = view,
                admobKey = AdContract.REWARD_ADMOB.key,
                fanKey = AdContract.REWARD_AUDIENCE.key,
                mode = Period.ADMOB_FACEBOOK
            )

            // true is routed to onRewardedVideoAdLoaded and false to onRewardedVideoAdLoadFail, so
            // the view decides what to enable.
            loadAd { result ->
                // result 값이 true 일 경우 onRewardedVideoAdLoaded() 메소드 수행
                // result 값이 false 일 경우 onRewardedVideoAdLoadFail() 메소드 수행
                if (result) view.onRewardedVideoAdLoaded()
                else view.onRewardedVideoAdLoadFail()
            }
        }
    }

    /* VIEW 처리 하는 파트 */

    /**
     * 딴짓 없이 타이머 4시간 쓰기 버튼을 눌렀을 경우 실행되는 메소드.
     */
    fun onClickFreeTrial() {
        // The message is two spans, the second smaller and grey, in the same format as the other
        // dialogs.
        val message = spannableText(
            attr(view.getString(R.string.free_trial_01)),
            attr(view.getString(R.string.free_trial_02), 0.85f, R.color.black_06)
        )
        // The dialog cannot be dismissed by cancelling. The ad is shown only when the user
        // confirms, and the reward is granted only from the ad's show callback.
        SimpleMessageDialog().apply {
            canCancelable = false
            setMessage(message)
            setMessageAlign(Gravity.LEFT)

        }.showDialog(view.supportFragmentManager) { ok ->
            if (ok) RewardedAdHelper.show {
                rewardToUser()
            }
        }
    }

    /**
     * Shows a toast, then extends the free-trial end timestamp by four hours (14400 seconds).
     */
    fun rewardToUser() {
        val toast = Toast.makeText(view, view.getString(R.string.free_trial_03), Toast.LENGTH_SHORT)
        toast.show()

        // 설정 타임스탬프보다 현재 타임스탬프가 더 크면 현재시간기준 4시간 더
        val prefTimestamp = MokaPref.freeTrialTimestampSec
        // An expired trial restarts from now, while a running trial is extended. For example, with
        // now = 1000 and a stored value of 500, the new value is 1000 + 14400 = 15400. With a
        // stored value of 5000, it is 5000 + 14400 = 19400.
        if (DateUtil.getTimestampInSecond() >= prefTimestamp) {
            MokaPref.freeTrialTimestampSec = DateUtil.getTimestampInSecond() + (3600 * 4)
        } else {
            MokaPref.freeTrialTimestampSec = prefTimestamp + (3600 * 4)
        }
    }



    /**
     * Signed-in users get MyPresentsDialog. Guests see the same login prompt used for purchases.
     */
    fun showMyPresents() {
        if (AuthManager.isGuest) {
            SimpleMessageDialog().apply {
                setMessage(
                    spannableText(
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_01), colorRes = R.color.black_04, isBold = true),
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_02), 0.85f, R.color.black_06)
                    )
                )
                cancelText = ""
                setMessageAlign(Gravity.LEFT)
            }.showDialog(view.supportFragmentManager) {

            }
        } else {
            MyPresentsDialog().showDialog(view.supportFragmentManager) {

            }
        }
    }


    /**
     * Signed-in users get a text input dialog for a gift code. The entered text is sent as-is to
     * UsePresentMutation.
     */
    fun onClickInputCode() {
        if (AuthManager.isGuest) {
            SimpleMessageDialog().apply {
                setMessage(
                    spannableText(
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_01), colorRes = R.color.black_04, isBold = true),
                        attr(this@PremiumPresenter.view.getString(R.string.login_first_02), 0.85f, R.color.black_06)
                    )
                )
                cancelText = ""
                setMessageAlign(Gravity.LEFT)
            }.showDialog(view.supportFragmentManager) {

            }
        } else {
            TextInputDialog()
                .setOkText(view.getString(R.string.dialog_button_ok))
                .setCancelText(view.getString(R.string.dialog_button_cancel))
                .setTitle(
                    spannableText(
                        attr("선물 코드 입력!", 1.1f, R.color.black_04, isBold = true),
                        attr("\n프리미엄 평생 이용 선물코드를 받으셨나요 ??", 0.8f, R.color.black_08)
                    )
                )
                .setTextHint("선물 코드를 입력해주세요.")
                .setMessageAlign(Gravity.LEFT)
                .showDialog(view.supportFragmentManager) { inputText ->
                view.lifecycleScope.launch {
                    // The loader shown here is always dismissed by the outer finally, on success,
                    // on a caught failure or on cancellation.
                    view.showLoadingDialog()

                    try {
                        // The inner try separates the error kinds. ApolloNetworkException is
                        // caught before the general ApolloException, so network failures get the
                        // connection toast instead of a failure dialog.
                        try {
                            val data = apolloClient.mutate(
                                UsePresentMutation(AuthContract.getCurrentApp().id, inputText)
                            ).awaitEnqueue()
                            val result = data.usePresent()
                            SimpleMessageDialog().setMessage(
                                spannableText(
                                    attr("프리미엄 적용 완료!",
                                        1.1f,
                                        R.color.black_04,
                                        isBold = true
                                    ),
                                    attr("\n친구에게 감사 인사를 해보세요 :D",
                                        0.8f,
                                        R.color.black_06
                                    )
                                )
                            )
                                .setCancelText(null)
                                .setMessageAlign(Gravity.LEFT)
                                .showDialog(view.supportFragmentManager) {
                                }

                            // The code is applied locally only after the server accepted it. Here
                            // initUser is called before the change and its returned user is
                            // modified and saved.
                            val user = AuthManager.initUser()
                            user.premiumExpired = -1004
                            userDao.update(user)

                            // Published after the local save, as in adjustConsumedItem, so
                            // listeners read the updated expiry.
                            RxBus.publish(4)

                            // 딴짓 구매 내역에 기록 저장!
                            try {
                                // Records the redemption as a purchase with a fixed JSON body and
                                // the same -1004 expiry. Its failure is caught and ignored, so the
                                // redemption stays applied locally either way.
                                apolloClient.mutate(
                                    PurchaseMutation(
                                        AuthContract.getCurrentApp().id,
                                        Input.optional("""{"present": true}"""),
                                        -1004
                                    )
                                ).awaitEnqueue()
                            } catch (e: ApolloException) {
                            }
                        } catch (e: ApolloNetworkException) {
                            // Network failures during redemption only show this toast. No local
                            // state has changed at this point.
                            Toast.makeText(view, "인터넷 연결을 확인해 주세요.", Toast.LENGTH_SHORT).show()
                        } catch (e: ApolloException) {
                            log("e.message: ${e.message}")

                            // The failure dialog is chosen by exact comparison with the server's
                            // error message text. Any other message, including null, falls to the
                            // generic "check the code" dialog.
                            when (e.message) {
                                "이미 사용한 코드입니다" -> {
                                    SimpleMessageDialog().setMessage(
                                        spannableText(
                                            attr("실패 하였습니다.",
                                                1.1f,
                                                R.color.black_04,
                                                isBold = true
                                            ),
                                            attr("\n\n이미 사용한 코드 입니다😭\n친구에게 선물을 부탁해보세요 :D",
                                                0.7f,
                                                R.color.black_06
                                            )
                                        )
                                    )
                                        .setCancelText(null)
                                        .setMessageAlign(Gravity.LEFT)
                                        .showDialog(view.supportFragmentManager) {
                                        }
                                }
                                "본인의 코드입니다" -> {
                                    SimpleMessageDialog().setMessage(
                                        spannableText(
                                            attr("실패 하였습니다.",
                                                1.1f,
                                                R.color.black_04,
                                                isBold = true
                                            ),
                                            attr("\n\n본인 선물은 사용할수 없어요😭\n친구에게 선물을 부탁해보세요 :D",
                                                0.7f,
                                                R.color.black_06
                                            )
                                        )
                                    )
                                        .setCancelText(null)
                                        .setMessageAlign(Gravity.LEFT)
                                        .showDialog(view.supportFragmentManager) {
                                        }
                                }
                                else -> {
                                    SimpleMessageDialog().setMessage(
                                        spannableText(
                                            attr("실패 하였습니다.",
                                                1.1f,
                                                R.color.black_04,
                                                isBold = true
                                            ),
                                            attr("\n\n코드를 다시 확인해주세요!😭\n친구에게 선물을 부탁해보세요 :D",
                                                0.7f,
                                                R.color.black_06
                                            )
                                        )
                                    )
                                        .setCancelText(null)
                                        .setMessageAlign(Gravity.LEFT)
                                        .showDialog(view.supportFragmentManager) {
                                        }
                                }
                            }
                        }
                    } finally {
                        // Runs for every exit of the inner block, so the loader never stays on
                        // screen after a redemption attempt.
                        view.dismissLoadingDialog()
                    }
                }
            }
        }
    }
}
