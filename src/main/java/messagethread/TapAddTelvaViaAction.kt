/*
 * Store action carrying the list of telvaViaIds for a tap-add event.
 */
package messagethread

import app.store.Action

internal data class TapAddTelvaViaAction(val telvaViaIds: List<String>) : Action
