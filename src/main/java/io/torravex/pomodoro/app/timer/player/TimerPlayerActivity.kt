/*
 * Full-screen activity that hosts a single TimerPlayerFragment in its container and lets that
 * fragment handle back presses first.
 */
package io.torravex.pomodoro.app.timer.player

import android.os.Bundle
import android.widget.FrameLayout

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R

class TimerPlayerActivity : BaseActivity() {
    /**
     * Kept so that onBackPressed can forward to the same fragment instance that was given to
     * FragmentStack.
     */
    private lateinit var timerPlayerFragment: TimerPlayerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_no_toolbar_base, null))

        findViewById<FrameLayout>(R.id.frameLayout_container).apply {
            setBackgroundResource(R.color.baseToolbarGray)
        }

        initFragmentStack()
    }

    private fun initFragmentStack() {
        timerPlayerFragment = TimerPlayerFragment()

        FragmentStack.newInstance(
            supportFragmentManager,
            R.id.frameLayout_container,
            timerPlayerFragment
        )
    }

    override fun onBackPressed() {
        MocaUtil.hideSoftKey(this)

        // A true result means the fragment consumed the press, so the activity stays open.
        if (timerPlayerFragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
        // Called after super so that this fade-in and slide-out pair applies to the closing
        // activity.
        overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
    }
}
