package app.webview

import android.webkit.WebView

/** Shows an HTML document held as text (a report or a notice body) in this web view. */
fun WebView.loadHtml(html: String) {
    loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
}
