/*
 * Shows saved timers in a grid and sends add, edit, remove and start actions from the toolbar and
 * list items either to TimerListPresenter or to TimerPlayerActivity. onViewCreated builds the
 * presenter over the inner ViewModel, wires the adapter callbacks and launches the first load. The
 * presenter then reports back through the TimerListViewModel members, which update the adapter and
 * swap an empty-list placeholder in or out. Presenter calls made from dialogs and loading all run
 * in the fragment's lifecycleScope.
 */
package io.torravex.pomodoro.app.timer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerStatePreference
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro.app.timer.adapter.TimerListAdapter
import io.torravex.pomodoro.app.timer.dialog.MakeTimerDialogFragment
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity
import kotlinx.android.synthetic.main.fragment_timer_list.*
import kotlinx.coroutines.launch

class TimerListFragment: BaseFragment() {

    /**
     * Assigned in onViewCreated; because it is lateinit, any handler that reaches it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var timerListPresenter: TimerListPresenter

    /**
     * Built on first access with requireActivity(), so that first access must come after the
     * fragment is attached; onViewCreated hands it to the presenter.
     */
    private val viewModel: ViewModel by lazy {
        ViewModel(requireActivity())
    }

    private val adapter: TimerListAdapter by lazy {
        TimerListAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class's return value is discarded; this layout, inflated without attaching to
        // the container, is the fragment's view.
        return inflater.inflate(R.layout.fragment_timer_list, container, false)
    }

    override fun initToolbar() {
        val toolbar = toolbarLayout
        if (toolbar != null) {
            toolbar.setToolbarLeftGravity()
            toolbar.setToolbarTitle(toolbar.context.getString(R.string.timer_setting_01))
            toolbar.setMenuIcon(R.drawable.vc_add_black)
            // The home button defers to the activity's back handling, and the menu icon opens the
            // add-timer dialog.
            toolbar.setHomeListener { requireActivity().onBackPressed() }
            toolbar.setMenuListener { onClickAddTimer() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timerListPresenter = TimerListPresenter(viewModel)
        initView_bindEvent()
        // Loading runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed; results reach the screen through the ViewModel.
        lifecycleScope.launch {
            timerListPresenter.loadAllTimer()
        }
        // When restored from saved state while a timer runs or is paused, this reopens the player
        // for the saved current timer id rather than the timer that was tapped.
        val saved = TimerStatePreference.from()
        if (savedInstanceState != null && TimerType.get(saved.getTimerType()) == TimerType.TIMER
            && saved.getTimerState() in listOf(TimerState.RUNNING, TimerState.PAUSED)) {
            StartActivityUtil.onAnim(requireActivity(), Intent(activity, TimerPlayerActivity::class.java).also {
                it.putExtra("TimerPlayerFragment.KEY_TIMER_ID", saved.getCurrentTimerId())
            })
        }
    }


    override fun resizeFontSizeAndExt() {
    }


    private fun initView_bindEvent() {
        // Two columns by default; checkEmpty switches to one column while the placeholder row is
        // shown.
        recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.onClickItemToEdit = {
            editTimer(it)
        }
        adapter.onLongClickItemToRemove = {
            removeTimer(it)
        }
        adapter.onClickItemToStart = {
            startTimer(it)
        }
    }

    private fun onClickAddTimer() {
        // The dialog callback supplies the entered title, hours, minutes and seconds, which go to
        // the presenter unchanged.
        MakeTimerDialogFragment().showDialog(requireActivity().supportFragmentManager) { title, hour, minute, second ->
            lifecycleScope.launch {
                timerListPresenter.insertTimer(title, hour, minute, second)
            }
        }
    }

    private fun editTimer(data: TimerListAdapter.Data) {
        MakeTimerDialogFragment().apply {
            // Splits the stored total seconds into the dialog fields, e.g. 3725 gives hour 1,
            // minute 2, second 5; data.timer must be non-null here or the !! throws.
            val t = data.timer!!.timeSecond
            hour = (t / 3600).toInt()
            minute = (t % 3600 / 60).toInt()
            second = (t % 60).toInt()
            title = data.timer!!.title
        }.showDialog(requireActivity().supportFragmentManager) { title, hour, minute, second ->
            lifecycleScope.launch {
                // The original item is passed along with the new values, so the presenter knows
                // which entry is being edited.
                timerListPresenter.editTimer(data, title, hour, minute, second)
            }
        }
    }

    private fun removeTimer(data: TimerListAdapter.Data) {
        // Confirmation dialog with a bold first line, a second line scaled to 0.8, and the remove
        // button in red.
        SimpleMessageDialog().apply {
            message = MocaUtil.spannableText(
                MocaUtil.attr(this@TimerListFragment.getString(R.string.timer_setting_02), isBold = true),
                MocaUtil.attr(this@TimerListFragment.getString(R.string.timer_setting_03), 0.8f)
            )
            cancelText = this@TimerListFragment.getString(R.string.dialog_button_cancel)
            okText = this@TimerListFragment.getString(R.string.dialog_button_remove)
            cancelTextColorResId = R.color.black_04
            okTextColorResId = R.color.red
            messageAlign = Gravity.LEFT
        }.showDialog(requireActivity().supportFragmentManager) { ok ->
            if (ok) {
                lifecycleScope.launch {
                    timerListPresenter.removeTimer(data)
                }
            }
        }
    }

    private fun startTimer(data: TimerListAdapter.Data) {
        StartActivityUtil.onAnim(requireActivity(), Intent(activity, TimerPlayerActivity::class.java).also {
            // Uses the same extra key as the restore path in onViewCreated, carrying the tapped
            // timer's id.
            it.putExtra("TimerPlayerFragment.KEY_TIMER_ID", data.timer!!.id)
        })
    }




    /**
     * The presenter is constructed with an implementation of this interface, so it reaches the
     * activity and the list only through these members.
     */
    interface TimerListViewModel: BaseViewModel {
        val activity: Activity
        var timerItemList: ArrayList<TimerListAdapter.Data>

        fun refreshRecyclerView()
        fun notifyRemove(data: TimerListAdapter.Data)
    }
    /**
     * Inner so it can use the fragment's adapter, recyclerView and isAdded.
     */
    private inner class ViewModel(var act: Activity): TimerListViewModel {
        override val activity: Activity
            get() = act

        override fun refreshRecyclerView() {
            // checkEmpty runs first so the placeholder and span count are settled before the full
            // redraw.
            checkEmpty()
            adapter.notifyDataSetChanged()
        }

        override fun notifyRemove(data: TimerListAdapter.Data) {
            // The index is looked up before removal, while the item is still in the list, so the
            // removal notice points at its old position.
            adapter.notifyItemRemoved(adapter.items.indexOf(data))
            adapter.items.remove(data)
            checkEmpty()
        }

        override var timerItemList: ArrayList<TimerListAdapter.Data> = ArrayList()
            set(value) {
                field = value
                // The new list is stored even when the fragment isn't added, but the adapter is
                // only updated while it is added.
                if (!isAdded) {
                    return
                }
                adapter.setItems(value)
                checkEmpty()
            }

        // Swaps between a single-column empty placeholder and the two-column timer grid
        fun checkEmpty() {
            // An empty list gets one column and a single ViewType_Empty row.
            if (adapter.items.size == 0) {
                (recyclerView.layoutManager as GridLayoutManager).spanCount = 1
                adapter.addItems(arrayListOf(TimerListAdapter.Data(TimerListAdapter.ViewType_Empty)))
            } else if (adapter.items[0].viewType == TimerListAdapter.ViewType_Empty) {
                adapter.items.removeAt(0)
                (recyclerView.layoutManager as GridLayoutManager).spanCount = 2
                adapter.notifyDataSetChanged()
            }
        }
    }


}
