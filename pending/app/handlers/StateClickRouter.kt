package app.handlers

import android.view.View
import com.welrerio.feature.contactdetail.ContactDetailActivity
import reaction.ReactionCountState
import util.DisplayUtil.vibrate2

/**
 * A click listener for a view whose tap depends on the [state] it was bound with; [kind] says
 * what the tap does to [target].
 * kind 0: the reaction button of the contact detail screen, bound with its reaction count state:
 * the tap gives the screen's 30 ms haptic pulse, as a message reaction does.
 */
class StateClickRouter(
    val target: Any?,
    val kind: Int,
    val state: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                state as ReactionCountState
                activity.vibrate2()
            }
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
