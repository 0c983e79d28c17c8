/*
 * Shows every enabled app that has a launcher entry in a searchable list and keeps a second list
 * of the apps the user has allowed, storing each choice as an AllowApp row through AllowAppDao.
 * onCreate wires the adapters and listeners, then in one coroutine builds the full app list and
 * marks the stored allowed apps in it. Ticking or unticking a row in the full list inserts or
 * deletes a row, and tapping an allowed app removes it from both lists and from storage. Stored
 * rows belong to the current user id when logged in; otherwise every row is read.
 */
package io.torravex.pomodoro.app.lock

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.hideSoftKey
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.AllowAppDao
import io.torravex.pomodoro._model.domain.AllowApp
import io.torravex.pomodoro.databinding.LayoutAllowAppSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moka.land.base.visibleOrGone
import org.koin.android.ext.android.inject

class AllowAppSettingLayout : BaseActivity() {
    /**
     * Finishes first, then replaces the exit animation with a slide to the right.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    private val binding by lazy {
        LayoutAllowAppSettingBinding.inflate(layoutInflater)
    }
    private val allowAppDao by inject<AllowAppDao>()
    private val allowedAdapter by lazy {
        AllowedAppAdapter()
    }

    private val allAppAdapter by lazy {
        AllAppAdapter()
    }

    /**
     * Full unfiltered list used by the search box, so clearing the text restores every app; it
     * stays empty until loadData returns, so typing earlier shows nothing.
     */
    private var allAppDataList: List<AllAppAdapter.Data> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init()
        bindEvent()

        // Order matters: loadAllowApps looks up stored rows among allAppAdapter.items, which
        // loadData fills, so running it first would match nothing.
        lifecycleScope.launch {
            loadData()
            loadAllowApps()
        }
    }

    private fun init() {
        with(binding) {
            recyclerViewAllowed.adapter = allowedAdapter
            recyclerViewAll.adapter = allAppAdapter
            // With no item animator, the many notifyItemChanged calls redraw rows without change
            // animations.
            recyclerViewAll.itemAnimator = null
        }
    }

    private fun bindEvent() {
        with(binding) {
            // Returning false leaves the touch unconsumed, so child views still get it while the
            // keyboard is hidden.
            constraintLayout.setOnTouchListener { v, event ->
                hideSoftKey(this@AllowAppSettingLayout)
                return@setOnTouchListener false
            }

            imageViewBack.onClick {
                onBackPressed()
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (text.isNullOrEmpty()) {
                        allAppAdapter.replaceItems(allAppDataList)
                    } else {
                        // contains is case-sensitive here, so typing "cal" does not match an app
                        // labelled "Calendar".
                        val filteredList = allAppDataList.filter { data ->
                            data.appName.contains(text)
                        }
                        allAppAdapter.replaceItems(filteredList)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

            // Rebuilds the allowed list from the adapter's allowedAppList; the empty-state text
            // shows only when that list has no items.
            allAppAdapter.setOnClickItem { allAppData ->
                allowedAdapter.replaceItems(allAppAdapter.allowedAppList.map {
                    AllowedAppAdapter.Data(it.appName, it.appIcon, it.appPackage)
                })

                textViewAllowedAppsDescription.visibleOrGone(allowedAdapter.itemCount == 0)
                hideSoftKey(this@AllowAppSettingLayout)
            }

            // Storage is updated apart from the click handler: checked inserts a row, unchecked
            // deletes the row with that package, each in its own coroutine.
            allAppAdapter.onUpdateAllowApp = { checked, allAppData ->
                lifecycleScope.launch {
                    when (checked) {
                        true -> {
                            saveToDatabase(allAppData.appName, allAppData.appPackage)
                        }
                        else -> {
                            removeToDatabase(allAppData.appPackage)
                        }
                    }
                }
            }

            allowedAdapter.setOnClickItem { allowedAppData ->
                val index = allowedAdapter.items.indexOf(allowedAppData)
                allowedAdapter.items.remove(allowedAppData)
                allowedAdapter.notifyItemRemoved(index)

                // Positions are taken from the old allowedAppList before it is replaced, so the
                // row that just lost its allowed state is also redrawn.
                val indexes = allAppAdapter.allowedAppList.map {
                    allAppAdapter.items.indexOf(it)
                }

                // The new allowed set is a copy of what remains in the allowed adapter, converted
                // back to AllAppAdapter.Data.
                allAppAdapter.allowedAppList = (allowedAdapter.items.map {
                    AllAppAdapter.Data(it.appName, it.appIcon, it.appPackage)
                }.toMutableList())

                indexes.forEach {
                    allAppAdapter.notifyItemChanged(it)
                }

                textViewAllowedAppsDescription.visibleOrGone(allowedAdapter.itemCount == 0)

                // The stored row is deleted after the lists are already updated on screen.
                lifecycleScope.launch {
                    removeToDatabase(allowedAppData.appPackage)
                }
                hideSoftKey(this@AllowAppSettingLayout)
            }
        }
    }

    private suspend fun loadData() {
        with(binding) {
            progress.visibility = View.VISIBLE
            // Package queries and loading labels and icons run on the IO dispatcher; the result is
            // assigned back on the main thread.
            allAppDataList = withContext(Dispatchers.IO) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
                // Packages that have a launcher activity; an installed app is kept only if it is
                // enabled and in this list.
                var packageNames = resolveInfoList.map { it.activityInfo.packageName }
                val installedApplications = packageManager.getInstalledApplications(0)
                val allAppDataList = arrayListOf<AllAppAdapter.Data>()

                installedApplications.forEach { applicationInfo ->
                    if (applicationInfo.enabled && applicationInfo.packageName in packageNames) {
                        if (applicationInfo.flags.and(ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                            allAppDataList.add(
                                AllAppAdapter.Data(
                                    appName = applicationInfo.loadLabel(packageManager).toString(),
                                    appIcon = applicationInfo.loadIcon(packageManager),
                                    appPackage = applicationInfo.packageName
                                )
                            )
                        } else {
                            allAppDataList.add(
                                AllAppAdapter.Data(
                                    appName = applicationInfo.loadLabel(packageManager).toString(),
                                    appIcon = applicationInfo.loadIcon(packageManager),
                                    appPackage = applicationInfo.packageName
                                )
                            )
                        }
                    }
                }

                // Labels matching the fixed pattern are dropped, and the rest are sorted by label
                // in plain String order, so "Zeta" comes before "alpha".
                return@withContext allAppDataList.asSequence().filterNot {
                    Regex("com.|Bixby|bixby|Settup|Setting|보안정책").containsMatchIn(
                        it.appName
                    )
                }.sortedBy { it.appName }.toMutableList()
            }

            progress.visibility = View.GONE

            allAppAdapter.setItems(allAppDataList)
        }
    }

    private suspend fun loadAllowApps() {
        val allowApps = getAllowAppList()
        // Keeps listed apps whose package has a stored row; stored rows for packages not in the
        // list are ignored.
        val allAppFilteredList = allAppAdapter.items.filter { allAppData ->
            allowApps.any { it.appPackageName == allAppData.appPackage }
        }.toMutableList()

        allAppAdapter.allowedAppList = allAppFilteredList
        // Each allowed row is redrawn so it shows its checked state.
        allAppAdapter.allowedAppList.forEach {
            allAppAdapter.notifyItemChanged(allAppAdapter.items.indexOf(it))
        }

        allowedAdapter.setItems(allAppFilteredList.map {
            AllowedAppAdapter.Data(it.appName, it.appIcon, it.appPackage)
        })

        binding.textViewAllowedAppsDescription.visibleOrGone(allowedAdapter.itemCount == 0)
    }

    private suspend fun saveToDatabase(appName: String, appPackage: String) {
        // userId is set only when logged in, so rows saved while logged out have none and are read
        // back through getAll().
        val allowApp = AllowApp().apply {
            this.appName = appName
            this.appPackageName = appPackage
        }

        if (AuthManager.isLoggedIn) {
            allowApp.userId = AuthManager.currentUid
        }

        allowAppDao.insert(allowApp)
    }

    private suspend fun removeToDatabase(appPackage: String) {
        // Reads the current user's rows and deletes the first one with this package; if none
        // matches, nothing happens.
        getAllowAppList().firstOrNull { it.appPackageName == appPackage }
            ?.let {
                allowAppDao.delete(it)
            }
    }

    private suspend fun getAllowAppList(): Array<AllowApp> {
        // Logged out reads all rows; logged in reads only the rows for the current uid.
        val allowApps = when (!AuthManager.isLoggedIn) {
            true ->  allowAppDao.getAll()
            else -> allowAppDao.getAll(AuthManager.currentUid)
        }

        // A null result becomes an empty array, so callers can iterate without null checks.
        return allowApps ?: emptyArray()
    }
}
