/*
 * Abstract fragment base that sets up font size, theme, toolbar and a font-size subscription once
 * its view exists. A Realm instance is opened in onStart and closed in onStop. When the view is
 * destroyed, the event subscription, any held screen-dim wake lock and all pending disposables are
 * released. It also offers a loading dialog, which is built only while the fragment is attached,
 * and a disposable container that is created on first request.
 */
package io.torravex.framework.base

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.toolbar.ToolbarLayout
import io.torravex.pomodoro._component.APP_THEME
import io.torravex.pomodoro._component.Theme
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._model.__deprecated.RealmHelper
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import moka.land.base.logA

abstract class BaseFragment: Fragment() {
    private val TAG = this.javaClass.simpleName
    abstract fun resizeFontSizeAndExt()
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * This is null before the first onStart, and after onStop it still refers to a closed
     * instance.
     */
    var realm: Realm? = null
    private var loadingDialog: AlertDialog? = null
    private var screenDimWakeLock: PowerManager.WakeLock? = null

    val intent get() = activity?.intent

    val window: Window? get() = activity?.window

    var toolbarLayout: ToolbarLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logA("lifeCycle", "${TAG} onCreateView called ####")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing false leaves the root view's touch events free to reach views underneath it.
        onViewCreated(view, savedInstanceState, false)
    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?, preventEventToBelow: Boolean) {
        super.onViewCreated(view, savedInstanceState)

        // The touch listener returns true, so it consumes every touch on the root view and none
        // pass to views below.
        if (preventEventToBelow) view.setOnTouchListener { _, _ -> true }

        resizeFontSizeAndExt()
        // The theme is applied with isInit true, and white is chosen only when APP_THEME equals
        // Theme.WHITE.
        refreshTheme(true, APP_THEME == Theme.WHITE)
        initToolbar()

        RxBus.subscribe(RxBus.REFRESH_FONT_SIZE, this, {
            onFontSizeChange()
        })

        logA("lifeCycle", "${TAG} onViewCreated called ####")
    }

    override fun onStart() {
        super.onStart()
        realm = RealmHelper.instance
        logA("lifeCycle", "${TAG}  onStart called ####")
    }

    override fun onResume() {
        super.onResume()
        logA("lifeCycle", "${TAG} onResume called ####")
    }

    override fun onPause() {
        super.onPause()
        logA("lifeCycle", "${TAG}  onPause called ####")
    }

    override fun onStop() {
        super.onStop()
        realm?.close()
        logA("lifeCycle", "${TAG}   onStop called ####")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logA("lifeCycle", "${TAG} onDestroyView called ####")
        RxBus.unregister(this)
        releaseScreenDimWakeLock()
        // Here the disposables are only cleared, so getCompositeDisposable returns the same
        // container, still usable, after the view is recreated.
        clearDisposable()
    }

    open fun initToolbar() {
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun refreshTheme(isInit: Boolean = false, toWhite: Boolean = APP_THEME == Theme.WHITE) {}
    open fun onFontSizeChange() {}

    fun getCompositeDisposable(): CompositeDisposable {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!
    }

    fun clearDisposable() {
        compositeDisposable?.clear()
    }

    fun dismissSoftKeyOnTouch(rootView: View) {
        rootView.setOnTouchListener { _, _ ->
            MocaUtil.hideSoftKey(requireActivity())
            false
        }
    }


    private fun getLoadingDialog(): AlertDialog? {
        // The dialog is built only while the fragment is attached, so this returns null before
        // attachment; once built, it is reused.
        if (loadingDialog == null && isAdded) {
            loadingDialog = AlertDialog.Builder(activity)
                .setView(requireActivity().layoutInflater.inflate(io.torravex.pomodoro.R.layout.dialog_loading, null))
                .setCancelable(false)
                .create()
        }
        return loadingDialog
    }

    fun showLoadingDialog() {
        // Comparing with false skips the show both when the dialog is already visible and when it
        // is null.
        if (getLoadingDialog()?.isShowing == false && isAdded) loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing && isAdded) it.dismiss()
        }
    }

    fun acquireScreenDimWakeLock() {
        if (isAdded) {
            // An active lock is kept as it is, so repeated calls do not create a second lock.
            if (screenDimWakeLock?.isHeld == true) return
            val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
            screenDimWakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK,
                ("ScreenDimWakeLock")
            )
            screenDimWakeLock?.acquire()
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // setTurnScreenOn is called only on API level 27 or higher.
            if (Build.VERSION.SDK_INT >= 27) requireActivity().setTurnScreenOn(true)
        }
    }

    fun releaseScreenDimWakeLock() {
        // After release the field is set to null, so a second call does nothing and the next
        // acquire creates a new lock.
        screenDimWakeLock?.let {
            it.release()
            screenDimWakeLock = null
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (Build.VERSION.SDK_INT >= 27) requireActivity().setTurnScreenOn(false)
        }
    }
}
