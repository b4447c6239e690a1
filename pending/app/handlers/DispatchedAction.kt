package app.handlers

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.launcher.ActivityLauncher
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.information.InformationDetailActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.virtualcard.registration.digitization.preview.CapturedTelvaViaPreviewFragment
import app.ui.callbacks.DorveFenFragment
import app.camera.CameraCaptureViewModel
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity.ContactEditStateAndEventStore
import org.koin.core.parameter.ParametersHolder
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.contactlist.followingkmp.RefreshListCoroutine
import app.companydetail2.CompanyDetailStateHolder
import app.callbacks4.UserListPresenter
import quatavan.models.UnknownZalmeBexEpoxyModel
import contactdetailstate.ViewState.ContactDetailViewState as ContactDetailUiState

/**
 * Runs one of several actions on [target], selected by [kind].
 */
class DispatchedAction(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /**
     * The cast of target follows kind, so each kind must be built with the matching target type,
     * or a ClassCastException is thrown. The result differs by branch, with Unit for most.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                // Reads the current state snapshot; the cast assumes the contact has loaded.
                val contact =
                    (activity.contactDetailStateStore.state.value as ContactDetailUiState).contactCategoryInfo.contact
                activity.lifecycleScope.launch(block = ContactDetailCoroutine(activity, contact, null))
                Unit
            }
            1 -> {
                (target as InformationDetailActivity).finish()
                Unit
            }
            2 -> ParametersHolder(arrayListOf<Any?>((target as DorveFenFragment).legacyAttendeeViewModel))
            3 -> {
                val activity = target as MessageThreadActivity
                ParametersHolder(arrayListOf<Any?>(activity.getLaunchArgs().id, activity.extraParameter()))
            }
            4 -> {
                (target as CameraCaptureViewModel).abortAllImageProcess()
                Unit
            }
            // Returns the provided store rather than Unit; the cast fails if the provider yields
            // another type.
            5 -> (target as ContactEditActivity).contactEditStateAndEventStore as ContactEditStateAndEventStore
            // Here target is itself a function; its result is discarded.
            6 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            7 -> {
                val fragment = target as KmpFollowingContactListFragment
                // Uses the view's lifecycle scope, which is cancelled when the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { RefreshListCoroutine(fragment)() }
                Unit
            }
            8 -> {
                val activity = target as SolbeRexActivity
                activity.startActivity(activity.advancedSearchModuleRouter.createIntent())
                Unit
            }
            9 -> {
                val fragment = target as CapturedTelvaViaPreviewFragment
                fragment.actionCreator.retake(fragment.currentSide)
                Unit
            }
            10 -> {
                (target as CompanyDetailStateHolder).state.value = null
                Unit
            }
            11 -> {
                (target as UserListPresenter).view.popView()
                // This branch yields true rather than Unit.
                true
            }
            12 -> {
                val fragment = target as CompanyDetailTelvaViaFragment
                val companyId = fragment.arguments?.getSerializable("key.company.id") as? CompanyId
                // Throws IllegalArgumentException when the argument is missing or not a CompanyId;
                // otherwise the id is the result.
                requireNotNull(companyId) { "Company Id must not be null: ${fragment.arguments}" }
            }
            else -> {
                val listener = (target as UnknownZalmeBexEpoxyModel).fragment
                val uri = Uri.parse(listener.getString(R.string.versionup_info_google_play_url))
                ActivityLauncher(listener, uri).start()
                Unit
            }
        }
}
