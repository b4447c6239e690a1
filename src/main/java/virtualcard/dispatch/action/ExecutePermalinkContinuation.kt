/*
 * Turns a permalink string into one dispatched VirtualCardAction. Without a saved login it
 * dispatches NeedSignIn with the raw string; otherwise it dispatches the action matching the
 * parsed permalink kind.
 */
package virtualcard.dispatch.action

import action.Action
import app.navigation2.Permalink
import app.navigation2.PermalinkResult
import app.viewmodel.VirtualCardActionCreator
import expiration.TextValue

class ExecutePermalinkContinuation(private val context: VirtualCardActionCreator, private val permalink: String) {
    operator fun invoke() {
        val accountRepository = context.accountRepository
        val dispatcher = context.dispatcher
        // The login check comes first, so the permalink is only parsed when a login is saved.
        if (!accountRepository.hasSavedLogin()) {
            dispatcher.dispatch(VirtualCardAction.NeedSignIn(TextValue(permalink)))
            return
        }
        val parsed = PermalinkResult.parse(Permalink(permalink))
        // Unrecognized links become Dismiss; any other unmatched result type throws before
        // anything is dispatched.
        val action: Action = when (parsed) {
            is PermalinkResult.Unrecognized -> VirtualCardAction.Dismiss
            is PermalinkResult.VirtualCard -> VirtualCardAction.ReceiveVirtualCard(
                parsed.token,
                parsed.exchangeId,
                parsed.registerToken
            )
            is PermalinkResult.EightVirtualCard -> VirtualCardAction.ReceiveEightVirtualCard(parsed.token)
            else -> throw IllegalArgumentException("Unknown permalink type: $parsed")
        }
        dispatcher.dispatch(action)
    }
}
