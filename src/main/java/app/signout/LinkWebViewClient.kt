/*
 * Keeps link navigation inside the given WebView by loading each requested URL there.
 */
package app.signout

import android.webkit.WebView
import android.webkit.WebViewClient

class LinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return false
    }
}
