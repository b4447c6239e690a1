/*
 * Confirms an unfollow from a dialog: on a click it first logs a confirm tap event, then asks the
 * activity's follow-status action creator to unfollow the stored company.
 */
package app.companydetail4

import app.analytics.event.TapActionEvent
import android.content.DialogInterface
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity
import app.companyinfo2.UpdateType

class UnfollowDialogClickListener(
    val activity: CompanyDetailActivity,
    val companyId: CompanyId,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.getTracker().track(TapActionEvent(TapActionEvent.ResultsState.CONFIRM))
        activity.updateCompanyFollowStatusActionCreator.execute(companyId, UpdateType.UNFOLLOW)
    }
}
