/*
 * Row kinds whose index also serves as the RecyclerView view type.
 */
package io.torravex.pomodoro.app.setting.adapter

enum class SettingType(var index: Int){

    CATEGORY(0),
    SETTING_ITEM(1);


    companion object{
        /**
         * Returns the first constant with that index, and an unmatched index throws
         * IndexOutOfBoundsException.
         */
        fun get(index:Int): SettingType {
            return SettingType.values().filter { it.index == index }[0]
        }
    }

}
