package app.virtualcard.share

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import com.welrerio.domain.entity.Invitation
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import app.invitation.InvitationClickHandler
import app.virtualcard.sharing.SecuritySettingsState
import app.ui.binding2.NotificationUserCompactBinding
import app.util9.CareerMapper
import notification.epoxy.MultiFactorAuthenticationNotificationItem

class MfaClickListener(
    val target: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as UrlSharingSecurityAndNotificationSettingFragment
                val builder = AlertDialog.Builder(dialog.requireActivity())
                val state = data as SecuritySettingsState.Display
                // Labels keep the order of choices, so ReceivingCountDialogListener can map the
                // tapped index back to the same choice.
                val dialogDisplayModels = state.securitySettings.countSettings.limits
                    .map { dialog.parser.formatMaxReceivingCount(it) }
                    .toTypedArray()
                val item = ReceivingCountDialogListener(dialog, state)
                builder.setItems(dialogDisplayModels, item)
                // Cancel takes a null listener, so ReceivingCountDialogListener only ever receives
                // item clicks.
                builder.setNegativeButton(R.string.common_cancel_text, null)
                builder.create().show()
            }
            1 -> {
                val root = (data as NotificationUserCompactBinding).root
                val item = target as MultiFactorAuthenticationNotificationItem
                // The item is restyled before the listener runs.
                CareerMapper.setBackgroundForState(item, root, true)
                item.listener.onMultiFactorAuthenticationSettingRequired(item.notification)
            }
            else -> {
                // Every kind other than 0 and 1 is treated as an invitation click.
                val handler = target as InvitationClickHandler
                val invitation = data as Invitation
                handler.invoke(invitation)
            }
        }
    }
}
