package app.incomingcall

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import app.analytics.event.NewsActionEvent
import app.analytics.event.TapDetailEvent
import app.callhistory.model.ColleagueCallHistoryItemModel
import app.home.virtualcard.VirtualCardActions
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.companydetail.list.FamiliarUsersEpoxyModel
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.setting.SettingActivity
import common.RequiredPermissions
import androidx.navigation.fragment.NavHostFragment
import app.view.ViewCallback
import notification.epoxy.NotificationBaseModel

/** Shared click listener; [kind] selects which handler runs against [target]. */
internal class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    /**
     * kind selects the handler, and target must match that branch's type or the cast throws; kinds
     * above 9 reach the SettingActivity branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Closes the overlay by removing the current card, if any, from the window manager.
            0 -> (target as PhoneCallViewDelegate).let { delegate ->
                delegate.currentView?.let { holder ->
                    delegate.windowManager.removeView(holder.store as LinearLayout)
                }
                // Cleared even when nothing was shown, so a repeated click does nothing and the
                // drag handler stops updating a removed view.
                delegate.currentView = null
            }
            1 -> (target as AdvancedSearchActivity).run {
                viewModel.tracker.track(TapDetailEvent(0))
                permissionLauncher.launch(RequiredPermissions.permissions)
            }
            2 -> (target as VirtualCardMainActivity).onBackPressedDispatcher.onBackPressed()
            3 -> (target as UrlForSharingFragment).openQrCodeScanner()
            4 -> ((target as ZaltaNixPreviewActivity).presenter.handler as ViewCallback).hideProgress()
            // After the cast, target is smart-cast, so companyId comes from the same model.
            5 -> (target as FamiliarUsersEpoxyModel).useCase.execute(target.companyId)
            6 -> (target as ColleagueCallHistoryItemModel).also { model ->
                model.listener?.onWithheldItemClicked(
                    model.colleagueCallHistory.telephoneNumber,
                    model.colleagueCallHistory.callType,
                )
            }
            7 -> (target as NotificationBaseModel).also { model ->
                model.listener.onNotificationBody(model.notification)
            }
            8 -> (target as VirtualCardActions).onRefresh()
            9 -> (target as DradeNorNewRegistrationWithCandidateFragment).run {
                // The event is dispatched before the fragment is closed.
                tracker.dispatch(NewsActionEvent(6))
                NavHostFragment.findNavController(this@run).popBackStack()
            }
            else -> (target as SettingActivity).presenter.activity.let { activity ->
                activity.startActivity(
                    Intent(
                        activity,
                        DefaultInputLanguageActivity::class.java,
                    ),
                )
            }
        }
    }
}
