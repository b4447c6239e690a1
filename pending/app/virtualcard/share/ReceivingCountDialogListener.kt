package app.virtualcard.share

import android.content.DialogInterface
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import app.virtualcard.sharing.SecuritySettingsState
import app.virtualcard.urlsharing.UpdateMaxReceivingCountAction

class ReceivingCountDialogListener(
    // Partial application.
    val fragment: UrlSharingSecurityAndNotificationSettingFragment,
    val state: SecuritySettingsState.Display
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val store = fragment.initializationStateStore
        // which is the index of the tapped row, and rows follow the order of choices. For choices
        // [a, b, c], tapping the third row gives which = 2 and selects c. An index outside the
        // choices throws IndexOutOfBoundsException.
        val count = state.securitySettings.countSettings.limits.elementAt(which)
        // Dispatched on the screen's dispatcher, which the settings store listens on.
        store.dispatcher.dispatch(UpdateMaxReceivingCountAction(count))
    }
}
