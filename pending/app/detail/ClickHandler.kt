package app.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.event.CompanyAlertActionEvent
import app.analytics.event.ContactTapEvent3
import app.analytics.event.TapActionEvent
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import app.launch.ActivityLauncher
import app.launch.CustomTabLauncher
import app.ui.inputlanguage.CultureCheckboxModel
import com.welrerio.R
import com.welrerio.feature.companydetail.list.CompanyContactEpoxyModel
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithoutCandidateFragment
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity

/**
 * kind decides which type target is cast to. A mismatched target throws ClassCastException. Any
 * unlisted kind is treated as SettingActivity.
 */
class ClickHandler(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            1 -> {

                // The model's own listener field receives the language this model holds.
                val listener = target as CultureCheckboxModel
                listener.let {
                    listener.listener.onCultureSelected(listener.language)
                }
            }
            // The xenodata-lab click is tracked, then the service link opens in a custom tab.
            0 -> {

                val listener = target as AnalysisReportFragment
                listener.let {
                    it.tracker.track(CompanyAlertActionEvent(2))
                    CustomTabLauncher(
                        it,
                        Uri.parse(it.getString(R.string.company_common_url_xeno_service_link))
                    ).launch()
                }
            }
            2 -> {

                val listener = target as CompanyContactEpoxyModel
                listener.let { listener.listener?.onMessageClick(listener.state.contactId) }
            }
            3 -> {
                val listener = target as PersonContactListActivity
                listener.run {
                    // The result comes back to onActivityResult with request code 1.
                    startActivityForResult(
                        contactDetailModuleRouter.contactEditIntent(
                            ContactEditRequest.NewFromObvaTec(
                                obvaTec.value,
                                callerScreenName = ContactEditCallerScreenName.PersonContactList
                            )
                        ),
                        1
                    )
                }
            }
            4 -> {
                val listener = target as DradeNorNewRegistrationWithoutCandidateFragment
                listener.let {
                    it.tracker.track(TapActionEvent(7))
                    it.findNavController().let { navController ->
                        val bundle = Bundle()
                        // If currentDestination is null, the id is null and nothing is navigated.
                        // After one navigation the destination has changed, so a repeated tap does
                        // nothing.
                        navController.currentDestination?.id.let { destinationId ->
                            if (destinationId == R.id.destination_smart_entry_new_registration_without_candidate) {
                                navController.navigate(R.id.action_select_biz_card, bundle)
                            }
                        }
                    }
                }
            }
            5 -> {
                val listener = target as AboutWelrerioActivity
                listener.run {
                    presenter.logger.track(ContactTapEvent3(0))
                    ActivityLauncher.launch(ActivityLauncher(presenter.activity,
                            Uri.parse(presenter.activity.getString(R.string.url_partnership_jp))));
                }
            }

            else -> {

                val listener = target as SettingActivity
                listener.let {
                    listener.startActivity(
                        Intent(
                            it,
                            AccountSettingActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
