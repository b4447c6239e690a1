package app.viewmodel

import app.account.AccountRepository
import app.exchange.ExchangeLink
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import virtualcard.dispatch.action.ExecutePermalinkContinuation
import virtualcard.dispatch.action.ReceiveEightVirtualCardLinkContinuation

/**
 * Turns the link a virtual card screen was opened with into the dispatch screen's action: a
 * virtual card permalink, or a virtual card link handed over from the user's cards.
 */
class VirtualCardActionCreator(
    val accountRepository: AccountRepository,
    val dispatcher: Dispatcher,
    val scope: CoroutineScope,
) {
    fun executePermalink(permalink: String) = ExecutePermalinkContinuation(this, permalink)()

    fun receiveEightVirtualCardLink(link: ExchangeLink) = ReceiveEightVirtualCardLinkContinuation(this, link)()
}
