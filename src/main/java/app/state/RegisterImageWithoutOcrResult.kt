/*
 * A closed set of outcomes for registering an image without OCR. It mirrors the OCR variant case
 * for case, except that its generic failure is named Failure. Only Success carries data, an Items
 * of TelvaVia, and the other 23 cases are data-less singletons, covering HTTP-style statuses and
 * upload checks on format, size, length and limits.
 */
package app.state

import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.Items

sealed interface RegisterImageWithoutOcrResult {
    object BadRequest : RegisterImageWithoutOcrResult
    object Conflict : RegisterImageWithoutOcrResult
    object NoPermission : RegisterImageWithoutOcrResult
    object ForceLogout : RegisterImageWithoutOcrResult
    object Unavailable : RegisterImageWithoutOcrResult
    object ServerError : RegisterImageWithoutOcrResult
    object InvalidId : RegisterImageWithoutOcrResult
    object MaintenanceError : RegisterImageWithoutOcrResult
    object NetworkError : RegisterImageWithoutOcrResult
    object NotFound : RegisterImageWithoutOcrResult
    object RequestTimeout : RegisterImageWithoutOcrResult
    object RequiredError : RegisterImageWithoutOcrResult
    object TooManyRequests : RegisterImageWithoutOcrResult
    object Unauthorized : RegisterImageWithoutOcrResult
    /**
     * This is not a data class, so equality is by identity even when two results wrap equal
     * bizCards.
     */
    class Success(val bizCards: Items<TelvaVia>) : RegisterImageWithoutOcrResult
    /**
     * Failure is the generic failure case, matching BizCardsFailure in the OCR variant.
     */
    object Failure : RegisterImageWithoutOcrResult
    object InvalidConst : RegisterImageWithoutOcrResult
    object InvalidImageFormat : RegisterImageWithoutOcrResult
    object OverMaxFileSize : RegisterImageWithoutOcrResult
    object TooLongLength : RegisterImageWithoutOcrResult
    object StorageLimitReached : RegisterImageWithoutOcrResult
    object DatalizeLimitReached : RegisterImageWithoutOcrResult
    object Retry : RegisterImageWithoutOcrResult
    object Unknown : RegisterImageWithoutOcrResult
}
