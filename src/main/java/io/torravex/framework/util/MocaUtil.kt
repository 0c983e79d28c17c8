/*
 * Collects app-wide helpers: RxJava wrappers that move work to an IO thread or delay it and
 * deliver results on the main thread, keyboard and locale checks, JSON and time-string parsing,
 * styled-text building, ad gating and LiveData combination. The click helpers chain together:
 * clicks turns a view's listener into a Flow, throttle passes the first value of each window plus
 * a trailing latest one, and click collects the result in a scope whose cancellation removes the
 * listener. spannableText consumes the triples that attr builds, so both rely on the same triple
 * layout.
 */
package io.torravex.framework.util

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson

import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app._Application
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import org.jetbrains.anko.toast
import org.json.JSONArray

/**
 * Returns a cold Maybe: nothing runs until the caller subscribes, and then work runs on an IO
 * thread, with the caller choosing where results are observed.
 */
inline fun <T> workInBack(crossinline work: () -> T) =
    Maybe.just(true).observeOn(Schedulers.io()).map { work() }

/**
 * Subscribes at once; work runs on an IO thread and callback runs on the main thread, while an
 * error in work is only printed and callback is skipped.
 */
inline fun <T> workBackPostMain(crossinline work: () -> T, crossinline callback: (T) -> Unit) =
    Maybe.just(true)
        .observeOn(Schedulers.io())
        .map { work() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { callback(it) },
            { it.printStackTrace() },
            {}
        )

/**
 * Even with zero delay the work goes through the timer and the main scheduler, so it runs later,
 * never inline.
 */
fun postMain(work: () -> Unit) {
    postMainDelay(work, 0, null)
}

/**
 * filter is evaluated on the main thread when the timer fires, not at call time; if it returns
 * false the Maybe completes empty and work is skipped. Disposing the returned Disposable before
 * then cancels the work.
 */
inline fun postMainDelay(noinline work: () -> Unit, timeMillis: Long = 500, noinline filter: (() -> Boolean)? = null): Disposable =
    Single.timer(timeMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter {
        (filter?.invoke() ?: true)
    }.subscribe(
        { work() },
        { it.printStackTrace() },
        {}
    )


/**
 * Unlike postMainDelay there is no observeOn, so work runs on the timer's scheduler thread, and
 * filter is a value fixed at call time.
 */
inline fun postDelay(crossinline work: () -> Unit, timeMillis: Long = 500, filter: Boolean = true) =
    Single.timer(timeMillis, TimeUnit.MILLISECONDS).filter { filter }.subscribe(
        { work() },
        { it.printStackTrace() },
        {}
    )

/**
 * Only hides the keyboard when the activity has a focused view to supply a window token; otherwise
 * it does nothing.
 */
inline fun hideSoftKey(activity: Activity) {
    val manager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    activity.currentFocus?.let {
        manager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Returns early when the view is not attached, since it then has no window token.
 */
inline fun hideSoftKey(view: View, context: Context) {
    view.windowToken ?: return
    val manager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Same effect as put: the subscription is tied to the container and disposed when the container is
 * cleared or disposed.
 */
inline infix fun Disposable.on(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}


/**
 * displayLanguage gives the language name in the default locale's own language, so each check
 * compares against that native name.
 */
inline fun isEn() = Locale.getDefault().displayLanguage == "English"
inline fun language() = Locale.getDefault().displayLanguage
inline fun isJa() = Locale.getDefault().displayLanguage == "日本語"
fun isKo() = Locale.getDefault().displayLanguage == "한국어"


/**
 * Parses a JSON array of numbers, e.g. "[1,2,3]" gives [1,2,3]; any parse or element error yields
 * an empty array rather than a partial one.
 */
inline fun String.string2Array(): LongArray {
    return try {
        val jsonArray = JSONArray(this)
        val array = mutableListOf<Long>()
        for (i in 0 until jsonArray.length()) {
            array.add(jsonArray.getLong(i))
        }
        array.toLongArray()
    } catch (e: Exception) {
        e.printStackTrace()
        longArrayOf()
    }

}


/**
 * Gson writes the LongArray as a JSON array such as "[1,2,3]", the form string2Array reads back.
 */
inline fun LongArray.array2String() = Gson().toJson(this)

infix fun Disposable.put(subscription: CompositeDisposable) {
    subscription.add(this)
}


/**
 * Splits "HH:mm" text, e.g. "08:30" gives 8 and 30; a missing or non-numeric part gives 0, so ""
 * and "abc" both give 0 for hour and minute.
 */
inline fun String.getHour() = this.split(":").getOrNull(0)?.toIntOrNull() ?: 0
inline fun String.getMinute() = this.split(":").getOrNull(1)?.toIntOrNull() ?: 0


/**
 * Expects a 24-hour value, so 0 through 11 count as morning.
 */
inline fun Int.isAM() = this < 12

inline fun EditText.toCursorLast() = setSelection(text.length)


/**
 * 要限制输入多行的 EditText 调用该方法
 * @param maxLine 最多行数
 */
fun EditText.limitLines(maxLine: Int) {
    // Holds the text from before each edit so an edit that adds too many lines can be undone.
    var preText = ""
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            preText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (lineCount > maxLine) {
                // setText fires this watcher again, but the restored text is within the limit, so
                // the rollback stops there; the cursor is then moved to the end.
                setText(preText)
                setSelection(text.length)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    })
}


/**
 * Checks run in order and the first match suppresses the ad: debug mode, the free-trial window,
 * the premiumExpired value -1004, then a random skip.
 */
fun isShowAd(seed: Int? = null): Boolean {
    if (TestUtil.isDebugMode()) return false
    if (DateUtil.getTimestampInSecond() <= MokaPref.freeTrialTimestampSec) return false
    if (AuthManager.currentUser.premiumExpired == -1004) return false
    // Skips with probability 1/seed, e.g. seed 5 skips about one call in five; seed 1 never skips
    // because nextInt(1) is always 0.
    if (seed != null && Random().nextInt(seed) == 1) return false
    // An ad is shown only when the day difference between today and premiumExpired comes out
    // negative.
    return DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), AuthManager.currentUser.premiumExpired) < 0
}

/**
 * API 24 and later need the mode flag; older versions only have the one-argument call.
 */
fun html_asSdk(source: String): Spanned {
    if (Build.VERSION.SDK_INT >= 24) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        return Html.fromHtml(source)
    }
}


/**
 * These delegate to the host activity, so they throw if the fragment is not attached.
 */
fun Fragment.dip(value: Int): Int = activity!!.dip(value)
fun Fragment.dip(value: Float): Int = activity!!.dip(value)
fun Fragment.sp(value: Int): Int = activity!!.sp(value)
fun Fragment.sp(value: Float): Int = activity!!.sp(value)

fun Fragment.toast(textResource: Int): Toast = activity!!.toast(textResource)
fun Fragment.toast(text: CharSequence): Toast = activity!!.toast(text)


/**
 * 过渡状态栏
 */
@UiThread
fun transitionStatusColor(window: Window, origin: Int, dark: Int, toOrigin: Boolean = false, onEnd: (() -> Unit)? = null): ValueAnimator {
    // ArgbEvaluator blends the channels, so the bar moves smoothly from origin to dark over 200
    // ms.
    return ObjectAnimator.ofObject(ArgbEvaluator(), origin, dark).apply {
        duration = 200
        addUpdateListener {
            window.statusBarColor = it.animatedValue as Int
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        // reverse runs the same animator from dark back to origin, so callers pass the colors in
        // the same order either way.
        if (toOrigin) reverse() else start()
    }
}

/**
 * Each triple becomes one segment appended in order, with spans covering only that segment;
 * exclusive flags stop a span from spreading onto later appended text.
 */
fun spannableText(vararg triple: Triple<Pair<String, Boolean>, Float, Pair<Int?, Float>>): CharSequence =
    SpannableStringBuilder().let { builder ->
        triple.forEach {
            val text = it.first.first
            val bold = it.first.second
            val relativeSize = it.second
            val alphaPercent = it.third.second
            val alphaColorInt = it.third.first
            SpannableString(text).apply {
                if (alphaColorInt != null) {
                    // The color's own alpha is replaced; e.g. alphaPercent 0.5 gives 127 after
                    // truncation. When no color is given, alphaPercent is ignored.
                    val alphaInt = (alphaPercent * 255).toInt()
                    val color = Color.argb(alphaInt, Color.red(alphaColorInt), Color.green(alphaColorInt), Color.blue(alphaColorInt))
                    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }.apply {
                setSpan(RelativeSizeSpan(relativeSize), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.apply {
                if (bold) {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }.let {
                builder.append(it)
            }
        }
        builder
    }

fun color(@ColorRes resId: Int) = ContextCompat.getColor(_Application.context, resId)

/**
 * Resolves the color resource to a color int at once and packs the values in the layout
 * spannableText reads, e.g. attr("Hi", 1.2f, colorRes, 0.6f, true).
 */
fun attr(text: String, ratio: Float = 1f, @ColorRes colorRes: Int? = null, alpha: Float = 1f, isBold: Boolean = false): Triple<Pair<String, Boolean>, Float, Pair<Int?, Float>> {
    return if (colorRes != null) {
        Triple(Pair(text, isBold), ratio, Pair(color(colorRes), alpha))
    } else {
        Triple(Pair(text, isBold), ratio, Pair(null, alpha))
    }
}

/**
 * view的点击事件的节流处理防抖
 */
fun <T> Flow<T>.throttle(waitMillis: Int): Flow<T> = flow {
    // The inner scope keeps the flow alive until a pending trailing emission finishes or is
    // cancelled.
    coroutineScope {
        val context = coroutineContext

        var nextMillis = 0L
        var delayPost : Deferred<Unit>? = null

        this@throttle.collect {
            val tillMillis: Long = SystemClock.uptimeMillis()
            val delayNext : Long
            // Worked case with waitMillis 1200: a value at 1000 ms is emitted at once and sets
            // nextMillis to 2200; a value at 1500 ms falls through to schedule an emission after
            // 700 ms.
            if (nextMillis < tillMillis) {
                nextMillis = tillMillis + waitMillis
                emit(it)
                //cancel delayPost
                delayPost?.cancel()
                return@collect
            }
            // Each new value inside the window cancels the pending one, so only the latest value
            // of the window is emitted at its end.
            delayNext = nextMillis
            if(delayPost != null) delayPost?.cancel()
            delayPost = async {
                delay(nextMillis - tillMillis)
                // The emission is made only if no immediate emission has moved nextMillis since
                // scheduling; emitting then starts a fresh window.
                if (delayNext == nextMillis) {
                    nextMillis = SystemClock.uptimeMillis() + waitMillis
                    // Emission must happen in the collector's context. This block already runs
                    // there, so the switch keeps it explicit.
                    withContext(context) {
                        emit(it)
                    }
                }
            }
        }
    }
}

/**
 * lifecycleScope cancels the collection when the owner is destroyed, which clears the listener
 * through awaitClose.
 */
fun View.click(lifecycleOwner: LifecycleOwner,action: () -> Unit) {
    click(lifecycleOwner.lifecycleScope,action)
}


fun View.click(scope: CoroutineScope, action: () -> Unit) {
    clicks()
        .throttle(1200) //指定时间内多次点击只有第一次有效
        .onEach{
            action()
        }.launchIn(scope)  // 要处理的事件
}

/**
 * Replaces any click listener already on the view; trySend drops a click instead of suspending
 * when the buffer is full.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    awaitClose {
        setOnClickListener(null)  //取消订阅时
    }
}

/**
 * Callers send values into the returned channel and action receives them throttled by the same
 * 1200 ms window.
 */
fun <T> throttle(scope: CoroutineScope, action: (value: T) -> Unit): SendChannel<T> {
    // The channel exists before the collection starts, so it is returned whatever the scope's
    // dispatcher; it closes when the collection ends.
    val channel = Channel<T>(Channel.BUFFERED)
    channel.consumeAsFlow()
        .throttle(1200) //指定时间内多次点击只有第一次有效
        .onEach{
            action(it)
        }.launchIn(scope)
    return channel
}

/**
 * action may suspend; each call gets the clicked view and runs on the main thread.
 */
fun View.onClick(action: suspend (v: View) -> Unit) {
    // one actor handles the clicks in order on the main thread
    val eventActor = GlobalScope.actor<View>(Dispatchers.Main) {
        // The actor's channel has no buffer, so trySend fails while action is still running. Clicks
        // during that time are dropped, not queued.
        for (event in channel) {
            action(event)
        }
    }
    setOnClickListener { eventActor.trySend(it) }
}

/**
 * Any failure, such as an unknown package name, yields null instead of throwing.
 */
fun Context.getLauncherIcon(appPackageName: String): Drawable? {
    var drawable: Drawable? = null

    try {
        drawable = this?.packageManager?.getApplicationIcon(appPackageName)
    } catch (e: Exception) {
    }

    return drawable
}


/**
 * Either source's change recomputes from both current values, so block sees null for a source that
 * has not emitted yet; the sources are only observed while the result is active.
 */
inline fun <reified T, reified K, reified R> combineWith(
    liveData1: LiveData<T>,
    liveData2: LiveData<K>,
    crossinline block: (T?, K?) -> R
): LiveData<R> {
    return MediatorLiveData<R>().apply {
        addSource(liveData1) { this.value = block.invoke(liveData1.value, liveData2.value) }
        addSource(liveData2) { this.value = block.invoke(liveData1.value, liveData2.value) }
    }
}

/**
 * The list is changed in place, so observers would not be told without the reassignment below;
 * when value is null nothing is added.
 */
fun <T> MutableLiveData<ArrayList<T>>.addValues(values: ArrayList<T>) {
    this.value?.addAll(values)
    // Setting the same list again notifies observers; like any setValue call it must run on the
    // main thread.
    this.value = this.value
}
