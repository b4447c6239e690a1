package com.welrerio.feature.invitation.common

/** An invitation the server refused, with the message the screen shows for it (InvitationErrorMapper). */
class InvitationFailedException(val errorMessage: String) : Exception(errorMessage)
