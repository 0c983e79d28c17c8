/*
 * Fragment that shows time logs in a RecyclerView backed by LogAdapter and forwards user actions
 * to callbacks the host assigns. A tap reaches onClickLogItem only through the throttle, while a
 * long press calls onRemoveLogItem directly. If either callback is left null, that action does
 * nothing. The host fills the list with setItems and later patches single rows through
 * updateAdapterList, matching rows by time log id.
 */
package io.torravex.pomodoro.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.databinding.LayoutLogBinding
import java.util.ArrayList

class LogLayout : Fragment() {
    var onClickLogItem: ((LogAdapter.Data) -> Unit)? = null
    var onRemoveLogItem: ((LogAdapter.Data) -> Unit)? = null
    /**
     * Lazy, so the view is inflated from the fragment's own layoutInflater once per fragment
     * instance; the inflater and container passed to onCreateView are not used.
     */
    private val binding: LayoutLogBinding by lazy { LayoutLogBinding.inflate(layoutInflater) }
    private val adapter: LogAdapter by lazy { LogAdapter() }

    // ---------------------------------------- Component Lifecycle ---------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        bindEvent()
        return binding.root
    }

    // ---------------------------------------- init() ---------------------------------------------------

    private fun initView() {
        binding.run {
            recyclerView.adapter = adapter
        }
    }

    private fun bindEvent() {
        // Item clicks pass through a throttle bound to lifecycleScope.
        val throttle = MocaUtil.throttle(lifecycleScope) { item: LogAdapter.Data ->
            onClickLogItem?.invoke(item)
        }
        adapter.setOnClickItem { item ->
            throttle.trySend(item)
        }

        adapter.onLongClickItem = { item ->
            onRemoveLogItem?.invoke(item)
        }
    }

    fun setItems(items: ArrayList<LogAdapter.Data>) {
        adapter.setItems(items)
    }

    /**
     * Finds the first row whose time log id equals the given one, swaps in the new log and
     * refreshes that row; with no match nothing changes. A one-argument call resolves here, not to
     * the overload below.
     */
    fun updateAdapterList(timeLog: TimeLog) {
        var data: LogAdapter.Data? = null
        for (item in adapter.getItems()) {
            if (item.timeLog?.id == timeLog.id) {
                data = item;
                break;
            }
        }

        if (data != null) {
            data.timeLog = timeLog
            adapter.notifyContentItemChanged(data)
        }
    }

    /**
     * Same lookup, but also overwrites the row's category, so leaving category out sets it to
     * null.
     */
    fun updateAdapterList(timeLog: TimeLog, category: Category? = null) {
        var data: LogAdapter.Data? = null
        for (item in adapter.getItems()) {
            if (item.timeLog?.id == timeLog.id) {
                data = item;
                break;
            }
        }

        if (data != null) {
            data.timeLog = timeLog
            data.category = category
            adapter.notifyContentItemChanged(data)
        }
    }

    fun scrollToTop() {
    }
}
