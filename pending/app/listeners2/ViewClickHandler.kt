package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.event.CaptureTapEvent
import app.analytics.event.MiscTapEvents
import app.analytics.event.Tracker
import app.telvavia.model.OnboardingStep
import app.bizcardselect.TelvaViaSelectPermissions
import app.contact.viewstate.ContactViewState
import app.permission.PermissionUtils
import app.ui.callbacks2.ConfirmDialog
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import io.IncomingCatchAction
import io.IncomingCatchEvent
import java.lang.ref.WeakReference
import java.util.Arrays

// Shared click listener; actionId selects which screen's handler runs on target.
public final class ViewClickHandler(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * actionId picks the branch, and target is cast to that branch's type, so a target of the
     * wrong type throws ClassCastException on the first tap.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                with(target as CapturedTelvaViaDetailActivity) {
                    val state = viewModel
                    // Ask once about multiple languages while the account culture is still unset.
                    if (state.jaldeRio == JaldeRio.NOT_SET &&
                        !state.localSettings.sharedPreferences.getBoolean("KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM", false)
                    ) {
                        // The card id goes into the dialog's arguments bundle, which the
                        // FragmentManager restores when it recreates the dialog.
                        val id = CapturedTelvaViaId(viewModel.capturedTelvaViaId)
                        val dialog = ConfirmDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("key.captured.telvavia.id", id)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "TAG_INPUT_MULTIPLE_LANGUAGE_CONFIRM")
                    } else {
                        val step = OnboardingStep.InitialSelect(viewModel.getLanguageSet(), true)
                        // Request code 1 is how this result is told apart in onActivityResult.
                        startActivityForResult(inputLanguageModuleRouter.inputLanguageIntent(step), 1)
                    }
                }
            }

            1 -> {
                with(target as ContactEditActivity) {
                    (tracker as Tracker).track(MiscTapEvents(3))
                    val intent = Intent(this, SelectScheduleActivity::class.java).apply {
                        // viewState.value must be a non-null ContactViewState, or this cast
                        // throws.
                        val state = contactEditViewModel.viewState.value as ContactViewState
                        // The overwrite warning reflects unsaved changes at tap time only.
                        val shouldWarningOverwriting = state.hasUnsavedChanges()
                        putExtra("KEY_SHOULD_WARNING_OVERWRITING", shouldWarningOverwriting)
                    }
                    resultLauncher.launch(intent)
                }
            }

            2 -> {
                with(target as CallActivity) {
                    incomingCatchActionCreator.dispatcher.dispatch(IncomingCatchAction(IncomingCatchEvent.Clicked))
                }
            }

            else -> {
                with(target as TelvaViaSelectFragment) {
                    val permissions = TelvaViaSelectPermissions.CAMERA_PERMISSIONS
                    // Only the first entry of CAMERA_PERMISSIONS is checked here, though the
                    // requests below pass the whole array.
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *Arrays.copyOf(permissions, 1))) {
                        val navController = findNavController()
                        val args = Bundle()
                        // Navigate only while the selection screen is still the current destination.
                        if (navController.currentDestination?.id == R.id.destination_biz_card_select) {
                            navController.navigate(R.id.action_capture_biz_card, args)
                        }
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *Arrays.copyOf(permissions, 1))) {
                        // Both request branches use code 0, so onRequestPermissionsResult cannot
                        // tell which one ran.
                        WeakReference(this).get()?.requestPermissions(permissions, 0)
                    } else {
                        requestPermissions(permissions, 0)
                    }
                    // The tap event is sent in every branch, whether or not permission is granted.
                    tracker.dispatch(CaptureTapEvent(7))
                }
            }
        }
    }
}
