package callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment

/** Shared click listener; [kind] selects which handler runs against [target]. */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The URL screen's share button: a URL is shared from its security and notification
            // settings, where its receipt limit and expiration are chosen first.
            1 -> (target as UrlForSharingFragment).findNavController()
                .navigate(R.id.destination_url_sharing_security_setting)
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
