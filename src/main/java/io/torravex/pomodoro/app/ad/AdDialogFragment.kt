/*
 * Shows a full-width ad dialog whose callback can only be set through show(manager,
 * onClickPremium). init wires the positive button to that callback and starts loading the native
 * ad. onDestroyView destroys the ad view.
 */
package io.torravex.pomodoro.app.ad

import android.view.View
import androidx.fragment.app.FragmentManager
import io.torravex.pomodoro.R
import moka.land.adhelper.NativeAdView
import moka.land.adhelper.Period
import moka.land.dialog._BaseDialog

/**
 * The interstitial: a native ad with "remove ads", which hands over to the caller's premium screen,
 * and "close". Callers check MocaUtil.isShowAd first.
 */
class AdDialogFragment : _BaseDialog() {

    private var onClickPremium: (() -> Unit)? = null
    /**
     * Set when getContentView builds the view, so init, which runs later from onViewCreated, finds
     * it non-null.
     */
    private var adView: NativeAdView? = null

    override fun getWidthRatio(): Float? = 1f

    override fun getPositiveText(): CharSequence? = "광고 제거"

    override fun getNegativeText(): CharSequence? = "닫기"

    override fun getContentView(): View = NativeAdView(requireContext()).also { adView = it }

    override fun init() {
        // After the callback runs, the dialog still dismisses, because hideOnClick keeps its
        // default of true.
        setOnClickPositive { onClickPremium?.invoke() }
        adView?.setOption {
            setMedia(true)
            setNativeLayoutResId(R.layout.view_moka_ad_pomo)
            period = Period.ADMOB_FACEBOOK
        }?.showNative { }
    }

    override fun onDestroyView() {
        adView?.onDestroy()
        super.onDestroyView()
    }

    fun show(manager: FragmentManager, onClickPremium: () -> Unit) {
        this.onClickPremium = onClickPremium
        show(manager, "AdDialogFragment")
    }
}
