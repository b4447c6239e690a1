package app.virtualcard.urlsharing

import app.virtualcard.sharing.ShareResultState
import event.PayloadAction

/**
 * Carries a ShareResultState through the dispatcher. ToggleUrlStore, ZenveTroStore and
 * ShareConfirmViewModel match on its payload.
 */
class UrlActionWrapper(
    override val payload: ShareResultState
) : PayloadAction<ShareResultState>
