/*
 * Shows a loaded user list on the selection screen after hiding the loading row.
 */
package app.message3

import app.ui.common.showEmpty
import com.welrerio.R
import com.welrerio.domain.entity.MessageUser
import com.welrerio.legacy.presentation.message.MessageUserSelectionPresenter

class SelectionListConsumer(
    private val presenter: MessageUserSelectionPresenter,
    private val emptyStateType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val users = p1 as List<*>
        presenter.activity.adapter.hideLoading()

        val activity = presenter.activity

        // Only emptyStateType 0 with no users shows the empty illustration; any other type passes
        // even an empty list through buildChips to setItems.
        when {
            emptyStateType == 0 && users.isEmpty() -> activity.adapter.showEmpty(
                R.drawable.empty_search,
                R.string.message_to_selection_contact_list_empty_text
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setItems(presenter.buildChips(users as List<MessageUser>))
            }
        }
    }
}
