/*
 * Abstract activity base that logs lifecycle steps and calls renderLayout on every start. Its
 * onCreate subscribes to font-size refresh events, which reach onFontSizeChange, and onDestroy
 * drops that subscription along with the disposables. It also creates one loading dialog on first
 * use and reuses it for later show and dismiss calls.
 */
package io.torravex.framework.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.torravex.pomodoro._component.eventbus.RxBus
import io.reactivex.disposables.CompositeDisposable
import moka.land.base.logA
import moka.land.dialog.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    private val TAG: String = this::class.java.simpleName
    private val cd by lazy { CompositeDisposable() }
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        logA("lifeCycle", "${TAG} onCreate called ####")
        super.onCreate(savedInstanceState)

        // Each REFRESH_FONT_SIZE event calls onFontSizeChange; the subscription is removed in onDestroy.
        RxBus.subscribe(RxBus.REFRESH_FONT_SIZE, this, {
            onFontSizeChange()
        })
    }


    override fun onStart() {
        logA("lifeCycle", "${TAG} onStart called ####")
        super.onStart()
        // renderLayout runs on every onStart, not only the first, so subclasses redraw each time
        // the activity becomes visible again.
        renderLayout()
    }


    override fun onDestroy() {
        RxBus.unregister(this)
        cd.clear()
        super.onDestroy()
    }

    fun onBackPressedSlideOut() {
        // This calls the framework's back handling directly, so a subclass override of
        // onBackPressed is skipped.
        super.onBackPressed()
        overridePendingTransition(io.torravex.pomodoro.R.anim.fade_in_short, moka.land.base.R.anim.slide_out_right)
    }

    open fun renderLayout() {}

    private fun getLoadingDialog(): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
        }
        return loadingDialog!!
    }

    open fun onFontSizeChange() {}

    fun showLoadingDialog() {
        // Nothing is shown while the activity is finishing or while the dialog is already attached
        // to the fragment manager.
        if (!getLoadingDialog().isAdded && !isFinishing) loadingDialog?.show(supportFragmentManager)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }
}
