/*
 * Dispatches a contact page delivered through the d callback as a CompanyContactListAction on
 * actionDispatcher. A non-empty page becomes Data.Items holding the cursor and one mapped row per
 * contact, and an empty page becomes Data.Empty.
 */
package companydetail.action

import androidx.datastore.preferences.protobuf.ContactPageHandler
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.feature.companydetail.CompanyInformationTabAction
import kotlinx.coroutines.CoroutineScope
import app.holder.Dispatcher
import app.model.company.ReactionState.ReactionResolver as CompanyContactEpoxyMapper
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver as CompanyInfoItemConvertMapper
import app.contact.CompanyContactRowMapper

class CompanyContactListUpdater(
    private val actionDispatcher: Dispatcher,
    private val coroutineScope: CoroutineScope,
    private val contactMapper: CompanyContactEpoxyMapper,
    private val detailMapper: CompanyInfoItemConvertMapper
) : ContactPageHandler(0) {

    override fun c(): CoroutineScope = coroutineScope

    override fun l(): Dispatcher = throw NullPointerException()

    /**
     * The cursor, null included, is passed on as given only when there are contacts. An empty page
     * drops it, so Data.Empty carries no cursor to page on from.
     */
    override suspend fun d(cursor: String?, contacts: List<CompanyContact>) {
        if (contacts.isNotEmpty()) {
            actionDispatcher.dispatch(CompanyContactListAction(CompanyInformationTabAction.Data.Items(
                cursor,
                contacts.map {
                    // Rows keep the contacts' order and use the two mappers passed to the
                    // constructor.
                    CompanyContactRowMapper.map(it, contactMapper, detailMapper)
                }
            )))
        } else {
            actionDispatcher.dispatch(
                CompanyContactListAction(CompanyInformationTabAction.Data.Empty)
            )
        }
    }
}
