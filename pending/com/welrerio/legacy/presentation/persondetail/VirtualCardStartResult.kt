package com.welrerio.legacy.presentation.persondetail

import java.io.Serializable

/**
 * Whether the user can take a received virtual card in and reply with their own: yes, not until
 * they register a virtual card, or not at all.
 */
sealed class VirtualCardStartResult : Serializable {
    object Available : VirtualCardStartResult()
    object NotRegistered : VirtualCardStartResult()
    object Forbidden : VirtualCardStartResult()
}
