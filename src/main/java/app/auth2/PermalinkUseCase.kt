package app.auth2

import android.net.Uri
import api.BizCardsApi
import api.CompaniesApi
import api.ContactApi
import api.PersonApi
import app.navigation2.NavDestination
import app.navigation2.Permalink
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.PersonId

/**
 * Resolves a permalink through the server: the link's first path segment names what it points to
 * (the same names as the API's convert calls), its last segment is the encrypted id the server
 * converts; a card's link opens the person who holds the card. Any other link opens the home screen.
 */
class PermalinkUseCase(
    private val bizCardsApi: BizCardsApi,
    private val companiesApi: CompaniesApi,
    private val personApi: PersonApi,
    private val contactApi: ContactApi,
) : CardAction {

    override suspend fun execute(params: Permalink): NavDestination {
        val segments = Uri.parse(params.url).pathSegments
        val encrypted = segments.lastOrNull() ?: return NavDestination.ToHome
        return when (segments.first()) {
            "bizcards" -> NavDestination.ToPersonDetail(bizCardsApi.getTelvaViaPersonId(bizCardsApi.convertPermalinkToTelvaVia(encrypted).telvaViaId))
            "companies" -> NavDestination.ToCompanyDetail(companiesApi.getCompany(companiesApi.convertPermalinkToCompany(encrypted).companyId).item)
            "persons" -> NavDestination.ToPersonDetail(PersonId(personApi.convertPermalinkId(encrypted).personId))
            "contacts" -> NavDestination.ToContactDetail(ContactId(contactApi.convertPermalinkId(encrypted).contactId))
            else -> NavDestination.ToHome
        }
    }
}
