package observer

import androidx.lifecycle.Observer
import app.toolbar.setMenuItemsEnabled
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import mellafen.SelectedUsersState

/**
 * Observers of the message share screens, by [kind]: 1 is the share-by-message screen's colleague
 * selection, whose toolbar menu (on to the message input) is enabled while any selected colleague is
 * enabled.
 */
class ObserverLambda(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val state = (value as SelectedUsersState).payload
                (target as ShareByMessageActivity).binding.toolbar.setMenuItemsEnabled(state.joined)
            }
            else -> throw IllegalArgumentException("Unknown observer kind: $kind")
        }
    }
}
