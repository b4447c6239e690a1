package app.card

import android.net.Uri
import android.view.View
import app.resources.ids.BindableString
import app.virtualcard2.VirtualCardDetailFragment
import browser.UrlLauncher

/** A tap on the card's link opens it in the browser; nothing happens while the card has no link or the screen is detached. */
class OpenLinkListener(
    private val fragment: VirtualCardDetailFragment,
    private val url: BindableString,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val link = url.content ?: return
        val activity = fragment.activity ?: return
        UrlLauncher(activity, Uri.parse(link)).launch()
    }
}
