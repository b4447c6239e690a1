package app.handlers

import android.view.View
import com.welrerio.feature.contactdetail.ContactDetailActivity

/**
 * A click listener whose [kind] says what a tap does to [target].
 * kind 0: the reaction count of the contact detail screen; the list goes back to its top, where
 * the contact and its reactions are shown.
 */
class ClickRouter(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ContactDetailActivity).binding.contentRecyclerView.smoothScrollToPosition(0)
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
