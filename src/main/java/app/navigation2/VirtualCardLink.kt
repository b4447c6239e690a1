package app.navigation2

import android.net.Uri
import java.io.Serializable

/**
 * A link that hands over a virtual card for exchange: an https link to a card under
 * /virtual_cards/ that carries the exchange token. The virtual card dispatch screen resolves it; a
 * card link without a token is a fallback link instead.
 */
data class VirtualCardLink(val url: String) : Serializable {
    companion object {
        fun parse(link: LinkUrl): VirtualCardLink? {
            val uri = Uri.parse(link.url)
            val isCardPath = uri.scheme == "https" && uri.path?.startsWith("/virtual_cards/") == true
            return if (isCardPath && !uri.getQueryParameter("token").isNullOrEmpty()) VirtualCardLink(link.url) else null
        }
    }
}
