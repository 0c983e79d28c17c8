/*
 * Turns a list of SettingItemData into settings rows for a RecyclerView, building a category-title
 * row or a detail row per item plus one footer view. getViewType returns each item's SettingType
 * index, and onCreateItemViewHolder maps that index back through SettingType.get to choose the
 * holder class. Each holder reads its bound data in refreshView and shows or hides subviews by
 * comparing fields against the NO_TITLE and NO_ICON_ID sentinels. Taps on a detail row go to
 * onClickSetting, which the owner assigns; while it is null, taps do nothing.
 */
package io.torravex.pomodoro.app.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R

import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._RecyclerItemView

import org.jetbrains.anko.dip

class SettingAdapter : _HeaderFooterAdapter<SettingItemData, _RecyclerItemView<SettingItemData>>() {

    /**
     * Receives the tapped row's data, so the owner can branch on its settingId.
     */
    var onClickSetting: ((SettingItemData) -> Unit)? = null


    /**
     * No else branch is needed because both SettingType constants are covered; an unknown viewType
     * fails inside SettingType.get instead.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<SettingItemData> {
        return when (SettingType.get(viewType)) {
            SettingType.CATEGORY -> {
                SettingCategoryView(parent)
            }
            SettingType.SETTING_ITEM -> {
                SettingItemView(parent)
            }
        }
    }


    override fun onCreateFooterView(parent: ViewGroup): View {
        val context = parent.context
        return SettingFooterView(context)
    }


    /**
     * Index 0 gives a category row and 1 a detail row, matching the indices declared in
     * SettingType.
     */
    override fun getViewType(position: Int): Int {
        return items[position].settingType.index
    }


    override fun hasHeader(): Boolean {
        return false
    }


    override fun hasFooter(): Boolean {
        return true
    }


    inner class SettingCategoryView(parent: ViewGroup)
        : _RecyclerItemView<SettingItemData>(LayoutInflater.from(parent.context).inflate(R.layout.view_setting_category_item, parent, false)) {

        override fun refreshView() {
            itemView.findViewById<TextView>(R.id.textView_categoryTitle).text = data.categoryTitle
        }
    }


    inner class SettingItemView(parent: ViewGroup)
        : _RecyclerItemView<SettingItemData>(LayoutInflater.from(parent.context).inflate(R.layout.view_setting_list_item, parent, false)){


        /**
         * The listener is attached once per holder but reads data only when tapped, so a reused
         * holder reports the item it is currently showing.
         */
        init {
            itemView.findViewById<View>(R.id.view_touchArea)
                    .onClick {
                        onClickSetting?.invoke(data)
                    }
        }


        /**
         * Every branch sets visibility both ways, because holders are reused and a view hidden for
         * one item must be shown again for the next.
         */
        override fun refreshView() {
            // Without a left icon, the spacer before the text is 12dp wide, and with one it is
            // 16dp; for example, leftIcon = NO_ICON_ID hides the icon and leaves a 12dp gap.
            if(data.leftIcon == SettingItemData.NO_ICON_ID){
                itemView.findViewById<ImageView>(R.id.imageView_detailIcon).visibility = View.GONE
                val leftMargin = itemView.findViewById<View>(R.id.view_leftMargin)
                val layoutParams = leftMargin.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = itemView.context.dip(12)
                leftMargin.layoutParams = layoutParams
            }else{
                itemView.findViewById<ImageView>(R.id.imageView_detailIcon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageView_detailIcon).setImageResource(data.leftIcon)
                val leftMargin = itemView.findViewById<View>(R.id.view_leftMargin)
                val layoutParams = leftMargin.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = itemView.context.dip(16)
                leftMargin.layoutParams = layoutParams
            }

            // Title and titleBottom are hidden only when they equal the NO_TITLE string, so a null
            // value still shows an empty TextView.
            if (SettingItemData.NO_TITLE == data.title) {
                itemView.findViewById<TextView>(R.id.textView_detailTitle).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.textView_detailTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textView_detailTitle).text = data.title
            }

            if (SettingItemData.NO_TITLE == data.titleBottom) {
                itemView.findViewById<TextView>(R.id.textView_detailTitleBottom).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.textView_detailTitleBottom).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textView_detailTitleBottom).text = data.titleBottom
            }


            if (SettingItemData.NO_TITLE === data.rightText) {
                itemView.findViewById<TextView>(R.id.textView_detailSubTitle).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.textView_detailSubTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textView_detailSubTitle).text = data.rightText
            }

            if (data.rightIcon == SettingItemData.NO_ICON_ID) {
                itemView.findViewById<ImageView>(R.id.imageView_detailSubIcon).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.imageView_detailSubIcon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageView_detailSubIcon).setImageResource(data.rightIcon)
            }


            // isSwitch works as three states: NO_ICON_ID (-1) hides the switch group, 1 shows it
            // checked, and any other value, such as 0, shows it unchecked.
            if (data.isSwitch == SettingItemData.NO_ICON_ID) {
                itemView.findViewById<Group>(R.id.group_switch).visibility = View.GONE
            } else {
                itemView.findViewById<Group>(R.id.group_switch).visibility = View.VISIBLE
                itemView.findViewById<SwitchCompat>(R.id.switch_onoff).isChecked = (data.isSwitch == 1)
            }
        }
    }

}
