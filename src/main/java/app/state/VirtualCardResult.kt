package app.state

import com.welrerio.domain.entity.virtualcard.VirtualCard

// 仮想名刺
sealed interface VirtualCardResult {
    object VirtualCardIdle : VirtualCardResult
    object VirtualCardLoading : VirtualCardResult
    object VirtualCardRefreshing : VirtualCardResult
    object VirtualCardEmpty : VirtualCardResult
    object VirtualCardCancelled : VirtualCardResult
    object VirtualCardPaused : VirtualCardResult
    /**
     * toString hides the VirtualCardSuccess name; equality and hashing still come from
     * virtualCard.
     */
    data class VirtualCardSuccess(val virtualCard: VirtualCard) : VirtualCardResult {
        override fun toString(): String = "Success(virtualCard=$virtualCard)"
    }
    object VirtualCardFailure : VirtualCardResult
}
