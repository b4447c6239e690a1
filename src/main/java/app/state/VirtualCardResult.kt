package app.state

import com.welrerio.domain.entity.virtualcard.VirtualCard

// 仮想名刺
sealed interface VirtualCardResult {
    object NotFound : VirtualCardResult
    object NetworkError : VirtualCardResult
    object Retry : VirtualCardResult
    object Unavailable : VirtualCardResult
    object ServerError : VirtualCardResult
    object Forbidden : VirtualCardResult
    /**
     * toString hides the Success name; equality and hashing still come from
     * virtualCard.
     */
    data class Success(val virtualCard: VirtualCard) : VirtualCardResult {
        override fun toString(): String = "Success(virtualCard=$virtualCard)"
    }
    object Failed : VirtualCardResult

    // The e-card status check's answers (VirtualCardCommonUseCase.getVirtualCardState).
    object Absent : VirtualCardResult
    object Pending : VirtualCardResult
    object Unsupported : VirtualCardResult
    object Unregistered : VirtualCardResult
    object Processing : VirtualCardResult
}
