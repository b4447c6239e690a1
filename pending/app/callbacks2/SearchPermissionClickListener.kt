/*
 * Handles clicks for several unrelated screens through one View.OnClickListener. The constructor's
 * kind picks a branch in onClick, and target is cast to the type that branch needs, so a kind
 * paired with the wrong target fails with ClassCastException only when clicked. The branches clear
 * a date filter on the advanced search screen, forward a notification click, open the camera
 * capture flow behind a permission check, and open the terms URL in a custom tab. Any other kind
 * triggers back on the settings screen.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.welrerio.R
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithoutCandidateFragment
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity

import java.lang.ref.WeakReference

import app.analytics.event.TelvaViaActionEvent
import app.capture.cameraPermissions
import app.permission.PermissionUtils
import app.browser.CustomTabLauncher
import app.ui.callbacks.ResignedNotificationModel

class SearchPermissionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val presenter = (target as AdvancedSearchActivity).presenter
                // Clears the filter value and the input together and hides the clear button, so
                // both the screen and the query show no start date.
                presenter.query.exchangeDateFrom = null
                val activity = presenter.activity
                activity.binding.exchangeDateFromInput.setText("")
                activity.binding.exchangeDateFromClearButton.visibility = View.GONE
            }
            1 -> {
                val item = target as ResignedNotificationModel
                val listener = item.listener
                val company = item.data
                listener.onNotificationClick(company)
            }
            2 -> {
                val fragment = target as DradeNorNewRegistrationWithoutCandidateFragment
                val tracker = fragment.tracker
                // Tracked before the permission check, so the event is logged whether the capture
                // screen opens or a permission request follows.
                tracker.track(TelvaViaActionEvent(5))
                val activity = fragment.requireActivity()
                val permissions = cameraPermissions
                if (PermissionUtils.hasPermissions(activity, *permissions)) {
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    val destination = navController.currentDestination
                    // Navigates only from the registration destination, so a repeated tap after
                    // navigation does not fire the action from a destination that does not define
                    // it.
                    if (destination != null && destination.id == R.id.destination_smart_entry_new_registration_without_candidate) {
                        navController.navigate(R.id.action_capture_biz_card, bundle)
                    }
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *permissions)) {
                    val fragment2: Fragment? = WeakReference(fragment).get()
                    if (fragment2 != null) {
                        // Both request paths use request code 4, so the fragment's permission
                        // result handling sees the same code either way.
                        fragment2.requestPermissions(permissions, 4)
                    }
                } else {
                    fragment.requestPermissions(permissions, 4)
                }
            }
            3 -> {
                val presenter = (target as AboutWelrerioActivity).presenter
                val isLeanJp = presenter.me.value.isLeanJpUser()
                val context = presenter.activity

                // Lean JP users get the JP terms URL, and all other users get the global one; the
                // string is parsed as a Uri and opened in a custom tab.
                val localizedString = context.getString(if (isLeanJp) R.string.url_service_terms_jp
                                                        else R.string.url_service_terms_global)
                val uri = Uri.parse(localizedString)
                CustomTabLauncher.launch(CustomTabLauncher(context, uri))
            }
            else -> {
                (target as SettingActivity).presenter.onBackClick()
            }
        }
    }
}
