/*
 * Reloads the selection presenter's users from page 0 on each call.
 */
package app.message3

import com.welrerio.legacy.presentation.message.MessageUserSelectionPresenter

class SelectionRefreshRef(
    private val receiver: MessageUserSelectionPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.loadUsers(0)
    }
}
