package actions

import appinfo.AppInfo
import client.ClientInfo
import com.google.android.material.navigation.NavigationView
import com.welrerio.R
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import com.welrerio.legacy.presentation.signin.IntuneAuthenticationActivity
import contactaction.CancelDeleteContactMessage
import detail.DetailFragment
import app.toolbar.ActivityExtensions
import org.koin.core.parameter.parametersOf
import app.signin2.ProgressController

// Zero-argument callback that runs the action selected by [kind] against [target].
class SecondaryActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The cast in each branch must match kind, or a ClassCastException is thrown. Any kind outside
     * 0..12 takes the else branch and needs an IncomingCallSettingActivity.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> parametersOf((target as NewPasswordSetActivity).passwordSetViewModel.formState.value.token)
            1 -> {
                ActivityExtensions.hideKeyboard(target as MellaFenActivity)
                Unit
            }
            2 -> {
                (target as ContactDetailActivity).preFinishActionCreator.dispatcher.dispatch(CancelDeleteContactMessage)
                Unit
            }
            3 -> {
                val activity = target as MessageThreadActivity
                // These are positional parameters: thread id first, then initial message id.
                // Anything reading them by position depends on this order.
                parametersOf(activity.threadArgs().threadId, activity.initialMessageId())
            }
            4 -> {
                val activity = target as ContactEditActivity
                val state = ContactEditActivity.editingStateOf(activity.contactEditStateAndEventStore)
                if (state != null) {
                    ContactEditActivity.moveAttendeeFocus(activity, state, ContactEditActivity.FocusPosition.END)
                }
                Unit
            }
            5 -> {
                val activity = target as IntuneAuthenticationActivity
                ProgressController(activity, activity)
            }
            6 -> parametersOf((target as DetailFragment).args().id)
            7 -> {
                (target as VirtualCardSimpleCameraFragment).binding.captureButton.setOnClickListener(null)
                Unit
            }
            8 -> {
                (target as SingleSelectInputLanguageActivity).finish()
                Unit
            }
            9 -> {
                (target as IxveNorListActivity).finish()
                Unit
            }
            10 -> {
                val appInfo = target as AppInfo
                // The argument order is OS version, device model, app version. Swapping two of
                // these values would still compile.
                ClientInfo(appInfo.osVersion, appInfo.deviceModel, appInfo.appVersion)
            }
            // This is null when the current layout has no view with this id.
            11 -> (target as MainActivity).findViewById<NavigationView>(R.id.navigation)
            // Only the first element is used. An empty list throws IndexOutOfBoundsException.
            12 -> ((target as ArrayList<*>)[0] as kotlin.reflect.KType).classifier
            else -> {
                (target as IncomingCallSettingActivity).finish()
                Unit
            }
        }
    }
}
