/*
 * Wraps an ExpirationPolicy as a dispatchable action and exposes it unchanged as the payload.
 */
package app.virtualcard.urlsharing

import event.PayloadAction
import expiration.ExpirationPolicy

class ShareSourceAction(
    private val target: ExpirationPolicy
) : PayloadAction<ExpirationPolicy> {

    override val payload: ExpirationPolicy
        get() = target
}
