/*
 * Runs one of six click actions chosen by id, casting value and value2 to the types that branch
 * expects. ids 0 to 4 each have a fixed branch, and any other id runs the tutorial-dialog negative
 * branch. The branches cover a colleague click, copying a sharing URL, opening a LinkedIn URL, a
 * card-suggestion notification and a company news click.
 */
package app.handlers

import android.view.View
import js.Colleague
import app.util9.CareerMapper
import app.persondetail.ui.PersonDetailEpoxyModel
import notification.epoxy.CreateVirtualCardBySuggestionModel
import app.ui.binding2.NotificationUserCompactBinding
import analytics.UrlCopyEvent
import app.onboarding.TutorialDialogFragment
import app.onboarding.TutorialManager
import app.virtualcard.sharing.ShareScreenState
import app.virtualcard.share.CopyVirtualCardUrlAction
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.companynews.companynews.CompanyNewsAdapter
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment

/**
 * 複数の画面のクリックを扱うリスナークラスだよ
 */
class ColleagueRemoveListener(
    private val value: Any?,
    private val id: Int,
    private val value2: Any?,
) : View.OnClickListener {
    /**
     * A value or value2 that does not match the types for this id, or is null where a non-null
     * type is cast, makes the cast throw.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                (value as ColleagueListAdapter).onColleagueClick(value2 as Colleague)
            }
            1 -> {
                val state = value2 as ShareScreenState
                val fragment = value as UrlForSharingFragment
                // The copy action is handed to checkIconTutorialThen, and the copy event is
                // tracked in the same click.
                fragment.checkIconTutorialThen(CopyVirtualCardUrlAction(fragment, state, v))
                fragment.tracker.track(UrlCopyEvent(UrlCopyEvent.Variant.MULTIPLE_INFO))
            }
            2 -> {
                (value as PersonDetailEpoxyModel).listener.openLinkedInUrl(
                    url = (value2 as PersonAdditionalItem).linkedinUrl!!,
                )
            }
            3 -> {
                val root = (value2 as NotificationUserCompactBinding).root
                val model = value as CreateVirtualCardBySuggestionModel
                // The row's read state is updated with true before the suggestion's notification
                // is forwarded to the listener.
                CareerMapper.updateReadState(model, root, true)
                model.listener.onCreateVirtualCardBySuggestion(model.notification)
            }
            4 -> {
                (value as CompanyNewsAdapter.Listener).onNewsClicked(value2 as QuataVan.CompanyNews)
            }
            else -> {
                // A null page skips markAsShown, but the negative callback and the dismissal still
                // happen.
                val tutorial = value as TutorialManager.Page?
                val dialog = value2 as TutorialDialogFragment
                if (tutorial != null) {
                    dialog.tutorialManager.markAsShown(tutorial)
                }
                // The listener is optional; the dialog is dismissed whether or not one is set.
                dialog.listener?.onNegativeClicked(dialog.tag)
                dialog.dismiss()
            }
        }
    }
}
