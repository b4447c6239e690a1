package app.state

import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface TelvaViaMinimumState {
    sealed interface TelvaViaStatus : TelvaViaMinimumState

    object Loading : TelvaViaStatus

    object Idle : TelvaViaStatus

    object Empty : TelvaViaStatus

    object Error : TelvaViaStatus

    object Refreshing : TelvaViaStatus

    object Cancelled : TelvaViaStatus

    object Unknown : TelvaViaStatus

    object NotFound : TelvaViaStatus

    data class Success(val response: List<TelvaViaMinimum>) : TelvaViaMinimumState

    /**
     * Still a TelvaViaStatus though declared after Success; only Success falls outside that group.
     */
    object Disabled : TelvaViaStatus
}
