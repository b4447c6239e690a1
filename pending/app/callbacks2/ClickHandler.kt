package app.callbacks2

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.event.NewsActionEvent
import app.analytics.event.TrackEvent
import app.analytics.event.Tracker
import app.handlers.CalendarSyncProblemDialogFragment
import app.home.NoOpDialogClickListener
import app.navigation4.requestCameraAndCapture
import app.onboarding.AppealDialogFragment
import app.virtualcard.share.ToggleUrlAvailabilityClickListener
import notification.epoxy.ZenroZaBaseModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import feed.FollowingTimelinePromotionItem
import navigation.ActivityLauncher
import java.util.Date

// `kind` selects which of the bundled click handlers runs for `target`.
class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind above 10 falls through to the sign-out branch, which needs a SettingActivity
        // target.
        when (kind) {
            0 -> {
                val presenter = (target as AdvancedSearchActivity).presenter
                val exchangeDateTo = presenter.searchQuery.exchangeDateTo
                val exchangeDateFrom = presenter.searchQuery.exchangeDateFrom
                val callback = RoutingCallback(0, presenter)
                // The end-date picker cannot go below the current start date, matching the start
                // picker's cap.
                presenter.activity.showDatePicker(
                    selectedDate = exchangeDateTo,
                    minDate = exchangeDateFrom,
                    onDateSelected = { callback(it) })
            }
            1 -> (target as CalendarSyncProblemDialogFragment).dismissAllowingStateLoss()
            2 -> {
                val fragment = target as UrlForSharingFragment
                val activity = fragment.requireActivity()
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(R.string.virtual_card_url_unshare_confirm_disable_url_confirm_text)
                builder.setNegativeButton(R.string.common_cancel_text, NoOpDialogClickListener())
                // Only OK goes on to disable the URL. Cancel just closes the dialog.
                builder.setPositiveButton(R.string.common_ok_text, ToggleUrlAvailabilityClickListener(fragment))
                builder.show()
            }
            3 -> {
                val context: Context = target as SelectScheduleActivity
                val string = context.getString(R.string.contact_detail_help_google_calendar_sync_url)
                val uri = Uri.parse(string)
                ActivityLauncher(context, uri).launch()
            }
            4 -> {
                val loadState = RalveNorSettingActivity.LoadTrigger.RETRY
                (target as RalveNorSettingActivity).loadNextIfNeeded(loadState)
            }
            5 -> (target as FollowingTimelinePromotionItem).feedClickListener.onFollowingTimelineCloseClicked()
            6 -> {
                val model = target as ZenroZaBaseModel
                // The row's item is its card-inbox notification; the listener's handler for it.
                model.listener.onZenroZa(model.notification)
            }
            7 -> {
                val activity = target as TelvaViaImagePreviewActivity
                // No image loads until the store holds a side.
                val side = activity.previewSideStore.liveData.value as TelvaViaImageSide?
                if (side != null) {
                    activity.loadImage(side)
                }
            }
            8 -> {
                val editingState = (target as ElbeNiaActivity).presenter.editingState
                val editingTelvaVia = editingState.editingCard
                // A missing card, or a card with no exchange date, opens the picker at the current
                // date.
                val date = editingTelvaVia?.exchangeDate() ?: Date()
                editingState.view.showDatePicker(date)
            }
            9 -> {
                val fragment = target as DradeNorNewRegistrationWithCandidateFragment
                val dispatcher = fragment.tracker
                val event = NewsActionEvent(6)
                (dispatcher as Tracker).track(event)
                fragment.requestCameraAndCapture()
            }
            10 -> (target as AppealDialogFragment).dismissAllowingStateLoss()
            else -> {
                val presenter = (target as SettingActivity).presenter
                // Logging failures are ignored.
                try {
                    Firebase.crashlytics.log("clicked logout button on setting")
                } catch (e: Throwable) {
                }
                // Tracking and navigation still run if the log call threw.
                presenter.logger.track(TrackEvent.ClickLogOutOnSetting())
                val activity = presenter.activity
                val router = activity.signOutModuleRouter
                activity.startActivity(router.createIntent(false, false))
            }
        }
    }
}
