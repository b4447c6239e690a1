package app.state

import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.Items

/**
 * Sealed, so an exhaustive when must cover every case.
 */
sealed interface RegisterImageWithOcrResult {
    object BadRequest : RegisterImageWithOcrResult
    object Conflict : RegisterImageWithOcrResult
    object Forbidden : RegisterImageWithOcrResult
    object ForceLogout : RegisterImageWithOcrResult
    object HttpUnavailable : RegisterImageWithOcrResult
    object InternalServerError : RegisterImageWithOcrResult
    object InvalidIdError : RegisterImageWithOcrResult
    object MaintenanceError : RegisterImageWithOcrResult
    object NetworkError : RegisterImageWithOcrResult
    object NotFound : RegisterImageWithOcrResult
    object RequestTimeout : RegisterImageWithOcrResult
    object RequiredError : RegisterImageWithOcrResult
    object TooManyRequests : RegisterImageWithOcrResult
    object Unauthorized : RegisterImageWithOcrResult
    /**
     * A plain class, not a data class, so equality is by reference: two results holding equal card
     * lists never compare equal.
     */
    class BizCardsSuccess(val bizCards: Items<TelvaVia>) : RegisterImageWithOcrResult
    object BizCardsFailure : RegisterImageWithOcrResult
}
