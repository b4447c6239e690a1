package app.detail

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.MiteTraBinding

class ReportWebChromeClient(private val binding: MiteTraBinding) : WebChromeClient() {
    /**
     * newProgress runs from 0 to 100 and is copied to the bar unchanged.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progressBar.progress = newProgress
    }
}
