/*
 * Dispatches a ReceiveEightVirtualCardLink action wrapping the held ExchangeLink through the
 * context's dispatcher on each invocation.
 */
package virtualcard.dispatch.action

import app.viewmodel.VirtualCardActionCreator
import app.exchange.ExchangeLink

class ReceiveEightVirtualCardLinkContinuation(private val context: VirtualCardActionCreator, private val link: ExchangeLink) {
    operator fun invoke() {
        context.dispatcher.dispatch(VirtualCardAction.ReceiveEightVirtualCardLink(link))
    }
}
