/*
 * Lets the user choose among three font sizes, SMALL, NORMAL and BIG. On view creation, init
 * records the stored size flag, checks the matching option and wires the click handlers. Each
 * click applies the size at once through FontSizeCompat.set and persists its flag in
 * MokaPref.fontSizeFlag. When the view is destroyed, the stored flag is compared with the one
 * recorded at entry, and only a change re-applies the size and publishes REFRESH_FONT_SIZE on
 * RxBus.
 */
package io.torravex.pomodoro.app.setting.detailsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.eventbus.RxBus

/**
 * 폰트 설정
 */
class FontSizeSettingFragment : BaseFragment() {

    /**
     * Defaults to NORMAL until init replaces it with the stored flag, and onDestroyView compares
     * against it.
     */
    private var initFontSizeFlag = FontSizeCompat.OffSet.NORMAL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_font_size_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, true)
        init()
    }

    override fun resizeFontSizeAndExt() {
    }

    override fun onDestroyView() {
        // Compared with the size at entry, so the size is re-applied and REFRESH_FONT_SIZE is published only
        // when the user changed it; leaving unchanged sends nothing.
        if (initFontSizeFlag.flag != MokaPref.fontSizeFlag) {
            FontSizeCompat.set(MokaPref.fontSizeFlag)
            RxBus.publish(RxBus.REFRESH_FONT_SIZE)
        }
        super.onDestroyView()
    }

    private fun init() {
        // 처음 들어왔을때의 폰트 크기 저장.
        initFontSizeFlag = FontSizeCompat.OffSet.get(MokaPref.fontSizeFlag)

        // Layout ids do not match the enum names: NORMAL checks option_large and BIG checks
        // option_more_large. For example, a stored BIG flag checks option_more_large.
        when (initFontSizeFlag) {
            FontSizeCompat.OffSet.SMALL -> requireView().findViewById<RadioButton>(R.id.option_small).isChecked = true
            FontSizeCompat.OffSet.NORMAL -> requireView().findViewById<RadioButton>(R.id.option_large).isChecked = true
            FontSizeCompat.OffSet.BIG -> requireView().findViewById<RadioButton>(R.id.option_more_large).isChecked = true
        }
        requireView().findViewById<View>(R.id.option_small).onClick {
            // The size is applied and saved on every tap. If the user enters at NORMAL, taps SMALL
            // and then NORMAL, the flags match again on exit, so nothing is published.
            FontSizeCompat.set(FontSizeCompat.OffSet.SMALL.flag)
            MokaPref.fontSizeFlag = FontSizeCompat.OffSet.SMALL.flag
        }
        requireView().findViewById<View>(R.id.option_large).onClick {
            FontSizeCompat.set(FontSizeCompat.OffSet.NORMAL.flag)
            MokaPref.fontSizeFlag = FontSizeCompat.OffSet.NORMAL.flag
        }
        requireView().findViewById<View>(R.id.option_more_large).onClick {
            FontSizeCompat.set(FontSizeCompat.OffSet.BIG.flag)
            MokaPref.fontSizeFlag = FontSizeCompat.OffSet.BIG.flag
        }

    }

}
