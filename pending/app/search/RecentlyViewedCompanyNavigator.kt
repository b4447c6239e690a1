package app.search

import app.analytics.event.ListSortKind
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import search.ui.NavigationId

class RecentlyViewedCompanyNavigator(
    private val activity: SimpleSearchActivity,
) : (String, NavigationId, Int) -> Unit {

    override fun invoke(
        companyName: String,
        navigationId: NavigationId,
        position: Int,
    ) {
        // Logged before navigating, with the tapped position as the action value.
        val tapEvent = ListSortKind(
            name = "[app] Tap Company on TelvaViaSimpleSearch RecentlyViewed of Company DB",
            index = position,
        )
        activity.tracker.track(tapEvent)
        // A company carries either an organization code or a company id; each opens its own detail
        // intent, both titled with companyName.
        val bundle = when (navigationId) {
            is NavigationId.SOC -> activity.companyDetailIntentFactory.socDetailIntent(
                WelrerioOrganizationCode(navigationId.value),
                companyName,
            )
            is NavigationId.CompanyId -> activity.companyDetailIntentFactory.companyDetailIntentByName(
                companyId = navigationId.value,
                name = companyName,
            )
        }
        activity.startActivity(bundle)
    }
}
