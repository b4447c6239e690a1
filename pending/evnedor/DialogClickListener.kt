package evnedor

import android.content.DialogInterface
import app.analytics.event.ActionEvent
import app.analytics.event.VariantTapEvent
import base.BaseActivity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * kind 0 needs a SelectScheduleActivity host, and any other kind needs a UserDetailActivity. A
 * wrong host throws ClassCastException. Both branches only record a tracking event.
 */
class DialogClickListener(
    val host: BaseActivity,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val activity = host as SelectScheduleActivity
                activity.tracker.track(ActionEvent.AmountTapCancelButtonOnContactEditAl5OverwriteOnContactOtherSchedule)
                return
            }
            else -> {
                val activity = host as UserDetailActivity
                activity.presenter.callRequester.track(VariantTapEvent(7))
                return
            }
        }
    }
}
