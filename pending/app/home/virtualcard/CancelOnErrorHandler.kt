/*
 * A (Throwable?) -> Unit callback that cancels the wrapped data source whatever the cause,
 * including null.
 */
package app.home.virtualcard

import app.view.tree.CalendarLocalDataSource

class CancelOnErrorHandler(private val videoSession: CalendarLocalDataSource) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        videoSession.cancel()
    }
}
