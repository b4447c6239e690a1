package com.welrerio.domain.entity

import com.welrerio.domain.constant.AvailableInvitation

/**
 * Defaults to AvailableInvitation.NONE when built without arguments.
 */
class InvitationAvailability(
    val availableInvitation: AvailableInvitation = AvailableInvitation.NONE,
)
