package com.welrerio.domain.entity

import com.welrerio.domain.constant.AvailableInvitation

/**
 * Defaults to AvailableInvitation.NONE when built without arguments.
 */
class InvitationAvailability(
    val availableInvitation: AvailableInvitation = AvailableInvitation.NONE,
) {

    companion object {
        /** Whether colleagues can be invited under [invitation]; NONE (or no setting) allows none. */
        fun isAvailable(invitation: AvailableInvitation?): Boolean =
            invitation != null && invitation != AvailableInvitation.NONE
    }
}
