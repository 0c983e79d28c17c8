/*
 * Lists DDay items below a fixed header, with no footer. Each row shows the item's date and a
 * countdown badge. Rows bind through data binding. Tapping a row's more icon passes that row's
 * Data to onClickMore, which the owner assigns.
 */
package io.torravex.pomodoro.app.dday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro.databinding.LayoutDdayAdapterItemBinding
import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import org.jetbrains.anko.backgroundResource

class DDayAdapter : _HeaderFooterAdapter<DDayAdapter.Data, _RecyclerItemView<DDayAdapter.Data>>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> = ItemView(parent)

    override fun hasHeader(): Boolean = true
    override fun onCreateHeaderView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(R.layout.layout_dday_adapter_header, parent, false)
    override fun hasFooter(): Boolean = false

    data class Data(var dday: DDay? = null) : _ItemData

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(parent, R.layout.layout_dday_adapter_item) {
        private val binding: LayoutDdayAdapterItemBinding = DataBindingUtil.bind<LayoutDdayAdapterItemBinding>(itemView)!!
        init {
            // The cast requires the parent's context to be a DDaySettingLayout, whose
            // lifecycleScope is handed to MocaUtil.click. The listener reads data when the tap
            // happens, so a recycled row reports its current item.
            MocaUtil.click(binding.imageViewMore, (parent.context as DDaySettingLayout).lifecycleScope) {
                onClickMore?.invoke(data)
            }
        }

        /**
         * Every row must carry a non-null dday. Dates are yyyyMMdd ints, and the countdown is
         * measured from today's real date.
         */
        override fun refreshView() {
            binding.data = data
            binding.textViewDate.text = DateUtil.formatIntDateToString_format(data.dday!!.dateInt, "yyyy. MM. dd")
            val from: Int = DateUtil.getTodayInt_byReal_yyyyMMdd()
            val to : Int = data.dday!!.dateInt
            // Positive while the day is still ahead, negative once it has passed
            val diff: Int = DateUtil.getDiffDayCount(from, to)
            // For example, a diff of 3 shows D-3 on the grey badge, 0 shows today, and -2 shows
            // D+2. Passed days reuse the red badge used for today.
            if (diff > 0) {
                binding.textViewDDay.backgroundResource = R.drawable.rc_ba_ba_ro6
                binding.textViewDDay.text = "D-$diff"
            } else if (diff == 0) {
                binding.textViewDDay.backgroundResource = R.drawable.rc_re_re_ro6
                binding.textViewDDay.text = "today"
            } else {
                binding.textViewDDay.backgroundResource = R.drawable.rc_re_re_ro6
                binding.textViewDDay.text = "D+${-diff}"
            }
        }
    }

    /**
     * While this is null, taps on the more icon do nothing.
     */
    var onClickMore: ((data: Data) -> Unit)? = null
}
