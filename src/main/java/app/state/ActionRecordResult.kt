/*
 * A closed set of outcomes for a virtual-card action record. Only Success carries data; every
 * other case is a data-less singleton naming one kind of failure.
 */
package app.state

import com.welrerio.domain.entity.virtualcard.MyVirtualCardActionRecord

sealed interface ActionRecordResult {
    object NotFound : ActionRecordResult
    object NetworkError : ActionRecordResult
    object Retry : ActionRecordResult
    object Unavailable : ActionRecordResult
    object ServerError : ActionRecordResult
    object Forbidden : ActionRecordResult
    /**
     * Equality and hashing come from actionRecord, as the data class generates them.
     */
    data class Success(val actionRecord: MyVirtualCardActionRecord) : ActionRecordResult {
        override fun toString(): String = "Success(actionRecord=$actionRecord)"
    }
    object Failed : ActionRecordResult
}
