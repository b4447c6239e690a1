package app.dradenor

import action.PayloadAction
import virtualcard.state.VirtualCardState

/**
 * Carries one VirtualCardState to DradeNorUrlFetchStore, which stores and emits it unchanged.
 */
internal class ResultAction(val payload: VirtualCardState) : PayloadAction {
    override fun payload(): VirtualCardState {
        return payload
    }
}
