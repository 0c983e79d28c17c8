/*
 * Shows a statistics screen that swaps a daily or weekly detail fragment into one container.
 * onCreate wires the menu labels and back button, marks the daily label selected and puts the
 * daily fragment at the bottom of the FragmentStack. Tapping a menu item sets currentMenu on the
 * inner ViewModel, whose setter restyles the labels and calls the matching replace method. Each
 * replace method raises the loading dialog through the loading setter, waits 333 ms, then reuses
 * or creates its fragment and swaps it in.
 */
package io.torravex.pomodoro.app.statistics

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FragmentStack
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.hideSoftKey
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro.app.statistics.dailydetail.DailyDetailFragment
import io.torravex.pomodoro.app.statistics.weeklydetail.WeeklyDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StatisticsActivity : BaseActivity() {

    /**
     * Created lazily because the inner ViewModel's setters call activity methods such as
     * findViewById and the loading dialog.
     */
    private val viewModel: ViewModel by lazy {
        ViewModel()
    }

    private val fragmentStack: FragmentStack by lazy {
        FragmentStack.newInstance(
            supportFragmentManager,
            R.id.container
        )
    }


    /**
     * Each fragment is kept after its first creation, so switching back to a tab reuses the same
     * instance.
     */
    private var dailyDetailFragment: DailyDetailFragment? = null
    private var weeklyDetailFragment: WeeklyDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.layout_statistics, null)
        setContentView(root)

        val menuDaily = findViewById<TextView>(R.id.textView_daily)!!
        menuDaily.onClick {
            viewModel.currentMenu = 0
        }

        val menuWeekly = findViewById<TextView>(R.id.textView_weekly)!!
        menuWeekly.onClick { viewModel.currentMenu = 1 }

        val menuMonthly = findViewById<TextView>(R.id.textView_monthly)!!
        menuMonthly.onClick {
            Toast.makeText(this, "준비 중입니다. 조금만 기다려주세요.", Toast.LENGTH_SHORT).show()
        }

        val backButton = findViewById<ImageView>(R.id.imageView_back)!!
        backButton.onClick { onBackPressed() }

        val dayText: TextView = findViewById(R.id.textView_daily)

        dayText.text = TextUtil.selectedText("일", "간")

        // The daily fragment is placed directly here rather than through currentMenu, whose
        // initial 0 already means daily, so the first show has no loading delay.
        if (dailyDetailFragment == null) {
            dailyDetailFragment = DailyDetailFragment()
        }

        fragmentStack.replaceBottomWith(dailyDetailFragment!!)
    }

    override fun onBackPressed() {
        hideSoftKey(this)
        super.onBackPressed()
        // Called after super so the fade and slide animation applies to the transition that super
        // starts.
        overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
    }

    private fun replaceToDailyDetail() {
        lifecycleScope.launch {
            viewModel.loading = true
            // The wait runs in lifecycleScope, so it is cancelled along with the activity's
            // lifecycle.
            delay(333)
            viewModel.loading = false

            if (dailyDetailFragment == null) {
                dailyDetailFragment = DailyDetailFragment()
            }
            fragmentStack.replaceBottomWith(dailyDetailFragment!!)
        }
    }

    private fun replaceToWeeklyDetail() {
        lifecycleScope.launch {
            viewModel.loading = true
            delay(333)
            viewModel.loading = false

            if (weeklyDetailFragment == null) {
                weeklyDetailFragment = WeeklyDetailFragment()
            }
            fragmentStack.replaceBottomWith(weeklyDetailFragment!!)
        }
    }

    private fun replaceToMonthlyDetail() {

    }

    inner class ViewModel {
        var loading: Boolean = false
            set(value) {
                field = value
                if (value) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        var currentMenu: Int = 0
            set(value) {
                // Re-selecting the current tab returns here, so it neither restyles labels nor
                // reloads the fragment.
                if (field == value) {
                    return
                }
                field = value

                // All three labels are reset first so exactly one is highlighted afterwards; for
                // example, going from 0 to 1 leaves daily unselected and weekly selected.
                findViewById<TextView>(R.id.textView_daily).text = TextUtil.unselectedText("일", "간")
                findViewById<TextView>(R.id.textView_weekly).text = TextUtil.unselectedText("주", "간")
                findViewById<TextView>(R.id.textView_monthly).text = TextUtil.unselectedText("월", "간")

                // Any value other than 0, 1 or 2 leaves every label unselected and swaps no
                // fragment.
                when (field) {
                    0 -> {
                        findViewById<TextView>(R.id.textView_daily).text = TextUtil.selectedText("일", "간")
                        replaceToDailyDetail()
                    }
                    1 -> {
                        findViewById<TextView>(R.id.textView_weekly).text = TextUtil.selectedText("주", "간")
                        replaceToWeeklyDetail()
                    }
                    2 -> {
                        findViewById<TextView>(R.id.textView_monthly).text = TextUtil.selectedText("월", "간")
                        replaceToMonthlyDetail()
                    }
                }
            }
    }
}
