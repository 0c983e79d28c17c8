/*
 * A FrameLayout that inflates view_footer_setting into itself when constructed; SettingAdapter
 * returns it as the list's footer view.
 */
package io.torravex.pomodoro.app.setting.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import io.torravex.pomodoro.R

class SettingFooterView : FrameLayout {


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_footer_setting, this)
    }

}
