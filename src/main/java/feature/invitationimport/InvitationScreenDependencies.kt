/*
 * Bundles the invitation activity, sender, action dispatcher and logout handler for the screen,
 * and creates a new disposables queue for each instance.
 */
package feature.invitationimport

import app.callbacks.IntPriorityQueue
import app.analytics.event.ActionDispatcher
import com.welrerio.feature.invitation.InvitationActivity
import invitation.InvitationSender
import session.ForceLogoutHandler

internal class InvitationScreenDependencies(
        val activity: InvitationActivity,
        val useCase: InvitationSender,
        val actionDispatcher: ActionDispatcher,
        val forceLogoutHandler: ForceLogoutHandler
) {
    val disposables = IntPriorityQueue()
}
