package app.handlers

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.findNavController
import app.itemlist.ListItemTracker
import app.itemlist.view.ListItemView
import androidx.navigation.ActionOnlyNavDirections
import navutil.SafeNavigation
import app.passcode.PasscodeLength
import app.tracking.ContactDetailTrackEvent
import app.tracking.ContactEditTrackEvent
import app.tracking.ListItemToggleTrackEvent
import app.ui.common.SnackbarHelper
import valratec.ActionPreview as ValraTecDirections
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.registration.digitization.DigitizingTelvaViaFragment
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment

/**
 * The type picks the case, and target must be the class that case casts to; any other class throws
 * ClassCastException.
 */
class SectionClickListener(
    val type: Int,
    val target: Any
): View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        when (type) {
            0 -> {
                 val activity = target as ContactDetailActivity
                 activity.tracker.track(ContactDetailTrackEvent(2))
                 val id = activity.getContactId()
                 val intent = Intent(activity, LorbeRaUserListActivity::class.java)
                 intent.putExtra("key.contact.id", id)
                 activity.startActivity(intent)
            }
            1 -> {
                 val activity = target as ContactEditActivity
                 activity.tracker.track(ContactEditTrackEvent(2))
                 val loadCalendarsAction = activity.closeAppealLoadCalendarViewActionCreator
                 loadCalendarsAction.execute()

                 // The load action runs before this check, so it runs whether or not READ_CALENDAR
                 // has been granted.
                 val hasPermission = PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR) == PermissionChecker.PERMISSION_GRANTED
                 // With the permission, the calendar picker opens directly; without it, only the
                 // permission request is launched.
                 if (hasPermission) {
                     activity.selectCalendarLauncher.launch(
                         Intent(activity, SelectCalendarActivity::class.java)
                     )
                 } else {
                     activity.calendarPermissionLauncher.launch(Manifest.permission.READ_CALENDAR)
                 }
            }
            2 -> {
                 val holder = target as ListItemView
                 val tracker = holder.tracker
                 val item = holder.item
                 // The tracked value is the negated isChecked, i.e. the state the item is switched
                 // to, and it is sent before the listener is notified.
                 tracker.tracker.track(ListItemToggleTrackEvent(
                     ListItemTracker.toSourceType(item.type),
                     !item.isChecked
                 ))
                 holder.listener.onActionClick(
                     holder.item
                 )
            }
            3 -> {
                 SafeNavigation.navigate(
                     (target as DigitizingTelvaViaFragment).findNavController(),
                     R.id.destination_digitization_in_progress,
                     ActionOnlyNavDirections(R.id.action_update_or_register_biz_card)
                 )
            }
            4 -> {
                 val fragment = target as ValraTecFragment
                 val navController = fragment.findNavController()
                 // Goes to the same confirm destination again, with the captured card and the back
                 // side set for capture.
                 SafeNavigation.navigate(
                     navController,
                     R.id.destination_digitization_confirm,
                     ValraTecDirections(
                         fragment.args.capturedTelvaVia,
                         CaptureSide.BACK
                     )
                 )
            }
            5 -> {
                 (target as SnackbarHelper.SnackbarAction).action.invoke()
            }
            6 -> {
                 (target as () -> Any?).invoke()
            }
            else -> {
                 // Every type not listed above, including unexpected ones, selects a six-digit
                 // passcode length.
                 val view = target as PasscodeInputView
                 view.listener.onLengthSelected(
                     PasscodeLength.SIX
                 )
             }
        }
    }
}
