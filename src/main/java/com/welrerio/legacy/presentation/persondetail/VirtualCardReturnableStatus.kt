/*
 * Three outcomes for returning the user's card, passed as Serializable through the dialog's
 * Bundle.
 */
package com.welrerio.legacy.presentation.persondetail

import java.io.Serializable

sealed class VirtualCardReturnableStatus : Serializable {
    object Pending : VirtualCardReturnableStatus()
    object Returned : VirtualCardReturnableStatus()
    object Unavailable : VirtualCardReturnableStatus()
}
