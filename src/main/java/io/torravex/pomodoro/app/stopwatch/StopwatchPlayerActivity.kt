/*
 * Hosts a StopwatchPlayerFragment full screen. onCreate inflates a toolbar-less layout, colours
 * its container and builds a FragmentStack that shows the fragment there. Back presses go to the
 * fragment first, and the activity closes with a slide-out animation only when the fragment leaves
 * them unhandled.
 */
package io.torravex.pomodoro.app.stopwatch

import android.os.Bundle
import android.widget.FrameLayout

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R

class StopwatchPlayerActivity : BaseActivity() {

    private var stopwatchPlayerFragment: StopwatchPlayerFragment? = null
    private var fragmentStack: FragmentStack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //뷰 준비
        setContentView(layoutInflater.inflate(R.layout.activity_no_toolbar_base, null))
        findViewById<FrameLayout>(R.id.frameLayout_container).setBackgroundResource(R.color.baseAppColor)

        //초기화
        initFragmentStack()
    }

    private fun initFragmentStack() {
        stopwatchPlayerFragment = StopwatchPlayerFragment()
        fragmentStack = FragmentStack.newInstance(supportFragmentManager,
                R.id.frameLayout_container,
                stopwatchPlayerFragment!!)
    }

    override fun onBackPressed() {
        MocaUtil.hideSoftKey(this)

        // A true result means the fragment consumed the press, so the activity neither closes nor
        // animates.
        if (stopwatchPlayerFragment!!.onBackPressed()) {
            return
        } else {
            super.onBackPressed()

            // This runs after super.onBackPressed, so the closing transition uses these fade and
            // slide animations.
            overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
        }
    }
}
