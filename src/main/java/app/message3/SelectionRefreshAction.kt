/*
 * Reloads the selection presenter's users from page 0 whenever invoked.
 */
package app.message3

import com.welrerio.legacy.presentation.message.MessageUserSelectionPresenter

class SelectionRefreshAction(
    private val receiver: MessageUserSelectionPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.loadUsers(0)
    }
}
