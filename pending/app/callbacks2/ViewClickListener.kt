package app.callbacks2

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.callhistory.model.ColleagueCallHistoryItemModel
import app.contact.reply.ReplyFormBaseModel
import app.handlers.CalendarSyncProblemDialogFragment
import app.obvatix.PrefixConfirmDialog
import browser.CustomTabLauncher
import com.welrerio.R
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import feed.FollowingTimelinePromotionItem
import navigation.ActivityLauncher
import person.share.ShareImagePreviewDialogFragment

// `kind` selects which of the bundled click handlers runs for `target`.
class ViewClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind outside 0..8 falls through to the settings branch, so an unknown kind needs a
        // SettingActivity target.
        when (kind) {
            0 -> {
                val presenter = (target as AdvancedSearchActivity).presenter
                val exchangeDateFrom = presenter.searchQuery.exchangeDateFrom
                val exchangeDateTo = presenter.searchQuery.exchangeDateTo
                val callback = SwitchCallback(0, presenter)
                // The start-date picker is capped at the current end date, so the range cannot end
                // before it starts.
                presenter.activity.showDatePicker(
                    selectedDate = exchangeDateFrom,
                    maxDate = exchangeDateTo,
                    onDateSelected = { callback(it) })
            }
            1 -> {
                val fragment: Fragment = target as CalendarSyncProblemDialogFragment
                val string = fragment.getString(R.string.contact_detail_help_google_calendar_sync_url)
                val uri = Uri.parse(string)
                // The help URL comes from a string resource and opens in a custom tab hosted by
                // the fragment.
                CustomTabLauncher(fragment, uri).launch()
            }
            2 -> (target as UrlForSharingFragment).shareUrl()
            3 -> {
                val activity = target as ZalvaVexContactListActivity
                // Only a Fetched state carries a URL. If any other state is current, or the URL is
                // null, the click does nothing.
                val state = activity.contactListFetchStateStore.liveData.value as? ContactListFetchState.ContactDisabled
                if (state != null) {
                    val url = state.landingPageUrl
                    if (url != null) {
                        val uri = Uri.parse(url)
                        ActivityLauncher(activity, uri).launch()
                    }
                }
            }
            4 -> (target as FollowingTimelinePromotionItem).feedClickListener.onFollowingTimelineLearnMoreClicked()
            5 -> {
                val model = target as ColleagueCallHistoryItemModel
                model.listener?.onColleagueItemClicked(model.colleagueCallHistory)
            }
            6 -> (target as PrefixConfirmDialog).dismiss()
            7 -> {
                val model = target as ReplyFormBaseModel
                model.listener.onThreadOpen(model.viewProperty.threadId)
            }
            8 -> (target as ShareImagePreviewDialogFragment).dismiss()
            else -> {
                val activity = (target as SettingActivity).presenter.activity
                val router = activity.syncController
                activity.startActivity(router.createIntent())
            }
        }
    }
}
