/*
 * Shows a survey prompt inflated from view_go_survey and sets its text size. On tap, it opens a
 * survey web page chosen by the device language.
 */
package io.torravex.framework.widget.survay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.view_go_survey.view.*
import moka.land.webview.WebViewActivity

class GoSurveyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_go_survey, this)

        resizeFont()

        // 언어별 설문 페이지 열기
        MocaUtil.onClick(textView_survey) {
            // Korean and Japanese each get their own page, and every other language gets the
            // English one. The cast requires this view to be created with an Activity context;
            // otherwise the tap throws ClassCastException.
            when {
                MocaUtil.isKo() -> WebViewActivity.goWebView(context as Activity, "https://survey.example/ko")
                MocaUtil.isJa() -> WebViewActivity.goWebView(context as Activity, "https://survey.example/ja")
                else -> WebViewActivity.goWebView(context as Activity, "https://survey.example/en")
            }
        }
    }

    fun onDestroy() {
    }

    fun resizeFont() {
        // Public so callers can apply the fixed size of 10 again through FontSizeCompat after the
        // first call made in initView.
        FontSizeCompat.size(10f, textView_survey)
    }
}
