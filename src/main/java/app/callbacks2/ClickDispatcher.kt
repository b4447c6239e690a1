package app.callbacks2

import android.view.View
import app.telvavia.list.ContactMessageEpoxyModel

/**
 * A click listener whose [kind] says what a tap on the view does to [target].
 * kind 3: the remove button of a colleague row in the message input form ([ContactMessageEpoxyModel]);
 * the row's listener may be null, and then the tap does nothing.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as ContactMessageEpoxyModel).let {
                it.listener?.onContactMessageUserRemoveClick(it.contactMessageUser)
            }
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
