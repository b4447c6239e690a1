/*
 * Two store actions for thread setup, one for a new thread and one for a reply, each carrying a
 * MeUser imported under an alias.
 */
package messagethread

import app.auth.MeUser as BulkResignedNotificationModel
import app.store.Action

sealed class ThreadInitAction : Action {
    data class InitializeNew(val meUser: BulkResignedNotificationModel) : ThreadInitAction()
    data class InitializeReply(val meUser: BulkResignedNotificationModel) : ThreadInitAction()
}
