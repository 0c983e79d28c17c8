/*
 * Computes the week-over-week change messages for the presenter's view model, as a function object
 * that can be stored and run later. Last week's totals come in through Ref boxes, so invoke reads
 * whatever the boxes hold at call time. This week's values come from presenter.viewModel, which
 * must already be filled. Each of the three comparisons subtracts this week from last week and
 * maps zero, positive and negative to null, false and true with a matching message.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import io.torravex.framework.util.TextUtil
import kotlin.jvm.internal.Ref

internal class WeeklyDetail_ItemPresenterLastWeekRateLambda(
        private val presenter: WeeklyDetail_ItemPresenter,
        private val totalTimeSeconds_: Ref.IntRef,
        private val avgOfScore_ : Ref.FloatRef):
        () -> Unit {
    override operator fun invoke() {
        // Example: 4000 against a stored 3000 gives 1000, so up_down becomes false and 1000
        // seconds is shown as less.
        val diffFoucsingTime = totalTimeSeconds_.element - presenter.viewModel.totalFocusingTimeSecond
        if(diffFoucsingTime == 0) {
            presenter.viewModel.totalFocusingTime_rateOfChange_up_down = null
            presenter.viewModel.totalFocusingTime_rateOfChange = "     변화가 없어요 :)"
        }else if(diffFoucsingTime > 0) {//750>730 지난주에 비해 20적게 집중함. false
            presenter.viewModel.totalFocusingTime_rateOfChange_up_down = false
            presenter.viewModel.totalFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(diffFoucsingTime, true)}적게 집중했네요 :("
        }else {
            presenter.viewModel.totalFocusingTime_rateOfChange_up_down = true
            presenter.viewModel.totalFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(-diffFoucsingTime, true)}많이 집중했어요!!"
        }

        val diffScore = avgOfScore_.element - presenter.viewModel.avgOfScore
        // Exact float comparison. Other gaps are shown with two decimals in the default locale, so
        // a tiny gap can print as 0.00.
        if(0f == diffScore) {
            presenter.viewModel.avgOfScore_rateOfChange_up_down = null
            presenter.viewModel.avgOfScore_rateOfChange = "변화가 없다 :("
        }else if(0f < diffScore) {//0.4 > 0.3. 지난주에 비해 0.1 낮아서 false
            presenter.viewModel.avgOfScore_rateOfChange_up_down = false
            presenter.viewModel.avgOfScore_rateOfChange = "지난주 보다 ${String.format("%.2f", diffScore)}점 낮아요 :("
        }else {
            presenter.viewModel.avgOfScore_rateOfChange_up_down = true
            presenter.viewModel.avgOfScore_rateOfChange = "지난주 보다 ${String.format("%.2f", -diffScore)}점 높아요 :)"
        }

        // Both daily averages are truncated by integer division before subtracting.
        val averageFocusingTime = totalTimeSeconds_.element/7 - presenter.viewModel.avgFocusingTimeSecond
        if(averageFocusingTime == 0) {
            presenter.viewModel.avgFocusingTime_rateOfChange_up_down = null
            presenter.viewModel.avgFocusingTime_rateOfChange = "변화가 없어요 :)"
        }else if(averageFocusingTime > 0) {//750>730 지난주에 비해 20적게 집중함. false
            presenter.viewModel.avgFocusingTime_rateOfChange_up_down = false
            presenter.viewModel.avgFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(averageFocusingTime, true)}적게 했어요 :("
        }else {
            presenter.viewModel.avgFocusingTime_rateOfChange_up_down = true
            presenter.viewModel.avgFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(-averageFocusingTime, true)}많이 했어요 :)"
        }
    }

}
