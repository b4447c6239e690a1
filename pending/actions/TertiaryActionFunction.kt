package actions

import appinfo.AppInfo
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.obvatec.ObvaTecEpoxyController
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import contactaction.TapCancelEditDialogOk
import detail.DetailFragment
import app.ui.common.ProgressDialogController
import app.information.InformationListPresenter
import app.dispatch3.IntentExtras
import org.koin.core.parameter.parametersOf

// Zero-argument callback that runs the action selected by [kind] against [target].
class TertiaryActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * Any kind outside 0..11 takes the else branch. That branch needs a CompanyContactListActivity
     * whose intent carries "key.company.id", and a missing extra throws there.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> parametersOf((target as NewPasswordSetActivity).passwordSetViewModel.formState.value.token)
            1 -> {
                (target as ContactDetailActivity).preFinishActionCreator.dispatcher.dispatch(TapCancelEditDialogOk)
                Unit
            }
            2 -> {
                val activity = (target as InformationListPresenter).activity
                // The presenter is captured when the listener is set, not when retry is clicked.
                activity.errorViewHandler().setOnRetryClickListener(activity.presenter::onRetryButtonClick)
                Unit
            }
            3 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
            4 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            5 -> {
                (target as TelvaViaHoldersActivity).finish()
                Unit
            }
            6 -> {
                val activity = target as PasswordResetActivity
                ProgressDialogController(activity, activity)
            }
            7 -> parametersOf((target as DetailFragment).args().id)
            8 -> {
                (target as VirtualCardSimpleCameraFragment).setCaptureButtonListener()
                Unit
            }
            9 -> (target as ObvaTecEpoxyController).obvaTecItemClickListener.onDismiss()
            10 -> (target as AppInfo).applicationId
            // An absent tag list throws IllegalStateException with this message instead of
            // yielding an empty list.
            11 -> IntentExtras.getParcelableArrayList<Any>((target as PersonDetailTagEditActivity).intent, "key.selected.tags") ?: throw IllegalStateException("tag list must be set")
            else -> (target as CompanyContactListActivity).intent.getSerializableExtra("key.company.id") as CompanyId
        }
    }
}
