package app.handlers

import android.view.View
import com.welrerio.feature.contactdetail.ContactDetailActivity

/**
 * A click listener whose [kind] says what a tap does to [target].
 * kind 0: the message thread count of the contact detail screen; the list scrolls to the first
 * thread, which follows the contact's own row.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val list = (target as ContactDetailActivity).binding.contentRecyclerView
                val itemCount = list.adapter?.itemCount ?: 0
                if (itemCount > 1) list.smoothScrollToPosition(1)
            }
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
