package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import expiration.ExpirationPolicy

/**
 * The expiration the user picked for the shared URL; UrlShareConfirmStore puts it into the shown
 * settings.
 */
class UpdateExpirationAction(override val payload: ExpirationPolicy) : PayloadAction<ExpirationPolicy>
