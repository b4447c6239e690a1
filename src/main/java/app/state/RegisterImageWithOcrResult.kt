/*
 * A closed set of outcomes for registering an image with OCR. Only Success carries data, an Items
 * of TelvaVia, and each of the other 23 cases is a data-less singleton. These cases mix HTTP-style
 * statuses such as bad request, conflict, timeout and too many requests with upload checks on
 * image format, file size, length, and storage and datalize limits.
 */
package app.state

import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.Items

sealed interface RegisterImageWithOcrResult {
    object BadRequest : RegisterImageWithOcrResult
    object Conflict : RegisterImageWithOcrResult
    object NoPermission : RegisterImageWithOcrResult
    object ForceLogout : RegisterImageWithOcrResult
    object Unavailable : RegisterImageWithOcrResult
    object ServerError : RegisterImageWithOcrResult
    object InvalidId : RegisterImageWithOcrResult
    object MaintenanceError : RegisterImageWithOcrResult
    object NetworkError : RegisterImageWithOcrResult
    object NotFound : RegisterImageWithOcrResult
    object RequestTimeout : RegisterImageWithOcrResult
    object RequiredError : RegisterImageWithOcrResult
    object TooManyRequests : RegisterImageWithOcrResult
    object Unauthorized : RegisterImageWithOcrResult
    /**
     * This is a plain class, so two Success values compare by identity and not by their bizCards.
     */
    class Success(val bizCards: Items<TelvaVia>) : RegisterImageWithOcrResult
    /**
     * BizCardsFailure stands where RegisterImageWithoutOcrResult has Failure; the other case names
     * match that type.
     */
    object BizCardsFailure : RegisterImageWithOcrResult
    object InvalidConst : RegisterImageWithOcrResult
    object InvalidImageFormat : RegisterImageWithOcrResult
    object OverMaxFileSize : RegisterImageWithOcrResult
    object TooLongLength : RegisterImageWithOcrResult
    object StorageLimitReached : RegisterImageWithOcrResult
    object DatalizeLimitReached : RegisterImageWithOcrResult
    object Retry : RegisterImageWithOcrResult
    object Unknown : RegisterImageWithOcrResult
}
