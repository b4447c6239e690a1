/*
 * Wraps a CountLimit as a dispatchable action and exposes it unchanged as the payload.
 */
package app.virtualcard.urlsharing

import event.PayloadAction
import expiration.CountLimit

class ShareTargetAction(
    private val target: CountLimit
) : PayloadAction<CountLimit> {

    override val payload: CountLimit
        get() = target
}
