/*
 * Wraps an ErrorViewModel as a payload action for notification paging dispatches.
 */
package notification2

import flux.PayloadAction
import pagingstate.ErrorViewModel

class NotificationPageProvider(
    private val value: ErrorViewModel
) : PayloadAction<ErrorViewModel> {

    override val payload: ErrorViewModel
        get() = value
}
