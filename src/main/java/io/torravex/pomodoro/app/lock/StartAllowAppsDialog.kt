/*
 * Shows a dialog that lists the allowed apps stored through AllowAppDao and lets the user launch
 * any of them. init attaches the adapter first. A lifecycle-bound coroutine then loads the
 * records, maps each one to an adapter item with its launcher icon, and shows either the list or
 * the empty text before hiding the loading view. The width ratio sets the dialog width and is
 * applied again on configuration changes. The positive button only dismisses the dialog.
 */
package io.torravex.pomodoro.app.lock

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.AllowAppDao
import io.torravex.pomodoro._model.domain.AllowApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moka.land.base.dip
import moka.land.dialog._BaseDialog
import org.koin.android.ext.android.inject

class StartAllowAppsDialog : _BaseDialog() {
    override fun getPositiveText(): CharSequence? {
        return getString(R.string.dialog_close)
    }

    override fun getWidthRatio(): Float {
        // Landscape gets 70% of the screen width and every other orientation gets the full width.
        // onConfigurationChanged turns this ratio into actual window sizes.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) .7f else 1f
    }

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_start_allow_apps, null)
    }

    private val adapter by lazy { StartAllowAppsAdapter() }
    private val allowAppDao by inject<AllowAppDao>()
    /**
     * The adapter is attached before loading starts, so the later setItems call fills a list that
     * is already on screen.
     */
    override fun init() {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the dialog is
        // destroyed during either delay or the database read.
        lifecycleScope.launch {
            delay(111)
            val allowAppList = getAllowAppList()
            if (allowAppList.isEmpty()) {
                view?.findViewById<View>(R.id.textView_empty)?.visibility = View.VISIBLE
            } else {
                adapter.setItems(
                    allowAppList.map {
                        StartAllowAppsAdapter.Data(
                            appName = it.appName,
                            appPackage = it.appPackageName,
                            appIcon = context?.let { con ->
                                MocaUtil.getLauncherIcon(
                                    con,
                                    it.appPackageName
                                )
                            }
                        )
                    }
                )
                delay(50)
                // Cap the list height when there are many apps
                if (9 < allowAppList.size) {
                    view?.findViewById<View>(R.id.recyclerView)?.let { rv ->
                        rv.layoutParams?.let { lp ->
                            lp.height = dip(200)
                            // Assigning the layoutParams back makes the view request a new layout
                            // with the changed height.
                            rv.layoutParams = lp
                        }
                        view
                            ?.findViewById<RecyclerView>(R.id.recyclerView)
                            ?.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                    }
                }
            }
            // The loading view is hidden after both the empty and the filled outcome.
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        }
        setOnClickPositive { dismiss() }

        // A row tap opens the package's launch activity. Packages with no launch intent are
        // skipped without any message.
        adapter.setOnClickItem {
            val launchIntent = context?.packageManager?.getLaunchIntentForPackage(it.appPackage)
            if (null != launchIntent) {
                startActivity(launchIntent)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The exact float comparison holds because getWidthRatio returns only the literals 1f or
        // .7f.
        if (getWidthRatio() == 1f)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        else
            dialog?.window?.setLayout(
                (requireActivity().resources.displayMetrics.widthPixels * getWidthRatio()).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
    }

    private var listener: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager, listener: () -> Unit) {
        this.listener = listener
        show(manager, "StartAllowAppsDialog")
    }

    /**
     * Logged-out users get every stored record, while logged-in users get only the records for
     * currentUid. A null DAO result becomes an empty array, so the caller only checks isEmpty.
     */
    internal suspend fun getAllowAppList(): Array<AllowApp> {
        return (
            when (AuthManager.isLoggedIn) {
                false
                -> allowAppDao.getAll()
                else
                -> allowAppDao.getAll(AuthManager.currentUid)
            }
            ) ?: arrayOf()
    }
}
