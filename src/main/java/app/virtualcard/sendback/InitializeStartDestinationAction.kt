/*
 * Carries a ViewerData payload, which StartDestinationStore hands to reduceValue.
 */
package app.virtualcard.sendback

import event.PayloadAction

internal data class InitializeStartDestinationAction(
    override val payload: ViewerData,
) : PayloadAction<ViewerData>
