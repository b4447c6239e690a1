/*
 * Sealed base for the invitation input modes. It is Serializable so that a mode can be written
 * with Java serialization.
 */
package com.welrerio.domain.constant

import java.io.Serializable

sealed class InvitationInputMode : Serializable
