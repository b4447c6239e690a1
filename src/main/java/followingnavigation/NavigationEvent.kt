package followingnavigation

import com.welrerio.domain.entity.Contact

/** Where the KMP following tab asks its fragment to go; the fragment starts the screen. */
sealed class NavigationEvent {
    data object Reload : NavigationEvent()
    data class OpenContactDetail(val contact: Contact) : NavigationEvent()
    data object OpenDalviVel : NavigationEvent()
    data object OpenSimpleSearch : NavigationEvent()
    data class OpenCompanyDetail(val company: Target) : NavigationEvent()
    data class OpenTelvaViaDetail(val telvaVia: Target) : NavigationEvent()
    data class OpenPersonDetail(val person: Target) : NavigationEvent()
    data class OpenUrl(val url: String) : NavigationEvent()

    /** The company, card or person to open, by id. */
    data class Target(val id: String)
}
