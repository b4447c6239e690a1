package app.newsdetail.listeners

import android.content.Intent
import android.view.View
import app.analytics.event.ContactTapEvent
import app.home.feed.CompanyNewsHiddenModel
import app.message.model.MessageSelectionTarget
import app.message.model.MessageTelvaVia as MessageShareParams
import app.intent2.IntentFactoryImpl as LegacyModuleRouter
import app.ui.styles.RenewalChangeTextFormatter
import com.welrerio.R
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import notification.epoxy.FoundTradingRiskNotificationItem
import java.util.Date

/**
 * mTarget must be the type the chosen branch casts to, or the click throws ClassCastException. Any
 * mActionType other than 0 to 3 is treated as ManualInputActivity.
 */
class MultiActionClickListener(
    val mActionType: Int,
    val mTarget: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mActionType) {
            // MessageTo
            0 -> (mTarget as ColleagueUpdatesActivity).apply {
                val updatesPresenter = presenter
                updatesPresenter.tracker.track(ContactTapEvent(4))
                val telvaVia = updatesPresenter.internalNews.telvaVia
                // Share parameters describe the card of the news item on screen.
                val shareParams = MessageShareParams(
                    telvaVia.id,
                    telvaVia.name,
                    telvaVia.companyName,
                    telvaVia.department,
                    telvaVia.title
                )
                val internalNews = updatesPresenter.internalNews
                val activity = updatesPresenter.activity
                val builder = StringBuilder()
                // The message text is the localized title with the news name appended.
                RenewalChangeTextFormatter.appendTitle(
                    builder,
                    activity,
                    R.string.feed_colleague_updates_title_text
                )
                val text = builder.append(internalNews.title).toString()
                val router = activity.router
                activity.startActivity(
                    router.createMessageToSelectionIntent(MessageSelectionTarget.TextWithMessageTelvaVia(text, shareParams))
                )
            }
            // NotificationListActivity
            1 -> (mTarget as NotificationListActivity).apply {
                // The cast fails if legacyModuleRouter is not a LegacyModuleRouter.
                val router = legacyModuleRouter as LegacyModuleRouter
                startActivity(
                    Intent(router.context, NotificationSettingActivity::class.java)
                )
            }
            // CompanyNewsHiddenModel
            2 -> (mTarget as CompanyNewsHiddenModel).apply {
                listener?.onShowHiddenContentClick(news)
            }
            // FoundTradingRiskNotificationItem
            3 -> (mTarget as FoundTradingRiskNotificationItem).apply {
                listener.onNotificationBody(notification)
            }
            // ManualInput
            else -> (mTarget as ManualInputActivity).apply {
                val editingState = presenter.editingState
                // With no editing card or no exchange date, the picker opens at the current date.
                val date =
                    editingState.editingCard?.exchangeDate()
                editingState.view.showDatePicker(date ?: Date())
            }
        }
    }
}
