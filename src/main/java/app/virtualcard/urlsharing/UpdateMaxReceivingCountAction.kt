package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import expiration.CountLimit

/**
 * The receiving-count limit the user picked for the shared URL; UrlShareConfirmStore puts it into
 * the shown settings.
 */
class UpdateMaxReceivingCountAction(override val payload: CountLimit) : PayloadAction<CountLimit>
