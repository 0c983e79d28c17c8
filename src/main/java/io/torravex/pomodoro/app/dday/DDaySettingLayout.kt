/*
 * Shows the current user's D-Day entries from DDayDao in a RecyclerView, and lets the user add,
 * edit and delete them through DDaySetDialog and a confirm dialog. Each change is written to the
 * DAO inside lifecycleScope first. The adapter's items and notify calls are updated afterwards.
 * The empty-state error view is shown whenever the list becomes empty and hidden once an entry
 * exists.
 */
package io.torravex.pomodoro.app.dday

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.click
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro.databinding.LayoutDdaySettingBinding
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.koin.android.ext.android.inject

class DDaySettingLayout : BaseActivity() {

    private val _view by lazy { LayoutDdaySettingBinding.inflate(layoutInflater) }
    private val ddayDao: DDayDao by inject()

    private val adapter by lazy { DDayAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_view.root)
        // init attaches the adapter before loadData fills its items asynchronously, so the loaded
        // rows go to an adapter that is already bound.
        init()
        bindEvent()
        loadData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so the slide-out animation replaces the normal exit
        // transition.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun renderLayout() {
        FontSizeCompat.size(13f, _view.textViewAdd, _view.textViewTitle)
    }

    private fun init() {
        OverScrollDecoratorHelper.setUpOverScroll(_view.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        _view.recyclerView.adapter = adapter
    }

    private fun bindEvent() {
        _view.imageViewBack.click(lifecycleScope) { onBackPressed() }
        _view.textViewAdd.click(lifecycleScope) {
            val dialog: DDaySetDialog = DDaySetDialog().apply {
                mode = DDaySetDialog.MODE.REGISTER
            }
            // The callback receives the entered name and the date as an Int, which becomes
            // DDay.dateInt unchanged.
            dialog.showDialog(supportFragmentManager) { ddayName, date_yyyyMMdd ->
                lifecycleScope.launch {
                    val item = DDay(name = ddayName, dateInt = date_yyyyMMdd)
                    val id = ddayDao.insert(item)
                    // For the first entry, items is replaced whole, the list is re-enabled and the
                    // empty view is hidden. The row is built from the local item plus the id
                    // returned by insert, with no read back.
                    if (adapter.items.isEmpty()) {
                        adapter.items = arrayListOf(DDayAdapter.Data(item.copy(id = id.toInt())))
                        _view.recyclerView.isEnabled = true
                        _view.errorView.visibility = View.GONE
                        return@launch
                    }
                    // With existing rows, the stored row is re-read by its new id and appended,
                    // and only the last index is notified.
                    val inserted = ddayDao.getById(id.toInt())
                    adapter.items.add(DDayAdapter.Data(inserted))
                    adapter.notifyContentItemInserted(adapter.items.lastIndex)
                }
            }
        }

        _view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The shadow appears only while the list is scrolled away from the very top, where
                // the offset is 0.
                if (_view.recyclerView.computeVerticalScrollOffset() == 0) {
                    _view.viewShadow.visibility = View.GONE
                } else {
                    _view.viewShadow.visibility = View.VISIBLE
                }
            }
        })

        adapter.onClickMore = { data ->
            val dialog: DDaySetDialog = DDaySetDialog().apply {
                mode = DDaySetDialog.MODE.EDIT
                // Assumes every row carries a non-null dday; the !! throws otherwise.
                ddayName = data.dday!!.name
                ddayDate_yyyyMMdd = data.dday!!.dateInt
            }
            dialog.showDialog(supportFragmentManager) { ddayName, date_yyyyMMdd ->
                lifecycleScope.launch {
                    // Mutates the same DDay object the adapter holds, then persists it, so the
                    // notified row already shows the new values.
                    data.dday!!.name = ddayName
                    data.dday!!.dateInt = date_yyyyMMdd
                    ddayDao.update(data.dday!!)
                    adapter.notifyContentItemChanged(data)
                }
            }.onClickToRemove = { removeItem(data) }
        }
    }

    private fun removeItem(data: DDayAdapter.Data) {
        // Deletion runs only when the dialog reports true; a cancel leaves the entry untouched.
        SimpleMessageDialog.makeRemoveDialog(this).showDialog(supportFragmentManager) { remove ->
            if (remove) {
                lifecycleScope.launch {
                    deleteDDay(data)
                }
            }
        }
    }

    private suspend fun deleteDDay(data: DDayAdapter.Data) {
        ddayDao.delete(data.dday!!.id)
        // The adapter is notified while data is still in items, and the removal from the list
        // follows.
        adapter.notifyContentItemRemoved(data)
        adapter.items.remove(data)
        // Removing the last entry disables the list and shows the same empty view that loadData
        // shows.
        if (adapter.items.isEmpty()) {
            _view.recyclerView.isEnabled = false
            _view.errorView.set(R.drawable.ig_empty, getString(R.string.dday_setting_04), 124)
            _view.errorView.visibility = View.VISIBLE
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // A null result from getAll is treated as an empty list.
            adapter.items = ddayDao.getAll(AuthManager.currentUid)?.map {
                DDayAdapter.Data(it)
            } ?: arrayListOf()
            if (adapter.items.isEmpty()) {
                _view.recyclerView.isEnabled = false
                _view.errorView.set(R.drawable.ig_empty, getString(R.string.dday_setting_04), 124)
                _view.errorView.visibility = View.VISIBLE
            } else {
                _view.recyclerView.isEnabled = true
            }
        }
    }

}
