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
            text = "[app] Tap Company on TelvaViaSimpleSearch RecentlyViewed of Company DB",
            action = position,
        )
        activity.tracker.dispatch(tapEvent)
        // A company carries either an organization code or a company id; each opens its own detail
        // intent, both titled with companyName.
        val bundle = when (navigationId) {
            is NavigationId.OrganizationNavigation -> activity.companyDetailRouter.socDetailIntent(
                WelrerioOrganizationCode(navigationId.code),
                companyName,
            )
            is NavigationId.CompanyIdNavigation -> activity.companyDetailRouter.companyDetailIntentByName(
                companyId = navigationId.companyId,
                companyName = companyName,
            )
        }
        activity.startActivity(bundle)
    }
}
