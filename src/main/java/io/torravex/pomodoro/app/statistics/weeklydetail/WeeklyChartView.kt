/*
 * Renders one week of focus statistics: a line chart of average focus scores, a bar chart of daily
 * focus time, and two label rows of weekday names and short dates. The only entry point is
 * setData, which passes to bindView; bindView fills both charts, then both label rows. Every list
 * in Data is read by index 0 through 6, with index 0 being startDate and each later index one day
 * on, so each list needs at least seven entries. The layout must be inflated in init before any of
 * the synthetic view properties are used.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.chart.SeriesValueFormatter
import io.torravex.framework.widget.chart.model.Series
import io.torravex.framework.widget.chart.model.TotalAndPartSeries
import io.torravex.framework.widget.chart.view.BarChartView
import io.torravex.framework.widget.chart.view.LineChartView
import io.torravex.framework.widget.etc.SpreadTextView
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.view_weekly_chart.view.*

class WeeklyChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // The synthetic properties such as lineChartView_avgFocusScore look up children of this
    // FrameLayout, so they resolve only after this inflation has run.
    init {
        View.inflate(context, R.layout.view_weekly_chart, this)
    }

    // Each call rebuilds both chart series and both label rows from the given data.
    fun setData(data: Data, startDate: Int) {
        bindView(data, startDate)
    }

    private fun bindView(data: Data, startDateInt: Int) {
        setAvgFocusScore(data)
        setTotalFocusTime(data)
        // "E" is the day-of-week pattern in Java date formats, and offsets 0 to 6 from
        // startDateInt keep each label under the same index as its chart value.
        spreadTextView_day.setXDatas(arrayListOf(
            DateUtil.formatIntDateToString_format(startDateInt, "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 1), "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 2), "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 3), "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 4), "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 5), "E"),
            DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 6), "E")
            ))

        // Same seven offsets as the weekday row, so the two rows align column by column; "M/d"
        // gives dates like 3/5 for the fifth of March.
        val xDateList = ArrayList<String>()
        xDateList.add(DateUtil.formatIntDateToString_format(startDateInt, "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 1), "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 2), "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 3), "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 4), "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 5), "M/d"))
        xDateList.add(DateUtil.formatIntDateToString_format(DateUtil.getIntDate_byIntDate_diff(startDateInt, 6), "M/d"))
        spreadTextView_date.setXDatas(xDateList)
    }

    // Reads exactly avgScoreList[0..6]; a shorter list throws IndexOutOfBoundsException before the
    // chart is touched.
    private fun setAvgFocusScore(data: Data) {
        Series().apply {
            addData("", data.avgScoreList[0])
            addData("", data.avgScoreList[1])
            addData("", data.avgScoreList[2])
            addData("", data.avgScoreList[3])
            addData("", data.avgScoreList[4])
            addData("", data.avgScoreList[5])
            addData("", data.avgScoreList[6])

            setSeriesValueFormatter(object: SeriesValueFormatter {
                override fun format(value: Float): String {
                    // A zero score gets no value text, so days without data show an empty point
                    // label; otherwise one decimal, e.g. 4.25 prints as 4.3 in a locale that uses
                    // a dot.
                    return if(0f == value) {
                        ""
                    }else {
                        String.format("%.1f", value)
                    }
                }
            })
        }.run {
            // Inside run, this is the finished Series, so the chart gets the series first and then
            // its colour and axis settings.
            lineChartView_avgFocusScore.setSeries(this)
            lineChartView_avgFocusScore.setLineColor(ContextCompat.getColor(context, R.color.mainPlay))
            lineChartView_avgFocusScore.setXUnit(null)
            lineChartView_avgFocusScore.setYUnit(null)
            lineChartView_avgFocusScore.setYLine(false)
        }
    }

    private fun setTotalFocusTime(data: Data) {
        val series = TotalAndPartSeries()
        // Kotlin's max() returns null only for an empty list, and 3600 is used only in that case.
        val max = data.focusTimeSecondList.max() ?: 3600f
        // Adds 60 of headroom above the largest day, e.g. a peak of 5400 gives 5460, and that same
        // value is the third argument to every addData call below.
        val maxYValue = max + 60

        // A zero day gets an empty label; any other value is cut to Int before formatting, so
        // 1500.7 is passed as 1500.
        if(0f == data.focusTimeSecondList[0]) {
            series.addData("", data.focusTimeSecondList[0], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[0].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[0], maxYValue)
        }

        if(0f == data.focusTimeSecondList[1]) {
            series.addData("", data.focusTimeSecondList[1], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[1].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[1], maxYValue)
        }

        if(0f == data.focusTimeSecondList[2]) {
            series.addData("", data.focusTimeSecondList[2], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[2].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[2], maxYValue)
        }

        if(0f == data.focusTimeSecondList[3]) {
            series.addData("", data.focusTimeSecondList[3], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[3].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[3], maxYValue)
        }

        if(0f == data.focusTimeSecondList[4]) {
            series.addData("", data.focusTimeSecondList[4], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[4].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[4], maxYValue)
        }

        if(0f == data.focusTimeSecondList[5]) {
            series.addData("", data.focusTimeSecondList[5], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[5].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[5], maxYValue)
        }

        if(0f == data.focusTimeSecondList[6]) {
            series.addData("", data.focusTimeSecondList[6], maxYValue)
        }else {
            val durationStr = TextUtil.getDuringTimeString(data.focusTimeSecondList[6].toInt(), true)
            series.addData(durationStr, data.focusTimeSecondList[6], maxYValue)
        }

        // Returns an empty string for every value, so the bars show no numeric text; the duration
        // strings exist only as the labels given to addData.
        series.setSeriesValueFormatter(object:SeriesValueFormatter {
            override fun format(value: Float): String {
                return ""
            }
        })

        barChartView_focusTime.setSeries(series)
        // The part colour uses pomoColor while the back colour is transparent, so only the filled
        // share of each bar is drawn.
        barChartView_focusTime.setInProgressColor(ContextCompat.getColor(context, R.color.pomoColor))
        barChartView_focusTime.setBackColor(Color.TRANSPARENT)
        barChartView_focusTime.setXUnit(null)
        barChartView_focusTime.setYUnit(null)
        barChartView_focusTime.setYLine(false)
    }

    // Both lists are indexed by day offset from startDate; setData reads them but never changes
    // them.
    data class Data (
        var avgScoreList: ArrayList<Float>,
        var focusTimeSecondList: ArrayList<Float>
    )
}
