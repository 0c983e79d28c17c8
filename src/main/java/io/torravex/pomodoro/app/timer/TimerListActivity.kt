/*
 * Hosts the timer list screen. On creation it inflates the shared toolbar layout, creates a
 * TimerListFragment, gives it the toolbar and places it in the container through FragmentStack.
 * Back presses go to the fragment first, and the activity only closes, with a fade-in/slide-out
 * transition, when the fragment does not handle them.
 */
package io.torravex.pomodoro.app.timer

import android.os.Bundle

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.toolbar.ToolbarLayout
import io.torravex.pomodoro.R

class TimerListActivity : BaseActivity() {

    private lateinit var fragmentStack: FragmentStack
    private var timerListFragment : TimerListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_toolbar_base, null))

        initFragmentStack()
    }

    private fun initFragmentStack() {
        timerListFragment = TimerListFragment()
        // The toolbar is set on the fragment before the fragment is handed to FragmentStack.
        timerListFragment!!.toolbarLayout = findViewById<ToolbarLayout>(R.id.toolbarLayout)
        fragmentStack = FragmentStack.newInstance(supportFragmentManager, R.id.container_fragment, timerListFragment!!)
    }

    override fun onBackPressed() {
        MocaUtil.hideSoftKey(this)
        // A true result means the fragment handled the back press itself, so the activity stays
        // open.
        val isBackPressed = timerListFragment!!.onBackPressed()

        if (!isBackPressed) {
            super.onBackPressed()
            overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
        }
    }
}
