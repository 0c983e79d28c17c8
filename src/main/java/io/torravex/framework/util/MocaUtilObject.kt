/*
 * Every member forwards at once to a top-level or extension function of the same name in this
 * package and adds no logic of its own. Calls that share a member's name use an import alias or
 * the fully qualified name. Otherwise they would resolve to the member itself and call it again
 * and again.
 */
package io.torravex.framework.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.torravex.framework.util.click as clickThrottled
import io.torravex.framework.util.onClick as onClickInOrder
import kotlinx.coroutines.CoroutineScope

/**
 * The functions of MocaUtil.kt as members, for callers that write MocaUtil.f(receiver, args) or import
 * MocaUtil.onClick / MocaUtil.click. Same-named top-level functions are reached by their full name.
 */
object MocaUtil {
    /**
     * The full name is needed because a bare hideSoftKey(activity) here would resolve to this
     * member and recurse.
     */
    fun hideSoftKey(activity: Activity) = io.torravex.framework.util.hideSoftKey(activity)
    fun toCursorLast(editText: EditText) = editText.toCursorLast()
    fun limitLines(editText: EditText, maxLine: Int) = editText.limitLines(maxLine)
    fun getHour(time: String) = time.getHour()
    fun getMinute(time: String) = time.getMinute()
    fun isAM(hour: Int) = hour.isAM()
    /**
     * The seed is passed on as given, including null.
     */
    fun isShowAd(seed: Int? = null) = io.torravex.framework.util.isShowAd(seed)
    fun isKo() = io.torravex.framework.util.isKo()
    fun isJa() = io.torravex.framework.util.isJa()
    /**
     * A property here, while the top-level isEn is a function.
     */
    val isEn get() = io.torravex.framework.util.isEn()
    /**
     * Uses the onClickInOrder alias so the call reaches the top-level extension and not one of the
     * onClick members.
     */
    fun onClick(view: View, action: suspend (v: View) -> Unit) = view.onClickInOrder(action)
    /**
     * The JvmName is needed because on the JVM this extension compiles to onClick(View, Function),
     * the same signature as the member above.
     */
    @JvmName("onClickView") fun View.onClick(action: suspend (v: View) -> Unit) = onClickInOrder(action)
    fun click(view: View, scope: CoroutineScope, action: () -> Unit) = view.clickThrottled(scope, action)
    /**
     * This overload needs no JvmName, because its LifecycleOwner parameter already differs from
     * click(view, scope, action).
     */
    fun View.click(lifecycleOwner: LifecycleOwner, action: () -> Unit) = clickThrottled(lifecycleOwner, action)
    fun getLauncherIcon(context: Context, appPackageName: String) = context.getLauncherIcon(appPackageName)
    fun <T> throttle(scope: CoroutineScope, action: (value: T) -> Unit) = io.torravex.framework.util.throttle(scope, action)
    inline fun <reified T, reified K, reified R> combineWith(liveData1: LiveData<T>, liveData2: LiveData<K>, crossinline block: (T?, K?) -> R) =
        io.torravex.framework.util.combineWith(liveData1, liveData2, block)
    fun postMain(work: () -> Unit) = io.torravex.framework.util.postMain(work)
    /**
     * The defaults here (delay 500, no condition check) are what callers of this object get, since
     * every argument is passed on explicitly.
     */
    fun postMainDelay(r: () -> Unit, delay: Long = 500, onPostConditionCheck: (() -> Boolean)? = null) =
        io.torravex.framework.util.postMainDelay(r, delay, onPostConditionCheck)
    /**
     * toOrigin and onEnd are passed on unchanged; false and null are the defaults here.
     */
    fun transitionStatusColor(window: Window, origin: Int, dark: Int, toOrigin: Boolean = false, onEnd: (() -> Unit)? = null) =
        io.torravex.framework.util.transitionStatusColor(window, origin, dark, toOrigin, onEnd)
    fun spannableText(vararg triple: Triple<Pair<String, Boolean>, Float, Pair<Int?, Float>>) = io.torravex.framework.util.spannableText(*triple)
    fun attr(text: String, ratio: Float = 1f, @ColorRes colorRes: Int? = null, alpha: Float = 1f, isBold: Boolean = false) =
        io.torravex.framework.util.attr(text, ratio, colorRes, alpha, isBold)
    fun color(@ColorRes resId: Int) = io.torravex.framework.util.color(resId)
}
