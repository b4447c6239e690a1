package app.virtualcard.share

import android.view.View
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import app.persondetail.ui.PersonDetailEpoxyModel
import app.virtualcard.sharing.ShareScreenState
import app.analytics.event.ShareEvent
import app.companyinfo2.CompanyInfoViewState.LoadedState.OptionalText

class SocialLinkClickListener(
    val target: Any,
    val action: Int,
    val data: Any
) : View.OnClickListener {

    /**
     * Shortcut for link rows: action 1 with the callback as target.
     */
    constructor(onLinkClick: (String) -> Unit, link: OptionalText) : this(onLinkClick, 1, link)

    /**
     * The view may be null here, but the copy task unwraps it with !! when it runs.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val state = data as ShareScreenState
                val fragment = target as UrlForSharingFragment
                fragment.checkIconTutorialThen(CopyVirtualCardUrlTask(fragment, state, view))
                fragment.tracker.track(
                    ShareEvent(ShareEvent.ShareMode.ONLY_URL)
                )
            }
            1 -> {
                // Only present texts are handled; an absent text throws ClassCastException.
                val url = ((data as OptionalText) as OptionalText.PresentText).text
                (target as (String) -> Unit)(url)
            }
            else -> {
                (target as PersonDetailEpoxyModel)
                    .listener.openTwitterUrl((data as PersonAdditionalItem).twitterUrl!!)
            }
        }
    }
}
