/*
 * Carries one page request's PageState, loading or loaded, to the store.
 */
package app.callhistory.flux

import app.calllog.model.PageState
import app.flux.action.PayloadAction

internal class CallHistoryLoadAction(
    override val payload: PageState
) : PayloadAction<PageState>
