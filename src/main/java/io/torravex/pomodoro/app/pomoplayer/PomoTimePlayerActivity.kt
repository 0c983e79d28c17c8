/*
 * Shows a single PomoTimePlayerFragment inside the frame container, created in onCreate and handed
 * to FragmentStack. Back presses first hide the soft keyboard and go to that fragment; only when
 * it returns false does the activity use default back handling with a fade-in and slide-out-right
 * transition.
 */
package io.torravex.pomodoro.app.pomoplayer

import android.os.Bundle
import android.widget.FrameLayout

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R

class PomoTimePlayerActivity : BaseActivity() {
    private lateinit var pomoTimePlayerFragment: PomoTimePlayerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_player, null)
        setContentView(view)
        val frameLayout: FrameLayout = findViewById(R.id.frameLayout_container)
        frameLayout.setBackgroundResource(R.color.baseAppColor)
        // Must follow setContentView, since the stack is built on frameLayout_container from the
        // inflated layout.
        initFragmentStack()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private fun initFragmentStack() {
        pomoTimePlayerFragment = PomoTimePlayerFragment()
        FragmentStack.newInstance(supportFragmentManager, R.id.frameLayout_container, pomoTimePlayerFragment)
    }

    override fun onBackPressed() {
        MocaUtil.hideSoftKey(this)
        // A true result means the fragment consumed the back press, so the activity stays open.
        if(!pomoTimePlayerFragment.onBackPressed()){
            super.onBackPressed()
            this.overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
        }
    }
}
