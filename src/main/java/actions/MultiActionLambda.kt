/*
 * Packs several unrelated single-argument callbacks into one function object, and kind picks which
 * branch runs on every invoke. Each branch casts input and target to the types that branch
 * expects, so a kind paired with a target or input of the wrong type throws ClassCastException.
 * Kinds 1 and 9 return true, kind 5 returns a Boolean match result, and every other branch returns
 * Unit. Any kind outside 0 to 9, negatives included, falls into the else branch.
 */
package actions

import app.callbacks2.AdvancedSearchResultPresenter
import app.callbacks4.UserListPresenter
import app.companydetail.ui.ContentState
import app.handlers.MellaFenPresenter
import app.passwordreset.EditPasswordAction
import settings.NotificationSettingPresenter as NotificationSettingHost
import app.virtualcard.sharing.NotificationOptionState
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
import android.widget.Toast

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class MultiActionLambda(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(input: Any?): Any? {
    // kind is fixed at construction, so a given instance takes the same branch on every call,
    // whatever input it receives.
    return when (kind) {
      0 -> {
        val password = input as String
        val viewModel = (target as NewPasswordSetActivity).deepLinkViewModel
        viewModel.dispatcher.dispatch(EditPasswordAction(password))
        Unit
      }
      1 -> {
        val activity = (target as AdvancedSearchResultPresenter).activity
        // A bound reference to the presenter's onRetryButtonClick is passed, so a retry reaches
        // that same presenter instance held by the activity.
        activity.adapter.showRetry(activity.presenter::onRetryButtonClick)
        true
      }
      // Only the query text is passed on, not the whole DrasaLinText.
      2 -> {
        val searchText = input as DrasaLinText
        (target as (String) -> Any?).invoke(searchText.query.value)
        Unit
      }
      3 -> {
        (target as MellaFenPresenter).loadColleagues(0)
        Unit
      }
      4 -> {
        // Inputs that are not a NotificationOption do nothing here, and the branch still returns
        // Unit.
        when (input) {
          is NotificationOption -> {
            val sharingSecuritySetting = target as UrlSharingSecurityAndNotificationSettingFragment
            // Each of the three options shows its own short toast, and then the switches below are
            // reset in every case.
            when (input) {
              NotificationOption.NotificationOn -> Toaster.showText(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.error_api_network_error_text,
                Toast.LENGTH_SHORT,
              )
              NotificationOption.NotificationOff -> Toaster.showText(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.state_transition_standard_toast_message_error_unauthorized,
                Toast.LENGTH_SHORT,
              )
              NotificationOption.NotificationDefault -> Toaster.showText(
                sharingSecuritySetting.requireContext(),
                com.welrerio.R.string.error_api_unknown_error_text,
                Toast.LENGTH_SHORT,
              )
            }
            // Restore the switches to the last known setting
            val notificationSetting = (sharingSecuritySetting.notificationSettingStateStore.state.value
              as? NotificationOptionState.NotificationSetting2)?.setting
            // If the store's current state is not NotificationSetting2, the safe cast yields null
            // and the switches keep whatever position they have now.
            if (notificationSetting != null) {
              // The binding's first, second and third switches are the received-own, replied and
              // security switches.
              sharingSecuritySetting.binding.firstSwitch.setChecked(
                notificationSetting.isReceivedOwnEcardNotificationEnabled)
              sharingSecuritySetting.binding.secondSwitch.setChecked(
                notificationSetting.isRepliedEcardNotificationEnabled)
              sharingSecuritySetting.binding.thirdSwitch.setChecked(
                notificationSetting.isEcardSecurityNotificationEnabled)
            }
          }
          else -> {}
        }
        Unit
      }
      // Only userId is compared, so two MessageUser objects whose other fields differ still count
      // as equal here; a Boolean is returned instead of Unit.
      5 -> (input as MessageUser).userId == (target as MessageUser).userId
      6 -> {
        val contactItem = input as ContentState.ContentShown.FinanceAndPerformance.OnClickResource
        val activity = target as CompanyDetailSocActivity
        // Four fields of the clicked resource go to the router's financeIntent, and the intent it
        // returns is started from this activity.
        activity.startActivity(activity.companyDetailModuleRouter.financeIntent(contactItem.companyId, contactItem.companyName, contactItem.financeInfo, contactItem.existsAnalysisReport))
        Unit
      }
      7 -> {
        val text = input as String
        (target as VallaNixActivity).draftSaveZenroZaCandidateActionCreator.updateBuilding(text)
        Unit
      }
      8 -> {
        val unreadStatus = input as UnreadStatus
        // Only a Loaded status changes the icon; any other UnreadStatus leaves it as it is. For
        // example, Loaded with isExistsUnreadMessage true selects the badge icon, and false
        // selects the plain one.
        if (unreadStatus is UnreadStatus.Loaded) {
          val activity = target as MainActivity
          val drawable = if (unreadStatus.isExistsUnreadMessage) {
            com.welrerio.R.drawable.ic_header_message_with_badge
          } else {
            com.welrerio.R.drawable.ic_header_message
          }
          // The toolbar is looked up by id on every call rather than kept, and its menu_message
          // item receives the chosen icon.
          val menuItem = activity.findViewById<androidx.appcompat.widget.Toolbar>(com.welrerio.R.id.toolbar)
            .menu.findItem(com.welrerio.R.id.menu_message)
          menuItem.setIcon(drawable)
        }
        Unit
      }
      9 -> {
        (target as UserListPresenter).view.showNetworkError()
        // Returns true, the same as kind 1.
        true
      }
      else -> {
        // The settings screen shows its loading state as the presenter's progress dialog over the
        // content.
        (target as NotificationSettingHost).showProgress()
        Unit
      }
    }
  }
}
