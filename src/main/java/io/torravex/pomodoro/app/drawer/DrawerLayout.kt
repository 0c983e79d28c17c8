/*
 * Builds the app's side drawer as a fragment. It inflates the drawer layout, wires each menu row
 * to a screen, a dialog or a store listing, and shows profile and subscription state. Data loading
 * goes through DrawerPresenter.loadData on every onResume and when bus events 0 or 4 arrive. The
 * inner ViewModel turns each assigned value straight into view updates through requireView, so its
 * properties may only be set while the view exists. Bus subscriptions made in bindView are dropped
 * again in onDestroyView.
 */
package io.torravex.pomodoro.app.drawer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.onClick
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.app.profile.ProfileEditLayout
import io.torravex.pomodoro.app.setting.CommunicationListActivity
import io.torravex.pomodoro.app.setting.SettingLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColorResource

class DrawerLayout : BaseFragment() {

    override fun resizeFontSizeAndExt() {

    }

    /**
     * Created on first use and handed this fragment; loading and the guest sign-in flow both go
     * through it.
     */
    internal val presenter by lazy { DrawerPresenter(this) }
    /**
     * Lazy inner-class instance, so its setters reach this fragment's view and resources;
     * assigning before onViewCreated or after onDestroyView makes requireView throw.
     */
    val viewModel by lazy { ViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.layout_drawer, container, false)
    }

    fun `_$_clearFindViewByIdCache`() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The headline label gets a two-part styled text, the second part red and bold, before the
        // click handlers are bound.
        super.onViewCreated(view, savedInstanceState, true)

        requireView().findViewById<TextView>(R.id.textView_alarmDes).text = spannableText(
            attr("알람 / 수면관리"),
            attr("  (추천 \uD83D\uDE4B\uD83C\uDFFB\u200D\u2640\uFE0F)", colorRes = R.color.red_04, isBold = true)
        )

        bindView()
    }

    /**
     * Uses requireView throughout, so it must run after the view exists, as it does from
     * onViewCreated.
     */
    private fun bindView() {
        // Three separate touch targets all lead to the same PremiumLayout screen.
        requireView().findViewById<View>(R.id.view_touchPremiumUser).onClick {
            StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java)
        }
        requireView().findViewById<View>(R.id.view_touchFreeTrial).onClick {
            StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java)
        }
        requireView().findViewById<View>(R.id.view_touchPleasePremium).onClick {
            StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java)
        }
        requireView().findViewById<View>(R.id.view_touchSetting).onClick {
            StartActivityUtil.onAnim(requireActivity(), SettingLayout::class.java)
        }
        requireView().findViewById<View>(R.id.view_touchCommunication).onClick {
            StartActivityUtil.onAnim(requireActivity(), CommunicationListActivity::class.java)
        }
        requireView().findViewById<View>(R.id.textView_whatThePomo).onClick {
            // The explanation dialog pairs a title at scale 1f in a dark color with body text at
            // 0.8f in a lighter one, with canCancelable set.
            SimpleMessageDialog().apply {
                setMessage(spannableText(
                    attr("뽀모도로란?\n\n", 1f, R.color.black_09),
                    attr(
                        "'25분 집중 / 5분 휴식'을\n1세트로 4세트를 반복 한 후에 긴 휴식을 하며 공부하는 시간 관리법 입니다.\n\n핵심은 작은 목표를 이루는 것\n25분 동안은 반드시 최대한 집중한다는 생각 하고\n5분 휴식의 보상을 받는 것입니다.\n\n집중하는 것을 연습하며, 습관으로 만들어 보아요! \uD83D\uDD25",
                        0.8f, R.color.black_04
                    )
                ))
                setCancelText("")
                canCancelable = true
                setMessageAlign(3)
                // The completion lambda is empty, so closing the dialog triggers nothing further.
                showDialog(this@DrawerLayout.requireActivity().supportFragmentManager) {

                }
            }
        }

        // Opens a store listing through a market: URI. When no installed app handles that scheme,
        // startActivity throws ActivityNotFoundException and the tap does nothing.
        requireView().findViewById<View>(R.id.view_alarmClick).onClick {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.alarmapp")))
            } catch (anfe: ActivityNotFoundException) {

            }
        }

        // Same store-link pattern as the alarm row, for a different listing.
        requireView().findViewById<View>(R.id.view_diaryClick).onClick {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.diaryapp")))
            } catch (anfe: ActivityNotFoundException) {

            }
        }

        // Guests go into sign-in or sign-up through the presenter; signed-in users open the
        // profile editor.
        requireView().findViewById<View>(R.id.viewArea_profile).onClick {
            if (AuthManager.isGuest) {
                presenter.signInOrUpFromGuest()
            } else {
                StartActivityUtil.onAnim(requireActivity(), ProfileEditLayout::class.java)
            }
        }

        // Bus events 0 (the welcome's trial) and 4 reload the drawer data, in addition to the
        // reload done on every onResume.
        for (event in listOf(0, 4)) RxBus.subscribe(event, this) {
            // Launched in the fragment's lifecycleScope, so a load still pending when the fragment
            // is destroyed is cancelled.
            lifecycleScope.launch {
                presenter.loadData()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume picks up changes made in the screens this drawer opens.
        lifecycleScope.launch {
            presenter.loadData()
        }
    }

    override fun onDestroyView() {
        // Pairs with the subscriptions in bindView, which runs on each onViewCreated, so each view
        // holds one set of subscriptions and none outlives it.
        RxBus.unregister(this)

        super.onDestroyView()
    }

    /**
     * Each property's setter or delegate updates its views immediately, on every assignment.
     */
    inner class ViewModel {
        /**
         * ObservableProperty calls afterChange after every set, even with an unchanged value, but
         * not for the initial value, so the label keeps its layout text until the first
         * assignment.
         */
        private inner class ProfileLabelObserver(initial: String) :
            ObservableProperty<String>(initial) {
            override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
                // Guest status is read at each change and takes priority. The new value is ignored
                // and a fixed string is shown at 10dip.
                if (AuthManager.isGuest) {
                    requireView().findViewById<TextView>(R.id.textView_profileLabel).text = getString(R.string.drawer_menu_01)
                    requireView().findViewById<TextView>(R.id.textView_profileLabel).textColorResource = R.color.black_09
                    requireView().findViewById<TextView>(R.id.textView_profileLabel).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                } else {
                    // A non-empty name shows in a lighter color; an empty one falls back to a
                    // placeholder string. Both cases use 13dip.
                    if (newValue.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.textView_profileLabel).text = newValue
                        requireView().findViewById<TextView>(R.id.textView_profileLabel).textColorResource = R.color.black_06
                    } else {
                        requireView().findViewById<TextView>(R.id.textView_profileLabel).text = getString(R.string.drawer_menu_02)
                        requireView().findViewById<TextView>(R.id.textView_profileLabel).textColorResource = R.color.black_09
                    }
                    requireView().findViewById<TextView>(R.id.textView_profileLabel).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                }
            }

        }

        /**
         * Sizing is the reverse of the label: a guest sees a fixed string at 13dip, and a
         * signed-in user sees the value itself at 10dip, even when empty.
         */
        private inner class ProfileObserver(initial: String) :
            ObservableProperty<String>(initial) {
            override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
                if (AuthManager.isGuest) {
                    requireView().findViewById<TextView>(R.id.textView_profile).text = getString(R.string.drawer_menu_03)
                    requireView().findViewById<TextView>(R.id.textView_profile).textColorResource = R.color.black_06
                    requireView().findViewById<TextView>(R.id.textView_profile).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                } else {
                    requireView().findViewById<TextView>(R.id.textView_profile).text = newValue
                    requireView().findViewById<TextView>(R.id.textView_profile).textColorResource = R.color.black_09
                    requireView().findViewById<TextView>(R.id.textView_profile).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                }
            }
        }

        var profileName: String by ProfileLabelObserver("")
        var profileEmail: String by ProfileObserver("")

        /**
         * Int date handed to DateUtil; the setter rewrites the expiry line and the D-day badge
         * together.
         */
        var expiredDate: Int = 0
            set(value) {
                field = value
                // -1004 marks a premium without an expiry date
                if (value == -1004) {
                    requireView().findViewById<TextView>(R.id.textView_premiumExpiredDate).text = getString(R.string.drawer_menu_04)
                } else {
                    requireView().findViewById<TextView>(R.id.textView_premiumExpiredDate).text =
                        "${getString(R.string.drawer_menu_05)} : ${DateUtil.formatIntDateToString_format(value, "yyyy. MM. dd")}"
                }

                // Day count from today to the expiry. Only 0 through 7 show the badge, e.g. 3
                // gives "D - 3". Larger or negative counts, and the no-expiry marker, hide it with
                // alpha 0, which keeps its layout space.
                val dDay = DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), value)
                if (dDay in 0..7 && value != -1004) {
                    requireView().findViewById<TextView>(R.id.textView_dDay).alpha = 1f
                    requireView().findViewById<TextView>(R.id.textView_dDay).text = "D - $dDay"
                } else {
                    requireView().findViewById<TextView>(R.id.textView_dDay).alpha = 0f
                }
            }

        var freeTrialTimeSecond: Int = 0
            set(value) {
                field = value

                // Unlike the other setters, this returns early when the fragment isn't added; the
                // value is still stored in field.
                if (!isAdded) {
                    return
                }

                if (value > 0) {
                    requireView().findViewById<View>(R.id.group_freeTrial).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.group_pleasePremium).visibility = View.GONE

                    // Example: 3725 gives 3725/3600 = 1 h, (3725 % 3600)/60 = 125/60 = 2 m and
                    // 3725 % 60 = 5 s, shown as "1h 2m 5s". Hours are not capped at 24.
                    val hour = value / 3600
                    val minute = (value % 3600) / 60
                    val second = value % 60
                    requireView().findViewById<TextView>(R.id.textView_freeTrialLimitTime).text =
                        "${getString(R.string.drawer_menu_06)}  :  ${hour}h ${minute}m ${second}s"
                } else {
                    // Zero or negative time swaps to the upsell group and shows a dash instead of
                    // a time.
                    requireView().findViewById<View>(R.id.group_freeTrial).visibility = View.GONE
                    requireView().findViewById<View>(R.id.group_pleasePremium).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textView_freeTrialLimitTime).text =
                        "${getString(R.string.drawer_menu_06)}  :  -"
                }
            }

        var isPremium: Boolean = false
            set(value) {
                field = value

                // The false branch leaves group_freeTrial untouched, and freeTrialTimeSecond also
                // sets group_pleasePremium. Whichever of the two is assigned last decides that
                // group's visibility.
                if (value) {
                    requireView().findViewById<View>(R.id.group_pleasePremium).visibility = View.GONE
                    requireView().findViewById<View>(R.id.group_freeTrial).visibility = View.GONE
                    requireView().findViewById<View>(R.id.group_premium).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.group_pleasePremium).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.group_premium).visibility = View.GONE
                }
            }
    }
}
