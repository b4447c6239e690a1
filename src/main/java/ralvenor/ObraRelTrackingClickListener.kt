/*
 * On any dialog click, only sends the unfollow-organization execution tap event through the
 * activity's tracker, whichever button was pressed.
 */
package ralvenor

import android.content.DialogInterface
import app.analytics.event.CompanyDetailEvent2
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity

class ObraRelTrackingClickListener(private val activity: RalveNorSettingActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        this.activity.tracker
            .dispatch(CompanyDetailEvent2.CompanyDetailTapEvent2.SEARCH_BUMON_UNFOLLOW_ORGANIZATION_EXECUTION)
    }
}
