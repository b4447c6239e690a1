package actions

import app.callbacks2.AdvancedSearchResultPresenter
import app.callbacks4.UserListPresenter
import app.companydetail.ui.ContentState
import app.handlers.MellaFenPresenter
import app.passwordreset.EditPasswordAction
import app.setting.NotificationSettingHost
import app.toolbar.ViewExtensions
import app.virtualcard.sharing.NotificationOptionState.NotificationOption
import com.welrerio.domain.entity.MessageUser
import com.welrerio.feature.zenroza.vallanix.CandidateField
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import drasalin.DrasaLinText
import notification3.UnreadStatus
import toast.util.Toaster

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class MultiActionLambda(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any? {
  /**
   * Each branch casts input and target to the types its kind expects; a mismatch throws
   * ClassCastException instead of being skipped.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(input: Any?): Any? {
    // Results differ by kind: true for 1 and 9, a Boolean match for 5, and Unit for every other
    // kind.
    return when (kind) {
      0 -> {
        val password = input as String
        val viewModel = (target as NewPasswordSetActivity).viewModel
        viewModel.dispatcher.dispatch(EditPasswordAction(password))
        Unit
      }
      // Input is ignored; the retry click is bound to the presenter's onRetryButtonClick.
      1 -> {
        val activity = (target as AdvancedSearchResultPresenter).activity
        activity.errorMessageView().setOnRetryClick(activity.presenter()::onRetryButtonClick)
        true
      }
      // Only the query text is passed on, not the whole DrasaLinText.
      2 -> {
        val searchText = input as DrasaLinText
        (target as (String) -> Any?).invoke(searchText.query.query)
        Unit
      }
      3 -> {
        (target as MellaFenPresenter).fragment.adapter.refresh()
        Unit
      }
      // Inputs that are not a NotificationOption are ignored, so no toast is shown and no switch
      // is reset.
      4 -> {
        when (input) {
          is NotificationOption -> {
            val sharingSecuritySetting = target as UrlSharingSecurityAndNotificationSettingFragment
            when (input) {
              NotificationOption.NotificationOn -> Toaster.show(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.error_api_network_error_text,
                0,
              )
              NotificationOption.NotificationOff -> Toaster.show(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.state_transition_standard_toast_message_error_unauthorized,
                0,
              )
              NotificationOption.NotificationDefault -> Toaster.show(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.error_api_unknown_error_text,
                0,
              )
            }
            // Restore the switches to the last known setting
            val notificationSetting = sharingSecuritySetting.notificationSettingStateStore.state
            // With no stored setting, the switches keep whatever state they currently show.
            if (notificationSetting != null) {
              sharingSecuritySetting.binding.receivedOwnEcardNotificationSwitch.isChecked =
                notificationSetting.isReceivedOwnEcardNotificationEnabled
              sharingSecuritySetting.binding.repliedEcardNotificationSwitch.isChecked =
                notificationSetting.isRepliedEcardNotificationEnabled
              sharingSecuritySetting.binding.ecardSecurityNotificationSwitch.isChecked =
                notificationSetting.isEcardSecurityNotificationEnabled
            }
          }
          else -> {}
        }
        Unit
      }
      // Users match by userId only; their other fields are not compared.
      5 -> (input as MessageUser).userId == (target as MessageUser).userId
      6 -> {
        val contactItem = input as ContentState.Loaded.Resource.ContactItem
        val activity = target as CompanyDetailSocActivity
        activity.startActivity(activity.companyDetailModuleRouter.financeIntent(contactItem.companyId, contactItem.companyName, contactItem.financeAndPerformance, contactItem.isFinancialInfoPublic))
        Unit
      }
      7 -> {
        val text = input as String
        (target as VallaNixActivity).draftSaveZenroZaCandidateActionCreator.dispatch(CandidateField.Building(text))
        Unit
      }
      8 -> {
        val unreadStatus = input as UnreadStatus
        // Any state other than Loaded leaves the current icon untouched.
        if (unreadStatus is UnreadStatus.Loaded) {
          val activity = target as MainActivity
          val drawable = if (unreadStatus.isExistsUnreadMessage) {
            com.welrerio.R.drawable.ic_header_message_with_badge
          } else {
            com.welrerio.R.drawable.ic_header_message
          }
          val menuItem = activity.binding.toolbar.menu.findItem(com.welrerio.R.id.menu_message)
          menuItem.setIcon(drawable)
        }
        Unit
      }
      9 -> {
        (target as UserListPresenter).view.showErrorMessage()
        true
      }
      else -> {
        val activity = (target as NotificationSettingHost).activity
        val progressBar = activity.binding.progressBar
        ViewExtensions.setVisible(progressBar, true)
        val scrollView = activity.binding.content
        ViewExtensions.setVisible(scrollView, false)
        val errorMessageView = activity.binding.unknownError
        ViewExtensions.setVisible(errorMessageView, false)
        val messageView = activity.binding.networkError
        ViewExtensions.setVisible(messageView, false)
        Unit
      }
    }
  }
}
