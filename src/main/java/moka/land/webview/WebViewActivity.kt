/*
 * Opens a given address in a WebView with JavaScript and DOM storage on; goWebView packs the
 * address and optional title into the intent, onCreate reads them back, and back presses walk the
 * page history before closing.
 */
package moka.land.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows one web address in a WebView built in code; links open inside it and back goes back in
 * its history first.
 */
class WebViewActivity : Activity() {

    companion object {
        private const val KEY_URL = "WebViewActivity.KEY_URL"
        private const val KEY_TITLE = "WebViewActivity.KEY_TITLE"

        fun goWebView(activity: Activity, url: String, title: String? = null) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TITLE, title)
            )
        }
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a title extra the activity keeps its default title.
        intent.getStringExtra(KEY_TITLE)?.let { title = it }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps followed links loading in this view.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(KEY_URL) ?: "")
        }
        setContentView(webView)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super so the view's resources go with the activity; onCreate must have
        // set it.
        webView.destroy()
        super.onDestroy()
    }
}
