/*
 * A singleton InvitationInputMode case that holds no state.
 */
package com.welrerio.domain.constant

object EMAIL : InvitationInputMode()
