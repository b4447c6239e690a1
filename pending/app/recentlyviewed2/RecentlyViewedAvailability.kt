package app.recentlyviewed2

/**
 * The screen is either showing Found content, empty with the research flag, or unavailable.
 */
sealed class RecentlyViewedAvailability {

    data class Available(val foundState: RecentlyViewedState.Content.Found) : RecentlyViewedAvailability()

    data class Empty(
        val isCompanyResearchEnabled: Boolean
    ) : RecentlyViewedAvailability()

    object Unavailable : RecentlyViewedAvailability()

}
