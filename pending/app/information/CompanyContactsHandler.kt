package app.information

import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity

import app.companydetail.ui.ContactsState

/** Shared two-argument callback; [kind] selects which callback it stands for. */
class CompanyContactsHandler(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 ignores both arguments. Every other kind expects a CompanyId and a Contacts section,
     * and fails with ClassCastException otherwise.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = (target as InformationListPresenter).activity
                val adapter = activity.adapter
                val presenter = activity.presenter
                // The retry callback gets the list presenter as its receiver, and its kind 0 makes
                // invoke call onRetryButtonClick.
                adapter.showRetry(
                    PersonContactListReloadFunctionAlt(
                        0,
                        presenter,
                        InformationListPresenter::class.java,
                        "onRetryButtonClick",
                        "onRetryButtonClick()V",
                        0
                    )
                )
                // Kind 0 returns true while the other kinds return Unit, so callers cannot rely on
                // one result type.
                return true
            }
            else -> {
                val companyId = first as CompanyId
                val sectionShown = second as ContactsState.ContactsSection.SectionShown
                val activity = target as CompanyDetailSocActivity
                val launcher = activity.contactListActivityLauncher
                // Each section item is copied field by field into a CompanyContact for the intent.
                // nextCursor is passed separately from the copied list.
                val contacts = sectionShown.contacts.map { contact ->
                    CompanyContact(
                        contact.id,
                        contact.type,
                        contact.owner,
                        contact.startDate,
                        contact.startTime,
                        contact.caption,
                        contact.title,
                        contact.memo,
                        contact.reaction,
                        contact.hasAttachment,
                        contact.messageThreadCount
                    )
                }
                launcher.launch(
                    CompanyContactListActivity.IntentFactory.createIntent(
                        activity,
                        companyId,
                        sectionShown.nextCursor,
                        contacts
                    )
                )
                return Unit
            }
        }
    }
}
