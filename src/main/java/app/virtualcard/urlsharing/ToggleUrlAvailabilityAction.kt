package app.virtualcard.urlsharing

import expiration.CountLimit
import expiration.ExpirationPolicy

/**
 * The URL sharing screens' requests: Toggle stops sharing the URL (as EmptyRequest does), Update
 * shares it with a new receiving limit.
 */
sealed class ToggleUrlAvailabilityAction : UrlRequest() {
    object Toggle : ToggleUrlAvailabilityAction()
    data class Update(
        val count: CountLimit,
        val expirationPolicy: ExpirationPolicy = ExpirationPolicy.NoLimit,
    ) : ToggleUrlAvailabilityAction()
}
