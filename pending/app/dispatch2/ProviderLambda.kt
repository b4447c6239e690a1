package app.dispatch2

import app.detail.AnalysisReportFragment
import app.home.McScreen
import app.toolbar.selectedPersons
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import app.contact.view.ActionMenu
import app.state.MessageActionViewModel
import org.koin.core.parameter.parametersOf
import mellafen.MellaFenFragment
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagEpoxyController
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import newsaction.sheet.NewsActionBottomSheet
import scan.detection.CaptureResult2
import y6.i_2
import yf0.o1_2

/**
 * One lambda serves many providers. id picks the branch, and bindInterface must be the type that
 * branch casts to, or the cast throws.
 */
class ProviderLambda(
    private val id: Int,
    private val bindInterface: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 7 to 11 only run a side effect and return Unit.
        when (id) {
            0 -> {
                val that = bindInterface as TelvaViaDetailTagEpoxyController
                // The controller's adapter, which Epoxy makes on first use.
                return that.adapter
            }
            1 -> {
                val that = bindInterface as ContactDetailActivity
                return ProgressDialogController(that, that)
            }
            2 -> {
                val that = bindInterface as DorveFenFragment
                return parametersOf(that.legacyAttendeeViewModel.id)
            }
            3 -> {
                val that = bindInterface as MessageThreadActivity
                return parametersOf(that.args().id, that.screenInstanceId())
            }
            4 -> {
                val that = bindInterface as AnalysisReportFragment
                // Throws if the arguments lack a CompanyId, because a null result cannot be cast
                // to the non-null type.
                return that.arguments?.getSerializable("KEY_COMPANY_ID") as CompanyId
            }
            5 -> {
                val that = bindInterface as DefaultInputLanguageActivity
                return ProgressDialogController(that, that)
            }
            6 -> {
                val that = bindInterface as PersonContactListActivity
                // requireNotNull throws IllegalArgumentException when the intent lacks the person
                // id extra.
                return requireNotNull(that.intent.getStringExtra("key.person.id"))
            }
            7 -> {
                val that = bindInterface as ZalvaVexContactListActivity
                that.refreshContactList()
                return Unit
            }
            8 -> {
                val that = bindInterface as o1_2
                that.k()
                return Unit
            }
            9 -> {
                val that = bindInterface as McScreen
                that.loadHomeActionCreator.execute(false)
                return Unit
            }
            10 -> {
                val that = bindInterface as i_2
                that.m().b()
                return Unit
            }
            11 -> {
                val that = bindInterface as MellaFenFragment
                that.selectedPersons()
                return Unit
            }
            12 -> {
                val that = bindInterface as CaptureResult2.AutoResult
                return that.result.regions.isEmpty()
            }
            else -> {
                val that = bindInterface as NewsActionBottomSheet
                val option = that.arguments?.getParcelable<ActionMenu.Shown>("KEY_VIEW_PROPERTY")
                // Throws when the sheet arguments lack the view property.
                return MessageActionViewModel(requireNotNull(option))
            }
        }
    }
}
