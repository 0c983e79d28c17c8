/*
 * A mutable row model read by SettingAdapter's holders, where settingType picks the layout and
 * fields set to NO_TITLE or NO_ICON_ID hide their views.
 */
package io.torravex.pomodoro.app.setting.adapter

import moka.land.base.adapter._ItemData

class SettingItemData(var settingType: SettingType) : _ItemData{

    /**
     * leftIcon and rightIcon default to 0, not NO_ICON_ID, so their image views stay visible
     * unless they are set to NO_ICON_ID.
     */
    internal var leftIcon:Int = 0
    internal var title: CharSequence? = null
    internal var titleBottom: CharSequence? = null
    internal var rightText: CharSequence? = null
    internal var rightIcon: Int = 0
    internal var categoryTitle: CharSequence? = null
    internal var settingId: SettingId = SettingId.NO_DETAIL_ID // 식별자
    internal var isEnabled: Boolean = true
    internal var isSwitch: Int = NO_ICON_ID

    companion object {
        const val NO_TITLE = "no_title"
        const val NO_ICON_ID = -1
    }
}
