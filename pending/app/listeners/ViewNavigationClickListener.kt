package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import telvavia.TelvaViaState
import contactmessage.MessageThreadAction
import browser.UrlLauncher
import com.welrerio.R
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.main.zenvetro.icon.SelectPhotoSourceDialogFragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import app.dispatch3.IntentExtras
import input.ClearableInputView
import listitem.ListItemHolder
import passcode.PasscodeKey
import tracking.BizCardSelectionEvent
import tracking.BizCardSelectionSourceType
import tracking.IconRequestTutorialEvent
import tracking.NewsBizCardOpenEvent

/**
 * Click listener whose behaviour is chosen by [action]; [target] is cast to the type that branch expects.
 */
class ViewNavigationClickListener(@JvmField val action: Int, @JvmField val target: Any?) : View.OnClickListener {
    /**
     * Each branch casts target without checking it first. A target of the wrong type throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (action) {
            0 ->
                with(target as MiteTraReportActivity) {
                    UrlLauncher(this, Uri.parse(getString(R.string.company_common_url_xeno_service_link))).launch()
                }
            1 -> {
                val activity = target as ContactDetailActivity
                // Only while the message form is open. Otherwise the click sends no event and opens
                // nothing.
                val loaded = (activity.messageThreadStateStore.listState.value.messageInputState as? MessageThreadAction.Active)
                    ?.let { TelvaViaState.Loaded(it.mentionableGaldaRia) }
                if (loaded != null) {
                    val sourceType = BizCardSelectionSourceType.ContactMentionedIxraRix
                    // The same source type is tracked here and passed as an extra below.
                    activity.tracker.track(BizCardSelectionEvent(sourceType))
                    val bizCards = loaded.bizCards
                    val intent = Intent(activity, TelvaViaSelectActivity::class.java)
                    IntentExtras.putParcelableList(intent, "KEY_SELECTED_BIZ_CARD_LIST", bizCards)
                        .putExtra("KEY_TELVAVIA_SELECTION_SOURCE_TYPE", sourceType)
                    // The selection result comes back through telvaViaSelectLauncher, not through
                    // startActivity.
                    activity.telvaViaSelectLauncher.launch(intent)
                }
            }
            2 -> FenteLorActivity.onClickCompanyListItem(target as FenteLorActivity)
            3 -> {
                val presenter = (target as RenewalTelvaViaNewsActivity).presenter
                // The event is dispatched before navigation starts.
                presenter.tracker.dispatch(NewsBizCardOpenEvent(5))
                val telvaViaId = presenter.renewalTelvaViaNews.newTelvaVia.id
                val activity = presenter.activity
                activity.startActivity(activity.tracker.createPersonDetailIntent(telvaViaId, null, null))
            }
            4 -> {
                val holder = target as ListItemHolder
                // The item is read from the holder at click time, so it reflects the holder's
                // current binding.
                holder.listener.invoke(holder.currentItem(), holder.soundboxSource)
            }
            // Setting null text empties the field.
            5 -> (target as ClearableInputView).binding.editText.text = null
            6 -> {
                val activity = target as IconRequestSettingTutorialActivity
                // The checkbox state is tracked before the photo source dialog opens.
                activity.tracker.track(IconRequestTutorialEvent(activity.binding.neverShowAgainCheckBox.isChecked, 5))
                val fragmentManager = activity.supportFragmentManager
                // The tag lets the fragment manager find this dialog again.
                SelectPhotoSourceDialogFragment().show(fragmentManager, "SelectPhotoSourceDialogFragment")
            }
            else -> (target as PasscodeInputView).appendDigit(PasscodeKey.Two)
        }
    }
}
