package app.virtualcard.share

import android.view.View
import android.widget.CheckBox
import androidx.core.app.ShareCompat
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.feature.companydetail.list.InformationEpoxyModel
import com.welrerio.domain.entity.PersonAdditionalItem
import app.virtualcard.sharing.ShareDisplayModel
import app.virtualcard.sharing.ShareScreenState
import app.persondetail.ui.PersonDetailEpoxyModel
import app.callbacks2.ResultDispatcher
import app.result.ResultItem
import app.companyinfo2.CompanyInfoViewState
import app.ui.callbacks2.ConfirmDialog
import app.ui.callbacks2.TutorialManager
import app.analytics.event.OpenUrlEvent
import app.analytics.event.ScanForTreesChangeEvent
import notification.epoxy.BulkResignationUnsetBaseModel
import app.ui.binding2.NotificationUserCompactBinding
import app.util9.CareerMapper

/**
 * One listener class for unrelated screens: action picks the branch and fixes what target and data
 * must be. A mismatched pair throws ClassCastException on click.
 */
class SharingClickListener(
    val target: Any,
    val action: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Shares the summary as plain text through the system chooser.
            0 -> {
                val fragment = target as UrlForSharingFragment
                val activity = fragment.activity
                // A fragment with no activity does nothing, and the open event is not tracked.
                if (activity != null) {
                    val builder = ShareCompat.IntentBuilder(activity)
                    val url = ((data as ShareScreenState) as ShareScreenState.Success)
                        .screen as ShareDisplayModel.ShareDisplayData
                    builder.setText(url.summary)
                    builder.setType("text/plain")
                    builder.startChooser()
                    fragment.tracker.track(OpenUrlEvent(7))
                }
            }
            1 -> {
                (target as InformationEpoxyModel).listener.onCompanyClick((data as CompanyInfoViewState.LoadedState.InfoSectionViewProperty).moreActionResource)
            }
            // Throws when the item has no Facebook URL.
            2 -> {
                (target as PersonDetailEpoxyModel)
                    .listener.openFacebookUrl((data as PersonAdditionalItem).facebookUrl!!)
            }
            3 -> {
                val root = (data as NotificationUserCompactBinding).root
                val viewModel = target as BulkResignationUnsetBaseModel
                // The item is restyled before the listener runs, so the view reflects the tap even
                // if the listener navigates away.
                CareerMapper.setBackgroundForState(viewModel, root, true)
                viewModel.listener.onBulkResignation(viewModel.notification)
            }
            4 -> {
                (target as ResultDispatcher)
                    .invoke((data as ResultItem).result)
            }
            else -> {
                // Every action other than 0 through 4 lands here, with target as a view that holds
                // the checkbox and data as the dialog.
                val checkBox =
                    (target as View).findViewById<CheckBox>(R.id.scan_for_trees_check)
                val isChecked = checkBox.isChecked
                val model = data as ConfirmDialog
                // The tutorial is completed only when the box is ticked; the event is tracked
                // either way.
                if (isChecked) {
                    model.tutorialManager.complete(TutorialManager.TutorialStartScreen.SCAN_FOR_TREES)
                }
                model.tracker
                    .track(ScanForTreesChangeEvent(isChecked))
                val listener = model.listener
                // A missing listener is skipped, but the dialog is still dismissed.
                listener?.onConfirmed(model.tag)
                model.dismiss()
            }
        }
    }
}
