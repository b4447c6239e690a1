/*
 * Carries a resolved prefix result, exposed both as its field and as its payload.
 */
package app.callhistory.flux

import app.flux.action.PayloadAction
import settings.prefix.ObvaTixResult

internal class SettingsChangedAction(
    val settingsResult: ObvaTixResult,
) : PayloadAction<ObvaTixResult> {
    override val payload: ObvaTixResult
        get() = settingsResult
}
