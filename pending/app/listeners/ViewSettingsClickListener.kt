package app.listeners

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import company.CompanyName
import passcode.PasscodeKey
import tracking.NewsCompanyClickEvent

/**
 * Click listener whose behaviour is chosen by [action]; [target] is cast to the type that branch expects.
 */
class ViewSettingsClickListener(@JvmField val action: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With FLAG_ACTIVITY_NEW_TASK, the system locale settings open in their own task.
                val intent = Intent(Settings.ACTION_LOCALE_SETTINGS).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                (target as MiteTraReportActivity).startActivity(intent)
            }
            1 -> {
                val delegate = (target as AdvancedSearchActivity).delegate
                // The condition, the label and the clear button change together, so the screen
                // matches the search condition.
                delegate.searchQuery.exchangeDateTo = null
                val activity = delegate.activity
                activity.binding.exchangeDateTo.text = ""
                activity.binding.clearDatePickerEndDate.visibility = View.GONE
            }
            2 -> {
                val presenter = (target as RenewalTelvaViaNewsActivity).presenter
                presenter.tracker.dispatch(NewsCompanyClickEvent(4))
                // The news's card is its new card.
                val companyIdValue = presenter.renewalTelvaViaNews.newTelvaVia.companyId
                // A biz card without a company id opens nothing, but the click has already been
                // tracked.
                if (companyIdValue != null) {
                    val id = CompanyId(companyIdValue)
                    val companyName = presenter.renewalTelvaViaNews.newTelvaVia.companyName?.let { CompanyName(it) }
                    val activity = presenter.view
                    activity.startActivity(activity.companyDetailLauncher.companyDetailIntent(id, companyName))
                }
            }
            // Action 3 presses the FOUR key.
            3 -> (target as PasscodeInputView).appendDigit(PasscodeKey.Four)
            else -> {
                // Any action value above 3 closes the landscape preview for the side currently
                // shown.
                // The build's preview has no landscape view: closing it shows the preview again
                // from the front, as the screen's own retry does.
                val fragment = target as ImagePreviewFragment
                fragment.showFrontSide()
            }
        }
    }
}
