package app.persondetail

import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.PersonCareer
import com.welrerio.domain.entity.PersonContact
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.domain.entity.PersonRelatedUser

/**
 * The person detail screen's state: the person, each section, the error shown and the
 * resignation dialog event.
 */
data class PersonDetailState(
    val person: Person?,
    val personChanged: Boolean,
    val detailState: DetailState?,
    val careers: SectionContent<PersonCareer>,
    val contacts: SectionContent<PersonContact>,
    val memos: SectionContent<PersonMemo>,
    val relatedUsers: SectionContent<PersonRelatedUser>,
    val ownBizCards: SectionContent<OwnPersonTelvaVia>,
    val showRetry: Boolean,
    val header: PersonDetailHeaderViewProperty?,
    val resignationEvent: ResignationEvent
) {
    /** Nothing loaded and no error yet: the header shows its loading placeholder. */
    val isLoading: Boolean get() = person == null && detailState == null

    enum class DetailState {
        NETWORK_ERROR,
        FORBIDDEN_ERROR,
        NOT_FOUND_ERROR,
        UNKNOWN_ERROR
    }

    /** A finished load as the retry button reads it: [shouldFinish] when the screen closes instead of reloading. */
    data class Loaded(val shouldFinish: Boolean)
}
