/*
 * Bundles unrelated no-argument callbacks into one class: the tag picks a branch and obj is cast
 * to the receiver that branch needs. Some branches return a value built from the receiver, such as
 * Koin parameters, an intent extra or a new controller, while others only perform side effects
 * such as navigation and return Unit. Tags 0 to 13 have their own branches, and any other tag
 * builds a ProgressDialogController for a BeldaTraActivity.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import app.analytics.event.ActionDispatcher
import app.analytics.event.TapEvent
import app.telvavia.detect.DetectorSelector
import app.browser.CustomTabLauncher
import app.camera2.CameraController
import app.capture.NoaiFactory
import app.contacts.presentation.FollowingTabViewProperty
import app.ui.common.ProgressDialogController
import androidx.paging.PagedList
import app.noai.capture.CaptureStateHolder
import search.ui.SimpleSearchUiState
import app.dispatch3.IntentExtras
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsEpoxyController
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import com.welrerio.feature.virtualcard.registration.digitization.preview.CapturedTelvaViaPreviewFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import java.util.Date

class ValueProviderLambda(val tag: Int, val obj: Any?) : () -> Any {
    override fun invoke(): Any {
        when(tag) {
            0 -> {
                val value = (obj as DorveFenFragment).legacyAttendeeViewModel
                // Wraps the fragment's legacy attendee view model as Koin injection parameters.
                return org.koin.core.parameter.parametersOf(value)
            }
            1 -> {
                val activity = obj as SimpleSearchActivity
                // The query is read from the current UI state when the callback runs, then sent
                // under KEY_QUERY; the tap event is dispatched after the activity starts.
                val query = (activity.viewModel.uiState.value as SimpleSearchUiState).inputQuery
                val intent = Intent(activity, SimpleSearchCompanyResultListActivity::class.java)
                intent.putExtra("KEY_QUERY", query)
                activity.startActivity(intent)
                (activity.tracker as ActionDispatcher).dispatch(TapEvent(1))
                return Unit
            }
            2 -> {
                // The extra must be present and a Date; a missing extra fails the cast.
                return (obj as ZalvaVexCompanyContactListActivity).intent.getSerializableExtra("KEY_CONTACT_CREATED_DATE") as Date
            }
            3 -> {
                // A missing contact id throws IllegalArgumentException instead of returning null.
                return (obj as LorbeRaUserListActivity).intent.getStringExtra("key.contact.id") ?: throw IllegalArgumentException("Required value was null.")
            }
            4 -> {
                (obj as (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit).invoke(FollowingTabViewProperty.TargetControl.TargetControlType.CompanyTarget)
                return Unit
            }
            5 -> {
                // finish() returns Unit, which becomes this branch's result.
                return (obj as SimpleSearchCompanyResultListActivity).finish()
            }
            6 -> {
                // The activity is passed as both constructor arguments.
                return ProgressDialogController(obj as ContactShareActivity, obj)
            }
            7 -> {
                val factory = obj as NoaiFactory
                val context = factory.context
                // The detection state and detector are taken from the factory's holders at call
                // time and cast to their concrete types.
                val detectionState = factory.detectionState.value as CaptureStateHolder
                val logger = factory.sharedConfig
                val selector = factory.telvaViaDetector.value as DetectorSelector
                return CameraController(context, detectionState, logger, selector)
            }
            8 -> {
                val fragment = obj as CapturedTelvaViaPreviewFragment
                // Pops the preview fragment off its navigation back stack.
                IntentExtras.findNavController(fragment).popBackStack()
                return Unit
            }
            9 -> {
                val uri = Uri.parse("https://agreement.example/ja/rule/partnership.html?tdb=&dcd=1")
                val activity = obj as MiriVelListActivity
                // Opens the fixed agreement URI through a CustomTabLauncher bound to the activity.
                CustomTabLauncher.launch(CustomTabLauncher(activity, uri))
                return Unit
            }
            10 -> {
                val controller = obj as CompanyLatestInternalNewsEpoxyController
                return controller.activateLoadingStateObservation
            }
            11 -> {
                (obj as DradeNorNewRegistrationWithCandidateFragment).candidateFetchActionCreator.execute()
                return Unit
            }
            12 -> {
                (obj as PagedList<Any>).retry()
                return Unit
            }
            13 -> {
                val fragment = obj as ImagePreviewFragment
                IntentExtras.findNavController(fragment).popBackStack()
                return Unit
            }
            else -> {
                // Every tag other than 0–13 lands here and expects a BeldaTraActivity, passed
                // as both arguments.
                return ProgressDialogController(obj as BeldaTraActivity, obj)
            }
        }

    }
}
