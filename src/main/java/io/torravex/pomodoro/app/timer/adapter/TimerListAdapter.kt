/*
 * Feeds a RecyclerView with two kinds of row, chosen by each item's viewType: a timer row showing
 * a title and a formatted duration, and an empty placeholder row. Each timer row sets its tap and
 * long-press handlers once, and they forward the row's current Data to callbacks the owner
 * assigns.
 */
package io.torravex.pomodoro.app.timer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.torravex.framework.util.MocaUtil.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.Timer
import kotlinx.android.synthetic.main.view_empty.view.*
import kotlinx.android.synthetic.main.view_timer_list_item.view.*
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import moka.land.base.dip

class TimerListAdapter : _BaseAdapter<TimerListAdapter.Data, _RecyclerItemView<TimerListAdapter.Data>>() {
    /**
     * Each callback stays null until the owner assigns it, and while it is null the matching tap
     * does nothing.
     */
    var onClickItemToStart: ((TimerListAdapter.Data) -> Unit)? = null
    var onClickItemToEdit: ((TimerListAdapter.Data) -> Unit)? = null
    var onLongClickItemToRemove: ((TimerListAdapter.Data) -> Unit)? = null


    /**
     * Any viewType other than the two constants throws, so every Data must carry ViewType_Timer or
     * ViewType_Empty.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> = when (viewType) {
        ViewType_Timer -> TimerListItemView(parent)
        ViewType_Empty -> EmptyView(parent)
        else -> throw Throwable()
    }

    override fun getItemViewType(position: Int): Int = getItems()[position].viewType

    companion object {
        val ViewType_Timer = 1
        val ViewType_Empty = 2
    }

    inner class TimerListItemView(parent: ViewGroup)
        : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_timer_list_item, parent, false)) {

        /**
         * Listeners are set only when the row is created, but each lambda calls getData() at tap
         * time, so a recycled row reports the item it is bound to now.
         */
        init {
            itemView.constraintLayout_container
                    .onClick {
                        onClickItemToEdit?.invoke(getData())
                    }

            itemView.constraintLayout_container
                    .setOnLongClickListener {
                        onLongClickItemToRemove?.invoke(getData())
                        // Returning true consumes the long press, so no ordinary click is
                        // delivered after it.
                        return@setOnLongClickListener true
                    }

                    itemView.textView_start
                    .onClick {
                        onClickItemToStart?.invoke(getData())
                    }
        }

        override fun refreshView() {
            val data = getData()
            itemView.textView_title.text = data.timer!!.title

            // Hours show only for an hour or more: 3725 seconds gives 1, (3725 % 3600) / 60 = 2
            // and 3725 % 60 = 5, so "01:02:05", while 125 seconds gives "02:05". A timer row with
            // a null timer throws at the !! above.
            if ((data.timer!!.timeSecond / 3600) > 0) {
                itemView.textView_time.text = "%02d:%02d:%02d".format(
                        data.timer!!.timeSecond / 3600,
                        (data.timer!!.timeSecond % 3600) / 60,
                        (data.timer!!.timeSecond % 60)
                )
            } else {
                itemView.textView_time.text = "%02d:%02d".format(
                        (data.timer!!.timeSecond % 3600) / 60,
                        (data.timer!!.timeSecond % 60)
                )
            }
        }
    }

    inner class EmptyView(parent: ViewGroup)
        : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_empty, parent, false)) {
        override fun refreshView() {
            val params = itemView.relativeLayout_empty_container.layoutParams as ViewGroup.MarginLayoutParams
            // Applies a fixed 86 dp top margin to the placeholder each time it is bound.
            params.topMargin = dip(86)
        }
    }

    /**
     * The defaults make a timer row with no timer, so an empty row needs only viewType =
     * ViewType_Empty.
     */
    data class Data(var viewType: Int = ViewType_Timer, var timer: Timer? = null) : _ItemData
}
