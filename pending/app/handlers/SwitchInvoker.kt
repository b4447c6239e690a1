package app.handlers

import androidx.lifecycle.lifecycleScope
import data.local.MeRepository
import app.action.ScreenAction
import app.action.ScreenActionCreator
import app.companydetail.CompanyDetailHolder
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.event.ScreenEvent
import app.ui.common.ProgressDialogController as PasswordSettingComponent
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity
import com.welrerio.legacy.presentation.persondetail.VirtualCardReceivedDialogFragment
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Kind selects the branch and target is cast to that branch's type. A kind paired with the wrong
 * target throws ClassCastException.
 */
class SwitchInvoker(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
  override fun invoke(): Any? =
      when (kind) {
        0 -> {
          val activity = target as ContactDetailActivity
          // lifecycleScope ties the launched block to the activity, so the block is cancelled when
          // the activity is destroyed.
          activity.lifecycleScope.launch(block = ContactDetailLaunchBlock(activity, null))
          Unit
        }
        1 -> {
          val activity = target as PasswordSettingActivity
          PasswordSettingComponent(activity, activity)
        }
        2 -> {
          val activity = target as MessageThreadActivity
          parametersOf(activity.threadArgs().threadKey, activity.extraParameter())
        }
        3 -> (target as TelvaViaHistoryActivity).finish()
        // Throws IllegalArgumentException when the intent carries no KEY_QUERY extra.
        4 -> requireNotNull((target as DepartmentSearchResultActivity).intent.getStringExtra("KEY_QUERY"))
        5 -> (target as AdAuthenticationActivity).finish()
        6 -> {
          (target as ScreenActionCreator).dispatcher.dispatch(ScreenAction(ScreenEvent.Triggered))
          Unit
        }
        7 -> parametersOf((target as KmpFollowingContactListFragment).kmpViewModel)
        8 -> {
          val dialog = target as VirtualCardReceivedDialogFragment
          // A null listener is skipped, but the dialog is still dismissed.
          dialog.listener?.onDialogPositiveClicked()
          dialog.dismiss()
          Unit
        }
        9 -> (target as IxmeRioActivity).finish()
        10 -> (target as CompanyDetailHolder).binding.secondaryView
        11 -> (target as MeRepository).getMeNonNull()
        else -> {
          val descriptor = target as zg0.m1_2
          // An empty list is passed when descriptor.b is non-null, and null otherwise.
          zg0.l1_2.b(if (descriptor.b != null) ArrayList<Any?>(0) else null)
        }
      }
}
