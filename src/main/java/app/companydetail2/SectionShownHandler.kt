/*
 * Handles a contact section being shown. It passes the section, with the current company id, to
 * onShown, then records ScreenTapEvent(1) through the dispatcher.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.ScreenTapEvent
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.ContactsState
import com.welrerio.domain.entity.CompanyId

internal class SectionShownHandler(
    private val state: CompanyDetailState,
    private val eventSink: ActionDispatcher,
    private val onShown: (CompanyId, ContactsState.ContactsSection.SectionShown) -> Unit,
) : (ContactsState.ContactsSection.SectionShown) -> Unit {
    override fun invoke(sectionShown: ContactsState.ContactsSection.SectionShown) {
        // A safe cast is used, so a state other than ContentShown only skips onShown, and the tap
        // event is still dispatched.
        val contentState = state as? CompanyDetailState.ContentShown
        val companyId = contentState?.companyId
        if (companyId != null) {
            onShown(companyId, sectionShown)
        }
        eventSink.dispatch(ScreenTapEvent(1))
    }
}
