package app.invitation

import com.welrerio.domain.entity.Invitation

/** What tapping an invitation row does with its invitation. */
typealias InvitationClickHandler = (Invitation) -> Unit
