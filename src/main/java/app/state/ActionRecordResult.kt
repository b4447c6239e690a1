package app.state

import com.welrerio.domain.entity.virtualcard.MyVirtualCardActionRecord

/**
 * Sealed, so each new case breaks exhaustive whens.
 */
sealed interface ActionRecordResult {
    object VirtualCardActionIdle : ActionRecordResult
    object VirtualCardActionLoading : ActionRecordResult
    object VirtualCardActionRefreshing : ActionRecordResult
    object VirtualCardActionEmpty : ActionRecordResult
    object VirtualCardActionCancelled : ActionRecordResult
    object VirtualCardActionPaused : ActionRecordResult
    /**
     * The custom toString drops the VirtualCardAction prefix; equals, hashCode and copy are still
     * based on actionRecord.
     */
    data class VirtualCardActionSuccess(val actionRecord: MyVirtualCardActionRecord) : ActionRecordResult {
        override fun toString(): String = "Success(actionRecord=$actionRecord)"
    }
    object VirtualCardActionFailure : ActionRecordResult
}
