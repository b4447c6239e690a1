package app.contactedit

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import actioncreator.ApiActionScope
import actioncreator.ApiFailureHandler
import actioncreator.BadRequestHandler
import actioncreator.ClientErrorHandler
import actioncreator.HttpUnavailableHandler
import actioncreator.InternalServerErrorHandler
import actioncreator.IoErrorHandler
import actioncreator.MessageErrorHandler
import actioncreator.UnauthorizedHandler
import actioncreator.UnknownErrorHandler
import app.error.ApiErrorHandler
import actioncreator.ApiErrorHandler as PaymentRequiredHandler
import shareholder.ShareholderPropertyFactory as ShareholdersCsvFormatter
import app.persondetail.ui.ContactDetailHost
import app.contactevent.ContactEdit
import app.events.ClickEvent
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import feature.invitationimport.InvitationImportFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import app.recentlyviewed.RecentlyViewedItemsFragment as ContactListFragment
import app.recentlyviewed2.RecentlyViewedState
import drasalin.DrasaLinText
import com.welrerio.domain.entity.Shareholder
import com.welrerio.domain.entity.UserId
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.TelvaViaRelatedItems
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.core.module.Module
import org.koin.dsl.bind

// Runs one of several unrelated callbacks, chosen by [kind], against [target].
class ContactEditCallbacks(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and target to the types its kind expects. A mismatch throws
     * ClassCastException instead of being skipped. Every branch except 4 returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val date = p1 as Date
                val c = target as ContactEditActivity
                c.viewModel.onAction(ContactEdit.DateChanged(date))
            }
            1 -> {
                val query = p1 as DrasaLinText
                val c = target as SimpleSearchActivity
                // Both tab-change jobs are cancelled before the query search starts. A null job is
                // skipped.
                c.allTelvaViaTabChangedActionCreator.job?.cancel(null)
                c.myTelvaViaTabChangedActionCreator.job?.cancel(null)
                val actionCreator = c.simpleSearchByQueryActionCreator
                actionCreator.execute(query.query.value)
            }
            2 -> {
                val errorCallbacks = p1 as ApiErrorHandler.ErrorCallbacks
                val actionScope = target as ApiActionScope
                // One handler per error category, all bound to the same action scope, each handed
                // the failure it handles (the same handlers as actioncreator.createHandler).
                errorCallbacks.onRedirect {
                    MessageErrorHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onBadRequest {
                    BadRequestHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onUnauthorized {
                    UnauthorizedHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onServerError {
                    InternalServerErrorHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onForbidden {
                    ClientErrorHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onNotFound {
                    ApiFailureHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onUnavailable {
                    HttpUnavailableHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onPaymentRequired {
                    PaymentRequiredHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onUnknown {
                    UnknownErrorHandler(
                        it,
                        actionScope
                    ).handle()
                }
                errorCallbacks.onNetworkError {
                    IoErrorHandler(
                        it,
                        actionScope
                    ).handle()
                }
            }
            3 -> {
                val it = p1 as UserId
                val c = target as KmpFollowingContactListFragment
                // loadUser runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                c.lifecycleScope.launch {
                    c.loadUser(it)
                }
            }
            4 -> {
                val shareholders = p1 as List<*>
                val formatter = target as ShareholdersCsvFormatter
                val resource = formatter.resources
                val name =
                    resource.getString(R.string.company_detail_information_shareholders_name)
                val numberOfShares =
                    resource.getString(R.string.company_detail_information_shareholders_number_of_share)
                val shareRatio =
                    resource.getString(R.string.company_detail_information_shareholders_share_ratio)
                // The header is the three localized column names ending in "\n". Rows are joined
                // by "\n" with no trailing newline, so three shareholders give a header line plus
                // three row lines.
                return "$name,$numberOfShares,$shareRatio\n" +
                    formatter.toShareholderItems(shareholders.map { it as Shareholder? })
                        .joinToString("\n") { "${it.name},${it.numberOfShare},${it.shareRatio}" }
            }
            5 -> {
                val id = p1 as String
                val fragment = target as OwnTelvaViaFragment
                val context = fragment.context
                // context is null while the fragment is detached, and then the edit screen is not
                // opened. Request code 1 identifies this launch.
                if (context != null) {
                    fragment.startActivityForResult(
                        ElbeNiaActivity.createIntent(
                            context,
                            id
                        ), 1
                    )
                }
            }
            6 -> {
                // The String argument is cast but otherwise unused.
                p1 as String
                val c: ContactDetailHost = target as ContactDetailHost
                val it = c.person
                // Nothing happens when the host has no person.
                if (it != null) {
                    val context: Context = c.navigator.context
                    val intent = Intent(context, PersonContactListActivity::class.java)
                    intent.putExtra("key.person.id", it.personId)
                    intent.putExtra("key.external.attendee", ObvaTec.createInstance(it))
                    // The person id and an ObvaTec built from the same person are both
                    // passed. Request code 2 identifies this launch.
                    c.startActivityForResult(intent, 2)
                }
            }
            7 -> {
                // The click event is only type-checked and not otherwise used.
                p1 as ClickEvent
                val c = target as InvitationImportFragment
                c.presenter.container.onConfirm()
            }
            8 -> {
                val it = p1 as TelvaViaRelatedItems
                val c = target as TelvaViaDetailActivity
                val factory = c.imagePreviewModuleRouter
                c.startActivity(factory.createPreviewIntent(TelvaViaId(it.id)))
            }
            9 -> {
                val module = p1 as Module
                val application = target as WelrerioApplication
                // Registers the application as a single Koin instance under Application and binds
                // it to Context as well, so both types resolve to the same object.
                module.single<Application> { application } bind Context::class
            }
            10 -> {
                val it = p1 as RecentlyViewedState
                val c = target as ContactListFragment
                // States other than Found and NoResultsFound leave the list unchanged; no results
                // empties it.
                if (it is RecentlyViewedState.Content.Found) {
                    c.controller.setData(it)
                } else if (it is RecentlyViewedState.Content.NoResultsFound) {
                    c.controller.setData(null)
                }
            }
            else -> {
                // Any kind outside 0–10 ends up here. Its casts fail if the arguments are not of
                // these types.
                p1 as ClickEvent
                val c = target as OwnTelvaViaFragment
                (c.requireActivity() as PersonDetailActivity).progressDialogController.show()
            }
        }
        return Unit
    }
}
