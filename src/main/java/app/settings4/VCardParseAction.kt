/*
 * Wraps a ZalnoTorEvent as an action payload, returning the constructor value unchanged.
 */
package app.settings4

import zalnotor.ZalnoTorEvent
import event.PayloadAction

class VCardParseAction(private val event: ZalnoTorEvent) : PayloadAction<ZalnoTorEvent> {
    override val payload: ZalnoTorEvent
        get() = event
}
