/*
 * Models what the content area can show. Loading, error, empty and hidden are four cases that hold
 * no data. The shown case holds a dialog event and one state per section: basic information,
 * executives, business partners, stock, recruitment and other.
 */
package app.company.detail2

import app.companyinfo.state.CompanyInfoState
import app.company.detail.CompanyDetailState
import app.state5.ContentState
import company.detail.CompanyState
import dialogstate.DialogEvent
import domain.state.DalnoLorState
import shareholder.ShareholderContentState

sealed interface ViewProperty {

    object ContentLoading : ViewProperty

    object ContentError : ViewProperty

    object ContentEmpty : ViewProperty

    object ContentHidden : ViewProperty

    /**
     * This is the only case with data, so code that renders sections must first match this case.
     */
    data class ContentShown(
        val dialogViewProperty: DialogEvent,
        val basicInformationSectionViewProperty: CompanyInfoState,
        val executiveSectionViewProperty: DalnoLorState,
        val businessPartnerSectionViewProperty: ContentState,
        val stockSectionViewProperty: ShareholderContentState,
        val recruitmentSectionViewProperty: CompanyDetailState,
        val otherSectionViewProperty: CompanyState,
    ) : ViewProperty
}
