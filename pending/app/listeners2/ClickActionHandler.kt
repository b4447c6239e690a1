package app.listeners2

import android.view.View
import app.screen.ClickCallback
import app.analytics.event.SearchEvent2
import app.telvavia.model.OnboardingStep
import notification.epoxy.ContactScreenState
import app.imagesource.ImageSourcePermissions
import app.permission.PermissionUtils
import app.handlers.ContactShareBottomSheet as ShareDialogFragment
import registrationstate.RegistrationState
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ImageSourceSelector
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ImageSourceSelector.ImageSource
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import java.lang.ref.WeakReference
import java.util.Arrays

// Shared click listener; actionId selects which screen's handler runs on target.
public final class ClickActionHandler(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * actionId picks the branch; a target of the wrong type throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                with(target as CapturedTelvaViaDetailActivity) {
                    val step = OnboardingStep.InitialSelect(viewModel.getLanguageSet(), false)
                    startActivityForResult(inputLanguageModuleRouter.inputLanguageIntent(step), 1)
                }
            }

            1 -> {
                with(target as CallActivity) {
                    callManager.reset()
                    finish()
                }
            }

            2 -> {
                with(target as ValraTecFragment) {
                    // param is null unless the smart-entry state is Done, and execute then
                    // receives null.
                    val param = (screenStore.state.value as? RegistrationState.VirtualCardRegistrationStarted)?.param
                    dialogHandler.execute(args.capturedTelvaVia, param)
                }
            }

            3 -> {
                with(target as ContactScreenState) {
                    listener.onRepliedVirtualCard(notification)
                }
            }

            4 -> {
                with(target as ImageSourceSelector) {
                    val permissions = ImageSourcePermissions.CAMERA_PERMISSIONS
                    // Only the first entry of CAMERA_PERMISSIONS is checked.
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *Arrays.copyOf(permissions, 1))) {
                        listener?.onSourceSelected(ImageSource.CAMERA)
                        // dismissAllowingStateLoss does not throw if the fragment's state has
                        // already been saved.
                        dismissAllowingStateLoss()
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *Arrays.copyOf(permissions, 1))) {
                        // Both request branches use code 2.
                        WeakReference(this).get()?.requestPermissions(permissions, 2)
                    } else {
                        requestPermissions(permissions, 2)
                    }
                }
            }

            5 -> {
                (target as ClickCallback).invoke()
            }

            else -> {
                with(target as ShareDialogFragment) {
                    tracker.track(SearchEvent2(2))
                    val shareUrl = arguments?.let {
                        // Because of the "" default, shareUrl is null only when arguments is null.
                        it.getString("KEY_VIEWER_LINK", "")
                    }

                    // A missing or blank URL skips sharing, but the dialog is still dismissed.
                    if (shareUrl != null && !shareUrl.isBlank()) {
                        textShareHelper.share(activity, shareUrl)
                    }
                    dismiss()
                }
            }
        }
    }
}
