package app.persondetail

import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

/**
 * Stays Pending until a returnable status is known, and Success then holds it.
 */
sealed class ReturnableResult {
    object Pending : ReturnableResult()
    data class Success(
        val returnableStatus: VirtualCardReturnableStatus
    ) : ReturnableResult()
}
