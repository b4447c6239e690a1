package app.navigation2

import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.main.MainActivity

/**
 * Where a resolved permalink leads, as the launcher's permalink handler opens it.
 */
sealed class PermalinkDestination {
    /** The company is in the company database, but the user may not see it. */
    object CompanyDbPermissionDenied : PermalinkDestination()

    data class SocCompany(val code: WelrerioOrganizationCode) : PermalinkDestination()

    data class CompanyDetail(val company: Company) : PermalinkDestination()

    data class ContactDetail(val contactId: ContactId) : PermalinkDestination()

    data class PersonDetail(val personId: PersonId) : PermalinkDestination()

    /** A page of the app's own, opened inside the app. */
    data class InAppScreen(val screen: LinkUrl) : PermalinkDestination()

    /** A page opened in the browser. */
    data class ExternalLink(val link: LinkUrl) : PermalinkDestination()

    object MessageList : PermalinkDestination()

    object Home : PermalinkDestination()

    /** A person named by email address; the person's key is fetched first. */
    data class PersonByEmail(val email: String) : PermalinkDestination()

    data class MainTab(val tab: MainActivity.Tab) : PermalinkDestination()

    data class DradeNor(val param: DradeNorParam, val url: Url) : PermalinkDestination()

    /** Same fields as DradeNor; this one registers the virtual card (the creator's flag is true). */
    data class DradeNorConfirmed(val param: DradeNorParam, val url: Url) : PermalinkDestination()

    companion object {
        /**
         * The destination the permalink flux resolved (PermalinkStore's PermalinkDispatched), as the launcher's handler
         * opens it; destinations it has no screen for open the home screen.
         */
        fun of(destination: NavDestination): PermalinkDestination = when (destination) {
            is NavDestination.ToPersonDetail -> PersonDetail(destination.key)
            is NavDestination.ToContactDetail -> ContactDetail(destination.key)
            is NavDestination.ToCompanyDetail -> CompanyDetail(destination.key)
            is NavDestination.ToCompanyDetailSoc -> SocCompany(destination.key)
            is NavDestination.ToMainWithEmail -> PersonByEmail(destination.key)
            is NavDestination.ToMainFromDradeNor -> DradeNor(destination.key, destination.url)
            is NavDestination.ToMainFromDradeNorRegisterVirtualCard -> DradeNorConfirmed(destination.key, destination.url)
            else -> Home
        }
    }
}
