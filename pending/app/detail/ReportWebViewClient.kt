package app.detail

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.MiteTraBinding

class ReportWebViewClient(private val binding: MiteTraBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
        binding.headerView.pageContent.visibility = View.VISIBLE
    }

    /**
     * Content stays hidden while loading and is shown again only in onPageFinished.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.progressBar.visibility = View.VISIBLE
        binding.headerView.pageContent.visibility = View.GONE
    }

    /**
     * An error hides the content without changing the progress bar.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        binding.headerView.pageContent.visibility = View.GONE
    }
}
