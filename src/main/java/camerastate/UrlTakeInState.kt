package camerastate

import com.welrerio.domain.entity.virtualcard.UrlForTakeIn

object UrlTakeInState {
    /** One take-in of a virtual card from a URL: the request under way, then its answer. */
    sealed class TakeInFromUrlState {
        data class Requesting(val urlForTakeIn: UrlForTakeIn) : TakeInFromUrlState()

        data class Completed(val virtualCard: Any?) : TakeInFromUrlState()
    }
}
