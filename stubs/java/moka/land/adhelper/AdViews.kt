// Stand-in for the ad helper library moka.land.adhelper (AdMob / Audience Network mediation; no ad network
// here), written from this project's callers: the ad views show a plain grey "AD" box and report "not
// loaded" to their callbacks.
package moka.land.adhelper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

enum class Period { ADMOB_FACEBOOK }

private fun FrameLayout.showPlaceholder(heightDp: Int) {
    addView(TextView(context).apply {
        text = "AD"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
    }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (heightDp * resources.displayMetrics.density).toInt()))
}

class BannerAdView(activity: Activity) : FrameLayout(activity) {

    class Option {
        var period = Period.ADMOB_FACEBOOK
        var admobKey = ""
        var fbAudienceKey = ""
    }

    val option = Option()

    init {
        showPlaceholder(50)
    }

    fun setOption(block: Option.() -> Unit): BannerAdView = apply { option.block() }

    /** There is no ad to load: the callback hears false. */
    fun show(callback: (Boolean) -> Unit) = callback(false)

    fun destroy() = removeAllViews()

    fun onDestroy() = destroy()
}

class NativeAdView(context: Context) : FrameLayout(context) {

    class Option {
        var period = Period.ADMOB_FACEBOOK
        private var media = true
        private var nativeLayoutResId = 0

        fun setMedia(media: Boolean) {
            this.media = media
        }

        fun setNativeLayoutResId(layoutResId: Int) {
            nativeLayoutResId = layoutResId
        }
    }

    val option = Option()

    init {
        showPlaceholder(80)
    }

    fun setOption(block: Option.() -> Unit): NativeAdView = apply { option.block() }

    /** There is no ad to load: the callback hears false. */
    fun showNative(callback: (Boolean) -> Unit) = callback(false)

    fun onDestroy() = removeAllViews()
}
