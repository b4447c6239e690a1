package com.welrerio.feature.invitationimport

import app.error2.ErrorMessageHandler
import app.observer.ApiObserver
import com.welrerio.domain.entity.Invitation
import com.welrerio.feature.invitation.InvitationActivity
import subscriber.ProgressListener

/**
 * Follows the invitations sent from the invitation screen: each sent invitation is reported to the
 * progress listener, failures go through the API error handling, and once all are sent the screen
 * closes.
 */
internal class InvitationSendObserver(
    private val progressListener: ProgressListener,
    private val presenter: InvitationActivity.Presenter,
    errorMessageHandler: ErrorMessageHandler,
) : ApiObserver<Invitation>(errorMessageHandler, presenter.forceLogoutHandler, 1) {
    private var sent = 0

    override fun onResult(value: Invitation) {
        progressListener.onProgress(sent++, ProgressListener.Length(1))
    }

    override fun onCompleted() {
        presenter.onInvitationsSent()
    }
}
