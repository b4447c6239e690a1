package actions

import actiondispatch.Action
import app.flux.ActionDispatcher
import android.net.Uri
import android.view.MenuItem
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import browser.UrlLauncher
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import app.contactedit2.ContactSectionKey as SelectDialogAction
import app.message.common.EditableMessageUserAdapter as ItemListAdapter
import app.message.common.MessageUserModel as ListItem
import loading.LoadingController
import loadingaction.LoadingAction
import loadingrequest.LoadingRequest
import mainui.MainUiVisibility
import app.telvavia.manualinput.ManualInputMode as ManualInputType
import app.passwordreset.EditConfirmPasswordAction as InputNewPasswordAction
import app.virtualcard.sharing.NotificationOptionState

/**
 * Runs one of several fixed actions chosen by kind, with p1 as the argument. Both target and p1
 * are cast to the types that kind expects. Kinds above 10 fall through to the list-item case.
 */
class EventHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds kind 4 with the controller as target. The request is not kept.
     */
    constructor(controller: LoadingController, request: LoadingRequest) : this(4, controller)

    override fun invoke(p1: Any?): Any? {
        val target = target
        return when (kind) {
            0 -> {
                val text = p1 as String
                (target as NewPasswordSetActivity).edgeToEdgeViewModel
                    .dispatcher.dispatch(InputNewPasswordAction(text))
                Unit
            }

            1 -> {
                val groupId = p1 as String
                (target as ContactEditActivity)
                    .showSelectDialogActionCreator
                    .dispatcher.dispatch(SelectDialogAction.Group(groupId))
                Unit
            }

            2 -> {
                val action = p1 as Action
                (target as ActionDispatcher).dispatch(action)
                Unit
            }

            3 -> {
                val event = p1 as Boolean
                val fragment = target as UrlSharingSecurityAndNotificationSettingFragment

                // The action below is dispatched only when the settings store holds a notification
                // setting.
                (fragment.notificationSettingStateStore.state.value
                    as? NotificationOptionState.NotificationSetting2)?.setting?.let {
                    fragment.shareUseCase.execute(it, event)
                }
                Unit
            }

            4 -> {
                // A null throwable means no error, so nothing is dispatched. Only a failure sends
                // FAILED.
                if (p1 as Throwable? != null) {
                    (target as LoadingController).dispatcher.dispatch(LoadingAction.FAILED)
                }
                Unit
            }

            5 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // For this kind, target is the description text rather than an owner object.
                receiver.contentDescription = target as String
                receiver.role = Role.Image
                Unit
            }

            6 -> {
                val url = p1 as String
                val uri = Uri.parse(url)
                UrlLauncher(target as CompanyDetailSocActivity, uri).launch()
                Unit
            }

            7 -> {
                val scope = p1 as ConstrainScope
                val anchor = target as ConstraintLayoutBaseScope.VerticalAnchor

                scope.end.linkTo(anchor, 8.dp, 8.dp)
                scope.start.linkTo(scope.parent.start)
                Unit
            }

            8 -> {
                val text = p1 as String
                (target as VallaNixActivity)
                    .viewModel
                    .onAction(VallaNixAction.InputChanged(text))
                Unit
            }

            9 -> {
                val activity = target as MainActivity
                when (p1 as MainUiVisibility) {
                    MainUiVisibility.Visible -> activity.updateVisibility(true)
                    MainUiVisibility.Hidden -> activity.updateVisibility(false)
                }
                Unit
            }

            10 -> {
                // The cast only checks the type; the item itself is not used. The value posted is
                // whether the input type is vCard import.
                p1 as MenuItem
                val viewModel = target as ManualInputActivity
                viewModel.importSelection.postValue(viewModel.inputType == ManualInputType.BARCODE_READER)
                Unit
            }

            else -> {
                // A null listener means the selection is dropped without error.
                val item = p1 as ListItem
                ((target as ItemListAdapter).owner as ItemListAdapter.OnUserClickListener?)
                    ?.onMemberSelected(item)
                Unit
            }
        }
    }
}
