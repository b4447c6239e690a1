package com.welrerio.domain.constant

/**
 * The state of an invitation, sent by name as the invitations list filter.
 */
enum class InvitationStatus {
    INVITED,
    JOINED,
}
