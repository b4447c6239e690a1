/*
 * Routes a click through one listener type chosen by the integer kind: 0 opens a link from the
 * virtual card detail screen, 1 passes a user item to a call-button callback, and any other value
 * runs a snackbar action. target and payload are untyped and cast only when a click happens, so a
 * pair that does not match its kind throws ClassCastException at click time, not at construction.
 */
package app.virtualcard2

import android.net.Uri
import android.view.View
import app.analytics.event.UiVariantEvent
import app.callbacks4.OnCallButtonClick
import app.customtab.CustomTabLauncher
import app.navigation2.UserListItem
import com.google.android.material.snackbar.Snackbar

class DispatchingClickListener(
    private val target: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as VirtualCardDetailFragment
                // The tap is recorded before the link opens, so it is tracked even if the launch
                // fails.
                fragment.tracker.track(UiVariantEvent("Tap Link on Virtual Card Detail", 9))
                val context = fragment.requireActivity()
                // For kind 0 the payload must be a String holding the link to open.
                val uri = Uri.parse(payload as String)
                CustomTabLauncher.launch(CustomTabLauncher(context, uri))
            }
            1 -> {
                (target as OnCallButtonClick).invoke(payload as UserListItem)
            }
            else -> {
                // Any kind other than 0 and 1 lands here: a snackbar action, whose listener runs
                // before the snackbar is dismissed.
                val snackbar = target as Snackbar
                val listener = payload as View.OnClickListener
                listener.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
