/*
 * Confirms an overwrite dialog on the schedule picker: it tracks the continue tap and returns the
 * chosen event to the caller.
 */
package evnedor

import android.content.DialogInterface
import android.content.Intent
import app.analytics.event.NavigationTapEvent2
import com.welrerio.domain.entity.ScheduleEvent
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import android.app.Activity

internal class ScheduleEventClickListener(
    val activity: SelectScheduleActivity,
    val event: ScheduleEvent
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val activity = this.activity
        activity.tracker.track(NavigationTapEvent2.ContinueButtonOnOverwriteAlertOnContactOtherSchedule)
        val data = Intent()
        data.putExtra("KEY_SCHEDULE_EVENT_SELECTED", event)
        // The caller reads the event under KEY_SCHEDULE_EVENT_SELECTED.
        activity.setResult(Activity.RESULT_OK, data)
        // Finishing right after setResult delivers RESULT_OK with the event to the activity that
        // started this screen.
        activity.finish()
    }
}
