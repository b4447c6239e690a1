package app.contact

import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.feature.companydetail.LatestCompanyContactState

/**
 * Maps a company contact to the row state of the company contact lists.
 */
object CompanyContactRowMapper {
    fun map(
        contact: CompanyContact,
        reactionResolver: ReactionState.ReactionResolver,
        threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
    ): LatestCompanyContactState =
        LatestCompanyContactState.fromCompanyContact(contact, reactionResolver, threadCountStringResolver)
}
