package app.compose5

import android.webkit.WebView

/** Puts the analysis report's HTML into the report screen's web view. */
object TelvaViaMapper {
    fun loadReportHtml(webView: WebView, reportHtml: String) {
        webView.loadDataWithBaseURL(null, reportHtml, "text/html", "utf-8", null)
    }
}
