/*
 * Routes events from several unrelated screens through one callback class. invoke casts the
 * incoming value and the stored target to the types its eventType expects, then calls the matching
 * private handler. The handlers cover forwarding a search query, capture states of the virtual
 * card camera, message thread selection, a returnable status result, binding a message state,
 * account setting events in the cropped photo upload activity, and drawing a top divider line. No
 * state is shared between handlers: each call works only on its argument and target.
 */
package app.telvavia.functions

import app.account.state.AccountSettingEvent
import actions.ActionThunk
import actions.ExtendedActionFunction
import actions.SecondaryActionFunction
import actions.TertiaryActionFunction
import android.app.Activity
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import callbacks.CaptureCompletionLambda
import capture.CaptureState
import virtualcard4.toVirtualCardImage
import com.welrerio.R
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.SwitchActionFunction
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.message.MessageThreadAdapter
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import app.listeners2.DeferredAction
import app.screen2.CapturedCardAction
import navutil.SafeNavigation as ComposeChangedFlags
import drasalin.DrasaLinText
import app.navigation2.ThreadWithItems
import navigate.NavigateFinishLambda
import app.telvavia.functions.NavigateLambda
import app.persondetail.ReturnableResult
import app.ui.common.ProgressDialogController
import message.MessageState
import app.theme.ColorPalette
import util.DisplayUtil

/**
 * Single callback type shared by several screens; [eventType] selects which
 * handler runs and [target] is the object that handler works on.
 */
class ScreenEventHandler(
    eventType: Int,
    target: Any,
) : (Any) -> Unit {

    /**
     * Fixed at construction, so a given instance always dispatches to the same handler and always
     * casts target to that handler's type.
     */
    private val eventType = eventType
    private val target = target

    /**
     * Values 0 to 5 select their own handler, and every other value, including negative ones, goes
     * to the drawing handler. A mismatched argument or target type fails with ClassCastException
     * at the handler's cast.
     */
    override fun invoke(p1: Any) {
        when (eventType) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            2 -> invoke2(p1)
            3 -> invoke3(p1)
            4 -> invoke4(p1)
            5 -> invoke5(p1)
            else -> invoke6(p1)
        }
    }

    /**
     * Forwards the current text of the event's query to the target callback. For example, a query
     * holding "jap" calls target("jap").
     */
    private fun invoke0(p1: Any) {
        val event = p1 as DrasaLinText
        (target as (String) -> Unit).invoke(
            event.query.value,
        )
    }

    private fun invoke1(p1: Any) {
        val state = p1 as CaptureState
        val fragment = target as VirtualCardSimpleCameraFragment
        // The binding receives every capture state first, including the ones the when below
        // ignores, so the layout follows the state even when no further action runs.
        fragment.binding.setViewModel(state)

        when (state) {
            is CaptureState.OneSideFrontImageTakeSucceeded -> {
                val capturedTelvaVia = CapturedVirtualTelvaVia(
                    frontImage = state.capturedTelvaVia.frontImage.toVirtualCardImage(),
                    backImage = null,
                    language = state.jaldeRio,
                    captureMode = CaptureMode.FRONT_SIDE_ONLY,
                )
                // Navigation happens before the ready-state action creator is told about the
                // state, and the both-sides result uses the same order.
                val navController = fragment.findNavController()
                ComposeChangedFlags.navigate(
                    navController,
                    R.id.destination_virtual_card_simple_camera,
                    CapturedCardAction(capturedTelvaVia = capturedTelvaVia),
                )
                fragment.virtualCardCameraReadyStateActionCreator.dispatchCameraState(state)
            }

            is CaptureState.BothSideFrontImageTakeSucceeded -> {
                // The torch is switched on again only when the light checkbox is checked; otherwise it
                // stays off.
                if (fragment.binding.gridCheckBox.isChecked) {
                    fragment.setFlashlight(true)
                }
                // Only the front of a two-sided card is done at this point, so instead of
                // navigating this branch starts the flip animation with three callbacks built on
                // the fragment.
                val context = fragment.requireContext()
                val frontSideTriggerAction = ActionThunk(8, fragment)
                val captureAgainAction = NavigateLambda(8, fragment)
                fragment.service.startFlipAnimation(
                    context,
                    fragment.binding.statusText,
                    fragment.binding.labelText,
                    frontSideTriggerAction,
                    captureAgainAction,
                    NavigateFinishLambda(11, fragment),
                )
            }

            is CaptureState.BothSideBackImageTakeSucceeded -> {
                val context = fragment.requireContext()
                val backSideTriggerAction = DeferredAction(5, fragment)
                val captureAgainAction = SwitchActionFunction(10, fragment)
                fragment.service.startFadeAnimation(
                    context,
                    fragment.binding.statusText,
                    fragment.binding.labelText,
                    backSideTriggerAction,
                    captureAgainAction,
                    CaptureCompletionLambda(11, fragment),
                )
                // The fade animation is started and navigation follows right away in the same
                // call. A missing back image stays null through the ?. conversion while the mode
                // is still BOTH_SIDES.
                val navController = fragment.findNavController()
                val frontImage = state.capturedTelvaVia.frontImage.toVirtualCardImage()
                val backImage = state.capturedTelvaVia.backImage?.toVirtualCardImage()
                val capturedTelvaVia = CapturedVirtualTelvaVia(
                    frontImage = frontImage,
                    backImage = backImage,
                    language = state.jaldeRio,
                    captureMode = CaptureMode.BOTH_SIDES,
                )
                ComposeChangedFlags.navigate(
                    navController,
                    R.id.destination_virtual_card_simple_camera,
                    CapturedCardAction(capturedTelvaVia = capturedTelvaVia),
                )
                fragment.virtualCardCameraReadyStateActionCreator.dispatchCameraState(state)
            }

            is CaptureState.SideChange -> {
                // Every side change vibrates once. Only the change to the front side also starts
                // the fade animation between the two labels.
                val context = fragment.requireContext()
                DisplayUtil.vibrate(context)
                if (state.isBackSide) {
                    val text = fragment.getString(R.string.telvavia_snap_side_setting_button_dual_text)
                    fragment.binding.guideTextLayout.setMessageText(text)
                } else {
                    val text = fragment.getString(R.string.telvavia_snap_side_setting_button_single_text)
                    fragment.binding.guideTextLayout.setMessageText(text)
                    val context2 = fragment.requireContext()
                    val frontLabel = fragment.binding.statusText
                    val backLabel = fragment.binding.labelText
                    fragment.service.startFadeAnimation(
                        context2,
                        frontLabel,
                        backLabel,
                        SecondaryActionFunction(7, fragment),
                        TertiaryActionFunction(8, fragment),
                        ExtendedActionFunction(11, fragment),
                    )
                }
            }

            else -> Unit
        }
    }

    private fun invoke2(p1: Any) {
        // Passes the selected thread straight to the adapter's listener without touching the
        // adapter's own data.
        val data = p1 as ThreadWithItems
        val adapter = target as MessageThreadAdapter
        adapter.listener.onThreadSelected(data)
    }

    private fun invoke3(p1: Any) {
        val result = p1 as ReturnableResult
        val activity = target as PersonDetailActivity
        // On Success2 the activity is told loading ended, its view is updated, and then the status
        // is stored on the activity. Any other result only shows the error through the static
        // helper and leaves the stored status unchanged.
        if (result is ReturnableResult.Success2) {
            activity.onReturnableStatusLoaded()
            activity.updateReturnableStatus(result.returnableStatus)
            activity.returnableStatus = result.returnableStatus
        } else {
            PersonDetailActivity.showReturnableStatusError(activity)
        }
    }

    private fun invoke4(p1: Any) {
        val state = p1 as MessageState
        val fragment = target as ZenveTroFragment
        fragment.binding.setMessageState(state)
    }

    private fun invoke5(p1: Any) {
        val event = p1 as AccountSettingEvent
        val activity = target as UploadCroppedPhotoActivity
        // The progress dialog is dismissed for every event before the event is handled, including
        // Save, where the activity stays open.
        with(activity) {
            (lazyView.value as ProgressDialogController).dismissIfStarted()

            when (event) {
                // Cancel finishes with RESULT_OK, while Start, Reset and Retry all finish with the
                // custom code 8. Only Save keeps the activity running and shows the
                // cropping-failed toast.
                AccountSettingEvent.Cancel -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                AccountSettingEvent.Start -> {
                    setResult(8)
                    finish()
                }
                AccountSettingEvent.Save -> {
                    Toast.makeText(
                        this,
                        R.string.account_setting_photo_cropping_failed_error_text,
                        Toast.LENGTH_LONG,
                    ).show()
                }
                AccountSettingEvent.Reset -> {
                    setResult(8)
                    finish()
                }
                AccountSettingEvent.Retry -> {
                    setResult(8)
                    finish()
                }
            }
        }
    }

    private fun invoke6(p1: Any) {
        // Draws a line along the top edge (y = 0) from the left side to the full width. The 1.dp
        // stroke is converted with the target Density, so a density of 2.0 gives a 2 px stroke.
        val drawScope = p1 as DrawScope
        drawScope.drawLine(
            color = ColorPalette.color08,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = with(target as Density) { 1.dp.toPx() },
        )
    }
}
