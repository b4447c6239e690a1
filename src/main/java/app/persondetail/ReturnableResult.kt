package app.persondetail

import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

/**
 * Stays Pending until a returnable status is known, and Success2 then holds it.
 */
sealed class ReturnableResult {
    object Pending : ReturnableResult()
    data class Success2(
        val returnableStatus: VirtualCardReturnableStatus
    ) : ReturnableResult()
}
