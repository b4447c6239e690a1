/*
 * When a dialog button is clicked, records a misc tap event and then passes the relation's company
 * name to the activity's remove action creator.
 */
package ralvenor

import android.content.DialogInterface
import app.analytics.event.MiscTapEvents
import com.welrerio.domain.entity.ObraRel
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity

class ObraRelRemoveClickListener(
    private val activity: RalveNorSettingActivity,
    private val obraRel: ObraRel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.tracker.dispatch(MiscTapEvents(2))
        activity.removeActionCreator.execute(obraRel.companyName)
    }
}
